package b.c.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import b.c.a.m.v.g_2;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the image-loading library's request builder (renamed b.c.a.h_2): J the model (a
 * String URL, a b.c.a.m.v.g_2 URL with headers or an android.net.Uri), M set when the model is
 * set; y(view) shows the placeholder, loads and decodes the picture on a small pool of background
 * threads and sets it on the main thread, or the error drawable when loading fails.
 */
public class h_2 extends b.c.a.q.a {
    private static final String ASSET_PREFIX = "file:///android_asset/";
    /** Kept as they are in a picture's address; every other character is percent-encoded. */
    private static final String ALLOWED_URI_CHARS = "@#&=*+-_.,:!?()/~'%;$";

    /** Background threads that fetch and decode; daemons, so they never keep the process alive. */
    public static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, runnable -> {
        Thread thread = new Thread(runnable, "image-loader");
        thread.setDaemon(true);
        return thread;
    });

    /** The latest request of each view, so a recycled row only shows its own picture. */
    private static final Map<ImageView, h_2> CURRENT = new WeakHashMap<>();

    public Object J;

    public boolean M;

    private final Context context;

    h_2(Context context) {
        this.context = context;
    }

    public void y(ImageView view) {
        if (scaleType != null) {
            view.setScaleType(scaleType);
        }
        view.setImageResource(placeholderId);
        CURRENT.put(view, this);
        if (J == null) {
            view.setImageResource(errorId);
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            Bitmap bitmap;
            try {
                bitmap = load(context, J);
            } catch (Exception e) {
                bitmap = null;
            }
            Bitmap result = bitmap;
            main.post(() -> {
                if (CURRENT.get(view) != this) {
                    return;
                }
                CURRENT.remove(view);
                if (result != null) {
                    view.setImageBitmap(result);
                } else if (errorId != 0) {
                    view.setImageResource(errorId);
                }
            });
        });
    }

    /**
     * Fetches and decodes one picture: an http(s) URL (with the headers of a g_2) or a
     * file:///android_asset/ path from the app's assets. Shared with app.image for bitmaps.
     */
    public static Bitmap load(Context context, Object model) throws IOException {
        String url;
        Map<String, String> headers = null;
        if (model instanceof g_2) {
            url = ((g_2) model).url;
            headers = ((g_2) model).headers.headers;
        } else if (model instanceof Uri || model instanceof String) {
            url = model.toString();
        } else {
            throw new IOException("No image model: " + model);
        }
        InputStream in;
        HttpURLConnection connection = null;
        if (url.startsWith(ASSET_PREFIX)) {
            in = context.getAssets().open(url.substring(ASSET_PREFIX.length()));
        } else if (url.startsWith("http://") || url.startsWith("https://")) {
            connection = (HttpURLConnection) new URL(Uri.encode(url, ALLOWED_URI_CHARS)).openConnection();
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            int code = connection.getResponseCode();
            if (code >= 400) {
                connection.disconnect();
                throw new IOException("HTTP " + code + " for " + url);
            }
            in = connection.getInputStream();
        } else {
            throw new IOException("Unsupported image address: " + url);
        }
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Not a picture: " + url);
            }
            return bitmap;
        } finally {
            in.close();
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
