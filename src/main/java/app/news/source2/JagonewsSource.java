/*
 * Scrapes another Bengali news site in the same pattern: a fixed category list built at
 * construction, a pinned filter over it, and a list parser that reads one summary per
 * .single-block. The article parser builds the body paragraph by paragraph. It cleans each
 * paragraph through cleanContent and extracts it separately before joining the texts.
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

public class JagonewsSource implements NewsSource {

    public ArrayList<NewsCategory> categories;

    public JagonewsSource() {
        this.categories = createSources();
    }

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

        // Only .single-block items inside the first .main-content element are read; if the page
        // has no such element, first() returns null and the chain throws.
        ArrayList<Element> main = DocumentLoader.load(url, BASE_URL)
                .getElementsByClass("main-content").first()
                .select(".single-block");

        ArrayList<NewsArticle> articleList = new ArrayList<>();
        for (Element n : main) {
            // Each block must contain a linked h3, and its anchor supplies both the link and the
            // title.
            Element h1 = n.selectFirst("h3 a");
            String webUrl = h1.attr("abs:href");
            String title = h1.text();

            // The image URL is read from data-src rather than src, so .../SM/p.jpg becomes
            // .../BG/p.jpg. Without an img, the URL stays null.
            Node element = n.getElementsByTag("img").first();
            // thumbnails are swapped for the large image size
            String imgUrl = (element == null) ? null : element.attr("abs:data-src")
                    .replace("/XS/", "/BG/")
                    .replace("/SM/", "/BG/");
            String detail = null;

            ArticleListBuilder.add(title, imgUrl, detail, webUrl, articleList);
        }

        return articleList;
    }

    @Override
    public NewsArticle parseArticle(String url) {

        Document news = DocumentLoader.load(url, BASE_URL);
        Element html = news.selectFirst("article");

        Element h1 = html.selectFirst("h1");
        // A page without an h1 gets the fixed title No Title instead of failing.
        String newsTitle = (h1 != null) ? h1.text() : "No Title";
        String date = null;
        try {
            // The code keeps the text after the published label and puts the label back in front.
            // If the label is absent, index 1 is out of range and date stays null.
            date = "প্রকাশিত:" + html
                    .selectFirst(".time-with-author")
                    .text()
                    .split("প্রকাশিত:")[1];
        } catch (Exception ignore) {
        }
        String content = "";

        Element imgDiv = html.selectFirst(".featured-image");
        String pictureURL = null;
        try {
            // A missing featured-image block or img throws inside the try and leaves pictureURL
            // null.
            pictureURL = imgDiv.selectFirst("img").attr("abs:data-src");
        } catch (Exception ignore) {
        }


        ArrayList<Element> element = html.select(".content-details p");
        for (Element n : element) {
            // The returned element is ignored, so only changes ElementCleaner makes to n in place
            // reach the extractor.
            cleanContent(n);
            String tmp = new HtmlTextExtractor().extract(n);
            tmp = tmp.replaceAll("\n\n", "<br>");
            // Paragraph texts are appended with no separator, so any gap between them comes from
            // the extractor's output. Blank lines within a paragraph are held as <br> until after
            // the join.
            content = content + tmp;
        }
        // Single newlines left after joining become spaces, and the <br> markers turn back into
        // blank lines.
        content = content.replace("\n", " ")
                .replace("<br>", "\n\n");

        NewsArticle article = new NewsArticle(newsTitle, pictureURL, content);
        article.webview = date;

        return article;
    }

    @Override
    public Element cleanContent(Element html) {
        return app.news.source2.ElementCleaner.cleanContent(this, html);
    }

    private static final String BASE_URL = "https://www.jagonews24.com/";
}
