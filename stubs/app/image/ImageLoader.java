package app.image;

import android.content.Context;

/**
 * Stand-in for the image-loading library's entry point as the notification worker calls it:
 * with(context).asBitmap() starts a request for a Bitmap.
 */
public class ImageLoader {
    private final Context context;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageRequest asBitmap() {
        return new ImageRequest(context);
    }
}
