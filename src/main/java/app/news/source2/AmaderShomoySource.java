/*
 * Scrapes another news site into stub articles and full articles. Both parse methods load the
 * page, then strip script and style elements and the "#mainMenu" element before reading anything.
 * parseArticleList takes links from ".w3-stretch" containers after removing their ".m12" parts,
 * and parseArticle reads title and image from Open Graph meta tags and the body from ".w3-justify"
 * paragraphs. Category URLs come from createSources, which uses its own base address rather than
 * the class constant given to the loader.
 */
package app.news.source2;

import java.util.ArrayList;
import java.util.IdentityHashMap;

import app.news.model.NewsArticle;
import app.news.model.NewsCategory;
import app.news.text.HtmlTextExtractor;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.jsoup.select.Evaluator;
import org.jsoup.select.QueryParser;
import org.jsoup.nodes.Node;
import org.jsoup.helper.Validate;
import org.jsoup.select.Selector;
import web.html.loader.DocumentLoader;

public class AmaderShomoySource implements NewsSource {
	/**
	 * Filled once by the constructor from createSources.
	 */
	public ArrayList<NewsCategory> categories;
	
	@Override
	public ArrayList<NewsArticle> parseArticleList(String url) {
		Element doc = DocumentLoader.load(url,BASE_URL);

		// do site specific cleaning
		doc.getElementsByTag("script").remove();
		doc.getElementsByTag("style").remove();
		
		// The page must contain "#mainMenu"; otherwise selectFirst returns null and remove throws.
		doc.selectFirst("#mainMenu").remove();
		
		ArrayList<Element> nodes = doc.select(".w3-stretch");
		
		// Parsed once before the loop so the same evaluator is reused for every container.
		Evaluator sel = QueryParser.parse(".m12");
		
		Validate.notEmpty(".m12");
		Validate.notNull(nodes);
		
		// collect each ".m12" element under the nodes only once, then remove them
		ArrayList<Element> unq_m1 = new ArrayList<>();
		// Keyed by object identity, so an ".m12" element reached from two nested ".w3-stretch"
		// containers is recorded once; Selector.select also matches the container itself if it
		// carries ".m12".
		IdentityHashMap<Element, Boolean> t = new IdentityHashMap<>();
		for(Element node : nodes) {
			Validate.notNull(sel);
			Validate.notNull(node);
			
			ArrayList<Element> m = Selector.select(sel,node);
			for(Element h : m) {
				if(!t.containsKey(h)) {
					t.put(h,true);
					unq_m1.add(h);
				}
			}
		}
		
		// Removing them detaches these blocks from the document, so their links are not picked up
		// by the loop below.
		new Elements(unq_m1).remove();
		
		
		ArrayList<NewsArticle> articleList = new ArrayList<>();
		for(Element node : nodes) {
			// Every anchor inside a ".w3-col" element becomes one article; the anchor's text is
			// the title, so an image-only link gets its text, which may be empty.
			ArrayList<Element> links = node.select(".w3-col a"); 
			
			
			for(Element n : links) {
				String title = n.text();
				// A relative href is resolved against the page's address.
				String href = n.absUrl("href");
				
				// imgurl stays null when the anchor has no image.
				Node img = n.selectFirst("img");
				String imgurl = null; 
				if(img!=null) imgurl = img.attr("abs:src");
				NewsArticle article = new NewsArticle(title, imgurl, null);
				// The resolved link is kept in tag and the text is left null.
				article.tag = href;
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
		Element doc = DocumentLoader.load(ref,BASE_URL);

		// do site specific cleaning
		doc.getElementsByTag("script").remove();
		doc.getElementsByTag("style").remove();
		
		doc.selectFirst("#mainMenu").remove();
		
		doc.select(".archive_page_content").first();
		
		// The page must have an og:title meta tag; otherwise first() returns null and the call
		// throws.
		String title = doc.select("meta[property=og:title]").first().attr("content"); 
		
		String datetime = null;
		try {
			// A missing ".l8" element leaves datetime null.
			datetime = doc.selectFirst(".l8").text();
		} catch(Exception e) {}
		
		String mainImage = doc.select("meta[property=og:image]").first().attr("content");
		
		String text = "";
		// Each paragraph is normalised on its own, trimmed and followed by a blank line; two
		// paragraphs "A\nB" and "C" give "A B\n\nC\n\n", keeping the trailing blank line.
		for(Element node : doc.select(".w3-justify p")) {
			String add = new HtmlTextExtractor().extract(node);
			add = add.replaceAll("\n\n","<br>");
			add = add.replace("\n"," ");
			add = add.replace("<br>","\n\n");
			
			
			// Removes bracketed single-digit markers like "[1]" before trimming.
			add = add.replaceAll("\\[\\d\\]", "").trim();
			
			text = text + add + "\n\n";
		}
		
		NewsArticle article = new NewsArticle(title, mainImage, text);
		article.webview=datetime;
		return article;
	}
	
	/**
	 * Given to the loader as the base address; category URLs do not use it.
	 */
	private final static String BASE_URL = "http://amadershomoys.com/";

	@Override
	public ArrayList<NewsCategory> createSources() {
		ArrayList<NewsCategory> categories = new ArrayList<>();

		// This local constant shadows the class field, so every category URL below is built from
		// this value.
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

	@Override
	public Element cleanContent(Element content) {
		return ElementCleaner.cleanContent(this, content);
	}
}
