/*
 * Scrapes a third Bengali news site. The constructor fills categories with nine fixed entries, and
 * filterEnabled keeps the pinned ones. The list parser reads .list-article items. The article
 * parser finds its container through the title element, cleans the body with cleanContent and
 * extracts it as text.
 */
package app.news.source2;

import app.common.util.builder.ArticleListBuilder;
import app.news.model.NewsArticle;
import app.news.model.NewsCategory;
import app.news.text.HtmlTextExtractor;
import java.util.ArrayList;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import web.html.loader.DocumentLoader;
import org.jsoup.nodes.Node;

public class JanakanthaSource implements NewsSource {

    public ArrayList<NewsCategory> categories;

    public JanakanthaSource() {
        this.categories = createSources();
    }

    @Override
    public ArrayList<NewsCategory> createSources() {
        ArrayList<NewsCategory> list = new ArrayList<>();
        list.add(new NewsCategory("\u099c\u09be\u09a4\u09c0\u09df",
                "https://www.dailyjanakantha.com/online/national/",
                true));
        list.add(new NewsCategory("দেশের খবর",
                "https://www.dailyjanakantha.com/online/country/",
                true));
        list.add(new NewsCategory("বিদেশের খবর",
                "https://www.dailyjanakantha.com/online/international/",
                true));
        list.add(new NewsCategory("খেলার খবর",
                "https://www.dailyjanakantha.com/online/sports/",
                true));
        list.add(new NewsCategory("ব্যবসা বানিজ্য",
                "https://www.dailyjanakantha.com/online/trade/",
                true));
        list.add(new NewsCategory("সংস্কৃতি অঙ্গন",
                "https://www.dailyjanakantha.com/online/culture/",
                true));
        list.add(new NewsCategory("বিজ্ঞান ও প্রযুক্তি",
                "https://www.dailyjanakantha.com/online/science/"));
        list.add(new NewsCategory("জীবন যাপন",
                "https://www.dailyjanakantha.com/online/lifestyle/"));
        list.add(new NewsCategory("অন্য খবর",
                "https://www.dailyjanakantha.com/online/others/"));

        return list;
    }

    @Override
    public ArrayList<NewsCategory> filterEnabled() {
        ArrayList<NewsCategory> list = new ArrayList<>();
        for (NewsCategory s : categories) {
            if (s.pinned) list.add(s);
        }
        return list;
    }

    @Override
    public ArrayList<NewsArticle> parseArticleList(String url) {

        // Each .list-article item must hold an h2 title and an anchor; the anchor supplies the
        // article link and, through its data-image attribute, the image URL.
        ArrayList<Element> main = DocumentLoader.load(url, BASE_URL)
                .select(".list-article");
        ArrayList<NewsArticle> articleList = new ArrayList<>();
        for (Element n : main) {

            String title = n.selectFirst("h2").text();
            Node a = n.getElementsByTag("a").first();
            String webUrl = a.attr("abs:href");
            String imgUrl = a.attr("abs:data-image");
            String detail = null;

            ArticleListBuilder.add(title, imgUrl, detail, webUrl, articleList);
        }

        return articleList;
    }

    @Override
    public NewsArticle parseArticle(String url) {

        Document news = DocumentLoader
                .load(url, BASE_URL);

        // the article container is the parent of the title element
        Element html = news
                .selectFirst(".article-title")
                .parent();

        // Any .article-title earlier in the page would have been found first, so this search
        // inside the container returns the same title element used to locate it.
        String title = html.selectFirst(".article-title").text();
        String date = null;
        try {
            // The date is the title attribute of the first span in .article-info, with the
            // timezone name removed and the spaces trimmed; any missing element leaves date null.
            date = html
                    .selectFirst(".article-info span")
                    .attr("title")
                    .replace("Asia/Dhaka", "")
                    .trim();
        } catch (Exception ignore) {
        }


        // The first img anywhere in the container becomes the picture, whether or not it sits
        // inside the article body.
        Node n = html.getElementsByTag("img").first();

        String pictureUrl = (n == null) ? null : n.attr("abs:src");

        Element body = html.selectFirst(".article-details");

        // Cleaning runs before extraction so the extractor reads the cleaned body; the return
        // value is not used.
        cleanContent(body);
        String content = new HtmlTextExtractor().extract(body);
        // Six newlines in a row become three <br> markers, which collapse to one, so the long gap
        // ends as a single blank line. Other blank lines stay blank lines, and single newlines
        // become spaces.
        content = content.replaceAll("\n\n", "<br>")
                .replace("\n", " ")
                .replace("<br><br><br>", "<br>")
                .replace("<br>", "\n\n");


        NewsArticle article = new NewsArticle(title, pictureUrl, content);
        article.webview = date;

        return article;
    }

    @Override
    public Element cleanContent(Element html) {
        return app.news.source2.ElementCleaner.cleanContent(this, html);
    }

    private static final String BASE_URL = "https://www.dailyjanakantha.com/";
}
