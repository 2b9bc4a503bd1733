/*
 * Opens ArticleActivity for a tapped favourites row. The position indexes both the adapter, whose
 * NewsArticle supplies the title, link and image, and newsList, whose FavouriteNews supplies the
 * newspaper and category. Both lists must hold the same order, or the extras will mix data from
 * different entries. The rebuilt NewsPaper and NewsCategory are stored on the activity and then
 * read back into the intent.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.favourites.FavouriteNews;
import app.news.model.NewsArticle;
import app.news.model.NewsCategory;
import app.news.model.NewsPaper;

import b.d.a.c.a.c_2;

import com.telrinex.batayon.activities.ArticleActivity;
import com.telrinex.batayon.activities.FavouriteActivity;

import java.util.List;

public class FavouriteItemClickListener implements c_2.b_2 {
    public final FavouriteActivity activity;
    public final List newsList;

    public FavouriteItemClickListener(FavouriteActivity favouriteActivity, List list) {
        this.activity = favouriteActivity;
        this.newsList = list;
    }

    @Override
    public void a(c_2 adapter, View view, int i) {
        NewsArticle newsArticle = (NewsArticle) adapter.m(i);
        // The NewsPaper is rebuilt from the stored name and tag only, with null in its second and
        // third arguments.
        this.activity.newsPaper = new NewsPaper(((FavouriteNews) this.newsList.get(i)).newspaperName, null, null, ((FavouriteNews) this.newsList.get(i)).newspaperTag);
        this.activity.newsCategory = new NewsCategory(((FavouriteNews) this.newsList.get(i)).categoryName);
        Intent intent = new Intent(view.getContext(), ArticleActivity.class);
        intent.putExtra("newsPaperName", this.activity.newsPaper.name);
        intent.putExtra("newsPaperTag", this.activity.newsPaper.tag);
        intent.putExtra("newsCategoryName", this.activity.newsCategory.name);
        intent.putExtra("newsTitle", newsArticle.title);
        // The newsUrl extra is taken from the article's tag field and the newsImage extra from its
        // url field.
        intent.putExtra("newsUrl", newsArticle.tag);
        intent.putExtra("newsImage", newsArticle.url);
        this.activity.startActivity(intent);
    }
}
