/*
 * Adapts one news site to the NewsSource contract: it keeps a fixed category list, reports the
 * pinned categories, scrapes a category page into article entries and scrapes one article page
 * into a NewsArticle. Pages are loaded through DocumentLoader with the site's base URI, so jsoup's
 * "abs:" attribute prefix can resolve relative links and image sources to absolute URLs. In
 * parseArticle, cleanContent runs on the content element before its text is extracted.
 */
package app.news.source2;

import app.news.model.NewsArticle;
import app.news.model.NewsCategory;
import app.news.text.HtmlTextExtractor;
import app.common.util.builder.ArticleListBuilder;
import org.jsoup.nodes.Element;
import web.html.loader.DocumentLoader;

import java.util.ArrayList;

public class NewsSourceParser implements NewsSource {


    public ArrayList<NewsCategory> sources = createSources();


    /**
     * Builds a new list on each call, holding the categories whose pinned flag is set, in the
     * order of sources. Callers can change the result without touching sources, and it is empty
     * when nothing is pinned.
     */
    @Override
    public ArrayList<NewsCategory> filterEnabled() {
        ArrayList<NewsCategory> list = new ArrayList<>();
        for (NewsCategory source : sources) {
            if (source.pinned) {
                list.add(source);
            }
        }
        return list;
    }

    @Override
    public NewsArticle parseArticle(String url) {
        String baseuri = "http://thesangbad.net";

        // The page must contain a .news-details element, because first() returns null otherwise
        // and the selectFirst below would throw.
        Element doc = DocumentLoader.load(url, baseuri).select(".news-details").first();

        Element h2 = doc.selectFirst("h2");
        String h1Text = (h2 != null) ? h2.text() : "No Title";


        String webview = null;
        String imgUrl = null;

        try {
            // The "h2+p" adjacent-sibling selector picks the paragraph right after the title. When
            // there is none, selectFirst yields null, text() throws, and webview stays null.
            webview = doc.selectFirst("h2+p").text();
        } catch (Exception ex) {
        }

        Element body = doc.selectFirst(".news-content");

        try {
            // Takes the first img anywhere under .news-content. A missing body or image leaves
            // imgUrl null through the same catch.
            imgUrl = body.selectFirst("img").attr("abs:src");
        } catch (Exception ex) {
        }


        NewsArticle newsArticle = null;

        // The return value is not used; the content node is cleaned in place.
        cleanContent(body);

        // Keeps paragraph breaks but joins wrapped lines. Double newlines become a marker, single
        // ones become spaces, and the marker turns back into a double newline, so "a\nb\n\nc" ends
        // as "a b\n\nc".
        String content = new HtmlTextExtractor().extract(body).replaceAll("\n\n", "<br>").replace("\n", " ").replace("<br>", "\n\n");

        newsArticle = new NewsArticle(h1Text, imgUrl, content);
        newsArticle.webview = webview;
        return newsArticle;
    }

    @Override
    public ArrayList<NewsCategory> createSources() {
        // Holds fourteen categories in fixed order, seven of them built with a third argument of
        // true. filterEnabled keeps this order.
        ArrayList<NewsCategory> sources = new ArrayList<>();
        sources.add(new NewsCategory("\u099c\u09be\u09a4\u09c0\u09df", "http://thesangbad.net/news/national/", true));
        sources.add(new NewsCategory("\u09ac\u09be\u0982\u09b2\u09be\u09a6\u09c7\u09b6", "http://thesangbad.net/news/bangladesh/", true));
        sources.add(new NewsCategory("\u0986\u09a8\u09cd\u09a4\u09b0\u09cd\u099c\u09be\u09a4\u09bf\u0995", "http://thesangbad.net/news/international/", true));
        sources.add(new NewsCategory("\u09a8\u0997\u09b0-\u09ae\u09b9\u09be\u09a8\u0997\u09b0", "http://thesangbad.net/news/cities/", true));
        sources.add(new NewsCategory("\u0996\u09c7\u09b2\u09be", "http://thesangbad.net/news/sports/", true));
        sources.add(new NewsCategory("\u09ac\u09bf\u09a8\u09cb\u09a6\u09a8", "http://thesangbad.net/news/entertainment/"));
        sources.add(new NewsCategory("\u09aa\u09cd\u09b0\u09af\u09c1\u0995\u09cd\u09a4\u09bf", "http://thesangbad.net/news/it/"));
        sources.add(new NewsCategory("\u09b6\u09bf\u0995\u09cd\u09b7\u09be", "http://thesangbad.net/news/education/", true));
        sources.add(new NewsCategory("\u0985\u09b0\u09cd\u09a5-\u09ac\u09be\u09a3\u09bf\u099c\u09cd\u09af", "http://thesangbad.net/news/business/", true));
        sources.add(new NewsCategory("\u09b8\u0982\u09b8\u09cd\u0995\u09c3\u09a4\u09bf", "http://thesangbad.net/news/culture/"));
        sources.add(new NewsCategory("\u0995\u09cd\u09af\u09be\u09ae\u09cd\u09aa\u09be\u09b8", "http://thesangbad.net/news/campus/"));
        sources.add(new NewsCategory("\u09ae\u09bf\u09a1\u09bf\u09df\u09be", "http://thesangbad.net/news/media/"));
        sources.add(new NewsCategory("\u0985\u09aa\u09b0\u09be\u09a7 \u0993 \u09a6\u09c1\u09b0\u09cd\u09a8\u09c0\u09a4\u09bf \u0993 \u09a6\u09c1\u09b0\u09cd\u09a8\u09c0\u09a4\u09bf", "http://thesangbad.net/news/crime-corruption/"));
        sources.add(new NewsCategory("\u09b0\u09be\u099c\u09a8\u09c0\u09a4\u09bf", "http://thesangbad.net/news/politics/"));
        return sources;
    }

    @Override
    public ArrayList<NewsArticle> parseArticleList(String url) {
        String baseuri = "http://thesangbad.net";

        Element doc = DocumentLoader.load(url, baseuri).getElementsByClass("left-page-contents").first();

        doc.select(".main-news");
        // The group selector returns both kinds of list block in document order, so the entries
        // keep their on-page order.
        ArrayList<Element> newsList = doc.select(".main-news-list, .auto-news");

        ArrayList<NewsArticle> list = new ArrayList<>();

        for (Element news : newsList) {

            // Every li or dd counts as a row, and each must hold an h2 containing a link, because
            // both are dereferenced without checks.
            ArrayList<Element> rows = news.select("li, dd");

            for (Element row : rows) {
                Element h2a = row.select("h2").first();
                String h2Text = h2a.text();
                String aUrl = h2a.selectFirst("a").attr("abs:href");

                Element imgTag = row.select("img").first();
                String imgUrl = null;

                // The image is optional, and rows without an img keep a null imgUrl.
                if (imgTag != null) {
                    Element img = imgTag.getElementsByTag("img").first();
                    imgUrl = img.attr("abs:src");
                }


                String summary = null;

                // Each row goes to the builder together with the shared list, which is returned
                // after all blocks are read.
                ArticleListBuilder.add(h2Text, imgUrl, summary, aUrl, list);
            }
        }


        return list;

    }

    @Override
    public Element cleanContent(Element content) {
        return ElementCleaner.cleanContent(this, content);
    }
}
