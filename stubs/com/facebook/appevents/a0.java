// Stand-in for the Facebook SDK's event suggestion store (com.facebook.appevents.a0): d maps event
// names the app knows to their values; b(list) takes the names that have no rule yet. There is no
// Facebook server, so they are kept here (c) and logged.
package com.facebook.appevents;

import android.util.Log;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

public final class a0 {
    public static final AtomicBoolean b_4 = new AtomicBoolean(false);
    public static final Map<String, String> d = new ConcurrentHashMap<>();
    public static final Set<String> c = new CopyOnWriteArraySet<>();

    private a0() {
    }

    public static void a() {
        b_4.set(true);
    }

    public static void b(List<String> newSuggestedEvents) {
        c.addAll(newSuggestedEvents);
        Log.d("a0", "Suggested events without a rule: " + newSuggestedEvents);
    }
}
