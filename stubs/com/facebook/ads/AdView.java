// Stand-in for the ad SDK's banner (com.facebook.ads): an empty view. There is no ad server, so
// every load ends, on the main thread, in the listener's onError with a no-fill AdError.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    public final String placementId;
    public final AdSize adSize;
    private volatile boolean destroyed;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public void loadAd() {
        loadAd(new AdViewLoadConfig(null));
    }

    public void loadAd(AdViewLoadConfig config) {
        final AdListener listener = config.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            // The flag is read when the posted task runs, so destroy() called after loadAd but
            // before the main thread reaches the task drops the error callback.
            if (destroyed) {
                return;
            }
            Log.w("AdView", "Banner " + placementId + ": " + AdError.NO_FILL.getErrorMessage());
            if (listener != null) {
                listener.onError(this, AdError.NO_FILL);
            }
        });
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }

    public static class AdViewLoadConfigBuilder {
        private AdListener listener;

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build_2() {
            return new AdViewLoadConfig(listener);
        }
    }

    public static class AdViewLoadConfig {
        final AdListener listener;

        AdViewLoadConfig(AdListener listener) {
            this.listener = listener;
        }
    }
}
