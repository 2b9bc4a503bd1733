package app.news.source2;

import app.common.util.builder.ArticleListBuilder;
import app.news.model.NewsArticle;
import app.news.model.NewsCategory;
import app.news.text.HtmlTextExtractor;
import java.util.ArrayList;
import k.a.e.g_2;
import k.a.e.i_2;
import web.page.loader.DocumentLoader;

/**
 * News source for the Jagonews site. Article lists are read from .single-block cards inside
 * main-content.
 */
public class JagonewsSource implements NewsSource {

    public ArrayList<NewsCategory> categories;

    public JagonewsSource() {
        this.categories = createSources();
    }

    /**
     * Categories passed true are pinned; one title keeps a trailing space as written.
     */
    @Override
    public ArrayList<NewsCategory> createSources() {
        ArrayList<NewsCategory> list = new ArrayList<>();
        list.add(new NewsCategory("\u099c\u09be\u09a4\u09c0\u09df", "https://www.jagonews24.com/national", true));
        list.add(new NewsCategory("আন্তর্জাতিক ", "https://www.jagonews24.com/international", true));
        list.add(new NewsCategory("রাজনীতি", "https://www.jagonews24.com/politics", true));
        list.add(new NewsCategory("খেলাধুলা", "https://www.jagonews24.com/sports", true));
        list.add(new NewsCategory("অর্থনীতি", "https://www.jagonews24.com/economy", true));
        list.add(new NewsCategory("\u09a6\u09c7\u09b6\u099c\u09c1\u09a1\u09bc\u09c7", "https://www.jagonews24.com/country", true));
        list.add(new NewsCategory("মতামত", "https://www.jagonews24.com/opinion"));
        list.add(new NewsCategory("বিনোদন", "https://www.jagonews24.com/entertainment"));
        list.add(new NewsCategory("ফিচার", "https://www.jagonews24.com/feature"));
        list.add(new NewsCategory("লাইফস্টাইল", "https://www.jagonews24.com/lifestyle"));
        list.add(new NewsCategory("তথ্যপ্রযুক্তি", "https://www.jagonews24.com/technology"));
        list.add(new NewsCategory("ভ্রমণ", "https://www.jagonews24.com/travel"));
        list.add(new NewsCategory("কৃষি ও প্রকৃতি", "https://www.jagonews24.com/agriculture-and-nature", true));
        list.add(new NewsCategory("জোকস", "https://www.jagonews24.com/bangla-jokes"));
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

        ArrayList<i_2> main = DocumentLoader.load(url, BASE_URL)
                .M("main-content").a()
                .U(".single-block");

        ArrayList<NewsArticle> articleList = new ArrayList<>();
        for (i_2 n : main) {
            i_2 h1 = n.V("h3 a");
            String webUrl = h1.c("abs:href");
            String title = h1.W();

            // A card without an img gets a null image URL.
            k.a.e.n element = n.N("img").a();
            // thumbnails are swapped for the large image size
            String imgUrl = (element == null) ? null : element.c("abs:data-src")
                    .replace("/XS/", "/BG/")
                    .replace("/SM/", "/BG/");
            String detail = null;

            ArticleListBuilder.addArticle(title, imgUrl, detail, webUrl, articleList);
        }

        return articleList;
    }

    @Override
    public NewsArticle parseArticle(String url) {

        g_2 news = DocumentLoader.load(url, BASE_URL);
        i_2 html = news.V("article");

        i_2 h1 = html.V("h1");
        // A page with no h1 gets the title "No Title" rather than null.
        String newsTitle = (h1 != null) ? h1.W() : "No Title";
        String date = null;
        try {
            // Only the text after the "প্রকাশিত:" label is kept, then re-prefixed with it. If the
            // label is absent, index 1 throws and the date stays null.
            date = "প্রকাশিত:" + html
                    .V(".time-with-author")
                    .W()
                    .split("প্রকাশিত:")[1];
        } catch (Exception ignore) {
        }
        String content = "";

        i_2 imgDiv = html.V(".featured-image");
        String pictureURL = null;
        try {
            // A missing featured image leaves pictureURL null.
            pictureURL = imgDiv.V("img").c("abs:data-src");
        } catch (Exception ignore) {
        }


        // Each paragraph is cleaned and extracted separately; inner blank lines are parked as
        // "<br>" so that the final pass can flatten single newlines without losing breaks.
        ArrayList<i_2> element = html.U(".content-details p");
        for (i_2 n : element) {
            cleanContent(n);
            String tmp = new HtmlTextExtractor().extract(n);
            tmp = tmp.replaceAll("\n\n", "<br>");
            content = content + tmp;
        }
        content = content.replace("\n", " ")
                .replace("<br>", "\n\n");

        NewsArticle article = new NewsArticle(newsTitle, pictureURL, content);
        article.webview = date;

        return article;
    }

    @Override
    public i_2 cleanContent(i_2 html) {
        return app.news.source2.ElementCleaner.clean(this, html);
    }

    private static final String BASE_URL = "https://www.jagonews24.com/";
}
