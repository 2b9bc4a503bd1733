package app.news.ui;

import android.content.Intent;
import android.view.View;

import app.news.model.NewsArticle;
import b.d.a.c.a.c_2;
import app.analytics.events.EventLogger;

import com.telrinex.batayon.activities.ArticleActivity;

import java.util.HashMap;

/**
 * Opens the article screen for a tapped row and logs a read event. It reads the fragment's
 * newsPaper and category fields, so it must only be attached after the fragment's onCreate()
 * has filled them.
 */
public class ArticleClickListener implements c_2.b_2 {
    public final NewsCategoryFragment fragment;

    public ArticleClickListener(NewsCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(c_2 adapter, View view, int position) {
        NewsArticle article = (NewsArticle) adapter.m(position);

        Intent i = new Intent(view.getContext(), ArticleActivity.class);
        i.putExtra("newsPaperName", fragment.newsPaper.name);
        i.putExtra("newsPaperTag", fragment.newsPaper.tag);
        i.putExtra("newsCategoryName", fragment.category.name);
        i.putExtra("newsTitle", article.title);
        i.putExtra("newsUrl", article.tag);
        i.putExtra("newsImage", article.url);
        fragment.startActivity(i);

        // The category is logged as "paper::category", for example "Daily::Sports", so the same
        // category name under different papers stays distinct.
        String categoryName = fragment.newsPaper.name+"::"+fragment.category.name;
        HashMap<String, String> eventParams = new HashMap<>();
        eventParams.put("category_name", categoryName);
        EventLogger.logEvent("NewsCategoty_Read",eventParams);
    }
}
