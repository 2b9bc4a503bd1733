// Stand-in for AppCompat's activity base (AppCompatActivity), over android.app.Activity:
// the Toolbar as action bar, the fragment manager, up navigation and the app-wide night mode
// that AppCompatDelegate sets.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;

public class AppCompatActivity extends Activity {
    public WeakReference<AppCompatActivity> self;

    @Override
    public void attachBaseContext(Context newBase) {
        int nightMode = AppCompatDelegate.nightMode;
        if (nightMode == AppCompatDelegate.MODE_NIGHT_NO || nightMode == AppCompatDelegate.MODE_NIGHT_YES) {
            Configuration override = new Configuration();
            override.uiMode = (newBase.getResources().getConfiguration().uiMode & ~Configuration.UI_MODE_NIGHT_MASK)
                    | (nightMode == AppCompatDelegate.MODE_NIGHT_YES ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO);
            newBase = newBase.createConfigurationContext(override);
        }
        super.attachBaseContext(newBase);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        self = new WeakReference<>(this);
        AppCompatDelegate.liveScreens.add(self);
    }

    @Override
    public void onDestroy() {
        AppCompatDelegate.liveScreens.remove(self);
        super.onDestroy();
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        // This gives a new wrapper on each call, where AppCompat returns the same ActionBar.
        return getActionBar() == null ? null : new ActionBar(getActionBar());
    }

    public FragmentManager getSupportFragmentManager() {
        // This also gives a new wrapper on each call, unlike AndroidX, which returns one manager.
        return new FragmentManager(getFragmentManager());
    }

    // Up navigation: by default the parent activity of the manifest, as the framework does it.
    public boolean onSupportNavigateUp() {
        return super.onNavigateUp();
    }

    @Override
    public boolean onNavigateUp() {
        return onSupportNavigateUp();
    }
}
