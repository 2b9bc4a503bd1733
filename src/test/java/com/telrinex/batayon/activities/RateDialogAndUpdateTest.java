/*
 * Robolectric tests that start MainActivity again and again, steering its rate dialog through
 * launch counts and timestamps written to the "android_rate_pref_file" preferences. The
 * preferences persist across launches within a test, so each start() adds to what the next one
 * sees. The update check is judged by the next activity MainActivity starts for a result.
 */
package com.telrinex.batayon.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;


import com.telrinex.batayon.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** The rate dialog and the in-app update check as MainActivity runs them at start. */
@RunWith(RobolectricTestRunner.class)
public class RateDialogAndUpdateTest {
    private static final long DAY = 86400000L;
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("android_rate_pref_file", 0);

    /**
     * Runs both before and after each test, so static values changed by one test are cleared
     * before the next.
     */
    @Before
    @After
    public void reset() {
        e.a.a.a.g = null; // it keeps the context of the application that made it
        // With these values start() launches no update flow, as the first assertion of the update
        // test requires.
        b.i.a.d.a.a.b_2.availability = 1;
        b.i.a.d.a.a.b_2.allowedType = -1;
    }

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work posted during setup so a dialog or a started activity is visible to the
        // caller.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Starts MainActivity; the rate dialog if it shows. */
    private AlertDialog launch() {
        start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The latest dialog may be a dismissed one from an earlier launch, so only a showing
        // dialog counts.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void set(String key, long ago) {
        // Stores the time ago milliseconds before now; for example, DAY + 60000 means one day and
        // one minute ago.
        prefs.edit().putLong(key, System.currentTimeMillis() - ago).apply();
    }

    @Test
    public void showsFromTheThirdLaunchUntilNever() {
        set("android_rate_install_date", DAY + 60000);
        // With the install one day and a minute ago, launches one and two show nothing and the
        // third shows the dialog.
        assertNull(launch());
        assertNull(launch());
        AlertDialog dialog = launch();
        assertEquals(context.getString(R.string.rate_dialog_title), shadowOf(dialog).getTitle().toString());
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertNull(launch());
    }

    @Test
    public void waitsADayAfterInstallAndTwoAfterRemindLater() {
        // Five launches are already counted, so only the dates decide below.
        prefs.edit().putInt("android_rate_launch_times", 5).apply();
        set("android_rate_install_date", DAY - 60000);
        assertNull(launch());
        set("android_rate_install_date", DAY + 60000);
        press(launch(), AlertDialog.BUTTON_NEUTRAL);
        assertNull(launch());
        set("android_rate_remind_interval", 2 * DAY + 60000);
        // The remind time is now two days and a minute old, so the dialog returns.
        assertNotNull(launch());
    }

    @Test
    public void updateFlowStartsOnlyWhenTheStoreHasAnImmediateUpdate() {
        assertNull(shadowOf(start()).getNextStartedActivityForResult());
        b.i.a.d.a.a.b_2.availability = 2;
        b.i.a.d.a.a.b_2.allowedType = 1;
        ShadowActivity.IntentForResult flow = shadowOf(start()).getNextStartedActivityForResult();
        assertEquals(101, flow.requestCode);
        assertEquals("market://details?id=com.telrinex.batayon", flow.intent.getDataString());
    }
}
