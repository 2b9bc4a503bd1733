/*
 * Writes each banner ad callback to the error log under the tag NewsCategoryActivity. Each message
 * is the callback name plus -banner and a colon; an error also appends its message, so a message X
 * gives onError-banner: X. The callbacks only log.
 */
package app.listeners;

import android.util.Log;

import com.telrinex.batayon.activities.NewsCategoryActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public class BannerAdLogger implements AdListener {
    public BannerAdLogger(NewsCategoryActivity newsCategoryActivity) {
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.e("NewsCategoryActivity", "onAdClicked-banner: ");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("NewsCategoryActivity", "onAdLoaded-banner: ");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("NewsCategoryActivity", "onError-banner: " + adError.getErrorMessage());
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.e("NewsCategoryActivity", "onLoggingImpression-banner: ");
    }
}
