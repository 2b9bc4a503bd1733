/*
 * Scrapes a Bengali daily's HTML pages with jsoup. parseArticleList reads every news card inside
 * the page's main containers, and parseArticle pulls the headline, date, gallery image and cleaned
 * description from the first main container. Category pages come from createSources, are stored
 * once in the sources field, and are filtered by filterEnabled. Relative links resolve against the
 * site's base address.
 */
package app.news.source2;

import app.news.model.NewsArticle;
import app.news.model.NewsCategory;
import app.common.util.builder.ArticleListBuilder;
import web.html.loader.DocumentLoader;
import app.news.text.HtmlTextExtractor;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

import java.util.ArrayList;

public class SamakalSource implements NewsSource {
    /**
     * Built once by the constructor from createSources and read by filterEnabled.
     */
    public ArrayList<NewsCategory> sources;

    public SamakalSource() {
        sources = createSources();
    }

    @Override
    public ArrayList<NewsArticle> parseArticleList(String html) {
        // The base address lets the "abs:" lookups resolve relative links and image paths.
        Element doc = DocumentLoader.load(html, "https://samakal.com/");
        ArrayList<Element> elements = doc.select(".main-div");

        ArrayList<NewsArticle> articles = new ArrayList<>();
        for (Element parent : elements) {
            // Cards are searched within each main container, so cards outside any such container
            // are ignored.
            ArrayList<Element> children = parent.select(".news-content");
            for (Element element : children) {
                // A card's first link gives the URL, and its first "heading" element gives the
                // title; a card lacking either throws and aborts the whole list.
                String url = element.getElementsByTag("a").first().attr("abs:href");
                String title = element.getElementsByClass("heading").first().text();
                Node image = element.getElementsByTag("img").first();
                String imageSource = null;
                if (image != null) {
                    // Lazily loaded images keep their address in data-src
                    imageSource = image.attr(image.hasAttr("data-src") ? "abs:data-src" : "abs:src");
                }
                // A card without any img element is still listed, with a null image.
                ArticleListBuilder.add(title, imageSource, null, url, articles);
            }
        }

        return articles;
    }

    @Override
    public NewsArticle parseArticle(String html) {
        Element doc = DocumentLoader.load(html, "https://samakal.com/");
        // Only the first main container is read; the headline must sit under its first
        // text-content block.
        Element mainDiv = doc.select(".main-div").first();
        Element content = mainDiv.select(".text-content").first();
        String title = content.getElementsByClass("detail-headline").first().text();
        String publishDate = null;
        String image = null;
        // The date is optional: a missing element makes the chained call throw, and the date stays
        // null.
        try {
            publishDate = mainDiv.selectFirst(".detail-time").text();
        } catch (Exception ignored) {}
        // The first image in the light-gallery block becomes the lead image; without one, the
        // image stays null.
        Node imageElement = content.selectFirst(".lightgallery img");
        if (imageElement != null) image = imageElement.attr("abs:src");

        Element descriptionElement = content.getElementsByClass("description").first();
        // The description's first element is cleaned in place so empty blocks add no blank lines.
        descriptionElement = cleanContent(descriptionElement);

        // Paragraph breaks survive while single line breaks are joined into spaces
        String extractedText = new HtmlTextExtractor().extract(descriptionElement)
                .replaceAll("\n\n", "<br>");
        // Worked example: "A\nB\n\nC" becomes "A\nB<br>C", then "A B<br>C", then "A B\n\nC".
        String formatted = (""+extractedText).replace("\n", " ")
                .replace("<br>", "\n\n");

        NewsArticle article = new NewsArticle(title, image, formatted);
        // The publish date is carried in the webview field, matching the other sources.
        article.webview = publishDate;
        return article;
    }

    @Override
    public ArrayList<NewsCategory> filterEnabled() {
        ArrayList<NewsCategory> filtered = new ArrayList<>();
        for (NewsCategory category : sources) {
            if (category.pinned) {
                filtered.add(category);
            }
        }
        return filtered;
    }

    @Override
    public Element cleanContent(Element element) {
        return ElementCleaner.cleanContent(this, element);
    }

    @Override
    public ArrayList<NewsCategory> createSources() {
        // Entries cover top-level sections and some nested section paths; only some pass true as a
        // third argument.
        ArrayList<NewsCategory> categories = new ArrayList<>();
        categories.add(new NewsCategory("বাংলাদেশ","https://samakal.com/bangladesh", true));
        categories.add(new NewsCategory("রাজনীতি","https://samakal.com/politics", true));
        categories.add(new NewsCategory("আন্তর্জাতিক","https://samakal.com/international", true));
        categories.add(new NewsCategory("খেলা","https://samakal.com/sports", true));
        categories.add(new NewsCategory("অর্থনীতি","https://samakal.com/economics", true));
        categories.add(new NewsCategory("বিনোদন","https://samakal.com/entertainment", true));
        categories.add(new NewsCategory("জীবনশৈলী","https://samakal.com/lifestyle", true));
        categories.add(new NewsCategory("সারাদেশ","https://samakal.com/whole-country", true));
        categories.add(new NewsCategory("প্রবাস","https://samakal.com/probas"));
        categories.add(new NewsCategory("\u0995\u09be\u09b2\u09c7\u09b0 \u0996\u09c7\u09df\u09be","https://samakal.com/tp-kaler-kheya"));
        categories.add(new NewsCategory("ফিচার","https://samakal.com/features"));
        categories.add(new NewsCategory("ঢাকা","https://samakal.com/whole-country/dhaka", true));
        categories.add(new NewsCategory("শিল্প-বাণিজ্য","https://samakal.com/economics/industry-trade"));
        categories.add(new NewsCategory("শিক্ষা","https://samakal.com/bangladesh/education"));
        categories.add(new NewsCategory("অপরাধ","https://samakal.com/bangladesh/crime"));
        categories.add(new NewsCategory("রাজধানী","https://samakal.com/capital", true));
        categories.add(new NewsCategory("সাহিত্য ও সংস্কৃতি","https://samakal.com/sahitto-o-sangskriti"));
        categories.add(new NewsCategory("প্রযুক্তি","https://samakal.com/technology"));
        categories.add(new NewsCategory("চাকরি","https://samakal.com/chakri"));
        categories.add(new NewsCategory("সাক্ষাৎকার","https://samakal.com/interview"));
        categories.add(new NewsCategory("চতুরঙ্গ","https://samakal.com/chaturango"));
        categories.add(new NewsCategory("শিল্পমঞ্চ","https://samakal.com/shilpomoncho"));
        return categories;
    }
}
