/*
 * Logs every interstitial ad callback under the tag NewsCategoryActivity. A failed load goes to
 * the error log with the error message. Load, click, impression, display and dismissal each go to
 * the debug log with the callback name. No callback changes any state, and the constructor keeps
 * nothing from its argument.
 */
package app.listeners;

import android.util.Log;

import com.telrinex.batayon.activities.NewsCategoryActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class InterstitialAdLogger implements InterstitialAdListener {
    public InterstitialAdLogger(NewsCategoryActivity newsCategoryActivity) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The SDK's message is appended after the colon and space: a message X is logged as Ad
        // failed to load: X.
        Log.e("NewsCategoryActivity", "Ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("NewsCategoryActivity", "onAdLoaded: ");
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("NewsCategoryActivity", "onAdClicked: ");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("NewsCategoryActivity", "onLoggingImpression: ");
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.d("NewsCategoryActivity", "onInterstitialDisplayed: ");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.d("NewsCategoryActivity", "onInterstitialDismissed: ");
    }
}
