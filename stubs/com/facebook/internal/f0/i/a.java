// Stand-in for the Facebook SDK's crash shield (com.facebook.internal.f0.i.a): an object whose code
// threw is disabled from then on.
package com.facebook.internal.f0.i;

import android.util.Log;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public final class a {
    private static final Set<Object> crashed = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));

    private a() {
    }

    /** Whether the object (a class or an instance) is disabled after a crash. */
    public static boolean b(Object object) {
        return crashed.contains(object);
    }

    /** Handles a crash in the object's code: logs it and disables the object. */
    public static void a(Throwable throwable, Object object) {
        crashed.add(object);
        Log.w("CrashShield", "Disabled " + object + " after a crash", throwable);
    }
}
