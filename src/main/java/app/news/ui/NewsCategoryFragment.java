/*
 * Shows the article list for one category of one newspaper. newInstance packs both models into the
 * arguments, onCreate unpacks them, and onViewCreated fetches the category's text through
 * ArticleListProvider with retries, parses it with the source SourceFactory picks for the
 * newspaper, and fills a RecyclerView whose taps go to ArticleClickListener. A spinner shows while
 * the request runs and onSuccess swaps it for the list. Failed requests, and a
 * NullPointerException during parsing, open the newspaper's own url in ExternalViewActivity.
 */
package app.news.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.NewsListAdapter;
import app.news.model.NewsArticle;
import app.news.model.NewsCategory;
import app.news.model.NewsPaper;
import app.news.core.network.ArticleListProvider;
import app.news.source2.NewsSource;
import app.news.source2.SourceFactory;

import com.telrinex.batayon.R;
import com.telrinex.batayon.Utils;
import com.telrinex.batayon.activities.ExternalViewActivity;
import com.github.ybq.android.spinkit.SpinKitView;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class NewsCategoryFragment extends Fragment {
    public NewsCategory category;
    public NewsPaper newsPaper;
    public SpinKitView loadingView;
    public RecyclerView articleList;
    /**
     * Every subscription made in onViewCreated is added here and all are disposed once in
     * onDestroy; a disposed CompositeDisposable disposes anything added to it later straight away.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Arguments travel in a Bundle, so both models must stay Parcelable. onCreate() reads them
     * back under the same keys.
     */
    public static Fragment newInstance(NewsPaper newspaper, NewsCategory category) {
        Fragment fragment = new NewsCategoryFragment();
        Bundle args = new Bundle();
        args.putParcelable("newsPaper", newspaper);
        args.putParcelable("newsCategory", category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields are set here, before onViewCreated() runs, which is why the click listener
        // can read them later.
        Bundle arguments = getArguments();
        category = arguments.getParcelable("newsCategory");
        newsPaper = arguments.getParcelable("newsPaper");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.news_category_fragment_tab, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        loadingView = view.findViewById(R.id.spin_kit);
        // The spinner stays visible and the list stays gone until onSuccess reverses both; onError
        // leaves them as they are.
        loadingView.setVisibility(View.VISIBLE);

        articleList = view.findViewById(R.id.newsRecyclerView);
        articleList.setVisibility(View.GONE);

        // This only warns. The request is still made, and a failure is handled in onError().
        if (!Utils.isNetworkConnected(getContext())) {
            Toast.makeText(getContext(), R.string.MSG_INTERNET_NOT_AVAILABLE, Toast.LENGTH_SHORT).show();
        }

        // Chosen before the request starts so that onSuccess parses the text with the parser
        // matching this newspaper.
        final NewsSource source = SourceFactory.create(newsPaper);
        // Retries up to three times, waiting 2^attempt seconds before each retry
        Single<String> flow = ArticleListProvider.getInstance().getService().provide(category.url)
                .retryWhen(errors -> errors.zipWith(Flowable.range(1, 3), (error, attempt) -> {
                    // Errors of this type map to -100, and Math.pow(2, -100) cast to long is 0, so
                    // they retry at once but still use one of the three attempts. Other errors
                    // wait 2, 4 and 8 seconds; a fourth error has no attempt number to pair with,
                    // so no further retry happens.
                    if (error instanceof b.j.a.a.a.c_2) {
                        return -100;
                    }
                    return attempt;
                }).flatMap(attempt -> Flowable.timer((long) Math.pow(2, attempt), TimeUnit.SECONDS)));
        flow.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Every subscription is tracked so that onDestroy() can cancel it.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(String text) {
                        try {
                            // Runs on the main thread because of observeOn, so touching the views
                            // here is allowed.
                            loadingView.setVisibility(View.GONE);     //Progress Bar Hide

                            articleList.setVisibility(View.VISIBLE);    //Content
                            articleList.setHasFixedSize(true);
                            ArrayList<NewsArticle> newsArticles = null;
                            try {
                                // If the parser throws NullPointerException, the external view
                                // opens and the host activity finishes, while newsArticles stays
                                // null and is what the adapter below receives.
                                newsArticles = source.parseArticleList(text);
                            } catch (NullPointerException npe) {
                                NewsCategoryFragment.openExternalView(NewsCategoryFragment.this, newsPaper.name, newsPaper.url);
                            }
                            Context context = view.getContext();
                            NewsListAdapter newsListAdapter = new NewsListAdapter(newsArticles, context);
                            // Attached only here, after onCreate has set newsPaper and category,
                            // which the listener reads on each tap.
                            newsListAdapter.h = new ArticleClickListener(NewsCategoryFragment.this);
                            articleList = view.findViewById(R.id.newsRecyclerView);
                            articleList.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
                            articleList.setAdapter(newsListAdapter);
                        } catch (java.io.UncheckedIOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // With no network the user only sees a toast and stays on the screen;
                        // otherwise, once the retries are spent, every error leads to the
                        // newspaper's url in the web view and the host activity is finished.
                        if (!Utils.isNetworkConnected(getContext())) {
                            Toast.makeText(getContext(), R.string.MSG_INTERNET_NOT_AVAILABLE, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), getString(R.string.webview_redirect_msg), Toast.LENGTH_SHORT).show();
                            NewsCategoryFragment.openExternalView(NewsCategoryFragment.this, newsPaper.name, newsPaper.url);
                        }
                    }
                });
    }

    /**
     * Finishes the host activity before starting the web view, so Back does not return to the
     * failed list. fragment.getActivity() must be non-null at this point.
     */
    public static void openExternalView(NewsCategoryFragment fragment, String title, String url) {
        Intent i = new Intent(fragment.getActivity(), ExternalViewActivity.class);
        // These extra keys are the same ones NewsPaperFragment uses when it opens
        // ExternalViewActivity directly.
        i.putExtra("appbar-title", title);
        i.putExtra("webview-url", url);
        Objects.requireNonNull(fragment.getActivity()).finish();
        fragment.startActivity(i);
    }
}
