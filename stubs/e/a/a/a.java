package e.a.a;

import android.content.Context;

import java.util.Date;

/**
 * Stand-in for the rate-dialog library's settings (renamed e.a.a.a): g the one instance, a the
 * application context, b the dialog options, c the days after install, d the launches, e the
 * days after "remind later" before the dialog may show, f debug (always show). The caller keeps
 * its counts in the SharedPreferences "android_rate_pref_file".
 */
public class a {
    public static a g;

    public Context a;

    public e_2 b = new e_2();

    public int c;

    public int d;

    public int e;

    public boolean f;

    public a(Context context) {
        a = context.getApplicationContext();
    }

    /** Whether at least days days have passed since date (milliseconds). */
    public static boolean a(long date, int days) {
        return new Date().getTime() - date >= days * 24L * 60 * 60 * 1000;
    }
}
