/*
 * Scrapes one news site's HTML into the app's models. The constructor fills categories from
 * createSources, and filterEnabled returns the pinned subset. parseArticleList turns a category
 * page into list entries, and parseArticle turns one article page into a NewsArticle with title,
 * lead image, credit and body. Both parsers load the raw HTML with the site's base URL so that
 * "abs:" attribute lookups resolve relative links. Each body paragraph is passed through
 * cleanContent, which delegates to the shared ElementCleaner, before its text is extracted.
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

public class BhorerKagojSource implements NewsSource {

    /**
     * Built once in the constructor and read on every filterEnabled call, so pinned flags changed
     * later on these objects show up in the next result.
     */
    public ArrayList<NewsCategory> categories;

    public BhorerKagojSource() {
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
        Element newsNode = DocumentLoader.load(raw, "http://www.bhorerkagoj.com/");
        // Not guarded: if the page has no .post_side block, the next line throws and the exception
        // reaches the caller.
        Element content = newsNode.selectFirst(".post_side");

        Element titleNode = content.selectFirst(".title");
        String title = titleNode == null ? "No Title" : titleNode.text();

        String imageUrl =null, credit=null;
        // Any failure here leaves credit null, for example a missing author block or a parent with
        // fewer than two children.
        try {
            // Second child of the author block's parent, cut before the update marker
            credit = content.selectFirst(".name-author").parent().children().get(1).text().split("আপডেট")[0];
        } catch (Exception ignored){}

        // Narrows content to the article text block, so the image and paragraphs below are looked
        // up only inside it; if it is absent, the next line throws.
        content = content.selectFirst("#content-p");

        Element imgElement = content.selectFirst("img");
        try {
            // getElementsByTag includes the element itself, so this reads the first img's own src;
            // a page with no image throws on null and imageUrl stays null.
            imageUrl = imgElement.getElementsByTag("img").first().attr("abs:src");
        } catch (Exception ignored){}

        HtmlTextExtractor htmlTextExtractor = new HtmlTextExtractor();

        String body = "";
        // Paragraphs are concatenated in document order, and each is cleaned in place before its
        // text is taken.
        for (Element paragraph : content.select("p")) {
            cleanContent(paragraph);
            body += htmlTextExtractor.extract(paragraph);
        }

        // Keep paragraph breaks, turn single line breaks into spaces
        body = body.replaceAll("\n\n", "<br>");
        // Example: "a\nb\n\nc" becomes "a<br>" markers first, so the result is "a b\n\nc".
        body = body.replace("\n", " ");
        body = body.replace("<br>", "\n\n");

        NewsArticle a = new NewsArticle(title, imageUrl, body);
        // The credit text is stored in the article's webview field.
        a.webview = credit;
        System.out.println(a.toString());
        return a;
    }

    @Override
    public ArrayList<NewsCategory> createSources() {
        // The first ten entries pass true and are the ones filterEnabled returns; the five
        // two-argument entries take whatever pinned value that constructor sets.
        ArrayList<NewsCategory> sources = new ArrayList<>();
        sources.add(new NewsCategory("বাংলাদেশ", "http://www.bhorerkagoj.com/category/bangladesh/", true));
        sources.add(new NewsCategory("আন্তর্জাতিক", "http://www.bhorerkagoj.com/category/international/", true));
        sources.add(new NewsCategory("সরকার", "https://www.bhorerkagoj.com/category/bangladesh/government/", true));
        sources.add(new NewsCategory("রাজনীতি", "https://www.bhorerkagoj.com/category/bangladesh/politics/", true));
        sources.add(new NewsCategory("খেলা", "http://www.bhorerkagoj.com/category/sports/", true));
        sources.add(new NewsCategory("সারাদেশ", "http://www.bhorerkagoj.com/category/country/", true));
        sources.add(new NewsCategory("বিভাগ", "https://www.bhorerkagoj.com/category/bangladesh/division/", true));
        sources.add(new NewsCategory("রাজধানী", "https://www.bhorerkagoj.com/category/bangladesh/capital/", true));
        sources.add(new NewsCategory("অর্থনীতি", "http://www.bhorerkagoj.com/category/economics/", true));
        sources.add(new NewsCategory("বিনোদন", "http://www.bhorerkagoj.com/category/entertainment/", true));
        sources.add(new NewsCategory("ডট নেট", "http://www.bhorerkagoj.com/category/technology/"));
        sources.add(new NewsCategory("জীবন শৈলী", "http://www.bhorerkagoj.com/category/life-style/"));
        sources.add(new NewsCategory("ফিচার", "http://www.bhorerkagoj.com/category/feature/"));
        sources.add(new NewsCategory("পাঠক ফোরাম", "https://www.bhorerkagoj.com/category/feature/reader-forum/"));
        sources.add(new NewsCategory("মুক্তচিন্তা", "http://www.bhorerkagoj.com/category/opinion/"));

        return sources;
    }

    @Override
    public ArrayList<NewsArticle> parseArticleList(String raw) {
        Element doc = DocumentLoader.load(raw, "http://www.bhorerkagoj.com/");

        ArrayList<NewsArticle> articles = new ArrayList<>();

        // Big and ordinary items are matched by one selector, so they come out in page order. Each
        // container must have a .title and a link or this throws; only the image is optional.
        for(Element container : doc.select(".cat-normal-content-big, .cat-normal-content-other-item")) {
            String title = container.selectFirst(".title").text();
            Node img = container.selectFirst("img");
            String imgLink = img != null ? img.attr("abs:src") : null;
            String link = container.selectFirst("a").attr("abs:href");

            ArticleListBuilder.add(title, imgLink, null, link, articles);
        }

        return articles;
    }

    @Override
    public Element cleanContent(Element doc) {
        // Passes this source to the shared cleaner, which edits the element in place and returns
        // it.
        return ElementCleaner.cleanContent(this, doc);
    }



}
