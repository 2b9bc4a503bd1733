package app.news.source2;

import java.util.ArrayList;
import java.util.IdentityHashMap;

import app.news.model.NewsArticle;
import app.news.model.NewsCategory;
import app.news.text.HtmlTextExtractor;
import k.a.e.i_2;
import k.a.g.c_2;
import k.a.g.d_2;
import k.a.g.h_2;

/**
 * This source strips script, style and the main menu before reading, because the page selectors
 * are broad enough to pick up those parts.
 */
public class AmaderShomoySource implements NewsSource {
	public ArrayList<NewsCategory> categories;
	
	@Override
	public ArrayList<NewsArticle> parseArticleList(String url) {
		i_2 doc = f.a.m.c_2.A(url,BASE_URL);

		// do site specific cleaning
		doc.N("script").d();
		doc.N("style").d();
		
		doc.V("#mainMenu").y();
		
		// Takes every ".w3-stretch" block on the page; each one holds a group of article links.
		ArrayList<i_2> nodes = doc.U(".w3-stretch");
		
		d_2 sel = h_2.h(".m12");
		
		f.a.m.c_2.w(".m12");
		f.a.m.c_2.y(nodes);
		
		// collect each ".m12" element under the nodes only once, then remove them
		ArrayList<i_2> unq_m1 = new ArrayList<>();
		IdentityHashMap<i_2, Boolean> t = new IdentityHashMap<>();
		for(i_2 node : nodes) {
			f.a.m.c_2.y(sel);
			f.a.m.c_2.y(node);
			
			ArrayList<i_2> m = f.a.m.c_2.g(sel,node);
			for(i_2 h : m) {
				if(!t.containsKey(h)) {
					t.put(h,true);
					unq_m1.add(h);
				}
			}
		}
		
		// Removes the collected ".m12" nodes in one go, after the collection is finished, so no
		// later block's search sees a half-changed tree.
		new c_2(unq_m1).d();
		
		
		ArrayList<NewsArticle> articleList = new ArrayList<>();
		for(i_2 node : nodes) {
			ArrayList<i_2> links = node.U(".w3-col a"); 
			
			
			for(i_2 n : links) {
				String title = n.W();
				// The raw href attribute is used as it is, without "abs:", so a relative link
				// stays relative.
				String href = n.a("href");
				
				k.a.e.n img = n.V("img");
				String imgurl = null; 
				// An anchor with no image still yields an article, with a null image.
				if(img!=null) imgurl = img.c("abs:src");
				NewsArticle article = new NewsArticle(title, imgurl, null);
				article.link = href;
				articleList.add(article);
			}
			
		}
		return articleList;
	}
	
	public AmaderShomoySource() {
		categories = createSources();
	}
	
	@Override
	public ArrayList<NewsCategory> filterEnabled() {
		ArrayList<NewsCategory> f_list = new ArrayList<>();
		for(NewsCategory c : categories) {
			if(c.pinned) {
				f_list.add(c);
			}
		}
		return f_list;
	}

	@Override
	public NewsArticle parseArticle(String ref) {
		i_2 doc = f.a.m.c_2.A(ref,BASE_URL);

		// do site specific cleaning
		doc.N("script").d();
		doc.N("style").d();
		
		doc.V("#mainMenu").y();
		
		doc.U(".archive_page_content").a();
		
		// The title and main image come from the Open Graph meta tags rather than the visible
		// body.
		String title = doc.U("meta[property=og:title]").a().c("content"); 
		
		String datetime = null;
		try {
			datetime = doc.V(".l8").W();
		} catch(Exception e) {}
		
		String mainImage = doc.U("meta[property=og:image]").a().c("content");
		
		String text = "";
		// Each paragraph is flattened on its own and trimmed, then given a trailing blank line.
		// The finished text therefore always ends with "\n\n" and is empty when no paragraph
		// matches.
		for(i_2 node : doc.U(".w3-justify p")) {
			String add = new HtmlTextExtractor().getPlainText(node);
			add = add.replaceAll("\n\n","<br>");
			add = add.replace("\n"," ");
			add = add.replace("<br>","\n\n");
			
			
			add = add.replaceAll("\\[\\d\\]", "").trim();
			
			text = text + add + "\n\n";
		}
		
		NewsArticle article = new NewsArticle(title, mainImage, text);
		article.webview=datetime;
		return article;
	}
	
	/**
	 * This constant is only the base passed to the fetch; createSources shadows it with the
	 * category host defined below.
	 */
	private final static String BASE_URL = "http://amadershomoys.com/";

	@Override
	public ArrayList<NewsCategory> createSources() {
		ArrayList<NewsCategory> categories = new ArrayList<>();

		// This local name hides the class constant, so the category URLs use a different host than
		// the fetch base.
		final String BASE_URL = "https://www.dainikamadershomoy.com/";

		categories.add(new NewsCategory("বাংলাদেশ",BASE_URL+"bangladesh",true));
		categories.add(new NewsCategory("আন্তর্জাতিক",BASE_URL+"international",true));
		categories.add(new NewsCategory("বিনোদন",BASE_URL+"entertainment",true));
		categories.add(new NewsCategory("খেলাধুলা",BASE_URL+"sports",true));
		categories.add(new NewsCategory("লাইফস্টাইল",BASE_URL+"lifestyle",true));
		categories.add(new NewsCategory("মতামত",BASE_URL+"opinion",false));
		categories.add(new NewsCategory("চাকরি",BASE_URL+"jobs",false));
		categories.add(new NewsCategory("প্রবাস",BASE_URL+"probash",false));
		categories.add(new NewsCategory("শিক্ষা",BASE_URL+"education",false));
		categories.add(new NewsCategory("বিজ্ঞান ও প্রযুক্তি",BASE_URL+"technology",true));
		categories.add(new NewsCategory("ধর্ম",BASE_URL+"religion",true));
		
		categories.add(new NewsCategory("\u099a\u099f\u09cd\u099f\u0997\u09cd\u09b0\u09be\u09ae \u09b8\u09ae\u09af\u09bc",BASE_URL+"chittagong-shomoy",false));
		categories.add(new NewsCategory("\u09b8\u09ae\u09cd\u09aa\u09be\u09a6\u0995\u09c0\u09af\u09bc",BASE_URL+"editorial",false));

		return categories;
	}

}
