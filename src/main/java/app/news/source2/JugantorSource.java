package app.news.source2;

import app.common.util.builder.ArticleListBuilder;
import app.news.model.NewsArticle;
import app.news.model.NewsCategory;
import app.news.text.HtmlTextExtractor;
import java.util.ArrayList;
import k.a.e.g_2;
import k.a.e.i_2;
import web.page.loader.DocumentLoader;

public class JugantorSource implements NewsSource {

    public ArrayList<NewsCategory> categories;


    public JugantorSource() {
        this.categories = createSources();
    }

    @Override
    public ArrayList<NewsCategory> createSources() {
        ArrayList<NewsCategory> list = new ArrayList<>();
        list.add(new NewsCategory("\u099c\u09be\u09a4\u09c0\u09df", "https://www.jugantor.com/national", true));
        list.add(new NewsCategory("আন্তর্জাতিক", "https://www.jugantor.com/international", true));
        list.add(new NewsCategory("রাজনীতি", "https://www.jugantor.com/politics", true));
        list.add(new NewsCategory("খেলা", "https://www.jugantor.com/sports", true));
        list.add(new NewsCategory("অর্থনীতি", "https://www.jugantor.com/economics", true));
        list.add(new NewsCategory("সারাদেশ", "https://www.jugantor.com/country-news", true));
        list.add(new NewsCategory("আইটি বিশ্ব", "https://www.jugantor.com/tech"));
        list.add(new NewsCategory("শিক্ষাঙ্গন", "https://www.jugantor.com/campus"));
        list.add(new NewsCategory("লাইফ স্টাইল", "https://www.jugantor.com/lifestyle", true));
        list.add(new NewsCategory("\u09ac\u09bf\u09a8\u09c7\u09be\u09a6\u09a8", "https://www.jugantor.com/entertainment", true));
        list.add(new NewsCategory("ইসলাম ও জীবন", "https://www.jugantor.com/islam-life"));
        list.add(new NewsCategory("ডাক্তার আছেন", "https://www.jugantor.com/doctor-available"));

        return list;
    }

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

        g_2 doc = DocumentLoader.load(url, BASE_URL);
        i_2 html = doc.Y("body", doc);
        ArrayList<i_2> main = html.U(".col-md-8");

        ArrayList<NewsArticle> articleList = new ArrayList<>();
        for (i_2 div : main) {
            // Article cards are the .col-md-4 and .col-md-3 columns inside each .col-md-8 block,
            // read in document order.
            ArrayList<i_2> n = div.U(".col-md-4, .col-md-3");
            for (i_2 p : n) {
                k.a.e.n anchor = p.N("a").a();

                String webUrl = anchor.c("abs:href");
                k.a.e.n img = p.N("img").a();
                String imgUrl = (img == null) ? null : img.c("abs:src");
                String title = p.V(".figure-caption").W();
                String detail = null;

                ArticleListBuilder.addArticle(title, imgUrl, detail, webUrl, articleList);
            }
        }

        return articleList;
    }

    @Override
    public NewsArticle parseArticle(String url) {

        g_2 doc = DocumentLoader
                .load(url, BASE_URL);
        // Only the first .col-md-8 under body is treated as the article.
        i_2 html = doc.Y("body", doc)
                .V(".col-md-8");

        // Category, mobile-only and spacer blocks are removed before any reading, so their text
        // cannot leak into the title or body.
        html.U("#category, .d-xl-none, .spacebar").d();

        String newsTitle = html.V("#news-title").W();
        String date;
        try {
            // the date text belongs to the clock icon's parent
            date = ((i_2) html
                    .V("#rpt-date")
                    .V(".fa-clock").e)
                    .W();
        } catch (Exception e) {
            date = null;
        }

        k.a.e.n imgElm = html
                .V(".dtl-news-img")
                .N("img")
                .a();

        String pictureUrl = (imgElm == null) ? null : imgElm.c("abs:src");

        // The body is the element whose id is myText, cleaned before text extraction.
        i_2 content1 = html.L("myText");
        cleanContent(content1);
        String content = new HtmlTextExtractor().extract(content1);
        // Paragraph breaks are kept while single newlines become spaces.
        content = content.replaceAll("\n\n", "<br>")
                .replace("\n", " ")
                .replace("<br>", "\n\n");


        System.out.println(content);


        NewsArticle article = new NewsArticle(newsTitle, pictureUrl, content);
        article.webview = date;

        return article;
    }

    @Override
    public i_2 cleanContent(i_2 html) {
        return app.news.source2.ElementCleaner.clean(this, html);
    }

    private static final String BASE_URL = "http://jugantor.com/";
}
