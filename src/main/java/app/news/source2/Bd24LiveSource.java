/*
 * Scrapes a second news site with the same flow. The constructor builds the category list, and
 * filterEnabled keeps categories whose pinned flag is set. parseArticleList reads listing blocks
 * into article stubs, and parseArticle reads one article page into title, image, date and body
 * text. Pages come from DocumentLoader with the site's Bangla root as the second argument. Images
 * are read from the data-lazy-src attribute rather than src, and body paragraphs go through
 * cleanContent before text extraction.
 */
package app.news.source2;

import app.news.model.NewsArticle;
import app.news.model.NewsCategory;
import app.news.text.HtmlTextExtractor;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import web.html.loader.DocumentLoader;

import java.util.ArrayList;
import app.common.util.builder.ArticleListBuilder;

public class Bd24LiveSource implements NewsSource {
    public ArrayList<NewsCategory> sources;

    public Bd24LiveSource() {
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
                "https://www.bd24live.com/bangla/"
        );

        // The page must have a .details-news element. Without one, detailsNews is null and the
        // date lookup below throws out of the method.
        Element detailsNews = doc.selectFirst(".details-news");

        // Unlike the title and image, the date is not guarded. A missing .date element makes
        // selectFirst return null, and text() then throws.
        String date = detailsNews
                .selectFirst(".date")
                .text();

        Element titleNode = detailsNews
                .selectFirst("h1");
        // selectFirst returns null on no match, so a missing h1 then gives "No
        // Title".
        String title = titleNode != null ? titleNode.text() : "No Title";

        String image = null;

        try {
            // If either the .img wrapper or the img inside it is missing, the call throws inside
            // the try and leaves image null. An img without data-lazy-src gives an empty string,
            // not null.
            image = detailsNews.selectFirst(".img")
                    .selectFirst("img")
                    .attr("abs:data-lazy-src");
        } catch (Exception ignored) {

        }


        // Only p elements under a .mainnews block are read, so text elsewhere in .details-news is
        // left out of the body.
        ArrayList<Element> paragraphs = detailsNews
                .select(".mainnews p");

        String content = "";

        // Mark paragraph breaks so that single line breaks can be flattened below
        for (Element p : paragraphs) {
            cleanContent(p);
            content += new HtmlTextExtractor()
                    .extract(p)
                    .replaceAll("\n\n", "<br>");
        }

        // Example: paragraphs "x\ny" and "z\n\nw" were concatenated as "x\nyz<br>w" and end here
        // as "x yz\n\nw". Adjacent paragraphs are joined with nothing added between them.
        content = content
                .replace("\n", " ")
                .replace("<br>", "\n\n");

        NewsArticle newsArticle = new NewsArticle(title, image, content);
        // The date text goes into the webview field. It is never null here, because a missing date
        // throws above.
        newsArticle.webview = date;
        return newsArticle;
    }

    @Override
    public ArrayList<NewsCategory> createSources() {
        ArrayList<NewsCategory> sources = new ArrayList<>();

        // The 23 entries keep this order in the returned list; eleven of them pass true as a third
        // argument.
        sources.add(new NewsCategory("জাতী\u09df", "https://www.bd24live.com/bangla/category/national-bangladshi-news/", true));
        sources.add(new NewsCategory("রাজনীতি", "https://www.bd24live.com/bangla/category/politics/", true));
        sources.add(new NewsCategory("করোনা আপডেট", "https://www.bd24live.com/bangla/category/coronavirus-live-update/", true));
        sources.add(new NewsCategory("সারাবিশ্ব", "https://www.bd24live.com/bangla/category/world-news/", true));
        sources.add(new NewsCategory("স্পোর্টস", "https://www.bd24live.com/bangla/category/sports-news-cricket-live-score/", true));

        sources.add(new NewsCategory("ক্যাম্পাস", "https://www.bd24live.com/bangla/category/campus/"));
        sources.add(new NewsCategory("বিনোদন", "https://www.bd24live.com/bangla/category/entertainment/", true));
        sources.add(new NewsCategory("প্রবাসে বাংলা", "https://www.bd24live.com/bangla/category/abroad-news/"));
        sources.add(new NewsCategory("জেলার খবর", "https://www.bd24live.com/bangla/district-news/", true));
        sources.add(new NewsCategory("অন্যান্য", "https://www.bd24live.com/bangla/category/others/", true));

        sources.add(new NewsCategory("আইন ও আদালত", "https://www.bd24live.com/bangla/category/law-and-court/"));
        sources.add(new NewsCategory("কৃষি, অর্থ ও বাণিজ্য", "https://www.bd24live.com/bangla/category/agriculture-finance-and-trade/", true));
        sources.add(new NewsCategory("শিক্ষা", "https://www.bd24live.com/bangla/category/education/"));
        sources.add(new NewsCategory("অপরাধ", "https://www.bd24live.com/bangla/category/crime-news/", true));
        sources.add(new NewsCategory("খোলা কলাম", "https://www.bd24live.com/bangla/category/opinion/"));

        sources.add(new NewsCategory("জবস", "https://www.bd24live.com/bangla/category/jobs/"));
        sources.add(new NewsCategory("ধর্ম ও জীবন", "https://www.bd24live.com/bangla/category/religion-and-life/", true));
        sources.add(new NewsCategory("বিজ্ঞান ও প্রযুক্তি", "https://www.bd24live.com/bangla/category/science-and-technology/"));
        sources.add(new NewsCategory("ভিন্ন স্বাদের খবর", "https://www.bd24live.com/bangla/category/different-type-of-news/"));
        sources.add(new NewsCategory("রাশিফল", "https://www.bd24live.com/bangla/category/horoscope/"));

        sources.add(new NewsCategory("লাইফ স্টাইল", "https://www.bd24live.com/bangla/category/life-style-news/"));
        sources.add(new NewsCategory("সাক্ষাৎকার", "https://www.bd24live.com/bangla/category/interview/"));
        sources.add(new NewsCategory("স্বাস্থ্য ও চিকিৎসা", "https://www.bd24live.com/bangla/category/health-and-medical-tips/"));
        return sources;
    }

    @Override
    public ArrayList<NewsArticle> parseArticleList(String url) {
        Element doc = DocumentLoader.load(
                url,
                "https://www.bd24live.com/bangla/"
        );

        ArrayList<Element> categoryNewses = doc
                .select(".category-news");

        ArrayList<NewsArticle> kalerkantoArticleArrayList = new ArrayList<>();

        for (Element article : categoryNewses) {

            // The first link in each .category-news block supplies both the URL and the title. A
            // block without any a makes aTag null and throws, ending the whole parse.
            Element aTag = article
                    .selectFirst("a");

            String articleUrl = aTag
                    .attr("abs:href");

            String title = aTag.text();

            String img = null;
            // Node.attr handles the abs: prefix and resolves the data-lazy-src value against the
            // page's base URI. A block with no img keeps img null.
            Node imgTag = article
                    .getElementsByTag("img")
                    .first();
            if (imgTag != null) {
                img = imgTag
                        .attr("abs:data-lazy-src");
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
