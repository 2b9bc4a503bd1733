/*
 * The intent extras fill the string fields in onCreate, which then starts two independent flows: a
 * LiveData count of saved rows with this link, observed for the activity's whole life, and the
 * article fetch, whose one result ends in showArticle or openExternalView. isFavourite and
 * favouriteItem are shared by the count observer and the menu, and both sides call showFavourite,
 * so the item is right whichever arrives first. A tap on the item only writes through the DAO; the
 * observed count then updates the item. onDestroy removes the forever observer and disposes the
 * fetch.
 */
package com.telrinex.batayon.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.preference.PreferenceManager;

import app.favourites.FavouriteNews;
import app.favourites.FavouriteNewsDao;
import app.listeners.ArticleErrorHandler;
import app.news.core.network.ArticleListProvider;
import app.news.model.NewsArticle;
import app.news.model.NewsPaper;
import app.news.source2.NewsSource;
import app.news.source2.SourceFactory;

import b.c.a.h_2;

import com.telrinex.batayon.R;
import com.telrinex.batayon.Utils;
import com.telrinex.batayon.database.AppDatabase;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Shows one article: fetched off the main thread with the category list's retry, parsed by the
 * paper's source, and shown in the font and size saved in settings. A failed fetch or parse opens
 * the article link in the web view instead.
 */
public class ArticleActivity extends AppCompatActivity {
    /**
     * Extras copied from the launching intent; a missing one is null. newsUrl is at once the fetch
     * address, the favourite key and the page the web view falls back to.
     */
    public String newsPaperName;
    public String newsPaperTag;
    public String newsCategoryName;
    public String newsTitle;
    public String newsUrl;
    public String newsImage;
    /**
     * Its parseArticle runs on the io thread inside onSuccess, not on the main thread.
     */
    public NewsSource newsSource;
    public ProgressBar loadingView;
    public TextView titleView;
    public TextView dateView;
    public ImageView imageView;
    public TextView contentView;
    public FavouriteNewsDao dao;
    /**
     * observeForever ignores the lifecycle, so this observer stays registered until onDestroy
     * removes it.
     */
    public LiveData<Integer> favouriteState;
    public Observer<Integer> favouriteObserver;
    /**
     * Last value from the count observer; false until the first count arrives, so a tap before
     * then inserts.
     */
    public boolean isFavourite;
    /**
     * Null until onCreateOptionsMenu runs, which is why showFavourite checks it.
     */
    public MenuItem favouriteItem;
    /**
     * Holds the fetch subscription so onDestroy can cancel a fetch or a retry wait still pending.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Called by ArticleErrorHandler for each failed fetch before its retry.
     */
    public static void handleError(Throwable error, Integer count) {
        Timber.tag("ArticleActivity").d("Fetch attempt %d failed: %s", count, error);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article);

        Intent intent = getIntent();
        newsPaperName = intent.getStringExtra("newsPaperName");
        newsPaperTag = intent.getStringExtra("newsPaperTag");
        newsCategoryName = intent.getStringExtra("newsCategoryName");
        newsTitle = intent.getStringExtra("newsTitle");
        newsUrl = intent.getStringExtra("newsUrl");
        newsImage = intent.getStringExtra("newsImage");

        // The toolbar must become the action bar before getSupportActionBar is called, or that
        // call returns null.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(newsPaperName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        loadingView = findViewById(R.id.articleLoading);
        titleView = findViewById(R.id.articleTitle);
        dateView = findViewById(R.id.articleDate);
        imageView = findViewById(R.id.articleImage);
        contentView = findViewById(R.id.articleContent);

        dao = AppDatabase.getInstance(this).favouriteNewsDao();
        favouriteState = dao.isFavourite(newsUrl);
        favouriteObserver = count -> {
            // A null count counts as not saved; any count above 0 as saved.
            isFavourite = count != null && count > 0;
            showFavourite();
        };
        favouriteState.observeForever(favouriteObserver);

        // newsSource must exist before the subscribe below, because onSuccess reads it. In the
        // flow that follows, attempts 1, 2 and 3 wait 2, 4 and 8 seconds (14 in all), so the page
        // is requested at most four times before onError runs.
        newsSource = SourceFactory.create(new NewsPaper(newsPaperName, null, null, newsPaperTag));
        // Retries up to three times, waiting 2^attempt seconds before each retry
        Single<String> flow = ArticleListProvider.getInstance().getService().provide(newsUrl)
                .retryWhen(errors -> errors.zipWith(Flowable.range(1, 3), ArticleErrorHandler.INSTANCE)
                        .flatMap(attempt -> Flowable.timer((long) Math.pow(2, (Integer) attempt), TimeUnit.SECONDS)));
        // The observer runs on the io thread, so the parse does too; the result is shown on the
        // main thread.
        flow.subscribeOn(Schedulers.io()).subscribe(new SingleObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Added at once, so the subscription can be cancelled even during a retry wait.
                disposables.add(d);
            }

            @Override
            public void onSuccess(String text) {
                NewsArticle article = null;
                // A parse that throws leaves article null and so takes the same path as a parse
                // that returns null.
                try {
                    article = newsSource.parseArticle(text);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final NewsArticle parsed = article;
                // Views may only be touched on the main thread, so both outcomes hop there.
                runOnUiThread(() -> {
                    if (parsed == null) {
                        openExternalView();
                    } else {
                        showArticle(parsed);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                // Reached when the fetch still fails after the last retry, whatever the error.
                runOnUiThread(() -> openExternalView());
            }
        });
    }

    public void showArticle(NewsArticle article) {
        loadingView.setVisibility(View.GONE);
        // Fields are read as ArticleListBuilder.add fills them: the text comes from article.image
        // and the picture link from article.url.
        titleView.setText(article.title);
        dateView.setText(article.webview);
        contentView.setText(article.image);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Step 1 is the default and, like any step other than 0, 2, 3 or 4, gives 17 sp; step 3
        // gives 23 sp.
        int fontSize = prefs.getInt("font_size", 1);
        // Any name other than noto_sans_bengali falls back to the kalpurush font.
        String fontName = prefs.getString("font", "kalpurush");
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Utils.fontSizeSp(fontSize));
        contentView.setTypeface(ResourcesCompat.getFont(this, Utils.fontResource(fontName)));

        h_2 builder = b.c.a.b_2.d(this).j();
        builder.J = article.url;
        builder.M = true;
        ((h_2) ((h_2) builder.k(R.drawable.ic_loading_image)).g(R.drawable.no_image)).y(imageView);
    }

    /**
     * The article could not be fetched or read: the link opens in the web view instead of here.
     */
    public void openExternalView() {
        Toast.makeText(this, R.string.article_error_msg, Toast.LENGTH_SHORT).show();
        Intent i = new Intent(this, ExternalViewActivity.class);
        i.putExtra("appbar-title", newsPaperName);
        i.putExtra("webview-url", newsUrl);
        startActivity(i);
        // Finishing means back from the web view returns to the previous screen, not to this empty
        // one.
        finish();
    }

    public void showFavourite() {
        if (favouriteItem != null) {
            // Title and check mark both follow isFavourite, so the item shows the action a tap
            // would take.
            favouriteItem.setTitle(isFavourite ? R.string.favourite_remove : R.string.favourite_add);
            favouriteItem.setChecked(isFavourite);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.article_menu, menu);
        favouriteItem = menu.findItem(R.id.action_favourite);
        showFavourite();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_favourite) {
            // The write runs off the main thread; the observed count then updates the item.
            Completable write;
            // The branch uses the last observed state; the insert stores the extras as they came,
            // so a saved favourite can later reopen the article with the same values.
            if (isFavourite) {
                write = dao.deleteByUrl(newsUrl);
            } else {
                write = dao.insert(new FavouriteNews(newsTitle, newsImage, newsUrl, newsCategoryName, newsPaperName, newsPaperTag));
            }
            // Not kept in disposables, so closing the activity does not cancel the write.
            write.subscribeOn(Schedulers.io()).subscribe();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onDestroy() {
        // Removing the forever observer keeps later counts from reaching showFavourite on a
        // destroyed activity.
        favouriteState.removeObserver(favouriteObserver);
        disposables.dispose();
        super.onDestroy();
    }
}
