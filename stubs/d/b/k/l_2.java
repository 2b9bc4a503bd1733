// Stand-in for AppCompat's activity base (AppCompatActivity), over android.app.Activity:
// the Toolbar as action bar, the fragment manager, up navigation, the back dispatcher and
// the app-wide night mode.
package d.b.k;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Toolbar;

import d.n.d.b0;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class l_2 extends Activity {
    // -1 follow the system, 1 light, 2 dark
    public static int nightMode = -1;
    public static final ArrayList<WeakReference<l_2>> liveScreens = new ArrayList<>();
    public WeakReference<l_2> self;

    // The back dispatcher: a() does the default back of the framework.
    public final c_2 j = new c_2();

    public class c_2 {
        public void a() {
            l_2.super.onBackPressed();
        }
    }

    public static void setDefaultNightMode(int mode) {
        if (mode == nightMode) {
            return;
        }
        nightMode = mode;
        for (WeakReference<l_2> ref : new ArrayList<>(liveScreens)) {
            l_2 screen = ref.get();
            if (screen != null) {
                screen.recreate();
            }
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        if (nightMode == 1 || nightMode == 2) {
            Configuration override = new Configuration();
            override.uiMode = (newBase.getResources().getConfiguration().uiMode & ~Configuration.UI_MODE_NIGHT_MASK)
                    | (nightMode == 2 ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO);
            newBase = newBase.createConfigurationContext(override);
        }
        super.attachBaseContext(newBase);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        self = new WeakReference<>(this);
        liveScreens.add(self);
    }

    @Override
    public void onDestroy() {
        liveScreens.remove(self);
        super.onDestroy();
    }

    public void z(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public a v() {
        return getActionBar() == null ? null : new a(getActionBar());
    }

    public b0 q() {
        return new b0(getFragmentManager());
    }

    // Up navigation: by default the parent activity of the manifest, as the framework does it.
    public boolean y() {
        return super.onNavigateUp();
    }

    @Override
    public boolean onNavigateUp() {
        return y();
    }
}
