package app.common.util.builder;

import app.news.model.NewsArticle;

import java.util.ArrayList;

/**
 * Small helpers the news sources use to collect list entries and build strings.
 */
public class ArticleListBuilder {

    // The article link lands in NewsArticle.tag, the image in url and the summary in image.
    public static void add(String title, String image, String summary, String url, ArrayList<NewsArticle> list) {
        list.add(new NewsArticle(title, image, summary, url));
    }

    /**
     * Joins the two strings with +, so a null argument shows up as the text "null".
     */
    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * A builder that already holds text, for callers that go on appending.
     */
    public static StringBuilder start(String text) {
        return new StringBuilder(text);
    }
}
