package b.c.a.m.w.c;

import android.widget.ImageView;

/**
 * Stand-in for the image-loading library's fit-centre transformation (renamed b.c.a.m.w.c.q):
 * the picture is scaled to fit inside its view, centred, keeping its proportions.
 */
public class q {
    public final ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
}
