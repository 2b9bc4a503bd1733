package b.i.a.d.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import b.i.a.d.a.h.q;

/**
 * Stand-in for the in-app update library's update manager (renamed b.i.a.d.a.a.b_2). There is no
 * store here: a() reports availability 1 (no update) and no allowed type, unless a test sets
 * availability and allowedType. b(info, type, activity, requestCode) starts the update flow, the
 * app's store page, for a result under requestCode.
 */
public class b_2 {
    /** What the store reports; only tests change these. */
    public static int availability = 1;

    public static int allowedType = -1;

    private final Context context;

    b_2(Context context) {
        this.context = context;
    }

    public q<a> a() {
        // Opens the store page, not the library's in-app update screen.
        Intent flow = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName()));
        return new q<>(new a(availability, allowedType, flow));
    }

    public boolean b(a info, int type, Activity activity, int requestCode) {
        Intent flow = info.a(c_2.a(type));
        if (flow == null) {
            return false;
        }
        activity.startActivityForResult(flow, requestCode);
        return true;
    }
}
