/*
 * Turns pages of one news site into the app's category, list and article models through the
 * NewsSource methods. createSources builds the fixed category list that the categories field holds
 * from construction, and filterEnabled picks the pinned entries from it. parseArticleList turns a
 * category page into list entries, and parseArticle turns one article page into a NewsArticle.
 * Both parsers get their root element from DocumentLoader.load, with the site root as the second
 * argument, and read it through jsoup CSS selectors, so they depend on the page markup. The
 * article body goes through cleanContent, which defers to ElementCleaner, before HtmlTextExtractor
 * turns it into text.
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

public class KalerKanthoSource implements NewsSource {

    /**
     * Built once per instance, during construction, by calling createSources; filterEnabled reads
     * this list, so changes made to it show up in later filterEnabled calls.
     */
    public ArrayList<NewsCategory> categories = createSources();

    @Override
    public ArrayList<NewsCategory> filterEnabled() {
        ArrayList<NewsCategory> enabled = new ArrayList<>();
        // Keeps list order and reads only the pinned flag; an empty categories list gives an empty
        // result.
        for (NewsCategory category:categories) {
            if (category.pinned)
                enabled.add(category);
        }
        return enabled;
    }

    @Override
    public NewsArticle parseArticle(String url) {
        // Every later lookup in this method is scoped to the first element with class details, so
        // the title, author, image and body must all sit inside it.
        Element news = DocumentLoader.load(url, "https://www.kalerkantho.com/").getElementsByClass("details").first();

        Element t = news.getElementsByTag("h2").first();
        String title = t.text();
        String author = null;
        try {
            // Takes the last .n_author element when there are several; with none, last() returns
            // null, the call throws, and the catch leaves author null.
            author = news.select(".n_author").last().text();
        }catch (Exception e){}

        String imageUrl = null;
        // A page with no "img-popup" element or no img inside it leaves the image null.
        Node imageEle = news.select(".img-popup img").first();
        if (imageEle != null)
            imageUrl = imageEle.attr("abs:src");


        Element textContent = news.getElementsByClass("some-class-name2").first();

        // The return value is ignored and extraction below reads textContent, so only changes made
        // to that element itself carry over.
        cleanContent(textContent);

        HtmlTextExtractor ext = new HtmlTextExtractor();
        String contentHtml = ext.extract(textContent);

        // keep paragraph breaks, join the remaining line breaks with spaces
        contentHtml = contentHtml.replaceAll("\n\n","<br>").replace("\n", " ").replace("<br>", "\n\n");

        // For extracted text "A\n\nB\nC" the replacements give "A<br>B\nC", then "A<br>B C", then
        // "A\n\nB C"; three newlines in a row end up as "\n\n" followed by a space.
        NewsArticle article = new NewsArticle(title, imageUrl,contentHtml);

        // The author text, possibly null, is stored in webview.
        article.webview = author;

        return article;
    }


    @Override
    public ArrayList<NewsCategory> createSources() {
        ArrayList<NewsCategory> sources = new ArrayList<>();

        // Six entries pass true as a third argument and seven use the two-argument constructor;
        // filterEnabled returns the pinned ones in this list order.
        sources.add(new NewsCategory("\u099c\u09be\u09a4\u09c0\u09af\u09bc", "https://www.kalerkantho.com/online/national", true));
        sources.add(new NewsCategory("\u09b8\u09be\u09b0\u09be\u09ac\u09bf\u09b6\u09cd\u09ac", "https://www.kalerkantho.com/online/world", true));
        sources.add(new NewsCategory("\u09b8\u09be\u09b0\u09be\u09ac\u09be\u0982\u09b2\u09be", "https://www.kalerkantho.com/online/country-news", true));
        sources.add(new NewsCategory("\u0996\u09c7\u09b2\u09be\u09a7\u09c1\u09b2\u09be", "https://www.kalerkantho.com/online/sport", true));
        sources.add(new NewsCategory("\u09ac\u09be\u09a3\u09bf\u099c\u09cd\u09af", "https://www.kalerkantho.com/online/business", true));
        sources.add(new NewsCategory("\u09ac\u09bf\u09a8\u09cb\u09a6\u09a8", "https://www.kalerkantho.com/online/entertainment", true));


        sources.add(new NewsCategory("\u0987\u09b8\u09b2\u09be\u09ae\u09c0 \u099c\u09c0\u09ac\u09a8", "https://www.kalerkantho.com/online/Islamic-lifestylie"));

        sources.add(new NewsCategory("\u09ac\u09bf\u09ac\u09bf\u09a7", "https://www.kalerkantho.com/online/miscellaneous"));
        sources.add(new NewsCategory("\u09aa\u09be\u09a0\u0995\u0995\u09a3\u09cd\u09a0", "https://www.kalerkantho.com/online/readers-place"));
        sources.add(new NewsCategory("\u099c\u09c0\u09ac\u09a8\u09af\u09be\u09aa\u09a8", "https://www.kalerkantho.com/online/lifestyle"));
        sources.add(new NewsCategory("\u09a4\u09a5\u09cd\u09af\u09aa\u09cd\u09b0\u09af\u09c1\u0995\u09cd\u09a4\u09bf", "https://www.kalerkantho.com/online/info-tech"));
        sources.add(new NewsCategory("\u09ad\u09be\u0987\u09b0\u09be\u09b2", "https://www.kalerkantho.com/online/viral"));
        sources.add(new NewsCategory("\u09aa\u09b0\u09ac\u09be\u09b8", "https://www.kalerkantho.com/online/nrb"));

        return sources;
    }

    @Override
    public ArrayList<NewsArticle> parseArticleList(String url) {
        Element news = DocumentLoader.load(url, "https://www.kalerkantho.com/");

        // Blocks are handled in document order, and so are the entries inside each block, which
        // fixes the order of the returned list.
        ArrayList<Element> headings =  news.select(".print_edition_left");


        ArrayList<NewsArticle> list = new ArrayList<>();
        for (Element e : headings){
            // The selector group matches any .top_news element plus any .n_row nested in a
            // .mid_news element, searched within the current block.
            ArrayList<Element> children = e.select(".top_news, .mid_news .n_row");
            for (Element child: children){
                // The first link gives both the URL, resolved to an absolute address by jsoup's
                // abs: prefix, and the title text.
                Element t = child.getElementsByTag("a").first();
                String articleUrl = t.attr("abs:href");
                Node img = child.getElementsByTag("img").first();
                String imageUrl = null;
                // Entries without an img keep a null image URL.
                if (img != null)
                    imageUrl = img.attr("abs:src");

                ArticleListBuilder.add(t.text(), imageUrl, null,
                        articleUrl, list);
            }
        }

        return list;
    }

    @Override
    public Element cleanContent(Element content) {
        return ElementCleaner.cleanContent(this, content);
    }

}
