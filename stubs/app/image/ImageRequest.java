package app.image;

import android.content.Context;
import android.graphics.Bitmap;

import app.image.request.RequestFuture;

import java.util.concurrent.Executor;

/**
 * Stand-in for the image-loading library's bitmap request: model the image address, modelSet set
 * with it. into() fetches and decodes on the loader's background threads, with the same code as
 * the b.c.a image loader (b.c.a.h_2.load), and hands the result to the target and listener
 * through the given executor.
 */
public class ImageRequest {
    public Object model;

    public boolean modelSet;

    private final Context context;

    ImageRequest(Context context) {
        this.context = context;
    }

    /** options is the request whose settings apply; the worker passes the request itself. */
    public void into(RequestFuture target, RequestFuture listener, ImageRequest options, Executor executor) {
        Object address = options.model;
        b.c.a.h_2.EXECUTOR.execute(() -> {
            try {
                Bitmap bitmap = b.c.a.h_2.load(context, address);
                executor.execute(() -> target.onResourceReady(bitmap));
            } catch (Exception e) {
                executor.execute(() -> listener.onLoadFailed(e));
            }
        });
    }
}
