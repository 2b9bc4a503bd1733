/*
 * Shows one newspaper's categories as tabs over a pager; the paper arrives in the newsSource
 * intent extra. onCreate builds the source loader for that paper and loads a banner ad and an
 * interstitial ad, each with a logging listener. The interstitial is then offered on back or up
 * navigation, and onDestroy releases both ads before the superclass teardown.
 */
package com.telrinex.batayon.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.telrinex.batayon.R;
import app.adapters.NewsPagerAdapter;
import app.listeners.BannerAdLogger;
import app.listeners.InterstitialAdLogger;
import app.news.model.NewsPaper;
import app.news.source2.NewsSource;
import app.news.source2.SourceFactory;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.android.material.tabs.TabLayout;

public class NewsCategoryActivity extends AppCompatActivity {

  public InterstitialAd interstitialAd;
  public AdView bannerAd;
  public TabLayout tabLayout;
  public ViewPager viewPager;
  public NewsSource newsLoader;

  @Override
  public void onBackPressed() {
    // Shows the interstitial only when it is loaded and still valid, then the back press goes on
    // in every case without waiting for the ad.
    if ((interstitialAd != null) && (interstitialAd.isAdLoaded()) && (!interstitialAd.isAdInvalidated())) {
      interstitialAd.show();
    }

    super.onBackPressed();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_news_category);

    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setTitle(R.string.app_title);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);

    Intent intent = getIntent();
    // The launching intent must carry a NewsPaper under newsSource; without it newsPaper is null
    // and the title line below throws.
    NewsPaper newsPaper = intent.getParcelableExtra("newsSource");
    getSupportActionBar().setTitle(newsPaper.name);

    // The loader is kept in newsLoader, and createSources is called once per creation, before the
    // ads and pager are set up.
    newsLoader = SourceFactory.create(newsPaper);
    newsLoader.createSources();

    // Banner ad initialization
    AdSettings.addTestDevice(getString(R.string.test_device));
    bannerAd = new AdView(this, getString(R.string.PLACEMENT_ID_BANNER), AdSize.BANNER_HEIGHT_50);
    LinearLayout adContainer = findViewById(R.id.banner_container);
    adContainer.addView(bannerAd);

    BannerAdLogger bannerAdLogger = new BannerAdLogger(this);
    bannerAd.loadAd(bannerAd.buildLoadAdConfig()
      .withAdListener(bannerAdLogger)
      .build_2());

    // The interstitial is loaded up front so it may be ready by the time the user goes back;
    // onBackPressed shows it only if it is loaded.
    interstitialAd = new InterstitialAd(this, getString(R.string.PLACEMENT_ID_INTERSTITIAL_AD));
    InterstitialAdLogger interstitialAdLogger = new InterstitialAdLogger(this);
    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
      .withAdListener(interstitialAdLogger)
      .build_2());

    viewPager = findViewById(R.id.newsCategoryViewPager);
    NewsPagerAdapter adapter = new NewsPagerAdapter(getSupportFragmentManager(), newsPaper);
    viewPager.setAdapter(adapter);

    tabLayout = findViewById(R.id.newsCategoryTabs);
    tabLayout.setupWithViewPager(viewPager);
  }

  @Override
  public void onDestroy() {

    // Both ads are destroyed and cleared before super.onDestroy, and the null checks turn a
    // repeated teardown into a no-op.
    if (interstitialAd != null) {
      interstitialAd.destroy();
      interstitialAd = null;
    }

    if (bannerAd != null) {
      bannerAd.destroy();
      bannerAd = null;
    }

    super.onDestroy();
  }

  @Override
  public boolean onSupportNavigateUp() {
    // The toolbar up arrow goes through onBackPressed, so it gets the same interstitial chance as
    // the back key.
    onBackPressed();
    return true;
  }
}
