/*
 * Scrapes a third news site into stub article lists and full articles. parseArticleList reads
 * entry blocks from the ".left-container" area, taking each title from an image's alt text and
 * each image from its data-src attribute. parseArticle reads title, date and image, then joins the
 * text of every "article" element in that area after cleaning each one. Categories come from
 * createSources, and filterEnabled keeps only the pinned ones.
 */
package app.news.source2;

import java.util.ArrayList;

import app.news.model.NewsArticle;
import app.news.model.NewsCategory;
import app.news.text.HtmlTextExtractor;
import web.html.loader.DocumentLoader;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

public class BanglaNews24Source implements NewsSource {

	/**
	 * Filled once by the constructor from createSources.
	 */
	public ArrayList<NewsCategory> categories;
	

	public BanglaNews24Source() {
		categories = createSources();
	}

	/**
	 * Returns a new list of the pinned categories in their original order.
	 */
	@Override
	public ArrayList<NewsCategory> filterEnabled() {
		ArrayList<NewsCategory> f_list = new ArrayList<>();
		for (NewsCategory c : categories) {
			if (c.pinned) {
				f_list.add(c);
			}
		}
		return f_list;
	}

	@Override
	public NewsArticle parseArticle(String ref) {
		Element doc = DocumentLoader.load(ref, BASE_URL);

		// The page must have a "left-container" element; the title, date and paragraph lookups all
		// read from it and throw if it is missing.
		Element leftContainer = doc.getElementsByClass("left-container").first();
		
		// Kept when the heading element is absent.
		String title = "No Title";
		{
			Element n = leftContainer.selectFirst(".post-heading h1");
			if(n!=null) title = n.text();
		}
		

		String date = null;
		try {
			// A missing ".time" element leaves date null.
			date = leftContainer.selectFirst(".time").text();
		} catch (Exception e) {
		}

		Element node = doc.getElementsByClass("news-article").first();
		
		String mainImage = null;
		
		try {
			// Reads data-src rather than src; if ".news-article" or its image is missing, the
			// exception leaves mainImage null.
			Element img = node.selectFirst("img");
			mainImage = img.attr("abs:data-src");
		} catch(Exception e) {}
		
		ArrayList<Element> articleParas = leftContainer.select("article");
		String text="";
		for(Element pNode : articleParas) {
			// Each article element is cleaned before its text is taken.
			cleanContent(pNode);
			String local = new HtmlTextExtractor().extract(pNode);
			// Blank lines are marked with "<br>" per element so they survive the join; the pieces
			// are concatenated with no separator between elements.
			local = local.replaceAll("\n\n","<br>");
			text+=local;
		}
		// Only after joining are single line breaks turned into spaces and the markers turned back
		// into blank lines, so "a\nb\n\nc" ends as "a b\n\nc".
		text = text.replace("\n"," ");
		text = text.replace("<br>","\n\n");
		NewsArticle a = new NewsArticle(title, mainImage, text);
		a.webview = date;
		return a;
	}

	private final static String BASE_URL = "https://www.banglanews24.com/";

	@Override
	public ArrayList<NewsCategory> createSources() {
		// A fresh list on each call; the constructor stores it in the field.
		ArrayList<NewsCategory> categories = new ArrayList<>();

		categories.add(new NewsCategory("\u099c\u09be\u09a4\u09c0\u09af\u09bc", BASE_URL+"category/\u099c\u09be\u09a4\u09c0\u09af\u09bc/1",true));
		categories.add(new NewsCategory("আন্তর্জাতিক", BASE_URL+"category/আন্তর্জাতিক/4",true));
		categories.add(new NewsCategory("রাজনীতি", BASE_URL+"category/রাজনীতি/2",true));
		categories.add(new NewsCategory("খেলা", BASE_URL+"category/খেলা/5",true));
		categories.add(new NewsCategory("অর্থনীতি", BASE_URL+"category/অর্থনীতি/3",true));
		categories.add(new NewsCategory("বিনোদন", BASE_URL+"category/বিনোদন/6",true));
		categories.add(new NewsCategory("তথ্যপ্রযুক্তি", BASE_URL+"category/তথ্যপ্রযুক্তি/7"));
		categories.add(new NewsCategory("শিল্প-সাহিত্য", BASE_URL+"category/শিল্প-সাহিত্য/11"));
		categories.add(new NewsCategory("লাইফস্টাইল", BASE_URL+"category/লাইফস্টাইল/12",true));
		categories.add(new NewsCategory("পর্যটন", BASE_URL+"category/পর্যটন/13"));
		
		
		categories.add(new NewsCategory("চট্টগ্রাম প্রতিদিন", BASE_URL+"category/চট্টগ্রাম-প্রতিদিন/14",true));
		categories.add(new NewsCategory("আদালত", BASE_URL+"category/আইন-আদালত/18"));

		categories.add(new NewsCategory("\u0987\u099a\u09cd\u099b\u09c7\u0998\u09c1\u09a1\u09bc\u09bf", BASE_URL+"category/\u0987\u099a\u09cd\u099b\u09c7\u0998\u09c1\u09a1\u09bc\u09bf/8"));

		categories.add(new NewsCategory("প্রবাসে", BASE_URL+"category/প্রবাস/17"));
		categories.add(new NewsCategory("স্বাস্থ্য", BASE_URL+"category/স্বাস্থ্য/19"));
		categories.add(new NewsCategory("শিক্ষা", BASE_URL+"category/শিক্ষা/20"));

		categories.add(new NewsCategory("ইসলাম", BASE_URL+"category/ইসলাম/15",true));
		categories.add(new NewsCategory("\u099c\u09b2\u09ac\u09be\u09af\u09bc\u09c1", BASE_URL+"category/\u099c\u09b2\u09ac\u09be\u09af\u09bc\u09c1-\u09aa\u09b0\u09bf\u09ac\u09c7\u09b6/21"));
		categories.add(new NewsCategory("কলকাতা (পশ্চিমবঙ্গ)", BASE_URL+"category/কলকাতা/22"));
		categories.add(new NewsCategory("আগরতলা (ত্রিপুরা)", BASE_URL+"category/ত্রিপুরা/38"));

		categories.add(new NewsCategory("অফবিট", BASE_URL+"category/অফবিট/34"));

		return categories;
	}

	@Override
	public ArrayList<NewsArticle> parseArticleList(String url) {

		Element doc = DocumentLoader.load(url, BASE_URL);
		
		Element left = doc.getElementsByClass("left-container").first();
		
		ArrayList<NewsArticle> articles = new ArrayList<>();
		
		// The attribute regex is matched against the whole class string with $ anchoring its end,
		// so class "col lead-top-news" matches, as does any ".category-area" block.
		ArrayList<Element> articleNodes = left.select("div[class~=lead-[\\w\\d-]*news$], .category-area");
		
		
		for(Element n : articleNodes) {
			// Each block must contain an anchor, or selectFirst returns null and the loop throws.
			String link = n.selectFirst("a").attr("abs:href");
			
			Node imgnode = n.getElementsByTag("img").first();
			
			String imgurl = null;
			// Title and image both come from the first image, so a block without one keeps "No
			// Title" and a null image.
			String title = "No Title";
			if(imgnode!=null) {
				imgurl = imgnode.attr("abs:data-src");
				// The image's alt text is used as the article title.
				title = imgnode.attr("alt");
			}
			
			NewsArticle a = new NewsArticle(title, imgurl, null);
			// The link is kept in tag and the text is left null.
			a.tag = link;
			articles.add(a);
		}

		return articles;
	}

	@Override
	public Element cleanContent(Element content) {
		// Delegates to the shared cleaner, passing this source along.
		return ElementCleaner.cleanContent(this, content);
	}
}
