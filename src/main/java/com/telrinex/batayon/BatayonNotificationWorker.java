/*
 * Background job that posts at most one news notification per run. doWork reads the newspaper list
 * from an asset, merges the national and online papers and shuffles them. For each paper it picks
 * a random pinned category and asks pickArticle for an article. The first paper that yields one
 * gets a notification opening ArticleActivity, with the article image when it loads, and the loop
 * stops. Both return paths report success, including after a JSON error or when no paper yields an
 * article.
 */
package com.telrinex.batayon;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.image.ImageLoader;
import app.image.ImageRequest;
import app.image.request.RequestFuture;
import app.image.util.ExecutorUtil;
import app.news.model.NewsArticle;
import app.news.model.NewsCategory;
import app.news.model.NewsPaper;
import app.news.net.HttpService;
import app.news.source.NewsSourceReader;
import app.news.source2.NewsSource;
import app.news.source2.SourceFactory;

import com.telrinex.batayon.activities.ArticleActivity;
import com.telrinex.batayon.activities.MainActivity;

import compat.core.notification.NotificationBuilder;
import compat.core.notification.NotificationPoster;
import compat.core.notification.PictureStyle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;

public class BatayonNotificationWorker extends Worker {

    public Context context;


    public BatayonNotificationWorker(
            @NonNull Context appContext,
            @NonNull WorkerParameters params) {
        super(appContext, params);
        context = appContext;
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {

        NewsSourceReader reader = new NewsSourceReader(context);
        String sources = reader.readAsset("article_source.json");

        List<NewsPaper> natPapers;
        List<NewsPaper> onlinePapers;
        Random rand;
        try {

            rand = new Random();
            natPapers = reader.parseNewsPapers(sources, "national");
            onlinePapers = reader.parseNewsPapers(sources, "online");


            // The online papers are appended into the national list object itself, which must be
            // an ArrayList for this cast to hold.
            ArrayList<NewsPaper> papers = (ArrayList<NewsPaper>) natPapers;
            papers.addAll(onlinePapers);

            // Tries the papers once each in random order, with a random category, until an article
            // is found
            Collections.shuffle(papers, rand);
            for (NewsPaper newsPaper : papers) {


                NewsSource newsSource = SourceFactory.create(newsPaper);

                // Each source needs at least one pinned category, because nextInt throws for a
                // bound of zero.
                int randomMax = newsSource.filterEnabled().size();
                NewsCategory category = newsSource.filterEnabled().get(rand.nextInt(randomMax));

                NewsArticle article = pickArticle(newsSource, category);

                // A null article, from a failed fetch or an empty list, moves the loop on to the
                // next shuffled paper.
                if (article != null) {

                    Intent intent = new Intent(context, ArticleActivity.class);
                    intent.putExtra("newsPaperName", newsPaper.name);
                    intent.putExtra("newsPaperTag", newsPaper.tag);
                    intent.putExtra("newsCategoryName", category.name);
                    intent.putExtra("newsTitle", article.title);
                    intent.putExtra("newsUrl", article.tag);
                    intent.putExtra("newsImage", article.url);
                    // NEW_TASK is needed because the activity is launched from outside any
                    // existing activity task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    PendingIntent pendingIntent;

                    // From API 31 the intent sits on a back stack with MainActivity under
                    // ArticleActivity and must declare its mutability, hence FLAG_IMMUTABLE, while
                    // older versions launch ArticleActivity alone. Request code 0 with
                    // UPDATE_CURRENT replaces the extras of an earlier matching pending intent.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        pendingIntent = TaskStackBuilder.create(context)
                                .addNextIntentWithParentStack(new Intent(context, MainActivity.class))
                                .addNextIntent(intent)
                                .getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    } else {
                        pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }


                    // Channel "1" is the one App creates on API 26 and later.
                    NotificationBuilder builder = new NotificationBuilder(this.context, "1");
                    builder.setTitle(article.title);
                    builder.notification.icon = R.drawable.ic_batayon_notification;
                    builder.color = Color.argb(0xFF, 0x82, 0x21, 0x01);
                    builder.colorized = true;
                    builder.colorizedSet = true;
                    builder.setText(newsPaper.name);
                    builder.priority = 0;
                    builder.contentIntent = pendingIntent;
                    builder.setFlag(16, true);


                    if (article.url != null) {
                        try {
                            // The image loads on the worker thread, and get() blocks until the
                            // bitmap is ready or loading fails. On failure the error is printed
                            // and the notification is posted without a picture.
                            ImageRequest request = ImageLoader.with(getApplicationContext()).asBitmap();
                            request.model = article.url;
                            request.modelSet = true;
                            RequestFuture bitmapFutureTarget = new RequestFuture(Integer.MIN_VALUE, Integer.MIN_VALUE);
                            request.into(bitmapFutureTarget, bitmapFutureTarget, request, ExecutorUtil.directExecutor);

                            Bitmap bitmap = bitmapFutureTarget.get();
                            builder.setLargeIcon(bitmap);

                            PictureStyle bigPicture = new PictureStyle();
                            bigPicture.picture = bitmap;
                            bigPicture.bigLargeIcon = null;
                            bigPicture.bigLargeIconSet = true;

                            builder.setStyle(bigPicture);
                        } catch (ExecutionException | InterruptedException e) {
                            e.printStackTrace();
                        }
                    }


                    Context applicationContext = this.context;
                    // Notification ID 0 is reused, so each run replaces the previous notification
                    // instead of adding another.
                    new NotificationPoster(applicationContext).notify(0, builder.build());
                    break;

                }

            }

            return new ListenableWorker.Result.Success();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A JSON error also ends as success, so the run is not retried.
        return new ListenableWorker.Result.Success();
    }

    /**
     * Fetches the category page and returns one of the first six parsed articles at random, or
     * null when the list is empty or the fetch throws IOException. For example, 10 articles give
     * an index from 0 to 5, and 3 articles give an index from 0 to 2.
     */
    public final NewsArticle pickArticle(NewsSource newsSource, NewsCategory category) {
        try {
            String page = HttpService.getInstance().getClient().get(category.url).execute().body;
            ArrayList<NewsArticle> articleDeque = newsSource.parseArticleList(page);

            int maxRand = Math.min(articleDeque.size(), 6);
            Random rand = new Random();

            if (maxRand > 0) {
                return articleDeque.get(rand.nextInt(maxRand));
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }


}
