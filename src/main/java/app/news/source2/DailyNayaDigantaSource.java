/*
 * Scrapes a Bengali daily's pages with jsoup. parseArticleList turns a category page into headline
 * entries, and parseArticle turns one story page into a NewsArticle with a title, lead image,
 * plain-text body and publish date. The constructor builds the category list once and keeps it in
 * the public categories field, which filterEnabled reads. Relative links resolve against the
 * site's base address given to DocumentLoader.
 */
package app.news.source2;

import app.news.model.NewsArticle;
import app.news.model.NewsCategory;
import app.news.text.HtmlTextExtractor;
import app.common.util.builder.ArticleListBuilder;
import web.html.loader.DocumentLoader;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

import java.util.ArrayList;

public class DailyNayaDigantaSource implements NewsSource {

    /**
     * Filled by the constructor from createSources and read by filterEnabled; because it is
     * public, callers can change it between calls.
     */
    public ArrayList<NewsCategory> categories;

    public DailyNayaDigantaSource() {
        categories = createSources();
    }

    @Override
    public ArrayList<NewsArticle> parseArticleList(String html) {
        // The base address lets the "abs:" attribute lookups below turn relative href and data-src
        // values into absolute addresses.
        Element doc = DocumentLoader.load(html, "http://dailynayadiganta.com/");
        ArrayList<Element> elements = doc.select(".news-list");

        ArrayList<NewsArticle> articles = new ArrayList<>();
        for (Element element : elements) {
            // Inside each list block, the last link found under any last-child div gives both the
            // URL and the headline text.
            Element archor = element.select("div:last-child a").last();
            String url = archor.attr("abs:href");
            String title = archor.text();
            Node photo = element.selectFirst(".image-load");
            // Items without a lazy-load image are still listed, with a null image.
            String image = photo != null ? photo.attr("abs:data-src") : null;
            ArticleListBuilder.add(title, image, null, url, articles);
        }
        return articles;
    }

    @Override
    public NewsArticle parseArticle(String html) {
        Element doc = DocumentLoader.load(html, "http://dailynayadiganta.com/");
        // The final breadcrumb entry serves as the headline; a page with no breadcrumbs gets the
        // fixed text "No Title".
        Element breadcrumbs = doc.select(".breadcrumb li").last();
        String title = breadcrumbs != null ? breadcrumbs.text() : "No Title";

        String publishDate = null;
        String image = null;
        // The date and the image are optional: when the element is missing, selectFirst returns
        // null, the chained call throws, and the value stays null.
        try {
            publishDate = doc.selectFirst(".article-info").text();
        } catch (Exception ignored) {}
        try { image = doc.selectFirst(".image-holder img").attr("abs:src"); } catch (Exception ignored) {}

        Element descriptionElement = doc.selectFirst(".news-content");
        // Empty block elements are stripped before text extraction so they add no stray line
        // breaks.
        descriptionElement = cleanContent(descriptionElement);

        // Paragraph breaks survive while single line breaks are joined into spaces
        String extractedText = new HtmlTextExtractor().extract(descriptionElement)
                .replaceAll("\n\n", "<br>");
        // Worked example: "A\nB\n\nC" becomes "A\nB<br>C", then "A B<br>C", then "A B\n\nC".
        String formatted = (""+extractedText).replace("\n", " ")
                .replace("<br>", "\n\n");

        NewsArticle article = new NewsArticle(title, image, formatted);
        // The publish date travels in the webview field, the same way ProthomAloSource stores its
        // date.
        article.webview = publishDate;
        return article;
    }

    @Override
    public ArrayList<NewsCategory> filterEnabled() {
        ArrayList<NewsCategory> filtered = new ArrayList<>();
        for (NewsCategory category : categories) {
            if (category.pinned) {
                filtered.add(category);
            }
        }
        return filtered;
    }

    @Override
    public Element cleanContent(Element element) {
        return ElementCleaner.cleanContent(this, element);
    }

    @Override
    public ArrayList<NewsCategory> createSources() {
        ArrayList<NewsCategory> categories = new ArrayList<>();
        categories.add(new NewsCategory("প্রথম পাতা","https://www.dailynayadiganta.com/first-page/80", true));
        categories.add(new NewsCategory("শেষের পাতা","https://www.dailynayadiganta.com/last-page/81", true));
        categories.add(new NewsCategory("নগর মহানগর","https://www.dailynayadiganta.com/city/86", true));
        categories.add(new NewsCategory("অন্যদিগন্ত","https://www.dailynayadiganta.com/onnodiganta/87", true));
        categories.add(new NewsCategory("বাংলার দিগন্ত","https://www.dailynayadiganta.com/bangla-diganta/88", true));
        categories.add(new NewsCategory("আরো খবর","https://www.dailynayadiganta.com/more-news/89", true));
        categories.add(new NewsCategory("\u0995\u09cd\u09b0\u09c0\u09dc\u09be \u09a6\u09bf\u0997\u09a8\u09cd\u09a4","https://www.dailynayadiganta.com/sports/90", true));
        categories.add(new NewsCategory("নিত্যদিন","https://www.dailynayadiganta.com/daily/91"));
        categories.add(new NewsCategory("সিলেবাস","https://www.dailynayadiganta.com/syllabus/92"));
        categories.add(new NewsCategory("বিনোদন সারাদিন","https://www.dailynayadiganta.com/entertainment/93"));
        categories.add(new NewsCategory("প্রযুক্তি দিগন্ত","https://www.dailynayadiganta.com/tecnology-diganta/128"));
        categories.add(new NewsCategory("\u09b8\u09ae\u09cd\u09aa\u09be\u09a6\u0995\u09c0\u09af\u09bc","https://www.dailynayadiganta.com/editorial/84"));
        categories.add(new NewsCategory("\u0989\u09aa\u09b8\u09ae\u09cd\u09aa\u09be\u09a6\u0995\u09c0\u09df","https://www.dailynayadiganta.com/post-editorial/85"));
        return categories;
    }
}
