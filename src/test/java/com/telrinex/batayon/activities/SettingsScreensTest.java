/*
 * Robolectric tests of SettingsActivity and ContactInfoActivity that find preference rows by their
 * visible title, tap them and pick entries in the list dialog that opens. They then check the
 * default SharedPreferences, the scheduled jobs, log lines under the tag "EventLogger", the night
 * mode and the font preview. Every opened screen's controller is recorded so tearDown can destroy
 * it, and the theme is set back to "default" after each test.
 */
package com.telrinex.batayon.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telrinex.batayon.R;
import com.telrinex.batayon.Utils;
import com.telrinex.batayon.fragments.FontSubmenuFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    /**
     * Controllers are kept in opening order, so choosingDarkAppliesNightModeAndLogs reads the
     * settings screen as controllers.get(0).
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @After
    public void tearDown() {
        // Live screens are recreated on a night mode change: close them before the next test.
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        compat.theme.ThemeHelper.applyTheme("default");
    }

    private <T extends Activity> T open(Class<T> type) {
        // setup() takes the activity through create, start and resume; the idle below then runs
        // any posted tasks.
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        controllers.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static TextView find(View view, String text) {
        // contentEquals compares characters, so a styled title still matches its plain string. The
        // search is depth-first, returns the first match in child order, and gives null when
        // nothing matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int n = 0; n < ((ViewGroup) view).getChildCount(); n++) {
                TextView found = find(((ViewGroup) view).getChildAt(n), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static TextView find(Activity activity, int textId) {
        // Searches the whole decor view, so the first view showing that text wins.
        return find(activity.getWindow().getDecorView(), activity.getString(textId));
    }

    // Taps the row titled textId and, when a list dialog opens, picks its entry at index.
    private static void choose(Activity activity, int textId, int index) {
        ((View) find(activity, textId).getParent()).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // index counts from zero over the dialog's list entries.
        shadowOf(dialog).clickOnItem(index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SharedPreferences prefs() {
        // This is the same store the preference rows read and write.
        return androidx.preference.PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication());
    }

    private static int loggedCount(String event) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EventLogger")) {
            // Only the start of the message must match, so an event name with its parameters
            // counts as one entry.
            count += item.msg.startsWith(event) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void settingsShowEntriesAndVersion() {
        SettingsActivity activity = open(SettingsActivity.class);

        for (int title : new int[] {R.string.settings_theme_title, R.string.settings_interval_title,
                R.string.settings_font_title, R.string.settings_news_sources_title,
                R.string.settings_privacy_policy_title, R.string.settings_rate_app_title,
                R.string.settings_like_page_title}) {
            // The title string is the failure message, so a failure names the missing row.
            assertNotNull(activity.getString(title), find(activity, title));
        }
        View versionRow = (View) find(activity, R.string.settings_version_title).getParent();
        assertEquals("2.08.4", ((TextView) versionRow.findViewById(android.R.id.summary)).getText().toString());
    }

    @Test
    public void choosingDarkAppliesNightModeAndLogs() {
        SettingsActivity activity = open(SettingsActivity.class);

        // Entry 1 of the theme list stores "dark", as the next assertion checks.
        choose(activity, R.string.settings_theme_title, 1);

        assertEquals("dark", prefs().getString("app_theme", null));
        assertEquals(1, loggedCount("AppTheme_Change {theme_name=dark}"));
        // Checks both the settings screen opened before the change and a ContactInfoActivity
        // opened after it.
        for (Activity screen : new Activity[] {(Activity) controllers.get(0).get(), open(ContactInfoActivity.class)}) {
            // The mask keeps only the night bits of uiMode.
            assertEquals(Configuration.UI_MODE_NIGHT_YES,
                screen.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        }
    }

    @Test
    public void intervalChangeReschedulesOnlyWhenDifferent() {
        SettingsActivity activity = open(SettingsActivity.class);
        JobScheduler scheduler = (JobScheduler) activity.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Clears the jobs scheduled while the screen opened, so only the change's job is counted.
        scheduler.cancelAll();

        choose(activity, R.string.settings_interval_title, 2);

        assertEquals("6", prefs().getString("notification_interval", null));
        // Entry 2 is "6" hours: 6 × 3,600,000 = 21,600,000 ms.
        assertEquals(6 * 3600_000L, scheduler.getAllPendingJobs().get(0).getIntervalMillis());

        scheduler.cancelAll();
        // Picking the same value again must schedule nothing.
        choose(activity, R.string.settings_interval_title, 2);
        assertTrue(scheduler.getAllPendingJobs().isEmpty());
    }

    @Test
    public void fontScreenChangesPreviewAndKeepsChoices() {
        SettingsActivity activity = open(SettingsActivity.class);
        ((View) find(activity, R.string.settings_font_title).getParent()).performClick();
        // Lets the fragment transaction from the tap commit before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.settings) instanceof FontSubmenuFragment);

        TextView preview = activity.findViewById(R.id.sampleText);
        SeekBar bar = activity.findViewById(android.R.id.progress);
        // A move made in code; the row's listener still stores it, as the assertion on font_size
        // shows.
        bar.setProgress(3);
        // The expected size is Utils.fontSizeSp(3) converted from sp to pixels, with a tolerance
        // of 0.01.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, Utils.fontSizeSp(3),
            activity.getResources().getDisplayMetrics()), preview.getTextSize(), 0.01f);
        assertEquals(Utils.fontSizeLabel(3), ((TextView) ((View) bar.getParent())
            .findViewById(android.R.id.summary)).getText().toString());
        assertEquals(3, prefs().getInt("font_size", -1));

        Typeface chosen = activity.getResources().getFont(R.font.noto_sans_bengali);
        // Confirms the preview does not start in the chosen font, so the later equality proves the
        // choice changed it.
        assertNotEquals(chosen, preview.getTypeface());
        choose(activity, R.string.settings_font_name_title, 1);
        assertEquals(chosen, preview.getTypeface());
        assertEquals("noto_sans_bengali", prefs().getString("font", null));

        // A fresh screen must rebuild the preview from the stored size and font alone.
        SettingsActivity reopened = open(SettingsActivity.class);
        ((View) find(reopened, R.string.settings_font_title).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(preview.getTextSize(), ((TextView) reopened.findViewById(R.id.sampleText)).getTextSize(), 0.01f);
        assertEquals(chosen, ((TextView) reopened.findViewById(R.id.sampleText)).getTypeface());
        assertEquals(3, ((SeekBar) reopened.findViewById(android.R.id.progress)).getProgress());
    }

    @Test
    public void contactInfoShowsContactEntries() {
        ContactInfoActivity activity = open(ContactInfoActivity.class);

        assertNotNull(find(activity, R.string.contact_email_summary));
        assertNotNull(find(activity, R.string.contact_page_summary));
    }
}
