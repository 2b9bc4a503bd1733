package d.z;

import android.content.Context;

/**
 * The app's own static helper: network state, font settings and scheduling of the notification
 * work.
 */
public final class a {

    // Whether a network is connected.
    public static boolean c0(Context context) {
        throw new UnsupportedOperationException("TODO c0");
    }

    // The label of a font-size step.
    public static String M(int step) {
        throw new UnsupportedOperationException("TODO M");
    }

    // The size in sp of a font-size step.
    public static int N(int step) {
        throw new UnsupportedOperationException("TODO N");
    }

    // The font resource of a font name.
    public static int L(String fontName) {
        throw new UnsupportedOperationException("TODO L");
    }

    // Schedules the unique periodic work by name, replacing or keeping the existing one.
    public static void o0(String name, d.e0.f_2 data, int interval, boolean replace) {
        throw new UnsupportedOperationException("TODO o0");
    }
}
