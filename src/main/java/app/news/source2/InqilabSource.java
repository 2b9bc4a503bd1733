/*
 * Scrapes a second news site's category and article pages into the app's models. The constructor
 * stores the categories from createSources, and filterEnabled returns the pinned ones.
 * parseArticleList and parseArticle both work only inside the first .home_top_left block of the
 * loaded page. parseArticle cleans each body block through the shared ElementCleaner before
 * extracting its text, then normalises line breaks.
 */
package app.news.source2;

import java.util.ArrayList;

import app.news.model.NewsArticle;
import app.news.model.NewsCategory;
import app.common.util.builder.ArticleListBuilder;
import app.news.text.HtmlTextExtractor;
import web.html.loader.DocumentLoader;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

public class InqilabSource implements NewsSource {

    public ArrayList<NewsCategory> categories;

    public InqilabSource() {
        this.categories = createSources();
    }

    @Override
    public ArrayList<NewsCategory> filterEnabled(){
        ArrayList<NewsCategory> enabled = new ArrayList<>();

        for (NewsCategory category : categories) {
            if(category.pinned) enabled.add(category);
        }

        return enabled;
    }

    @Override
    public NewsArticle parseArticle(String raw) {
         // Each step takes the first match without a null check, so a page lacking .home_top_left
         // or an article inside it throws to the caller.
         Element content = DocumentLoader.load(raw, "https://dailyinqilab.com/")
                 .getElementsByClass("home_top_left")
                 .first()
                 .getElementsByTag("article")
                 .first();

        String title;
        Element titleNode = content.selectFirst("h1");
        title = titleNode != null ? titleNode.text() : "No Title";

        String imageUrl=null, credit = null;

        try {
             // Reads the h5 directly after the headline and keeps the part after the first "|".
             // For "A | B" this gives " B", with its leading space kept. A missing h5 or a missing
             // pipe is caught, and credit stays null.
             credit = content.selectFirst("h1+h5").text().split("\\|")[1];
        } catch (Exception ignored){}

        try {
            imageUrl = content.selectFirst("img").attr("abs:src");
        } catch (Exception ignored) { }

        String body = "";
        // Paragraph breaks are marked per block, before joining. If one block ends with "\n" and
        // the next starts with "\n", that pair is not marked and later becomes two spaces.
        for(Element article : content.select("#ar_news_content")) {
            cleanContent(article);
            // A fresh extractor is made for each block, after the block has been cleaned in place.
            body += new HtmlTextExtractor().extract(article).replaceAll("\n\n", "<br>");
        }

        // Keep paragraph breaks, turn single line breaks into spaces
        body = body.replace("\n", " ");
        body = body.replace("<br>", "\n\n");

        NewsArticle a = new NewsArticle(title, imageUrl, body);
        a.webview = credit;
        return a;
    }

    @Override
    public Element cleanContent(Element doc) {
        return ElementCleaner.cleanContent(this, doc);
    }

    @Override
    public ArrayList<NewsCategory> createSources() {
        ArrayList<NewsCategory> sources = new ArrayList<>();
        // Five entries pass true and are returned by filterEnabled; the three two-argument ones
        // take that constructor's default.
        sources.add(new NewsCategory("\u099c\u09be\u09a4\u09c0\u09df", "https://www.dailyinqilab.com/newscategory/national-news/", true));
        sources.add(new NewsCategory("আন্তর্জাতিক", "https://www.dailyinqilab.com/newscategory/international/", true));
        sources.add(new NewsCategory("খেলাধুলা", "https://www.dailyinqilab.com/newscategory/sports/", true));
        sources.add(new NewsCategory("বিনোদন", "https://www.dailyinqilab.com/newscategory/daily-entertainment/", true));
        sources.add(new NewsCategory("বাংলাদেশ", "https://www.dailyinqilab.com/newscategory/all-bangladesh/", true));
        sources.add(new NewsCategory("মহানগর", "https://www.dailyinqilab.com/newscategory/city/"));
        sources.add(new NewsCategory("ইসলামী বিশ্ব", "https://www.dailyinqilab.com/newscategory/islami-world/"));
        sources.add(new NewsCategory("\u09b8\u09ae\u09cd\u09aa\u09be\u09a6\u0995\u09c0\u09af\u09bc", "https://www.dailyinqilab.com/newscategory/editors/"));

        return sources;
    }

    @Override
    public ArrayList<NewsArticle> parseArticleList(String raw) {
        // The list is read from the first .row.news_list inside .home_top_left; jsoup's Elements
        // type is an ArrayList, so the selection is assigned directly.
        ArrayList<Element> containers = DocumentLoader.load(raw, "https://dailyinqilab.com/")
                .getElementsByClass("home_top_left").first()
                .getElementsByClass("row news_list").first()
                .select(".col-xs-12");

        ArrayList<NewsArticle> news = new ArrayList<>();
        for(Element container : containers) {
            Element a = container.selectFirst("a");
            // Containers without a link are skipped; for those that have one, the h2 inside the
            // link is required at the add call.
            if(a==null) continue;
            String url = a.attr("abs:href");
            Node img = container.getElementsByTag("img").first();
            String imgUrl = img != null ? img.attr("abs:src") : null;

            ArticleListBuilder.add(a.selectFirst("h2").text(), imgUrl, null, url, news);
        }

        return news;
    }

}
