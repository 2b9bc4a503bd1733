package com.telrinex.batayon;

import android.content.Context;

/**
 * The app's own static helper: network state, font settings and scheduling of the notification
 * work.
 */
public final class Utils {

    // Whether a network is connected.
    public static boolean isNetworkConnected(Context context) {
        // With no active network, info is null and the result is false.
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // The label of a font-size step.
    public static String fontSizeLabel(int step) {
        // Steps run from 0 to 4. Step 1 and any unknown step take the default label, which goes
        // with 17 sp below.
        switch (step) {
            case 0:
                return "ছোট";
            case 2:
                return "বড়";
            case 3:
                return "আরও বড়";
            case 4:
                return "সবচেয়ে বড়";
            default:
                return "মাঝারি";
        }
    }

    // The size in sp of a font-size step.
    public static int fontSizeSp(int step) {
        // Keep these cases in step with fontSizeLabel. Step 1, the saved default, and any
        // out-of-range step give 17.
        switch (step) {
            case 0:
                return 14;
            case 2:
                return 20;
            case 3:
                return 23;
            case 4:
                return 26;
            default:
                return 17;
        }
    }

    // The font resource of a font name.
    public static int fontResource(String fontName) {
        // Any other name, null included, gives kalpurush.
        if ("noto_sans_bengali".equals(fontName)) {
            return R.font.noto_sans_bengali;
        }
        return R.font.kalpurush;
    }

    // Schedules the unique periodic work by name, replacing or keeping the existing one.
    public static void schedulePeriodicWork(String name, d.e0.f_2 data, int interval, boolean replace) {
        // The interval is in hours, as the interval list and its default are.
        androidx.work.WorkManager.getInstance(App.appContext).enqueueUniquePeriodicWork(name, replace,
                BatayonNotificationWorker.class, interval, java.util.concurrent.TimeUnit.HOURS, data);
    }
}
