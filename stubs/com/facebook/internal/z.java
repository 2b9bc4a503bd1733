// Stand-in for the Facebook SDK's utility logger (com.facebook.internal.z).
package com.facebook.internal;

import android.util.Log;

public final class z {
    private z() {
    }

    public static void x(String tag, Exception e) {
        // Logs always; the SDK logs only in debug mode.
        Log.d(tag, e.getClass().getSimpleName() + ": " + e.getMessage());
    }
}
