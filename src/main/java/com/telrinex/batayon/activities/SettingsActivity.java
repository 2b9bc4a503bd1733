/*
 * Hosts the preference screen in the R.id.settings container and opens nested screens through g,
 * which builds the fragment named by the tapped preference and pushes it onto the back stack. The
 * nested SettingsFragment loads root_preferences and wires handlers: theme and notification
 * interval changes take effect at once and are logged, and link items open web pages, the store
 * listing or a social page. Up navigation acts like back, so it pops a nested screen before
 * leaving the activity.
 */
package com.telrinex.batayon.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.telrinex.batayon.R;
import com.telrinex.batayon.Utils;

import java.util.HashMap;
import java.util.Map;

public class SettingsActivity extends AppCompatActivity
  implements d.t.f_2.e_2 {

  @Override
  public boolean g(d.t.f_2 caller, Preference pref) {
    // The fragment is built through the fragment factory from the class name in pref.s_2. It
    // receives the preference's argument bundle, gets caller as its target, and replaces the
    // container. Returning true reports the request as handled.
    final Bundle args = pref.d();
    final Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(
      getClassLoader(),
      pref.s_2);

    fragment.setArguments(args);
    fragment.setTargetFragment(caller, 0);
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.replace(R.id.settings, fragment);
    // Add to the back stack without a name
    transaction.addToBackStack(null);
    transaction.commit();

    return true;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.settings_activity);
    setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);

    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    // The root screen is installed on every creation and replaces whatever fragment the container
    // held.
    transaction.replace(R.id.settings, new SettingsFragment());
    transaction.commit();

    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
  }

  // We actually call onBackPressed
  @Override
  public boolean onSupportNavigateUp() {
    onBackPressed();
    return true;
  }

  public static class SettingsFragment extends d.t.f_2 {
    @Override
    public void N0(Bundle savedInstanceState, String rootKey) {
      // The lookups below find preferences by key and cast them, so each key must exist in
      // root_preferences with the cast type, or the cast or listener assignment fails.
      P0(R.xml.root_preferences, rootKey);
      ListPreference themePref = (ListPreference) a("app_theme");
      // The new theme is applied right away rather than after a restart, and the chosen name is
      // logged.
      themePref.i = new Preference.d_2() {
        @Override
        public boolean a(Preference p, Object newValue) {
          // Directly apply the chosen theme
          compat.theme.ThemeHelper.applyTheme(newValue.toString());

          HashMap<String, String> map = new HashMap<>();
          map.put("theme_name", newValue.toString());
          app.analytics.events.EventLogger.logEvent("AppTheme_Change", map);

          return true;
        }
      };

      final ListPreference intervalPref = (ListPreference) a("notification_interval");
      intervalPref.i = new Preference.d_2() {
        @Override
        public boolean a(Preference p, Object o) {
          // This builds the same work input as MainActivity, so rescheduling here replaces the
          // same "notificationWork" job name.
          Map<String, Object> input = new HashMap<>();
          input.put("name", "News Update");
          d.e0.f_2 inputData = new d.e0.f_2(input);
          d.e0.f_2.i(inputData);

          int newInterval = Integer.parseInt(o.toString());
          // The job is rescheduled only when the new value differs from the one held in a0. With
          // a0 "60", choosing "60" does nothing, while "30" reschedules with 30 and true and logs
          // the change. Both strings must parse as integers.
          if (Integer.parseInt(intervalPref.a0) != newInterval) {
            Utils.schedulePeriodicWork("notificationWork", inputData, newInterval, true);
            HashMap<String, String> map = new HashMap<>();
            map.put("notification_interval", o.toString());
            app.analytics.events.EventLogger.logEvent("NotificationInterval_Change", map);
          }

          return true;
        }
      };

      Preference news_sources = a("news_sources");
      news_sources.j = new Preference.e_2() {
        public boolean a(Preference p) {
          // The URL comes from a string resource and is opened with ACTION_VIEW by whatever app
          // handles it.
          Intent intent = new Intent(Intent.ACTION_VIEW,
            Uri.parse(getString(R.string.news_source_url)));
          startActivity(intent);

          return true;
        }
      };

      Preference privacyPolicy = a("privacy_policy");
      privacyPolicy.j = new Preference.e_2() {
        public boolean a(Preference p) {
          Intent intent = new Intent(Intent.ACTION_VIEW,
            Uri.parse(getString(R.string.privacy_policy_url)));
          startActivity(intent);

          return true;
        }
      };

      Preference rateApp = a("rate_app");
      rateApp.j = new Preference.e_2() {
        public boolean a(Preference p) {
          // The market: scheme is tried first; if no app handles it, ActivityNotFoundException
          // falls back to the https store page for the same package name.
          String appPackageName = getContext().getPackageName();
          try {
            startActivity(new Intent(Intent.ACTION_VIEW,
              Uri.parse("market://details?id=" + appPackageName)));
          } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
              Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
          }

          return true;
        }
      };

      Preference likePage = a("like_page");
      likePage.j = new Preference.e_2() {
        public boolean a(Preference p) {
          // The web URL is the default and stays in place when getPackageInfo throws
          // NameNotFoundException.
          String url = "https://m.facebook.com/ExamplePage/";
          PackageManager packageManager = getContext().getPackageManager();

          try {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;

            // A version code of 3002850 or more gets the facewebmodal form that wraps the web URL;
            // anything lower gets the page scheme.
            if (versionCode >= 3002850) {
              url = "fb://facewebmodal/f?href=" + url;
            } else {
              url = "fb://page/ExamplePage";
            }
          } catch (PackageManager.NameNotFoundException ignored) {
            // No fb is available in the device
          }
          startActivity(new Intent(Intent.ACTION_VIEW,
            Uri.parse(url)));

          // The event is logged after startActivity, whichever URL was chosen.
          app.analytics.events.EventLogger.logEvent("FacebookPage_Visited");

          return true;
        }
      };

      Preference version = a("version");
      // The version preference receives the fixed string 2.08.4 through G.
      version.G("2.08.4");
    }
  }
}
