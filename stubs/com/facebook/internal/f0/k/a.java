// Stand-in for the Facebook SDK's thread check (com.facebook.internal.f0.k.a): reports a method
// that must run on the main thread but did not.
package com.facebook.internal.f0.k;

import android.util.Log;

public final class a {
    private a() {
    }

    public static void a(Class<?> clazz, String methodName, String methodSignature) {
        Log.e("ThreadCheck", clazz.getName() + "." + methodName + methodSignature
                + " should run on the main thread, ran on " + Thread.currentThread().getName());
    }
}
