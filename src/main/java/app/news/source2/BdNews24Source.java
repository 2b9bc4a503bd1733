package app.news.source2;

import app.news.model.NewsArticle;
import app.news.model.NewsCategory;
import app.news.text.HtmlTextExtractor;
import k.a.e.i_2;
import web.html.loader.DocumentLoader;

import java.util.ArrayList;

/**
 * Scrapes bangla.bdnews24.com; every lookup starts from the page's "main" element.
 */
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
        i_2 doc = DocumentLoader.load(
                url,
                "https://bangla.bdnews24.com/"
        );

        i_2 article = doc.L("main");

        i_2 titleNode = article
                .L("news-details-page");
        // The title is taken as the text of the whole "news-details-page" block, not of a heading.
        String title = titleNode != null ? titleNode.W() : "No Title";
        String date = null;
        String image = null;

        try {
            // Only the part before "Updated" is kept; "12 Jan 10:00 Updated 12 Jan 11:00" leaves
            // "12 Jan 10:00 ". A missing dateline leaves the date null.
            date = article.V(".dateline").W().split("Updated")[0];
        } catch (Exception ignored) {

        }

        // The first ".gallery-image-box" is taken; when there is none the lookup below fails and
        // the image stays null.
        i_2 imgNode = article
                .U(".gallery-image-box")
                .a();

        try {
            i_2 img = imgNode
                    .N("img")
                    .a();
            image = img.c("abs:src");
        } catch (Exception ignored) {

        }


        // The lead text and body blocks are joined in document order.
        ArrayList<i_2> paragraphs = article
                .U(".article_lead_text, .custombody");

        String content = "";

        // Mark paragraph breaks so that single line breaks can be flattened below
        for (i_2 p : paragraphs) {
            cleanContent(p);
            content += new HtmlTextExtractor()
                    .extractText(p)
                    .replaceAll("\n\n", "<br>");
        }

        // The flattening has to run before the placeholder is restored.
        content = content
                .replace("\n", " ")
                .replace("<br>", "\n\n");

        NewsArticle newsArticle = new NewsArticle(title, image, content);
        newsArticle.webview = date;
        return newsArticle;
    }

    public ArrayList<NewsCategory> createSources() {
        ArrayList<NewsCategory> sources = new ArrayList<>();

        // The home page is a category too; items built with true are the ones filterEnabled
        // returns.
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
        // The trailing space in this name is part of the displayed category label.
        sources.add(new NewsCategory("প্রবাস ", "https://bangla.bdnews24.com/probash/", true));

        sources.add(new NewsCategory("জনদুর্ভোগ", "https://bangla.bdnews24.com/janadurbhog/"));
        sources.add(new NewsCategory("ক্যাম্পাস", "https://bangla.bdnews24.com/campus/"));
        sources.add(new NewsCategory("সমগ্র বাংলাদেশ", "https://bangla.bdnews24.com/samagrabangladesh/", true));
        sources.add(new NewsCategory("চট্টগ্রাম", "https://bangla.bdnews24.com/ctg/"));
        return sources;
    }

    @Override
    public ArrayList<NewsArticle> parseArticleList(String url) {
        i_2 doc = DocumentLoader.load(
                url,
                "https://bangla.bdnews24.com/"
        );

        ArrayList<i_2> articles = doc
                .L("main")
                .U(".article");

        ArrayList<NewsArticle> kalerkantoArticleArrayList = new ArrayList<>();

        for (i_2 article : articles) {

            String title = article
                    .N("a")
                    .a()
                    .W();

            String articleUrl = article
                    .N("a")
                    .a()
                    .c("abs:href");

            // Links to the video subdomain are skipped, so they never reach the list.
            if (articleUrl.contains("tube.bdnews24.com"))
                continue;

            String img = null;
            i_2 imgTag = article
                    .N("img")
                    .a();
            // The second img lookup repeats the first from within the found node; a missing image
            // leaves img null.
            if (imgTag != null) {
                img = imgTag
                        .N("img")
                        .a()
                        .c("abs:src");
            }

            b.b.b.a.a.g(title, img, null, articleUrl, kalerkantoArticleArrayList);
        }

        return kalerkantoArticleArrayList;
    }

}
