/*
 * Scrapes a third news site into the app's models. The constructor stores the categories from
 * createSources, and filterEnabled returns those marked pinned. parseArticleList reads three kinds
 * of entries from the first .category block and appends them in a fixed order: the lead story,
 * then the second leads, then the plain list items. parseArticle takes its title and image from
 * the page's Open Graph meta tags and its body from the first article element, after removing ad
 * blocks. cleanContent delegates to the shared ElementCleaner.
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

public class PratidinSource implements NewsSource {

    public ArrayList<NewsCategory> categories;

    public PratidinSource() {
        this.categories = createSources();
    }

    @Override
    public ArrayList<NewsCategory> createSources() {
        ArrayList<NewsCategory> sources = new ArrayList<>();

        // The seven entries here and the two further down pass true, nine in all, and those are
        // what filterEnabled returns. The other entries use the two-argument constructor.
        sources.add(new NewsCategory("\u099c\u09be\u09a4\u09c0\u09df", "https://www.bd-pratidin.com/national", true));
        sources.add(new NewsCategory("নগর জীবন", "https://www.bd-pratidin.com/city-news", true));
        sources.add(new NewsCategory("দেশগ্রাম", "https://www.bd-pratidin.com/country", true));
        sources.add(new NewsCategory("পূর্ব-পশ্চিম", "https://www.bd-pratidin.com/international-news", true));
        sources.add(new NewsCategory("\u09ae\u09be\u09a0\u09c7 \u09ae\u09df\u09a6\u09be\u09a8\u09c7", "https://www.bd-pratidin.com/sports", true));
        sources.add(new NewsCategory("শোবিজ", "https://www.bd-pratidin.com/entertainment", true));
        sources.add(new NewsCategory("\u099f\u09c7\u0995 \u0993\u09df\u09be\u09b0\u09cd\u09b2\u09cd\u09a1", "https://www.bd-pratidin.com/tech-world", true));

        sources.add(new NewsCategory("ওপার বাংলা", "https://www.bd-pratidin.com/kolkata"));
        sources.add(new NewsCategory("কর্পোরেট কর্নার", "https://www.bd-pratidin.com/corporate-corner"));
        sources.add(new NewsCategory("জব মার্কেট", "https://www.bd-pratidin.com/job-market"));
        sources.add(new NewsCategory("জীবন ধারা", "https://www.bd-pratidin.com/life"));
        sources.add(new NewsCategory("হেলথ কর্নার", "https://www.bd-pratidin.com/health-tips"));
        sources.add(new NewsCategory("\u09aa\u09be\u0981\u099a\u09ab\u09cb\u09a1\u09bc\u09a8", "https://www.bd-pratidin.com/mixter"));
        sources.add(new NewsCategory("পরবাস", "https://www.bd-pratidin.com/probash-potro"));
        sources.add(new NewsCategory("ক্যাম্পাস", "https://www.bd-pratidin.com/campus-online"));
        sources.add(new NewsCategory("ফেসবুক কর্নার", "https://www.bd-pratidin.com/facebook"));
        sources.add(new NewsCategory("পাঠক কলাম", "https://www.bd-pratidin.com/readers-column"));
        sources.add(new NewsCategory("নগর পরিক্রমা", "https://www.bd-pratidin.com/city-roundup"));
        sources.add(new NewsCategory("\u099a\u09be\u09df\u09c7\u09b0 \u09a6\u09c7\u09b6", "https://www.bd-pratidin.com/chayer-desh"));

        sources.add(new NewsCategory("চট্টগ্রাম প্রতিদিন", "https://www.bd-pratidin.com/chittagong-pratidin", true));

        sources.add(new NewsCategory("ইসলাম", "https://www.bd-pratidin.com/islam", true));

        sources.add(new NewsCategory("মন্ত্রী কথন", "https://www.bd-pratidin.com/minister-spake"));
        sources.add(new NewsCategory("মুক্তমঞ্চ", "https://www.bd-pratidin.com/open-air-theater"));


        return sources;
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
    public ArrayList<NewsArticle> parseArticleList(String raw) {
        // Everything below is searched only within the first .category element; a page without one
        // throws on the next line.
        Element doc = DocumentLoader.load(raw, "http://www.bd-pratidin.com/").select(".category").first();

        ArrayList<NewsArticle> articles = new ArrayList<>();

        // The lead story is always added first. Its link and span are required, and only the image
        // may be absent.
        Element mainNews = doc.selectFirst(".cat-lead a");
        String article = mainNews.attr("abs:href");
        Node img = mainNews.getElementsByTag("img").first();
        String imageUrl = img != null ? img.attr("abs:src") : null;
        String title = mainNews.getElementsByTag("span").first().text();

        ArticleListBuilder.add(title, imageUrl, null, article, articles);

        // Second-lead links take their title from the .text child, which must exist.
        ArrayList<Element> smallNews = doc.select(".cat-2nd-lead a");
        for(Element element : smallNews) {
            // Like the lead link, href is read as an absolute URL.
            String url = element.absUrl("href");

            Node smallImg = element.getElementsByTag("img").first();

            // imageUrl is reassigned on every pass, so an item without an image gets null rather
            // than the previous item's URL.
            imageUrl = smallImg == null? null : smallImg.attr("abs:src");

            String smallTitle = element.selectFirst(".text").text();

            ArticleListBuilder.add(smallTitle, imageUrl, null, url, articles);
        }

        ArrayList<Element> lists = doc.select(".list-item");

        for(Element list : lists) {
            // The href is read from the .list-item element itself. jsoup's absUrl returns an empty
            // string when that element has no href, so the entry is then added with an empty link.
            String url = list.absUrl("href");
            Node smallImg = list.getElementsByTag("img").first();
            imageUrl = smallImg == null? null : smallImg.attr("abs:src");
            // The title comes from the first p inside the item; an item without one throws.
            String smallTitle = list.selectFirst("p").text();

            ArticleListBuilder.add(smallTitle, imageUrl, null, url, articles);
        }


        return articles;
    }

    @Override
    public NewsArticle parseArticle(String raw) {

        Element newsNode = DocumentLoader.load(raw, "http://www.bd-pratidin.com/");
        // The body is taken from the first article element, and the ad blocks inside it are
        // removed before extraction so their text stays out of the body.
        Element content = newsNode.selectFirst("article");

        content.select(".article-ad-right").remove();

        // The title comes from the og:title meta tag rather than a heading; the site-name suffix
        // is stripped and the rest trimmed. For example, "Headline | <site name>" becomes
        // "Headline".
        String title = newsNode.select("meta[property=og:title]").first().attr("content");
        title = title.replace("| বাংলাদেশ প্রতিদিন", "").trim();
        String credit = null, imageUrl = null;

        try {
            // Uses the full text of the first .news-info element; if there is none, the exception
            // is caught and credit stays null.
            credit = newsNode.select(".news-info").first().text();
        } catch (Exception ignored){}

        Node imgElement = newsNode.select("meta[property=og:image]").first();
        // The og:image content is used as written, without abs: resolution; if the tag is absent,
        // imageUrl stays null.
        imageUrl = imgElement != null ? imgElement.attr("content") : imageUrl;

        // Keep paragraph breaks, turn single line breaks into spaces
        String body = new HtmlTextExtractor().extract(content);
        // The whole article is extracted in one call, and here cleanContent is not applied; only
        // the ad blocks removed above are left out.
        body = body.replaceAll("\n\n", "<br>");
        body = body.replace("\n", " ");
        body = body.replace("<br>", "\n\n");

        NewsArticle a = new NewsArticle(title, imageUrl, body);
        a.webview = credit;
        return a;
    }

    @Override
    public Element cleanContent(Element doc) {
        // Passes this source to the shared cleaner, which edits the element in place and returns
        // it.
        return ElementCleaner.cleanContent(this, doc);
    }

}
