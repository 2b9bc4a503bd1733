// Stand-in for the ad SDK's start call (com.facebook.ads): no ad server, so it only marks the SDK
// ready.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public final class AudienceNetworkAds {
    public static volatile boolean initialized;

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
        initialized = true;
        Log.i("AudienceNetworkAds", "Initialized without an ad server: every load ends in no fill");
    }
}
