// Stand-in for the Facebook SDK's view tracking start (com.facebook.appevents.b0.d_2): d(activity)
// records the resumed activity whose views the rules are matched against.
package com.facebook.appevents.b0;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class d_2 {
    public static WeakReference<Activity> activity;

    private d_2() {
    }

    public static void d(Activity resumed) {
        activity = new WeakReference<>(resumed);
    }
}
