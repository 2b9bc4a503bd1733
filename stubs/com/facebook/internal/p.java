// Stand-in for the Facebook SDK's app settings store (com.facebook.internal.p). There is no
// Facebook server, so settings are only those kept here by app id; null when none are.
package com.facebook.internal;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class p {
    public static final Map<String, o> settings = Collections.synchronizedMap(new HashMap<>());

    private p() {
    }

    public static o f(String appId, boolean forceRefresh) {
        // forceRefresh is ignored: nothing is fetched.
        return settings.get(appId);
    }
}
