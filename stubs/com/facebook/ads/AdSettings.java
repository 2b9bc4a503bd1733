// Stand-in for the ad SDK's settings (com.facebook.ads): the test device ids are kept here.
package com.facebook.ads;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class AdSettings {
    public static final Set<String> testDevices = new CopyOnWriteArraySet<>();

    private AdSettings() {
    }

    public static void addTestDevice(String deviceIdHash) {
        testDevices.add(deviceIdHash);
    }
}
