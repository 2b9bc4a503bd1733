/*
 * Serves a 7 by 5 pixel PNG from a local HttpServer and checks that loading pictures through the
 * news list and newspaper adapters replaces the loading placeholder. serve starts the server
 * before each test and stores the User-Agent of the latest request in a field that the test thread
 * reads, and stop shuts the server down afterwards. bindArticle builds a row whose children carry
 * the ids being looked up, binds one article through NewsListAdapter and returns the image view.
 * awaitLoad then polls that view while idling the main looper until the placeholder is gone. The
 * second test takes its logo from the app's assets instead of the server.
 */
package app.image;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;


import app.adapters.NewsListAdapter;
import app.adapters.NewsPaperAdapter;
import app.news.model.NewsArticle;
import app.news.model.NewsPaper;

import b.d.a.c.a.e_2;

import com.sun.net.httpserver.HttpServer;
import com.telrinex.batayon.R;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
    /**
     * Robolectric's application context, used to build every view in these tests.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private String base;
    /**
     * The server's handler thread writes this field and the test thread reads it, hence volatile.
     */
    private volatile String userAgent;

    @Before
    public void serve() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The width of 7 is the value the first test checks on the decoded bitmap.
        ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system choose a free port, and base is built from the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            userAgent = exchange.getRequestHeaders().getFirst("User-Agent");
            // getPath returns the decoded path, so a request whose Bengali file name is
            // percent-encoded still matches.
            boolean found = exchange.getRequestURI().getPath().equals("/ছবি.png");
            // A length of -1 tells HttpServer that the 404 reply has no body.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? png.size() : -1);
            if (found) {
                exchange.getResponseBody().write(png.toByteArray());
            }
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        // A delay of 0 stops the server at once, so the next test can start its own.
        server.stop(0);
    }

    /** Binds a NewsListAdapter row for an article whose picture is at path. */
    private ImageView bindArticle(String path) {
        FrameLayout row = new FrameLayout(context);
        TextView title = new TextView(context);
        title.setId(R.id.newsTitleTextView);
        ImageView image = new ImageView(context);
        image.setId(R.id.imageViewLogo);
        row.addView(title);
        row.addView(image);
        e_2 holder = new e_2(row);
        holder.f = 1;
        // A null path gives a null picture address, not base followed by "null".
        NewsArticle article = new NewsArticle("Title", path == null ? null : base + path, null);
        new NewsListAdapter(new ArrayList<>(), context).i(holder, article);
        return image;
    }

    private static int resId(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Waits for the background load and the main-thread delivery that replace the placeholder. */
    private static void awaitLoad(ImageView view) throws InterruptedException {
        // Runs at most 100 rounds of 50 ms, about 5 s. Each round idles the main looper so a
        // result posted from the background load is applied, and the loop stops as soon as the
        // drawable is no longer the loading placeholder.
        for (int i = 0; i < 100 && resId(view) == R.drawable.ic_loading_image; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void articlePictureLoadsWithHeadersAndErrorsShowNoImage() throws Exception {
        ImageView view = bindArticle("/ছবি.png");
        // The placeholder is already set when binding returns, before any reply has arrived.
        assertEquals(R.drawable.ic_loading_image, resId(view));
        awaitLoad(view);
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(7, bitmap.getWidth());
        // userAgent is passed as the failure message, so a mismatch shows the header that was
        // actually sent.
        assertTrue(userAgent, userAgent.startsWith("Mozilla/5.0 (Linux; Android 10)"));

        ImageView missing = bindArticle("/gone.png");
        awaitLoad(missing);
        // A 404 from the server ends in the no_image drawable rather than leaving the placeholder.
        assertEquals(R.drawable.no_image, resId(missing));
        // With no address there is nothing to wait for: no_image is already shown when binding
        // returns.
        assertEquals(R.drawable.no_image, resId(bindArticle(null)));
    }

    @Test
    public void paperLogoLoadsFromAssets() throws Exception {
        FrameLayout row = new FrameLayout(context);
        row.addView(new TextView(context));
        row.getChildAt(0).setId(R.id.nameTextView);
        ImageView logo = new ImageView(context);
        logo.setId(R.id.photoImageView);
        row.addView(logo);
        // Needs at least one file in the assets folder images; the first name listed becomes the
        // paper's logo.
        String file = context.getAssets().list("images")[0];
        NewsPaperAdapter adapter = new NewsPaperAdapter(context, 0, new ArrayList<>());
        adapter.q = context;
        adapter.i(new e_2(row), new NewsPaper("Paper", "", file, "tag", "0"));
        awaitLoad(logo);
        // Only asserts that a decoded bitmap replaced the placeholder and was fitted to the view;
        // no server request is involved.
        assertNotEquals(R.drawable.ic_loading_image, resId(logo));
        assertTrue(logo.getDrawable() instanceof BitmapDrawable);
        assertEquals(ImageView.ScaleType.FIT_CENTER, logo.getScaleType());
    }
}
