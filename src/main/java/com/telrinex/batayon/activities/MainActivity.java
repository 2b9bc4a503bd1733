/*
 * Sets up the home screen: a toolbar, a tab strip bound to a pager filled by TabPagerAdapter, a
 * banner ad, and an options menu that opens the bookmarks, settings or contact screens. onCreate
 * also counts launches in the android_rate_pref_file preferences and may show a rating
 * AlertDialog, schedules the periodic "notificationWork" job, and obtains appUpdateManager. Update
 * info from appUpdateManager goes to startInAppUpdate on creation and to resumeInAppUpdate on
 * every resume, so onResume depends on onCreate having set appUpdateManager first. Leaving the
 * screen with the back key takes two presses, tracked by exitPressed and reset after two seconds.
 */
package com.telrinex.batayon.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import b.i.a.b.c.m.q;
import b.i.a.d.a.a.i_2;

import com.telrinex.batayon.R;
import com.telrinex.batayon.Utils;
import app.adapters.TabPagerAdapter;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import d.e0.f_2;

import e.a.a.d_2;
import e.a.a.h_2;

import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

public class MainActivity extends AppCompatActivity {

  /**
   * Holds the Intent most recently launched from the options menu; onOptionsItemSelected writes it
   * and nothing in this class reads it.
   */
  public Intent lastIntent;

  public com.google.android.material.tabs.TabLayout tabLayout;

  public ViewPager viewPager;

  public androidx.appcompat.widget.Toolbar toolbar;

  public AdView adView;

  /**
   * Set once in onCreate and reused by every onResume; it is null until onCreate has run.
   */
  public b.i.a.d.a.a.b_2 appUpdateManager;

  /**
   * True only in the two seconds after a first back press; a delayed task clears it.
   */
  public boolean exitPressed = false;

  /**
   * Listener for the update info requested in onCreate. It acts only when the info's a field is 2
   * and asking it for c_2.a(1) gives non-null. It then starts the flow with mode 1 and request
   * code 101 and logs InApp_Update_Init with version 24. An exception from starting the flow is
   * caught, not rethrown, and logged as InApp_Update_Failure with its message, which may be null.
   */
  public void startInAppUpdate(b.i.a.d.a.a.a appUpdateInfo) {
    if (appUpdateInfo.a == 2) {
      boolean isInmediateAllowed = appUpdateInfo.a(b.i.a.d.a.a.c_2.a(1)) != null;

      if (isInmediateAllowed) {
        try {
          appUpdateManager.b(appUpdateInfo, 1, MainActivity.this, 101);
          HashMap<String, String> map = new HashMap<>();
          map.put("version", "24");
          app.analytics.events.EventLogger.logEvent("InApp_Update_Init", map);
        } catch (Exception e) {
          HashMap<String, String> map = new HashMap<>();
          map.put("result", e.getMessage());
          app.analytics.events.EventLogger.logEvent("InApp_Update_Failure", map);
        }
      }
    }
  }

  /**
   * Listener used on each resume. When field a is 3 it starts the flow again with the same mode 1
   * and request code 101 as startInAppUpdate, so both paths report under one code. Failures are
   * logged the same way, but no init event is sent.
   */
  public void resumeInAppUpdate(b.i.a.d.a.a.a appUpdateInfo) {
    if (appUpdateInfo.a == 3) {
      try {
        appUpdateManager.b(appUpdateInfo, 1, MainActivity.this, 101);
      } catch (Exception e) {
        HashMap<String, String> map = new HashMap<>();
        map.put("result", e.getMessage());
        app.analytics.events.EventLogger.logEvent("InApp_Update_Failure", map);
      }
    }
  }

  @Override
  public void onBackPressed() {
    // A second back press within the two-second window skips the toast and goes back.
    if (exitPressed) {
      super.onBackPressed();
      return;
    }

    // Arm the exit: the toast asks for a second press, and the delayed reset below clears the flag
    // so a later single press shows the toast again.
    exitPressed = true;
    Toast.makeText(this, R.string.MSG_BACK_EXIT, Toast.LENGTH_SHORT)
      .show();

    // A Handler built with no arguments uses the current thread's looper, here the main thread, so
    // the reset runs on the UI thread after 2000 ms.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        exitPressed = false;
      }
    }, 2000);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);

    toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayShowTitleEnabled(false);

    ImageView appTitle = findViewById(R.id.app_title);
    // The title animation runs only above API 23; on 23 and below the title stays still.
    if (Build.VERSION.SDK_INT > 23) {
      appTitle.startAnimation(AnimationUtils.loadAnimation(this, R.anim.move));
    }

    viewPager = findViewById(R.id.newsPaperViewPager);
    TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
    viewPager.setAdapter(adapter);

    tabLayout = findViewById(R.id.newsPaperTabs);
    tabLayout.setupWithViewPager(viewPager);

    // Rate dialog: record install date and launch count, then show the dialog when due
    if (e.a.a.a.g == null) {
      // The second test inside the lock stops a thread that waited on the lock from replacing the
      // instance the first thread already created.
      synchronized (e.a.a.a.class) {
        if (e.a.a.a.g == null) {
          e.a.a.a.g = new e.a.a.a(this);
        }
      }
    }
    e.a.a.a appRate = e.a.a.a.g;
    // These values feed the check below: d (3) is the minimum launch count, f must be false for
    // the dialog to appear, and c and e go to e.a.a.a.a together with the install date and the
    // remind interval.
    appRate.c = 1;
    appRate.d = 3;
    appRate.f = false;
    appRate.e = 2;
    // The install date is written only while it reads 0, the default for a missing key, so it
    // stays fixed at the first launch.
    if (appRate.a.getSharedPreferences("android_rate_pref_file", 0).getLong("android_rate_install_date", 0L) == 0L) {
      SharedPreferences.Editor installEditor = appRate.a.getSharedPreferences("android_rate_pref_file", 0).edit();
      installEditor.putLong("android_rate_install_date", new Date().getTime());
      installEditor.apply();
    }
    Context rateContext = appRate.a;
    // The launch count grows by one on every onCreate, recreations such as rotation included; a
    // stored 2 becomes 3, which meets the threshold of 3.
    int launchTimes = rateContext.getSharedPreferences("android_rate_pref_file", 0)
      .getInt("android_rate_launch_times", 0) + 1;
    SharedPreferences.Editor launchEditor = rateContext.getSharedPreferences("android_rate_pref_file", 0).edit();
    launchEditor.putInt("android_rate_launch_times", launchTimes);
    launchEditor.apply();

    e.a.a.a rateManager = e.a.a.a.g;
    // All five conditions must hold: f false, the agree flag (true by default) still set, at least
    // d launches, and both e.a.a.a.a checks passing.
    if (!rateManager.f
      && rateManager.a.getSharedPreferences("android_rate_pref_file", 0)
        .getBoolean("android_rate_is_agree_show_dialog", true)
      && rateManager.a.getSharedPreferences("android_rate_pref_file", 0)
        .getInt("android_rate_launch_times", 0) >= rateManager.d
      && e.a.a.a.a(rateManager.a.getSharedPreferences("android_rate_pref_file", 0)
        .getLong("android_rate_install_date", 0L), rateManager.c)
      && e.a.a.a.a(rateManager.a.getSharedPreferences("android_rate_pref_file", 0)
        .getLong("android_rate_remind_interval", 0L), rateManager.e)) {
      // No dialog is built while the activity is finishing.
      if (!isFinishing()) {
        e.a.a.e_2 dialogOptions = e.a.a.a.g.b;
        int sdkInt = Build.VERSION.SDK_INT;
        // API 21 and 22 get CustomLollipopDialogStyle; every other level passes 0, which keeps the
        // default alert dialog theme.
        AlertDialog.Builder builder = new AlertDialog.Builder(this,
          (sdkInt == Build.VERSION_CODES.LOLLIPOP || sdkInt == Build.VERSION_CODES.LOLLIPOP_MR1) ? h_2.CustomLollipopDialogStyle : 0);
        // Each text uses its string field when set and otherwise the matching resource id; a null
        // l, for example, means the message comes from resource g.
        String message = dialogOptions.l;
        builder.setMessage(message == null ? getString(dialogOptions.g) : message);
        // The title, neutral and negative buttons appear only when flags c, a and b are set; the
        // message and positive button always appear.
        if (dialogOptions.c) {
          String title = dialogOptions.k;
          builder.setTitle(title == null ? getString(dialogOptions.f) : title);
        }
        builder.setCancelable(dialogOptions.d);
        String positiveText = dialogOptions.m;
        builder.setPositiveButton(positiveText == null ? getString(dialogOptions.h) : positiveText,
          new e.a.a.b_2(dialogOptions, this, null));
        if (dialogOptions.a) {
          String neutralText = dialogOptions.n;
          builder.setNeutralButton(neutralText == null ? getString(dialogOptions.i) : neutralText,
            new e.a.a.c_2(this, null));
        }
        if (dialogOptions.b) {
          String negativeText = dialogOptions.o;
          builder.setNegativeButton(negativeText == null ? getString(dialogOptions.j) : negativeText,
            new d_2(this, null));
        }
        builder.create().show();
      }
    }

    // Schedule the periodic news notification work
    HashMap<String, Object> input = new HashMap<>();
    input.put("name", "News Update");
    f_2 inputData = new f_2(input);
    f_2.i(inputData);

    // The interval is stored as a string and parsed here. A non-numeric value throws
    // NumberFormatException and a null one throws from requireNonNull. This call passes false,
    // while SettingsActivity passes true when the setting changes.
    String interval = PreferenceManager.getDefaultSharedPreferences(this)
      .getString("notification_interval", this.getResources().getString(R.string.default_notification_duration));
    Utils.schedulePeriodicWork("notificationWork", inputData, Integer.parseInt(Objects.requireNonNull(interval)), false);

    // The test device is registered before the banner is created; this banner loads with no
    // listener.
    AdSettings.addTestDevice(getString(R.string.test_device));
    adView = new AdView(this, getString(R.string.PLACEMENT_ID_BANNER), AdSize.BANNER_HEIGHT_50);
    LinearLayout adContainer = findViewById(R.id.banner_container);
    adContainer.addView(adView);
    adView.loadAd();

    b.i.a.d.a.a.d_2 updateComponent;
    // The component is created once per process under the q.class lock, and later activities reuse
    // q.d_4.
    synchronized (q.class) {
      if (q.d_4 == null) {
        Context applicationContext = getApplicationContext();
        // The application context is preferred so the cached component does not hold this
        // activity; this activity is used only when that context is null.
        i_2 contextModule = new i_2(applicationContext == null ? this : applicationContext);
        q.u1(contextModule, i_2.class);
        q.d_4 = new b.i.a.d.a.a.d_2(contextModule);
      }
      updateComponent = q.d_4;
    }
    appUpdateManager = (b.i.a.d.a.a.b_2) updateComponent.f.a();
    final b.i.a.d.a.h.q<b.i.a.d.a.a.a> appUpdateInfo = appUpdateManager.a();
    appUpdateInfo.a(b.i.a.d.a.h.d_2.a,
      (b.i.a.d.a.h.b_2<b.i.a.d.a.a.a>) this::startInAppUpdate);
  }

  @Override
  @SuppressLint("RestrictedApi")
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.main_activity_menu, menu);
    // Only a MenuBuilder can show icons for overflow items; that call is restricted API, hence the
    // SuppressLint.
    if (menu instanceof MenuBuilder) {
      ((MenuBuilder) menu).setOptionalIconsVisible(true);
    }
    return true;
  }

  @Override
  public void onResume() {
    super.onResume();

    // Update info is fetched again on every resume so an update already in progress can continue
    // through resumeInAppUpdate.
    final b.i.a.d.a.h.q<b.i.a.d.a.a.a> appUpdateInfo = appUpdateManager.a();
    appUpdateInfo.a(b.i.a.d.a.h.d_2.a,
      (b.i.a.d.a.h.b_2<b.i.a.d.a.a.a>) this::resumeInAppUpdate);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // The null check makes a repeated teardown harmless once the banner has been destroyed and
    // cleared.
    if (adView != null) {
      adView.destroy();
      adView = null;
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    Intent intent;

    // Each known item starts its screen and is stored in lastIntent; other ids start nothing.
    // Every case still returns the superclass result.
    switch (id) {
      case R.id.action_my_bookmarks:
        intent = new Intent(this, FavouriteActivity.class);
        lastIntent = intent;
        startActivity(intent);
        break;

      case R.id.action_settings:
        intent = new Intent(this, SettingsActivity.class);
        lastIntent = intent;
        startActivity(intent);
        break;

      case R.id.action_contact_info:
        intent = new Intent(this, ContactInfoActivity.class);
        lastIntent = intent;
        startActivity(intent);
        break;
    }

    return super.onOptionsItemSelected(item);
  }
}
