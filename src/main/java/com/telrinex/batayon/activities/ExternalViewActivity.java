package com.telrinex.batayon.activities;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.listeners.AdEventListener;

import com.facebook.ads.InterstitialAd;
import com.telrinex.batayon.R;

/**
 * Shows a page in a WebView: papers marked for the web view, and articles or lists that could not
 * be read. Back and up show the interstitial when one is loaded, then close.
 */
public class ExternalViewActivity extends AppCompatActivity {
    public WebView webView;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_external_view);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getIntent().getStringExtra("appbar-title"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        webView = findViewById(R.id.webView);
        // Links and redirects stay in this view instead of leaving for a browser.
        webView.setWebViewClient(new WebViewClient());
        // Pages run their scripts, which many news sites need in order to render.
        webView.getSettings().setJavaScriptEnabled(true);
        // The address comes from the "webview-url" extra, as ArticleActivity.openExternalView sets
        // it.
        webView.loadUrl(getIntent().getStringExtra("webview-url"));

        interstitialAd = new InterstitialAd(this, getString(R.string.PLACEMENT_ID_INTERSTITIAL_AD));
        AdEventListener adEventListener = new AdEventListener(this);
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                .withAdListener(adEventListener)
                .build_2());
    }

    @Override
    public void onBackPressed() {
        // The ad shows only when it is loaded and still valid; otherwise back closes straight
        // away.
        if ((interstitialAd != null) && (interstitialAd.isAdLoaded()) && (!interstitialAd.isAdInvalidated())) {
            interstitialAd.show();
        }

        // Runs right after show, so the activity finishes while the ad is shown over it.
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Goes through onBackPressed so that up can show the ad as well.
        onBackPressed();
        return true;
    }

    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            // Frees the ad. The null keeps onBackPressed from touching it afterwards.
            interstitialAd.destroy();
            interstitialAd = null;
        }
        super.onDestroy();
    }
}
