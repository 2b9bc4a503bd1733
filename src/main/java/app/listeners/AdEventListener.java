/*
 * Handles interstitial ad callbacks. A click writes a debug line under the tag INT and records the
 * Interstitial_Clicked event through EventLogger. An error passes its message to Timber at error
 * level. The other callbacks and the constructor have empty bodies.
 */
package app.listeners;

import app.analytics.events.EventLogger;

import com.telrinex.batayon.activities.ExternalViewActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import timber.log.Timber;

public class AdEventListener implements InterstitialAdListener {
    @Override
    public void onAdClicked(Ad ad) {
        Timber.tag("INT").d("Interstitial ad clicked!");
        EventLogger.logEvent("Interstitial_Clicked");
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Hand the error message to every planted logging tree.
        Timber.e(adError.getErrorMessage());
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    public AdEventListener(ExternalViewActivity externalViewActivity) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }
}
