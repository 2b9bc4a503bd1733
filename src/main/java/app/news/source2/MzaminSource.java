/*
 * Turns pages of one news site into the app's category, list and article models. createSources
 * fills the categories field at construction, and filterEnabled returns its pinned entries.
 * parseArticleList reads the .sec-box entries under the page's top-level container. parseArticle
 * reads the title, date, first image and body from the page's col-sm-7 column. The date and image
 * are taken before the body is trimmed and cleaned through cleanContent, which defers to
 * ElementCleaner, and HtmlTextExtractor then turns the body into text.
 */
package app.news.source2;

import app.common.util.builder.ArticleListBuilder;
import app.news.model.NewsArticle;
import app.news.model.NewsCategory;
import app.news.text.HtmlTextExtractor;
import java.util.ArrayList;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import web.html.loader.DocumentLoader;

public class MzaminSource implements NewsSource {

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
        Element news = DocumentLoader.load(url, "https://mzamin.com/");

        // Matches a div.col-sm-7 anywhere under a .container that is a direct child of body; every
        // later lookup in this method goes through this element.
        Element contentNode = news.selectFirst("body > .container  div.col-sm-7");


        String title;

        Element t = contentNode.selectFirst("h1");

        // A column without an h1 gets the fixed title "No Title".
        if (t !=null)
            title = t.text();
        else
            title = "No Title";


        String date = null;
        try {
            // Read before the .details-source block is removed below; a missing element leaves d
            // null, and the caught exception keeps date null.
            Element d = contentNode.selectFirst(".details-source small");

            // split takes a regular expression, so the pipe is escaped; for "X | Y" the result is
            // "X " with its trailing space, and text without a pipe is kept whole.
            date = d.text().split("\\|")[0];
        }catch (Exception e){
        }


        Element details = contentNode.selectFirst(".details-text");


        // Removing the source block from details keeps the date line out of the extracted body; a
        // column without .details-text makes details null and this line throws.
        details.select(".details-source").remove();

        // The first img inside details, or null when there is none.
        Element c = details.selectFirst("img");

        String imageUrl = null;
        try {
            // getElementsByTag includes the element it is called on, so this returns c itself; a
            // null c throws, and the catch leaves imageUrl null.
            imageUrl = c.getElementsByTag("img").first().attr("abs:src");
        }catch (Exception e){}

        System.out.println(imageUrl);

        // Runs after the image URL is read, so nothing cleanContent removes can affect it; the
        // return value is ignored, and extraction reads details.
        cleanContent(details);



        HtmlTextExtractor ext = new HtmlTextExtractor();
        // For example, "A\n\nB\nC" becomes "A<br>B\nC" here and "A\n\nB C" after the replacements
        // below.
        String contentHtml = ext.extract(details).replaceAll("\n\n", "<br>");

        // keep paragraph breaks, join the remaining line breaks with spaces
        contentHtml = contentHtml.replace("\n", " ").replace("<br>", "\n\n");

        System.out.println(contentHtml);

        NewsArticle article = new NewsArticle(title, imageUrl,contentHtml);

        // The date text, possibly null, is stored in webview.
        article.webview = date;

        return article;
    }

    @Override
    public ArrayList<NewsCategory> createSources() {
        ArrayList<NewsCategory> sources = new ArrayList<>();

        // Six entries pass true as a third argument and fifteen use the two-argument constructor;
        // the URLs differ only in the cid query value.
        sources.add(new NewsCategory("\u0985\u09a8\u09b2\u09be\u0987\u09a8", "https://mzamin.com/category.php?cid=1",true));

        sources.add(new NewsCategory("\u0996\u09c7\u09b2\u09be", "https://mzamin.com/category.php?cid=4",true));

        sources.add(new NewsCategory("\u09ac\u09bf\u09b6\u09cd\u09ac\u099c\u09ae\u09bf\u09a8", "https://mzamin.com/category.php?cid=8",true));

        sources.add(new NewsCategory("\u09ac\u09bf\u09a8\u09cb\u09a6\u09a8", "https://mzamin.com/category.php?cid=5",true));

        sources.add(new NewsCategory("\u09ad\u09be\u09b0\u09a4", "https://mzamin.com/category.php?cid=7"));

        sources.add(new NewsCategory("\u098f\u0995\u09cd\u09b8\u0995\u09cd\u09b2\u09c1\u09b8\u09bf\u09ad", "https://mzamin.com/category.php?cid=6"));

        sources.add(new NewsCategory("\u09a6\u09c7\u09b6 \u09ac\u09bf\u09a6\u09c7\u09b6\u09c7\u09b0 \u0996\u09ac\u09b0", "https://mzamin.com/category.php?cid=10",true));

        sources.add(new NewsCategory("\u09ac\u09be\u0982\u09b2\u09be\u09b0\u099c\u09ae\u09bf\u09a8", "https://mzamin.com/category.php?cid=9",true));

        sources.add(new NewsCategory("\u09a4\u09a5\u09cd\u09af \u09aa\u09cd\u09b0\u09af\u09c1\u0995\u09cd\u09a4\u09bf", "https://mzamin.com/category.php?cid=26"));

        sources.add(new NewsCategory("\u099a\u09b2\u09a4\u09c7 \u09ab\u09bf\u09b0\u09a4\u09c7", "https://mzamin.com/category.php?cid=28"));

        sources.add(new NewsCategory("\u09b6\u09b0\u09c0\u09b0 \u0993 \u09ae\u09a8", "https://mzamin.com/category.php?cid=27"));

        sources.add(new NewsCategory("\u09ac\u0987 \u09a5\u09c7\u0995\u09c7 \u09a8\u09c7\u09df\u09be", "https://mzamin.com/category.php?cid=25"));

        sources.add(new NewsCategory("\u09ae\u09a4-\u09ae\u09a4\u09be\u09a8\u09cd\u09a4\u09b0", "https://mzamin.com/category.php?cid=21"));

        sources.add(new NewsCategory("\u09b6\u09bf\u0995\u09cd\u09b7\u09be\u0999\u09cd\u0997\u09a8", "https://mzamin.com/category.php?cid=11"));

        sources.add(new NewsCategory("\u09ae\u09bf\u09a1\u09bf\u09df\u09be \u0995\u09b0\u09cd\u09a8\u09be\u09b0", "https://mzamin.com/category.php?cid=22"));

        sources.add(new NewsCategory("\u09ab\u09c7\u09b8\u09ac\u09c1\u0995 \u09a1\u09be\u09df\u09c7\u09b0\u09bf", "https://mzamin.com/category.php?cid=23"));

        sources.add(new NewsCategory("\u09b0\u0995\u09ae\u09be\u09b0\u09bf", "https://mzamin.com/category.php?cid=14"));

        sources.add(new NewsCategory("\u09aa\u09cd\u09b0\u09ac\u09be\u09b8\u09c0\u09a6\u09c7\u09b0 \u0995\u09a5\u09be", "https://mzamin.com/category.php?cid=15"));

        sources.add(new NewsCategory("\u09af\u09c1\u0995\u09cd\u09a4\u09b0\u09be\u09b7\u09cd\u099f\u09cd\u09b0-\u0995\u09be\u09a8\u09be\u09a1\u09be", "https://mzamin.com/category.php?cid=13"));

        sources.add(new NewsCategory("\u09b7\u09cb\u09b2\u09cb \u0986\u09a8\u09be", "https://mzamin.com/category.php?cid=38"));

        sources.add(new NewsCategory("\u0995\u09b2\u0995\u09be\u09a4\u09be \u0995\u09a5\u0995\u09a4\u09be", "https://mzamin.com/category.php?cid=44"));

        return sources;
    }

    @Override
    public ArrayList<NewsArticle> parseArticleList(String url) {
        Element news = DocumentLoader.load(url,"https://mzamin.com/");

        // Entries are the .sec-box elements under the first .container that is a direct child of
        // body; without that container, selectFirst returns null and the chained select throws.
        ArrayList<Element> children = news.selectFirst("body > .container").select(".sec-box");

        ArrayList<NewsArticle> list = new ArrayList<>();
        for (Element child: children){
            // Each box must hold an h4 with a link inside it; the title is the whole h4 text, and
            // the URL comes from its first a, resolved to an absolute address.
            Element heading = child.selectFirst("h4");
            String title = heading.text();
            String articleUrl =  heading.selectFirst("a").attr("abs:href");

            Element imageNode = child.selectFirst("img");
            String imageUrl = null;
            if (imageNode != null) {
                // getElementsByTag includes imageNode itself, so i.first() is imageNode and is not
                // null here.
                Elements i = imageNode.getElementsByTag("img");
                imageUrl = i.first().attr("abs:src");
            }
            // List order follows the order of the boxes in the page.
            ArticleListBuilder.add(title, imageUrl, null, articleUrl,list);
        }

        return list;
    }

    @Override
    public Element cleanContent(Element content) {
        return ElementCleaner.cleanContent(this, content);
    }
}
