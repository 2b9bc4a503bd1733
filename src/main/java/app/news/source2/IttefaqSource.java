/*
 * Scrapes one Bengali news site whose root is BASE_URL. The constructor stores the fixed category
 * list from createSources in categories, and filterEnabled returns the pinned part of that list.
 * parseArticleList loads a category page and passes each recognised block to ArticleListBuilder as
 * a summary. parseArticle loads one story and returns its title, picture, date and plain text.
 * Both parsers depend on DocumentLoader.load and on fixed CSS selectors matched to this site's
 * markup.
 */
package app.news.source2;

import app.common.util.builder.ArticleListBuilder;
import app.news.model.NewsArticle;
import app.news.model.NewsCategory;
import app.news.text.HtmlTextExtractor;
import java.util.ArrayList;
import org.jsoup.nodes.Element;
import web.html.loader.DocumentLoader;
import org.jsoup.nodes.Node;

public class IttefaqSource implements NewsSource {

    /**
     * Filled once by the constructor and read by filterEnabled; because the field is public,
     * outside changes to the list also change what filterEnabled returns.
     */
    public ArrayList<NewsCategory> categories;

    public IttefaqSource() {
        this.categories = createSources();
    }

    @Override
    public ArrayList<NewsCategory> createSources() {
        // Each entry pairs a display label with a category page URL, and callers receive the
        // entries in this order.
        ArrayList<NewsCategory> list = new ArrayList<>();
        list.add(new NewsCategory("\u099c\u09be\u09a4\u09c0\u09af\u09bc", "https://www.ittefaq.com.bd/national", true));
        list.add(new NewsCategory("বিশ্ব সংবাদ", "https://www.ittefaq.com.bd/worldnews", true));
        list.add(new NewsCategory("রাজনীতি", "https://www.ittefaq.com.bd/politics", true));
        list.add(new NewsCategory("খেলা", "https://www.ittefaq.com.bd/sports", true));
        list.add(new NewsCategory("সারাদেশ", "https://www.ittefaq.com.bd/wholecountry", true));
        list.add(new NewsCategory("বিনোদন", "https://www.ittefaq.com.bd/entertainment", true));
        list.add(new NewsCategory("অর্থনীতি", "https://www.ittefaq.com.bd/economy", true));
        list.add(new NewsCategory("বিজ্ঞান ও টেক", "https://www.ittefaq.com.bd/scienceandtechnology"));
        list.add(new NewsCategory("রাজধানী", "https://www.ittefaq.com.bd/capital", true));
        list.add(new NewsCategory("আদালত", "https://www.ittefaq.com.bd/court"));
        list.add(new NewsCategory("প্রবাস", "https://www.ittefaq.com.bd/abroad"));
        list.add(new NewsCategory("শিক্ষাঙ্গন", "https://www.ittefaq.com.bd/education"));
        list.add(new NewsCategory("সংস্কৃতি", "https://www.ittefaq.com.bd/culture"));
        list.add(new NewsCategory("লাইফস্টাইল", "https://www.ittefaq.com.bd/lifestyle", true));

        return list;
    }

    @Override
    public ArrayList<NewsCategory> filterEnabled() {
        // Builds a new list of only the pinned entries and leaves categories itself unchanged; the
        // result is empty if nothing is pinned.
        ArrayList<NewsCategory> list = new ArrayList<>();
        for (NewsCategory s : categories) {
            if (s.pinned) list.add(s);
        }
        return list;
    }

    @Override
    public ArrayList<NewsArticle> parseArticleList(String url) {

        // The selector matches three kinds of item: lead blocks, more-news blocks, and the anchors
        // inside the more-news listing. The branches below tell these apart by class.
        ArrayList<Element> main = DocumentLoader.load(url, BASE_URL).select(".cat_Sub_Lead,  .lead_more_news, .cat_more_news a");

        ArrayList<NewsArticle> articleList = new ArrayList<>();

        for (Element n : main) {

            String webUrl;
            String imgUrl;
            String title;
            String detail = null;

            if (n.hasClass("cat_Sub_Lead")) {
                Element h1 = n.select(".title").first();


                webUrl = n.getElementsByTag("a").first().attr("abs:href");
                Node htmlElement = n.getElementsByTag("img").first();
                imgUrl = (htmlElement == null) ? null : htmlElement.attr("abs:src");
                title = h1.text();
            } else if (n.hasClass("lead_more_news")) {
                Element mediaNode = n.selectFirst(".media");
                Element anchorNode = mediaNode.selectFirst("a");
                webUrl = anchorNode.attr("abs:href");
                title = anchorNode.selectFirst(".title").text();
                Node imageNode = (mediaNode.selectFirst(".img"));
                imgUrl = (imageNode == null) ? null : imageNode.attr("abs:src");

            } else {
                // In this branch n is itself the anchor, so its own href is the link, and the
                // title and image are looked up among its children.
                webUrl = n.attr("abs:href");
                Element p = n.selectFirst(".title");

                title = p.text();

                Node spanel = n.selectFirst(".cat_more_img");
                if (spanel != null) {
                    // the image path is taken from the url(...) in the inline style
                    String temp = spanel.attr("style");
                    // For a style such as background:url(/img/a.jpg), the substring is
                    // (/img/a.jpg, and dropping (/ leaves img/a.jpg, which is then joined to
                    // BASE_URL. The style must contain both parentheses, or substring throws.
                    imgUrl = temp.substring(temp.indexOf("("), temp.indexOf(")")).replace("(/", "");
                    imgUrl = ArticleListBuilder.concat(BASE_URL, imgUrl);

                } else {
                    imgUrl = null;
                }
            }

            // detail is not assigned anywhere after its null start, so every summary is added
            // without a detail.
            ArticleListBuilder.add(title, imgUrl, detail, webUrl, articleList);
        }


        return articleList;
    }

    @Override
    public NewsArticle parseArticle(String url) {

        Element html = DocumentLoader.load(url, BASE_URL)
                .select(".body-content")
                .first();

        String newsTitle = html.selectFirst("#dtl_hl_block h1").text();
        String date = null;
        // If the date element is missing, selectFirst returns null and text() throws; the catch
        // then leaves date null.
        try {
            date = html
                    .selectFirst(".post_date_time")
                    .text();
        } catch (Exception ignore) {
        }

        Node htmlElement = html.selectFirst("#dtl_img_block")
                .getElementsByTag("img").first();

        String pictureURL = (htmlElement == null) ? null : htmlElement.attr("abs:src");

        // Removing nodes while iterating is safe here because select("*") returns a separate list.
        Element body = html.getElementById("dtl_content_block");

        // remove text-less elements whose tag has the flag set
        for (final Element el : body.select("*")) {
            // hasText looks at all descendants, so an empty paragraph is removed, and so is a
            // block that wraps only an image, image included.
            if (!el.hasText() && el.tag().isBlock()) {
                el.remove();
            }
        }

        String content = new HtmlTextExtractor().extract(body);
        // Blank-line breaks are first held as <br>, the remaining single newlines become spaces,
        // and then the markers turn back into blank lines. For example, a\nb\n\nc becomes a
        // b\n\nc.
        content = content.replaceAll("\n\n", "<br>").replace("\n", " ")
                .replace("<br>", "\n\n");

        NewsArticle article = new NewsArticle(newsTitle, pictureURL, content);
        // The publication date, or null, travels in the webview field.
        article.webview = date;

        return article;
    }

    @Override
    public Element cleanContent(Element html) {

        return app.news.source2.ElementCleaner.cleanContent(this, html);
    }

    private static final String BASE_URL = "https://www.ittefaq.com.bd/";
}
