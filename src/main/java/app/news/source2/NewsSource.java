/*
 * Contract shared by every newspaper source: parse a list page, parse one article, tidy HTML, and
 * build or filter the category list.
 */
package app.news.source2;

import app.news.model.NewsArticle;
import app.news.model.NewsCategory;
import org.jsoup.nodes.Element;

import java.util.ArrayList;

public interface NewsSource {

    ArrayList<NewsArticle> parseArticleList(String html);

    NewsArticle parseArticle(String html);

    ArrayList<NewsCategory> filterEnabled();

    Element cleanContent(Element element);

    ArrayList<NewsCategory> createSources();
}
