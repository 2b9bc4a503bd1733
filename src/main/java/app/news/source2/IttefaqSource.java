package app.news.source2;

import app.common.util.builder.ArticleListBuilder;
import app.news.model.NewsArticle;
import app.news.model.NewsCategory;
import app.news.text.HtmlTextExtractor;
import java.util.ArrayList;
import k.a.e.i_2;
import web.page.loader.DocumentLoader;

/**
 * News source for the Ittefaq site: builds its category list once, scrapes article lists and
 * article pages, and relies on relative links resolving against BASE_URL.
 */
public class IttefaqSource implements NewsSource {

    public ArrayList<NewsCategory> categories;

    public IttefaqSource() {
        this.categories = createSources();
    }

    /**
     * Categories passed true are pinned and returned by filterEnabled; order here is list order.
     */
    @Override
    public ArrayList<NewsCategory> createSources() {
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

    /**
     * Returns a new list each call, holding only pinned categories, in the order createSources
     * added them.
     */
    @Override
    public ArrayList<NewsCategory> filterEnabled() {
        ArrayList<NewsCategory> list = new ArrayList<>();
        for (NewsCategory s : categories) {
            if (s.pinned) list.add(s);
        }
        return list;
    }

    @Override
    public ArrayList<NewsArticle> parseArticleList(String url) {

        // One query covers three card layouts; each matched node is told apart below by its class,
        // and anything else is treated as a plain anchor.
        ArrayList<i_2> main = DocumentLoader.load(url, BASE_URL).U(".cat_Sub_Lead,  .lead_more_news, .cat_more_news a");

        ArrayList<NewsArticle> articleList = new ArrayList<>();

        for (i_2 n : main) {

            String webUrl;
            String imgUrl;
            String title;
            String detail = null;

            // Lead cards lack an image on some pages, so a missing img yields a null image URL
            // rather than failing.
            if (n.O("cat_Sub_Lead")) {
                i_2 h1 = n.U(".title").a();


                webUrl = n.N("a").a().c("abs:href");
                k.a.e.n htmlElement = n.N("img").a();
                imgUrl = (htmlElement == null) ? null : htmlElement.c("abs:src");
                title = h1.W();
            } else if (n.O("lead_more_news")) {
                i_2 mediaNode = n.V(".media");
                i_2 anchorNode = mediaNode.V("a");
                webUrl = anchorNode.c("abs:href");
                title = anchorNode.V(".title").W();
                k.a.e.n imageNode = (mediaNode.V(".img"));
                imgUrl = (imageNode == null) ? null : imageNode.c("abs:src");

            } else {
                // Here the node itself is the anchor, so its own href is the article link.
                webUrl = n.c("abs:href");
                i_2 p = n.V(".title");

                title = p.W();

                k.a.e.n spanel = n.V(".cat_more_img");
                if (spanel != null) {
                    // the image path is taken from the url(...) in the inline style
                    String temp = spanel.c("style");
                    // The text from "(" up to ")" is kept, and a leading "(/" is removed. For
                    // example, "url(/a/b.jpg)" gives "a/b.jpg", and this is joined to BASE_URL. A
                    // style with no parentheses makes substring throw.
                    imgUrl = temp.substring(temp.indexOf("("), temp.indexOf(")")).replace("(/", "");
                    imgUrl = ArticleListBuilder.concat(BASE_URL, imgUrl);

                } else {
                    imgUrl = null;
                }
            }

            // detail is always null for this source.
            ArticleListBuilder.addArticle(title, imgUrl, detail, webUrl, articleList);
        }


        return articleList;
    }

    @Override
    public NewsArticle parseArticle(String url) {

        i_2 html = DocumentLoader.load(url, BASE_URL)
                .U(".body-content")
                .a();

        // The date is optional; any failure while reading it leaves it null.
        String newsTitle = html.V("#dtl_hl_block h1").W();
        String date = null;
        try {
            date = html
                    .V(".post_date_time")
                    .W();
        } catch (Exception ignore) {
        }

        k.a.e.n htmlElement = html.V("#dtl_img_block")
                .N("img").a();

        String pictureURL = (htmlElement == null) ? null : htmlElement.c("abs:src");

        // Removing nodes while iterating is safe here because U("*") returns a separate list.
        i_2 body = html.L("dtl_content_block");

        // remove text-less elements whose tag has the flag set
        for (final i_2 el : body.U("*")) {
            if (!el.P() && el.g.c) {
                el.y();
            }
        }

        String content = new HtmlTextExtractor().extract(body);
        // Blank-line paragraph breaks survive while single newlines become spaces: "\n\n" is
        // parked as "<br>", lone "\n" is flattened, and "<br>" is then restored.
        content = content.replaceAll("\n\n", "<br>").replace("\n", " ")
                .replace("<br>", "\n\n");

        NewsArticle article = new NewsArticle(newsTitle, pictureURL, content);
        // The date string is stored in the webview field.
        article.webview = date;

        return article;
    }

    @Override
    public i_2 cleanContent(i_2 html) {

        return app.news.source2.ElementCleaner.clean(this, html);
    }

    private static final String BASE_URL = "https://www.ittefaq.com.bd/";
}
