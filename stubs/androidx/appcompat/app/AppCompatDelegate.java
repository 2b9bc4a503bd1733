// Stand-in for AppCompat's AppCompatDelegate: the app-wide night mode. A new mode recreates every
// live AppCompatActivity, which applies it to its configuration.
package androidx.appcompat.app;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class AppCompatDelegate {
    public static final int MODE_NIGHT_FOLLOW_SYSTEM = -1;
    public static final int MODE_NIGHT_NO = 1;
    public static final int MODE_NIGHT_YES = 2;

    static int nightMode = MODE_NIGHT_FOLLOW_SYSTEM;
    static final ArrayList<WeakReference<AppCompatActivity>> liveScreens = new ArrayList<>();

    /**
     * This stub accepts any mode, while AppCompat ignores unknown modes.
     */
    public static void setDefaultNightMode(int mode) {
        if (mode == nightMode) {
            return;
        }
        nightMode = mode;
        for (WeakReference<AppCompatActivity> ref : new ArrayList<>(liveScreens)) {
            AppCompatActivity screen = ref.get();
            if (screen != null) {
                screen.recreate();
            }
        }
    }
}
