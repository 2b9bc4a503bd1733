package app.image.request;

import android.graphics.Bitmap;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

/**
 * Stand-in for the image-loading library's request future: the target and listener of a bitmap
 * request, whose get() waits until the Bitmap is loaded; a failed load makes get() throw
 * ExecutionException. The only size asked for is Integer.MIN_VALUE x Integer.MIN_VALUE, the
 * picture's own size, which is what the loader gives.
 */
public class RequestFuture {
    private final CompletableFuture<Bitmap> result = new CompletableFuture<>();

    public RequestFuture(int width, int height) {
    }

    public void onResourceReady(Bitmap bitmap) {
        result.complete(bitmap);
    }

    public void onLoadFailed(Exception e) {
        result.completeExceptionally(e);
    }

    public Bitmap get() throws InterruptedException, ExecutionException {
        return result.get();
    }
}
