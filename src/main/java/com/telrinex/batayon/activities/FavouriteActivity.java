/*
 * The DAO's favourites LiveData is observed forever from onCreate. Each emission, the first load
 * included, rebuilds the whole list: every saved row becomes a NewsArticle for the adapter, and
 * the same row list goes to the click listener, so a tap at a position finds its favourite. An
 * empty list gives an empty adapter, which clears the screen after the last delete. onDestroy
 * removes the observer.
 */
package com.telrinex.batayon.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrinex.batayon.R;
import com.telrinex.batayon.database.AppDatabase;

import app.adapters.NewsListAdapter;
import app.favourites.FavouriteNews;
import app.listeners.FavouriteItemClickListener;
import app.news.model.NewsArticle;
import app.news.model.NewsCategory;
import app.news.model.NewsPaper;

import java.util.ArrayList;
import java.util.List;

/**
 * The bookmarks screen: the saved favourites, newest first, each opening its article.
 */
public class FavouriteActivity extends AppCompatActivity {

    // Set by FavouriteItemClickListener from the tapped favourite.
    public NewsPaper newsPaper;
    public NewsCategory newsCategory;
    public RecyclerView favouriteList;
    public LiveData<List<FavouriteNews>> favourites;
    public Observer<List<FavouriteNews>> favouritesObserver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.favourite_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        favouriteList = findViewById(R.id.favouriteRecyclerView);
        favouriteList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        favourites = AppDatabase.getInstance(this).favouriteNewsDao().getAllFavourites();
        favouritesObserver = this::showFavourites;
        favourites.observeForever(favouritesObserver);
    }

    public void showFavourites(List<FavouriteNews> favouriteNews) {
        // The image goes in url and the article link in tag, as FavouriteItemClickListener reads them.
        List<NewsArticle> newsArticles = new ArrayList<>();
        for (FavouriteNews news : favouriteNews) {
            // Row i of the adapter and element i of favouriteNews describe the same favourite; the
            // listener relies on that order.
            newsArticles.add(new NewsArticle(news.title, news.img, null, news.newsUrl));
        }
        // A new adapter and listener on every emission, so nothing from the previous list is
        // reused.
        NewsListAdapter adapter = new NewsListAdapter(newsArticles, this);
        adapter.h = new FavouriteItemClickListener(this, favouriteNews);
        favouriteList.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        // Without this the forever observer would keep this activity reachable after it closes.
        favourites.removeObserver(favouritesObserver);
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
