/*
 * Scrapes a third news site. The constructor builds the category list, and filterEnabled keeps
 * categories whose pinned flag is set. parseArticleList reads article blocks into stubs and skips
 * video-host links, and parseArticle reads one page into title, image, date and body. Both parsers
 * start from the element with id main, fetched through DocumentLoader with the site root as the
 * second argument. Body blocks pass through cleanContent before their text is extracted and line
 * breaks are flattened.
 */
package app.news.source2;

import app.news.model.NewsArticle;
import app.news.model.NewsCategory;
import app.news.text.HtmlTextExtractor;
import org.jsoup.nodes.Element;
import web.html.loader.DocumentLoader;

import java.util.ArrayList;
import app.common.util.builder.ArticleListBuilder;

public class BdNews24Source implements NewsSource {
    public ArrayList<NewsCategory> sources;

    public BdNews24Source() {
        sources = createSources();
    }

    public ArrayList<NewsCategory> filterEnabled() {
        ArrayList<NewsCategory> filteredSources = new ArrayList<>();
        for (NewsCategory category : sources) {
            if (category.pinned)
                filteredSources.add(category);
        }
        return filteredSources;
    }

    public NewsArticle parseArticle(String url) {
        Element doc = DocumentLoader.load(
                url,
                "https://bangla.bdnews24.com/"
        );

        // The page must contain an element with id main. If it is absent, article is null and the
        // title lookup throws out of the method.
        Element article = doc.getElementById("main");

        // The title is the whole text() of the element with id news-details-page, searched from
        // main downward. When no such element exists, the title becomes "No Title".
        Element titleNode = article
                .getElementById("news-details-page");
        String title = titleNode != null ? titleNode.text() : "No Title";
        String date = null;
        String image = null;

        try {
            // Keeps the part before the first "Updated": "Published X Updated Y" gives "Published
            // X " with its trailing space. Text without "Updated" is kept whole, and a missing
            // .dateline throws and leaves date null.
            date = article.selectFirst(".dateline").text().split("Updated")[0];
        } catch (Exception ignored) {

        }

        // imgNode is null when the page has no .gallery-image-box. The call on it then throws
        // inside the try below, leaving image null.
        Element imgNode = article
                .select(".gallery-image-box")
                .first();

        try {
            Element img = imgNode
                    .getElementsByTag("img")
                    .first();
            image = img.attr("abs:src");
        } catch (Exception ignored) {

        }


        ArrayList<Element> paragraphs = article
                .select(".article_lead_text, .custombody");

        String content = "";

        // Mark paragraph breaks so that single line breaks can be flattened below
        for (Element p : paragraphs) {
            cleanContent(p);
            content += new HtmlTextExtractor()
                    .extract(p)
                    .replaceAll("\n\n", "<br>");
        }

        content = content
                .replace("\n", " ")
                .replace("<br>", "\n\n");

        NewsArticle newsArticle = new NewsArticle(title, image, content);
        newsArticle.webview = date;
        return newsArticle;
    }

    /**
     * The 17 entries keep this order; the first points at the site's front page rather than a
     * section path.
     */
    public ArrayList<NewsCategory> createSources() {
        ArrayList<NewsCategory> sources = new ArrayList<>();

        sources.add(new NewsCategory("হোম", "https://bangla.bdnews24.com/", true));
        sources.add(new NewsCategory("বাংলাদেশ", "https://bangla.bdnews24.com/bangladesh/", true));
        sources.add(new NewsCategory("বিশ্ব", "https://bangla.bdnews24.com/world/", true));
        sources.add(new NewsCategory("রাজনীতি", "https://bangla.bdnews24.com/politics/", true));
        sources.add(new NewsCategory("খেলা", "https://bangla.bdnews24.com/sport/", true));

        sources.add(new NewsCategory("টেক", "https://bangla.bdnews24.com/tech/"));
        sources.add(new NewsCategory("বাণিজ্য", "https://bangla.bdnews24.com/business/", true));
        sources.add(new NewsCategory("অর্থনীতি", "https://bangla.bdnews24.com/economy/", true));
        sources.add(new NewsCategory("পুঁজিবাজার", "https://bangla.bdnews24.com/stocks/"));

        sources.add(new NewsCategory("বিজ্ঞান", "https://bangla.bdnews24.com/science/"));
        sources.add(new NewsCategory("পরিবেশ", "https://bangla.bdnews24.com/environment/"));
        sources.add(new NewsCategory("স্বাস্থ্য", "https://bangla.bdnews24.com/health/", true));
        sources.add(new NewsCategory("প্রবাস ", "https://bangla.bdnews24.com/probash/", true));

        sources.add(new NewsCategory("জনদুর্ভোগ", "https://bangla.bdnews24.com/janadurbhog/"));
        sources.add(new NewsCategory("ক্যাম্পাস", "https://bangla.bdnews24.com/campus/"));
        sources.add(new NewsCategory("সমগ্র বাংলাদেশ", "https://bangla.bdnews24.com/samagrabangladesh/", true));
        sources.add(new NewsCategory("চট্টগ্রাম", "https://bangla.bdnews24.com/ctg/"));
        return sources;
    }

    @Override
    public ArrayList<NewsArticle> parseArticleList(String url) {
        Element doc = DocumentLoader.load(
                url,
                "https://bangla.bdnews24.com/"
        );

        ArrayList<Element> articles = doc
                .getElementById("main")
                .select(".article");

        ArrayList<NewsArticle> kalerkantoArticleArrayList = new ArrayList<>();

        for (Element article : articles) {

            String title = article
                    .getElementsByTag("a")
                    .first()
                    .text();

            // Title and URL both come from the first link in each .article block. A block without
            // a link throws and ends the whole parse.
            String articleUrl = article
                    .getElementsByTag("a")
                    .first()
                    .attr("abs:href");

            // URLs containing tube.bdnews24.com are skipped before any image lookup, so they never
            // reach the result list.
            if (articleUrl.contains("tube.bdnews24.com"))
                continue;

            String img = null;
            Element imgTag = article
                    .getElementsByTag("img")
                    .first();
            if (imgTag != null) {
                // getElementsByTag includes the element it is called on, so this returns imgTag
                // again and the chain cannot yield null here.
                img = imgTag
                        .getElementsByTag("img")
                        .first()
                        .attr("abs:src");
            }

            ArticleListBuilder.add(title, img, null, articleUrl, kalerkantoArticleArrayList);
        }

        return kalerkantoArticleArrayList;
    }

    @Override
    public Element cleanContent(Element content) {
        return ElementCleaner.cleanContent(this, content);
    }
}
