/*
 * Scrapes a fourth Bengali news site with the same structure of fixed categories, a pinned filter
 * and two parsers. Both parsers work inside .col-md-8 columns. The list parser walks the card
 * columns within each one. The article parser strips extra blocks from the first column before it
 * reads the title, date, picture and cleaned #myText body.
 */
package app.news.source2;

import app.common.util.builder.ArticleListBuilder;
import app.news.model.NewsArticle;
import app.news.model.NewsCategory;
import app.news.text.HtmlTextExtractor;
import java.util.ArrayList;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import web.html.loader.DocumentLoader;
import org.jsoup.nodes.Node;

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

        Document doc = DocumentLoader.load(url, BASE_URL);
        Element html = doc.body();
        // Every .col-md-8 column in the body is scanned, and within each, every .col-md-4 or
        // .col-md-3 card becomes one summary, in page order.
        ArrayList<Element> main = html.select(".col-md-8");

        ArrayList<NewsArticle> articleList = new ArrayList<>();
        for (Element div : main) {
            ArrayList<Element> n = div.select(".col-md-4, .col-md-3");
            for (Element p : n) {
                // Each card must contain an anchor and a .figure-caption; the image is optional,
                // and without one the URL is null.
                Node anchor = p.getElementsByTag("a").first();

                String webUrl = anchor.attr("abs:href");
                Node img = p.getElementsByTag("img").first();
                String imgUrl = (img == null) ? null : img.attr("abs:src");
                String title = p.selectFirst(".figure-caption").text();
                String detail = null;

                ArticleListBuilder.add(title, imgUrl, detail, webUrl, articleList);
            }
        }

        return articleList;
    }

    @Override
    public NewsArticle parseArticle(String url) {

        Document doc = DocumentLoader
                .load(url, BASE_URL);
        // Only the first .col-md-8 column serves as the article container.
        Element html = doc.body()
                .selectFirst(".col-md-8");

        // These blocks are removed before anything is read, so their text cannot reach the title,
        // date or body.
        html.select("#category, .d-xl-none, .spacebar").remove();

        String newsTitle = html.selectFirst("#news-title").text();
        String date;
        // If #rpt-date or its clock icon is missing, the null from selectFirst throws and date is
        // set to null.
        try {
            // the date text belongs to the clock icon's parent
            date = html
                    .selectFirst("#rpt-date")
                    .selectFirst(".fa-clock").parent()
                    .text();
        } catch (Exception e) {
            date = null;
        }

        // The .dtl-news-img block is required, while the img inside it may be absent, in which
        // case the URL is null.
        Node imgElm = html
                .selectFirst(".dtl-news-img")
                .getElementsByTag("img")
                .first();

        String pictureUrl = (imgElm == null) ? null : imgElm.attr("abs:src");

        Element content1 = html.getElementById("myText");
        // content1 is cleaned in place before extraction; the returned element is not used.
        cleanContent(content1);
        String content = new HtmlTextExtractor().extract(content1);
        // Blank lines survive as paragraph breaks while single newlines become spaces; for
        // example, a\nb\n\nc becomes a b\n\nc.
        content = content.replaceAll("\n\n", "<br>")
                .replace("\n", " ")
                .replace("<br>", "\n\n");


        System.out.println(content);


        NewsArticle article = new NewsArticle(newsTitle, pictureUrl, content);
        article.webview = date;

        return article;
    }

    @Override
    public Element cleanContent(Element html) {
        return app.news.source2.ElementCleaner.cleanContent(this, html);
    }

    private static final String BASE_URL = "http://jugantor.com/";
}
