/*
 * Scrapes one news site into the app's article model. The constructor fills a fixed category list,
 * and filterEnabled narrows it to categories whose pinned flag is set. parseArticleList turns a
 * listing page into article stubs, and parseArticle turns one article page into title, image, date
 * and body text. Both parsers fetch through DocumentLoader with the site root as the second
 * argument and find elements by CSS class. Body paragraphs pass through cleanContent before their
 * text is extracted.
 */
package app.news.source2;

import app.news.model.NewsArticle;
import app.news.model.NewsCategory;
import app.news.text.HtmlTextExtractor;
import org.jsoup.nodes.Element;
import web.html.loader.DocumentLoader;

import java.util.ArrayList;
import app.common.util.builder.ArticleListBuilder;

public class BanglaTribuneSource implements NewsSource {
    public ArrayList<NewsCategory> sources;

    public BanglaTribuneSource() {
        sources = createSources();
    }

    @Override
    public ArrayList<NewsCategory> filterEnabled() {
        ArrayList<NewsCategory> filteredSources = new ArrayList<>();
        for (NewsCategory category : sources) {
            if (category.pinned)
                filteredSources.add(category);
        }
        return filteredSources;
    }

    @Override
    public NewsArticle parseArticle(String url) {
        Element doc = DocumentLoader.load(
                url,
                "https://www.banglatribune.com/"
        );

        // The page must contain an element with class detail_article. Otherwise article is null
        // and the next line throws out of this method, since only the date and image lookups are
        // guarded.
        Element article = doc.getElementsByClass("detail_article").first();

        Element titleNode = article.getElementsByClass("title_holder").first();
        String title = titleNode != null ? titleNode.text() : "No Title";
        String date = null;
        String image = null;

        try {
            // A missing .time element makes selectFirst return null, so time.text() throws and the
            // catch leaves date null.
            Element time = article.selectFirst(".time");
            date = time.text();
        } catch (Exception ignored) {

        }

        // An article with no article element or no img leaves the image null.
        try {
            Element imgNode = article.getElementsByTag("article").first().getElementsByTag("img").first();
            // getElementsByTag includes the element it is called on, so this lookup returns
            // imgNode itself.
            Element img = imgNode.getElementsByTag("img").first();
            image = img.attr("abs:src");
        } catch (Exception ignored) {

        }


        ArrayList<Element> paragraphs = article
                .select("p");

        String content = "";

        // Mark paragraph breaks so that single line breaks can be flattened below
        for (Element p : paragraphs) {
            cleanContent(p);
            content += new HtmlTextExtractor()
                    .extract(p)
                    .replaceAll("\n\n", "<br>");
        }

        // Example: extracted text "a\nb\n\nc" became "a\nb<br>c" in the loop and turns into "a
        // b\n\nc" here. Wrapped lines join with a space and paragraph breaks survive.
        content = content
                .replace("\n", " ")
                .replace("<br>", "\n\n");

        NewsArticle newsArticle = new NewsArticle(title, image, content);
        newsArticle.webview = date;
        return newsArticle;
    }

    @Override
    public ArrayList<NewsCategory> createSources() {
        ArrayList<NewsCategory> sources = new ArrayList<>();

        // The entries keep this order in the returned list; seven pass true as a third argument
        // and six use the two-argument constructor.
        sources.add(new NewsCategory("জাতী\u09df", "https://www.banglatribune.com/national", true));
        sources.add(new NewsCategory("রাজনীতি", "https://www.banglatribune.com/politics", true));
        sources.add(new NewsCategory("বিদেশ", "https://www.banglatribune.com/foreign", true));
        sources.add(new NewsCategory("খেলা", "https://www.banglatribune.com/sport", true));
        sources.add(new NewsCategory("দেশ", "https://www.banglatribune.com/country", true));
        sources.add(new NewsCategory("এক্সক্লুসিভ", "https://www.banglatribune.com/exclusive"));
        sources.add(new NewsCategory("কলাম", "https://www.banglatribune.com/columns"));
        sources.add(new NewsCategory("বিজনেস", "https://www.banglatribune.com/business", true));
        sources.add(new NewsCategory("বিনোদন", "https://www.banglatribune.com/entertainment", true));
        sources.add(new NewsCategory("টেক", "https://www.banglatribune.com/tech-and-gadget"));
        sources.add(new NewsCategory("লাইফ", "https://www.banglatribune.com/lifestyle"));
        sources.add(new NewsCategory("সাহিত্য", "https://www.banglatribune.com/literature"));
        sources.add(new NewsCategory("অন্যান্য", "https://www.banglatribune.com/others"));
        return sources;
    }

    @Override
    public ArrayList<NewsArticle> parseArticleList(String url) {
        Element doc = DocumentLoader.load(
                url,
                "https://www.banglatribune.com/"
        );

        ArrayList<Element> articles = doc
                .getElementsByClass("article_listing");

        ArrayList<NewsArticle> kalerkantoArticleArrayList = new ArrayList<>();

        for (Element listing : articles) {
            for (Element article : listing.select(".wrap_each")) {

                // Every item must have a .title_holder with a link inside. If either is missing,
                // first() returns null and the next call throws, ending the whole list parse.
                String title = article
                        .select(".title_holder")
                        .first()
                        .text();

                String articleUrl = article
                        .select(".title_holder")
                        .first()
                        .getElementsByTag("a")
                        .first()
                        .attr("abs:href");

                String img = null;

                Element imgTag = article
                        .select(".image_holder")
                        .first();

                // Items without an .image_holder keep img null. An item with the holder but no img
                // inside makes first() return null and throws.
                if (imgTag != null) {
                    img = imgTag
                            .getElementsByTag("img")
                            .first()
                            .attr("abs:src");
                }

                ArticleListBuilder.add(title, img, null, articleUrl, kalerkantoArticleArrayList);
            }
        }

        return kalerkantoArticleArrayList;
    }

    @Override
    public Element cleanContent(Element content) {
        // Delegates to the shared ElementCleaner, passing this source along with the element, and
        // returns its result as is.
        return ElementCleaner.cleanContent(this, content);
    }
}
