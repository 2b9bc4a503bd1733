package app.news;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.MenuItem;

import androidx.lifecycle.Observer;

import app.favourites.FavouriteNews;
import app.news.model.NewsArticle;
import app.news.model.NewsCategory;
import app.news.model.NewsPaper;
import app.news.net.HttpService;
import app.news.ui.NewsCategoryFragment;

import com.sun.net.httpserver.HttpServer;
import com.telrinex.batayon.R;
import com.telrinex.batayon.Utils;
import com.telrinex.batayon.activities.ArticleActivity;
import com.telrinex.batayon.activities.ExternalViewActivity;
import com.telrinex.batayon.database.AppDatabase;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Category lists and articles fetched from a server on 127.0.0.1, read with the mzamin source. */
@RunWith(RobolectricTestRunner.class)
public class NetworkScreensTest {
    /**
     * Serves as the link text on the category page, the heading of the article page and the title
     * extra, so every screen is checked against one value.
     */
    static final String TITLE = "প্রথম খবর";
    HttpServer server;
    String base;
    String userAgent;
    /**
     * Keyed by decoded path; a path missing here answers 404.
     */
    final Map<String, String> bodies = new ConcurrentHashMap<>();
    final Map<String, String> charsets = new ConcurrentHashMap<>();
    /**
     * Each value is {remaining forced replies, status code}; the handler counts the first number
     * down.
     */
    final Map<String, int[]> failures = new ConcurrentHashMap<>();
    final Map<String, AtomicInteger> hits = new ConcurrentHashMap<>();
    /**
     * Holds undecoded paths, so a test can check how non-ASCII paths were encoded on the wire.
     */
    final Set<String> rawPaths = ConcurrentHashMap.newKeySet();

    @Before
    public void startServer() throws Exception {
        AppDatabase.instance = null;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            // computeIfAbsent on the concurrent map keeps the counts right when requests arrive on
            // server threads.
            hits.computeIfAbsent(path, p -> new AtomicInteger()).incrementAndGet();
            rawPaths.add(ex.getRequestURI().getRawPath());
            userAgent = ex.getRequestHeaders().getFirst("User-Agent");
            int[] fail = failures.get(path);
            String body = bodies.get(path);
            int code = body == null ? 404 : 200;
            // The post-decrement tests the old count. With {1, 500}, the first request sees 1,
            // gets 500 and leaves 0; the second sees 0 and gets the normal reply. The count keeps
            // dropping below zero after that, so {Integer.MAX_VALUE, 503} makes every request in a
            // test fail.
            if (fail != null && fail[0]-- > 0) {
                code = fail[1];
            }
            String charset = charsets.get(path);
            // Any reply other than 200 carries the text "error", even for a path that has a body.
            // The text is encoded in the path's charset, or in UTF-8 when none is set.
            byte[] bytes = (code == 200 ? body : "error").getBytes(charset == null ? "UTF-8" : charset);
            // The charset parameter is sent only when one is set, so the client has to take it
            // from this header to decode the UTF-16 category page.
            ex.getResponseHeaders().set("Content-Type", "text/html" + (charset == null ? "" : "; charset=" + charset));
            ex.sendResponseHeaders(code, bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Two sec-box blocks: the first links to the article path and has a picture, and the
        // second has no picture and links elsewhere, which gives two list rows.
        bodies.put("/খবর", "<html><body><div class='container'>"
                + "<div class='sec-box'><h4><a href='" + base + "/খবর/1'>" + TITLE + "</a></h4><img src='" + base + "/img/1.png'></div>"
                + "<div class='sec-box'><h4><a href='" + base + "/news/2'>দ্বিতীয় খবর</a></h4></div></div></body></html>");
        // If the client ignored the charset in the header, these UTF-16 bytes would not decode to
        // the expected title.
        charsets.put("/খবর", "UTF-16");
        // The date line carries a "|" after the date, and the test expects only the part before
        // it. The two paragraphs check that the body text includes both.
        bodies.put("/খবর/1", "<html><body><div class='container'><div class='col-sm-7'><h1>" + TITLE + "</h1>"
                + "<div class='details-text'><div class='details-source'><small>12 December 2026 | Dhaka</small></div>"
                + "<img src='" + base + "/img/1.png'><p>First paragraph.</p><p>Second paragraph.</p></div></div></div></body></html>");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Checks the condition before each step and fails with "timed out" once the deadline has
     * passed. Each step moves the main looper's clock on by 20 ms and sleeps 20 ms of real time,
     * so work on other threads can progress.
     */
    static void await(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    NewsPaper paper() {
        // The tag selects the mzamin parser, and base + "/home" is the address the web-view
        // fallback opens when the category page cannot be loaded.
        return new NewsPaper("মানবজমিন", base + "/home", null, "mzamin", "0");
    }

    NewsCategoryFragment showCategory(Activity host, String path) {
        NewsCategoryFragment fragment = (NewsCategoryFragment) NewsCategoryFragment.newInstance(paper(), new NewsCategory("অনলাইন", base + path));
        // commitNow attaches the fragment before it returns, so loading has begun by the time the
        // test starts waiting.
        host.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    Intent articleIntent(String path) {
        return new Intent(RuntimeEnvironment.getApplication(), ArticleActivity.class)
                .putExtra("newsPaperName", "মানবজমিন").putExtra("newsPaperTag", "mzamin")
                .putExtra("newsCategoryName", "অনলাইন").putExtra("newsTitle", TITLE)
                .putExtra("newsUrl", base + path).putExtra("newsImage", base + "/img/1.png");
    }

    ArticleActivity showArticle(Intent intent) throws InterruptedException {
        ArticleActivity activity = Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();
        // A non-empty title view marks the article as shown.
        await(() -> activity.titleView.getText().length() > 0, 10000);
        return activity;
    }

    @Test
    public void categoryListOpensArticleInSettingsFont() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NewsCategoryFragment fragment = showCategory(host, "/খবর");
        // The adapter is assigned once the list has loaded, so its presence ends the wait.
        await(() -> fragment.articleList.adapter != null, 10000);
        assertEquals(2, fragment.articleList.adapter.getItemCount());
        assertTrue(userAgent.startsWith("Mozilla/5.0"));
        NewsArticle first = (NewsArticle) ((b.d.a.c.a.c_2) fragment.articleList.adapter).m(0);
        assertEquals(TITLE, first.title);

        // Clicking the first row opens the first parsed article, carrying its link and picture
        // from the category page.
        fragment.articleList.items.getChildAt(0).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(base + "/খবর/1", open.getStringExtra("newsUrl"));
        assertEquals(base + "/img/1.png", open.getStringExtra("newsImage"));

        // Written before the article screen is built, so the screen sees it when it sets its text
        // size. The expected size converts Utils.fontSizeSp(3) from sp to pixels using the
        // screen's display metrics.
        PreferenceManager.getDefaultSharedPreferences(host).edit().putInt("font_size", 3).commit();
        ArticleActivity article = showArticle(open);
        assertEquals(TITLE, article.titleView.getText().toString());
        // Bengali letters in the addresses go out percent-encoded as UTF-8.
        assertTrue(rawPaths.toString(), rawPaths.containsAll(List.of("/%E0%A6%96%E0%A6%AC%E0%A6%B0", "/%E0%A6%96%E0%A6%AC%E0%A6%B0/1")));
        // trim drops the space left before the "|" separator.
        assertEquals("12 December 2026", article.dateView.getText().toString().trim());
        String body = article.contentView.getText().toString();
        assertTrue(body, body.contains("First paragraph.") && body.contains("Second paragraph."));
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, Utils.fontSizeSp(3), article.getResources().getDisplayMetrics());
        assertEquals(size, article.contentView.getTextSize(), 0.01f);
        assertEquals("মানবজমিন", article.getActionBar().getTitle().toString());
    }

    @Test
    public void failedFetchesAreRetriedThenOpenTheWebView() throws Exception {
        try {
            // A direct client call turns a 404 into an exception that holds the status in code.
            HttpService.getInstance().getClient().get(base + "/missing").execute();
            fail();
        } catch (b.j.a.a.a.c_2 e) {
            assertEquals(404, e.code);
        }

        // One forced 500 and then the page: two hits show that exactly one retry happened before
        // the list loaded.
        failures.put("/খবর", new int[]{1, 500});
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NewsCategoryFragment fragment = showCategory(host, "/খবর");
        await(() -> fragment.articleList.adapter != null, 10000);
        assertEquals(2, fragment.articleList.adapter.getItemCount());
        assertEquals(2, hits.get("/খবর").get());

        // Every request to this path fails, so the screen gives up and redirects.
        failures.put("/down", new int[]{Integer.MAX_VALUE, 503});
        Activity host2 = Robolectric.buildActivity(Activity.class).setup().get();
        showCategory(host2, "/down");
        await(() -> shadowOf(host2).peekNextStartedActivity() != null, 10000);
        Intent web = shadowOf(host2).getNextStartedActivity();
        assertEquals(ExternalViewActivity.class.getName(), web.getComponent().getClassName());
        // The web view receives the paper's home address, not the failed category address.
        assertEquals(base + "/home", web.getStringExtra("webview-url"));
        assertEquals(host.getString(R.string.webview_redirect_msg), ShadowToast.getTextOfLatestToast());
        assertTrue(host2.isFinishing());
        // At least three hits show that retries ran before the screen gave up.
        assertTrue(hits.get("/down").get() >= 3);

        // Without a network the failure only tells so, and the list screen stays.
        ConnectivityManager manager = host.getSystemService(ConnectivityManager.class);
        shadowOf(manager).setActiveNetworkInfo(null);
        int toasts = ShadowToast.shownToastCount();
        Activity host3 = Robolectric.buildActivity(Activity.class).setup().get();
        showCategory(host3, "/down");
        // Waits for exactly two more toasts than before, and the last one must be the no-internet
        // message.
        await(() -> ShadowToast.shownToastCount() == toasts + 2, 10000);
        assertEquals(host.getString(R.string.MSG_INTERNET_NOT_AVAILABLE), ShadowToast.getTextOfLatestToast());
        // Unlike the failure with a network above, nothing is started and the host is not
        // finishing.
        assertNull(shadowOf(host3).getNextStartedActivity());
        assertFalse(host3.isFinishing());
    }

    @Test
    public void unreadableOrFailingArticleOpensLinkInWebView() throws Exception {
        // The page loads with status 200 but has none of the mzamin article selectors, so it
        // cannot be read.
        bodies.put("/moved", "<html><body>moved</body></html>");
        ArticleActivity moved = Robolectric.buildActivity(ArticleActivity.class, articleIntent("/moved")).setup().get();
        await(moved::isFinishing, 10000);
        Intent web = shadowOf(moved).getNextStartedActivity();
        assertEquals(ExternalViewActivity.class.getName(), web.getComponent().getClassName());
        // An unreadable page shows the article error toast and hands the article's address to the
        // web view.
        assertEquals(moved.getString(R.string.article_error_msg), ShadowToast.getTextOfLatestToast());

        // Building the web-view screen from the started intent checks that it loads the article
        // address and takes the paper name as its title.
        ExternalViewActivity view = Robolectric.buildActivity(ExternalViewActivity.class, web).setup().get();
        assertEquals(base + "/moved", shadowOf(view.webView).getLastLoadedUrl());
        assertEquals("মানবজমিন", view.getActionBar().getTitle().toString());
        view.onBackPressed();
        assertTrue(view.isFinishing());

        // A missing page is retried 2, 4 and 8 s apart before giving up.
        ArticleActivity gone = Robolectric.buildActivity(ArticleActivity.class, articleIntent("/gone")).setup().get();
        // The 30 s limit leaves room for the spaced retries before the fallback.
        await(gone::isFinishing, 30000);
        assertTrue(hits.get("/gone").get() >= 3);
        // For an article, the fallback opens the article's own address rather than the paper's
        // home.
        assertEquals(base + "/gone", shadowOf(gone).getNextStartedActivity().getStringExtra("webview-url"));
    }

    @Test
    public void favouriteToggleSavesAndRemovesTheArticle() throws Exception {
        ArticleActivity article = showArticle(articleIntent("/খবর/1"));
        // A one-slot array lets the lambda store the latest list.
        List<?>[] saved = new List<?>[1];
        Observer<List<FavouriteNews>> observer = list -> saved[0] = list;
        // observeForever needs no lifecycle owner and delivers each change of the favourites list
        // into saved.
        article.dao.getAllFavourites().observeForever(observer);
        // Both the list and favouriteState must have arrived before isFavourite can be relied on.
        await(() -> saved[0] != null && article.favouriteState.getValue() != null, 10000);
        assertFalse(article.isFavourite);

        shadowOf(article).clickMenuItem(R.id.action_favourite);
        // Waits for both the flag and the stored row, since they can change at different moments.
        await(() -> article.isFavourite && saved[0].size() == 1, 10000);
        FavouriteNews news = (FavouriteNews) saved[0].get(0);
        assertEquals(TITLE, news.title);
        assertEquals(base + "/খবর/1", news.newsUrl);
        // The stored picture and tag come from the extras built by articleIntent.
        assertEquals(base + "/img/1.png", news.img);
        assertEquals("mzamin", news.newspaperTag);
        MenuItem item = article.favouriteItem;
        // While the article is saved, the menu item shows the remove label.
        assertEquals(article.getString(R.string.favourite_remove), item.getTitle().toString());

        shadowOf(article).clickMenuItem(R.id.action_favourite);
        // A second click deletes the row, clears the flag and restores the add label.
        await(() -> !article.isFavourite && saved[0].isEmpty(), 10000);
        assertEquals(article.getString(R.string.favourite_add), item.getTitle().toString());
    }
}
