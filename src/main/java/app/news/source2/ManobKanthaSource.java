/*
 * Turns pages of one news site into the app's category, list and article models. createSources
 * fills the categories field at construction, and filterEnabled returns its pinned entries.
 * parseArticleList reads the link rows of a category page, while parseArticle reads the title, a
 * date line, the first image and the body paragraphs of an article page. Both parsers remove
 * script, style and form elements from the loaded document first. Each body paragraph passes
 * through cleanContent, which defers to ElementCleaner, before HtmlTextExtractor turns it into
 * text.
 */
package app.news.source2;

import app.common.util.builder.ArticleListBuilder;
import app.news.model.NewsArticle;
import app.news.model.NewsCategory;
import app.news.text.HtmlTextExtractor;
import java.util.ArrayList;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import web.html.loader.DocumentLoader;

public class ManobKanthaSource implements NewsSource {
    /**
     * Built once per instance, during construction, by calling createSources; filterEnabled reads
     * this list.
     */
    public ArrayList<NewsCategory> categories = createSources();

    @Override
    public ArrayList<NewsCategory> filterEnabled() {
        ArrayList<NewsCategory> enabled = new ArrayList<>();
        for (NewsCategory category:categories) {
            if (category.pinned)
                enabled.add(category);
        }
        return enabled;
    }

    @Override
    public NewsArticle parseArticle(String url) {
        Element news = DocumentLoader.load(url, "https://www.manobkantha.com.bd/");

        // Removing these before any lookup keeps their text out of the title, date and body;
        // parseArticleList removes the same tags except noscript.
        news.select("script, noscript, style,form").remove();

        // Everything except the date is read from the first .col-md-7-5 element.
        Element contentNode = news.getElementsByClass("col-md-7-5").first();

        String title;

        // selectFirst returns null when there is no h2, and the branch below turns that into the
        // fixed title "No Title".
        Element t = contentNode.selectFirst("h2");

        if (t !=null)
            title = t.text();
        else
            title = "No Title";



        String date = null;
        try {
            // The date line is searched in the whole document, not in contentNode; a missing
            // .blog-info makes d null, and the caught exception leaves date null. split keeps the
            // text before the first match of the separator, or all of it when the separator is
            // absent.
            Element d = news.selectFirst(".blog-info");

            // keep only the part before the update note
            date = d.text().split(", \u0986\u09aa\u09a1\u09c7\u099f")[0];
        }catch (Exception e){
        }


        String imageUrl = null;
        try {
            // Takes the first img anywhere in contentNode, resolved to an absolute URL; with none,
            // selectFirst returns null, the call throws, and imageUrl stays null.
            imageUrl = contentNode.selectFirst("img").attr("abs:src");
        }catch (Exception e){}

        String contentHtml = "";
        // Only p elements that are direct children of .detail-article count, so paragraphs wrapped
        // in other elements are left out; with none, the body is the empty string.
        ArrayList<Element> paragraphs = contentNode.select(".detail-article > p");
        for (Element p: paragraphs) {

            // Each paragraph is cleaned with its return value ignored, then extracted on its own.
            cleanContent(p);
            HtmlTextExtractor ext = new HtmlTextExtractor();
            String paragraph = ext.extract(p);
            // Paragraphs are appended with no separator, so breaks come only from double newlines
            // inside the extracted texts. For example, "A\n\n" followed by "B\nC" gives
            // "A<br>B\nC", which the replacements below turn into "A\n\nB C".
            contentHtml += paragraph.replaceAll("\n\n", "<br>");
        }

        // keep paragraph breaks, join the remaining line breaks with spaces
        contentHtml = contentHtml.replace("\n", " ").replace("<br>", "\n\n");

        NewsArticle article = new NewsArticle(title, imageUrl,contentHtml);

        // The date text, possibly null, is stored in webview.
        article.webview = date;

        return article;
    }

    @Override
    public ArrayList<NewsCategory> createSources() {
        ArrayList<NewsCategory> sources = new ArrayList<>();

        // Twelve entries pass true as a third argument and sixteen use the two-argument
        // constructor; filterEnabled returns the pinned ones in this list order.
        sources.add(new NewsCategory("\u099c\u09be\u09a4\u09c0\u09af\u09bc", "https://www.manobkantha.com.bd/category/national/1", true));

        sources.add(new NewsCategory("\u09ae\u09a7\u09cd\u09af\u09aa\u09cd\u09b0\u09be\u099a\u09cd\u09af", "https://www.manobkantha.com.bd/category/Middle%20East/70", true));

        sources.add(new NewsCategory("\u0987\u0989\u09b0\u09cb\u09aa", "https://www.manobkantha.com.bd/category/europa/71", true));

        sources.add(new NewsCategory("\u0986\u09ae\u09c7\u09b0\u09bf\u0995\u09be", "https://www.manobkantha.com.bd/category/USA/10", true));

        sources.add(new NewsCategory("\u098f\u09b6\u09bf\u09af\u09bc\u09be-\u0993\u09b6\u09c7\u09a8\u09bf\u09df\u09be", "https://www.manobkantha.com.bd/category/asia-oceania/15"));

        sources.add(new NewsCategory("\u0986\u09ab\u09cd\u09b0\u09bf\u0995\u09be", "https://www.manobkantha.com.bd/category/Africa/72"));

        sources.add(new NewsCategory("\u09b8\u09be\u09b0\u09be\u09a6\u09c7\u09b6", "https://www.manobkantha.com.bd/category/country/8", true));

        sources.add(new NewsCategory("\u0995\u09cd\u09b0\u09bf\u0995\u09c7\u099f", "https://www.manobkantha.com.bd/category/cricket/25", true));

        sources.add(new NewsCategory("\u09ab\u09c1\u099f\u09ac\u09b2", "https://www.manobkantha.com.bd/category/football/26", true));

        // The same name is used again at a later entry with a different URL, so two categories
        // share a name and only their URLs tell them apart.
        sources.add(new NewsCategory("\u0985\u09a8\u09cd\u09af\u09be\u09a8\u09cd\u09af", "https://www.manobkantha.com.bd/category/others/27"));

        sources.add(new NewsCategory("\u09b8\u09ae\u09cd\u09aa\u09be\u09a6\u0995\u09c0\u09af\u09bc", "https://www.manobkantha.com.bd/category/editorial/16"));

        // Unlike the %20 in an earlier URL, this path segment holds raw non-ASCII characters
        // rather than percent-encoded ones.
        sources.add(new NewsCategory("\u09b0\u09be\u099c\u09a8\u09c0\u09a4\u09bf", "https://www.manobkantha.com.bd/category/\u09b0\u09be\u099c\u09a8\u09c0\u09a4\u09bf/21", true));

        sources.add(new NewsCategory("\u09b2\u09be\u0987\u09ab\u09b8\u09cd\u099f\u09be\u0987\u09b2", "https://www.manobkantha.com.bd/category/lifestyle/29", true));

        sources.add(new NewsCategory("\u0995\u09cd\u09af\u09be\u09b0\u09bf\u09df\u09be\u09b0", "https://www.manobkantha.com.bd/category/career/7"));

        sources.add(new NewsCategory("\u09b8\u09cd\u09ac\u09be\u09b8\u09cd\u09a5\u09cd\u09af", "https://www.manobkantha.com.bd/category/health/30"));

        sources.add(new NewsCategory("\u09ac\u09bf\u09a8\u09cb\u09a6\u09a8", "https://www.manobkantha.com.bd/category/entertainment/2"));

        sources.add(new NewsCategory("\u09b6\u09bf\u09b2\u09cd\u09aa-\u09ac\u09be\u09a8\u09bf\u099c\u09cd\u09af", "https://www.manobkantha.com.bd/category/industry-business/32", true));

        sources.add(new NewsCategory("\u09b6\u09c7\u09df\u09be\u09b0 \u09ac\u09be\u099c\u09be\u09b0", "https://www.manobkantha.com.bd/category/share-market/33"));

        sources.add(new NewsCategory("\u09ac\u09cd\u09af\u09be\u0982\u0995 \u09ac\u09c0\u09ae\u09be", "https://www.manobkantha.com.bd/category/bank-insurance/31"));

        sources.add(new NewsCategory("\u0985\u09a8\u09cd\u09af\u09be\u09a8\u09cd\u09af", "https://www.manobkantha.com.bd/category/others/34"));

        sources.add(new NewsCategory("\u0997\u09a3\u09ae\u09be\u09a7\u09cd\u09af\u09ae", "https://www.manobkantha.com.bd/category/media/35"));

        sources.add(new NewsCategory("\u09b6\u09bf\u0995\u09cd\u09b7\u09be\u0999\u09cd\u0997\u09a8", "https://www.manobkantha.com.bd/category/campus/9"));

        sources.add(new NewsCategory("\u09b0\u09be\u099c\u09a7\u09be\u09a8\u09c0", "https://www.manobkantha.com.bd/category/capital/28", true));

        sources.add(new NewsCategory("\u09ac\u09bf\u099c\u09cd\u099e\u09be\u09a8-\u09aa\u09cd\u09b0\u09af\u09c1\u0995\u09cd\u09a4\u09bf", "https://www.manobkantha.com.bd/category/science-tech/6"));

        sources.add(new NewsCategory("\u09b6\u09bf\u09b2\u09cd\u09aa-\u09b8\u09be\u09b9\u09bf\u09a4\u09cd\u09af", "https://www.manobkantha.com.bd/category/art-literature/23"));

        sources.add(new NewsCategory("\u09aa\u09cd\u09b0\u09ac\u09be\u09b8", "https://www.manobkantha.com.bd/category/abroad/22"));

        sources.add(new NewsCategory("\u0997\u09a3\u09ae\u099e\u09cd\u099a", "https://www.manobkantha.com.bd/category/opinion/24"));

        sources.add(new NewsCategory("\u0986\u0987\u09a8-\u0986\u09a6\u09be\u09b2\u09a4", "https://www.manobkantha.com.bd/category/law-court/19", true));

        return sources;
    }

    @Override
    public ArrayList<NewsArticle> parseArticleList(String url) {
        Element news = DocumentLoader.load(url, "https://www.manobkantha.com.bd/");
        // Unlike parseArticle, noscript elements are kept here.
        news.select("script, style,form").remove();


        // Rows come from the first .col-md-7-5 inside the first .main; if either is missing,
        // first() returns null and the chained call throws a NullPointerException to the caller.
        ArrayList<Element> children = news.getElementsByClass("main").first().getElementsByClass("col-md-7-5").first().select(".row");


        ArrayList<NewsArticle> list = new ArrayList<>();
        for (Element child : children){
            Element t = child.selectFirst("a");
            // Rows with no link are skipped, so the list can be shorter than the number of rows.
            if (t == null) continue;
            String articleUrl = t.attr("abs:href");
            String title = t.text();

            Node img = child.selectFirst("img");
            String imageUrl = null;
            if (img != null) {
                // The URL comes from data-src, not src. jsoup gives an empty string for a missing
                // attribute, so an img without data-src yields an empty URL rather than null.
                imageUrl = img.attr("abs:data-src");
            }

            ArticleListBuilder.add(title, imageUrl, null, articleUrl, list);
        }

        return list;
    }

    @Override
    public Element cleanContent(Element content) {
        return ElementCleaner.cleanContent(this, content);
    }

}
