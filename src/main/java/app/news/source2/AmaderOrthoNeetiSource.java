/*
 * Scrapes one news site into the app's article model: createSources builds the category list,
 * parseArticleList turns a category page into stub articles, and parseArticle loads one article
 * page into title, image, date and body text. parseArticleList keeps each article's absolute link
 * in the tag field and leaves the text null. The categories field is filled once in the
 * constructor and read by filterEnabled.
 */
package app.news.source2;

import java.util.ArrayList;

import app.news.model.NewsArticle;
import app.news.model.NewsCategory;
import app.news.text.HtmlTextExtractor;
import web.html.loader.DocumentLoader;
import org.jsoup.nodes.Element;

public class AmaderOrthoNeetiSource implements NewsSource {
	/**
	 * Category list; the constructor fills it by calling createSources.
	 */
	public ArrayList<NewsCategory> categories;

	/**
	 * createSources also assigns this field itself, so this assignment stores the same list a
	 * second time.
	 */
	public AmaderOrthoNeetiSource() {
		categories = createSources();
	}

	/**
	 * Returns a new list holding, in order, only the categories whose pinned flag is set; the
	 * categories list itself is not changed.
	 */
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
	public NewsArticle parseArticle(String link) {
		// The loader takes BASE_URL as its second argument, and links are resolved with
		// "abs:" lookups.
		Element doc = DocumentLoader.load(link, BASE_URL);
		// The page must contain a ".uc-single-middle" block; otherwise node is null and the next
		// lookup throws.
		Element node = doc.selectFirst(".uc-single-middle");
		String title = "No Title";
		{
			Element titleNode = node.getElementsByClass("post_title").first();
			// The regex removes bracketed single-digit markers, so "Title[2]" becomes "Title",
			// while "[12]" stays because \\d matches one digit only.
			if(titleNode != null)
				title = titleNode.text().replaceAll("\\[\\d\\]", "");
		}
		String imgurl = null;
		String datetime = null;
		// A missing date element throws inside the try, leaving datetime null rather than failing
		// the whole parse.
		try {
			datetime = node.selectFirst(".post_published_time").text();
		} catch(Exception e) {}
		
		// From here on node is the ".full_post" body, so the image, cleaning and text all come
		// from it and not from the header.
		node = node.selectFirst(".full_post");
		
		{
			Element imgNode = node.selectFirst("img");
			try {
				imgurl = imgNode.getElementsByTag("img").first().attr("abs:src");
			} catch(Exception e) {}
		}
		
		// Cleaning runs before extraction so removed elements never reach the text.
		cleanContent(node);
		String text = new HtmlTextExtractor().extract(node);
		
		// Blank lines are kept as paragraph breaks while single line breaks are joined with
		// spaces; for example "a\nb\n\nc" becomes "a b\n\nc".
		text = text.replaceAll("\n\n","<br>");
		text = text.replace("\n"," ");
		text = text.replace("<br>","\n\n");
		
		text = text.replaceAll("\\[\\d\\]", "");
		
		NewsArticle article = new NewsArticle(
				title, 
				imgurl, 
				text);
		// The published date is carried in the webview field.
		article.webview=datetime;
		
		System.out.println(article.toString());
		return article;
	}

	private final static String BASE_URL = "http://amaderorthoneeti.com/";

	@Override
	public ArrayList<NewsCategory> createSources() {
		// Rebuilds the field on every call and returns that same list.
		this.categories = new ArrayList<>();
		categories.add(new NewsCategory("আমার দেশ",BASE_URL+"new/category/amar-desh/",true));
		categories.add(new NewsCategory("প্রথম পাতা",BASE_URL+"new/category/front-page/",true));
		categories.add(new NewsCategory("শেষ পাতা",BASE_URL+"new/category/last-page/",true));
		categories.add(new NewsCategory("আমাদের বিশ্ব",BASE_URL+"new/category/international/",true));
		categories.add(new NewsCategory("খেলা",BASE_URL+"new/category/sports/",true));
		categories.add(new NewsCategory("বিনোদন",BASE_URL+"new/category/entertainement/"));
		categories.add(new NewsCategory("ইসলামি চিন্তা",BASE_URL+"new/category/islam/"));
		categories.add(new NewsCategory("অমৃত কথা",BASE_URL+"new/category/omrito-kotha/"));
		categories.add(new NewsCategory("অন্যান্য সংবাদ",BASE_URL+"new/category/onnanno/",true));
		
		return categories;
	}

	@Override
	public ArrayList<NewsArticle> parseArticleList(String url) {
		Element doc = DocumentLoader.load(url,BASE_URL);

		// Each direct child of ".full_post" is treated as one list entry and must contain an "h3"
		// and an "a", or selectFirst returns null and the loop throws.
		ArrayList<Element> nodes = doc.selectFirst(".full_post").children();
		
		ArrayList<NewsArticle> articleList = new ArrayList<>();

		for (Element n : nodes) {
			String title = n.selectFirst("h3").text();
			String link = n.selectFirst("a").attr("abs:href");
			title = title.replaceAll("\\[\\d\\]", "");
			
			String imageurl = null;
			{
				Element imgNode = n.selectFirst("img");
				if(imgNode!=null) 
					imageurl = imgNode.getElementsByTag("img").first().attr("abs:src");
			}
			
			System.out.println(imageurl);
			NewsArticle article = new NewsArticle(title, imageurl, null);
			// The article's link goes in tag; the text stays null here.
			article.tag = link;
			articleList.add(article);

		}

		return articleList;
	}

	@Override
	public Element cleanContent(Element content) {
		return ElementCleaner.cleanContent(this, content);
	}
}
