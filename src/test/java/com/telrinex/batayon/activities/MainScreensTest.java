/*
 * Drives the main screen and the paper screen under Robolectric and checks them against the paper
 * lists read from the bundled article_source.json. main() builds a resumed MainActivity and
 * records its controller so tearDown can close it, and helpers read row and tab labels from the
 * views. The tests cover tab switching, paper taps that open the in-app or the web view screen,
 * menu items, the two-press exit, the paper screen's category tabs, and a switch to night mode,
 * whose global setting tearDown resets.
 */
package com.telrinex.batayon.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import app.news.model.NewsCategory;
import app.news.model.NewsPaper;
import app.news.source.NewsSourceReader;
import app.news.source2.SourceFactory;

import com.google.android.material.tabs.TabLayout;
import com.telrinex.batayon.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The main screen's paper lists, taps, menu and back; the paper screen's tabs; the night mode. */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {
    /**
     * Every controller made by main(), closed in tearDown so no activity outlives its test.
     */
    final List<ActivityController<?>> controllers = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> c : controllers) {
            c.pause().stop().destroy();
        }
        // The night mode is static for the whole process, so without this reset the dark mode set
        // by one test would carry into the others.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    MainActivity main() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        controllers.add(c);
        // Runs posted main-thread work, such as adapter updates, before the test reads the views.
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    /**
     * Reads the paper list for one kind, such as national or online, from the asset the app uses,
     * so the expectations follow the data file.
     */
    static List<NewsPaper> papers(String key) throws Exception {
        NewsSourceReader reader = new NewsSourceReader(RuntimeEnvironment.getApplication());
        return reader.parseNewsPapers(reader.readAsset("article_source.json"), key);
    }

    static List<String> texts(ViewGroup group) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            TextView name = child.findViewById(R.id.nameTextView);
            // Rows carry a nameTextView child. Tab views without one are cast to TextView, so a
            // changed tab layout fails here.
            out.add(String.valueOf(name == null ? ((TextView) child).getText() : name.getText()));
        }
        return out;
    }

    static List<String> names(List<NewsPaper> papers) {
        List<String> out = new ArrayList<>();
        for (NewsPaper p : papers) {
            out.add(p.name);
        }
        return out;
    }

    static ViewGroup rows(MainActivity a) {
        // Rows are looked up inside the view pager, so after a tab click they reflect the newly
        // shown list.
        return ((RecyclerView) a.viewPager.findViewById(R.id.newsPaperRecyclerView)).items;
    }

    @Test
    public void tabsListThePapersOfEachKind() throws Exception {
        MainActivity a = main();
        ViewGroup tabs = ((TabLayout) a.findViewById(R.id.newsPaperTabs)).tabStrip;
        // The two tab titles are compared as escaped Unicode text, first tab then second. The
        // first tab's rows must match the national list in order.
        assertEquals(List.of("\u099c\u09be\u09a4\u09c0\u09df", "\u0985\u09a8\u09b2\u09be\u0987\u09a8"), texts(tabs));
        assertEquals(names(papers("national")), texts(rows(a)));

        // The click changes the page, and idling lets the new list be bound before the rows are
        // read.
        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(names(papers("online")), texts(rows(a)));
        assertTrue(tabs.getChildAt(1).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());

        tabs.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(names(papers("national")), texts(rows(a)));
    }

    @Test
    public void tappingAPaperOpensItsScreen() throws Exception {
        MainActivity a = main();
        List<NewsPaper> national = papers("national");
        // Finds the first national paper whose externalFlag is not "1". The loop stops at the
        // first such index, and tapping that row must open the in-app category screen.
        int inApp = -1;
        for (int i = 0; i < national.size() && inApp < 0; i++) {
            if (!"1".equals(national.get(i).externalFlag)) inApp = i;
        }
        rows(a).getChildAt(inApp).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(NewsCategoryActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(national.get(inApp).name, ((NewsPaper) started.getParcelableExtra("newsSource")).name);
        // the paper keeps its webview flag when parcelled
        Parcel parcel = Parcel.obtain();
        ((NewsPaper) started.getParcelableExtra("newsSource")).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // A paper that is not external comes back with the flag "0" after being written and read
        // back from position 0.
        assertEquals("0", NewsPaper.CREATOR.createFromParcel(parcel).externalFlag);

        // Searches the national tab, then the online tab, for the first paper flagged "1". Tapping
        // it must open ExternalViewActivity with the paper's url and name, and the test ends
        // there. Running through both lists without a hit fails the test.
        for (int tab = 0; tab < 2; tab++) {
            ((TabLayout) a.findViewById(R.id.newsPaperTabs)).tabStrip.getChildAt(tab).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            List<NewsPaper> list = papers(tab == 0 ? "national" : "online");
            for (int i = 0; i < list.size(); i++) {
                if ("1".equals(list.get(i).externalFlag)) {
                    rows(a).getChildAt(i).performClick();
                    started = shadowOf(a).getNextStartedActivity();
                    assertEquals(ExternalViewActivity.class.getName(), started.getComponent().getClassName());
                    assertEquals(list.get(i).url, started.getStringExtra("webview-url"));
                    assertEquals(list.get(i).name, started.getStringExtra("appbar-title"));
                    return;
                }
            }
        }
        fail("no paper with webview 1");
    }

    @Test
    public void menuItemsStartTheirScreens() {
        MainActivity a = main();
        int[] items = {R.id.action_my_bookmarks, R.id.action_settings, R.id.action_contact_info};
        Class<?>[] screens = {FavouriteActivity.class, SettingsActivity.class, ContactInfoActivity.class};
        // The two arrays are matched by index: each menu item must start the screen at the same
        // position.
        for (int i = 0; i < items.length; i++) {
            shadowOf(a).clickMenuItem(items[i]);
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity a = main();
        // The first press only warns with a toast and opens a two-second window.
        a.onBackPressed();
        assertFalse(a.isFinishing());
        assertEquals(a.getString(R.string.MSG_BACK_EXIT), ShadowToast.getTextOfLatestToast());
        // After the two seconds the flag is cleared: the next press only warns again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        a.onBackPressed();
        assertFalse(a.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
        // This press falls inside the window opened by the second press, so the activity finishes.
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void paperScreenShowsATabPerCategoryUnderThePapersNameAndUpCloses() throws Exception {
        NewsPaper paper = papers("national").get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsCategoryActivity.class).putExtra("newsSource", paper);
        // This controller is not added to controllers, so it is destroyed in the finally block
        // instead.
        ActivityController<NewsCategoryActivity> c = Robolectric.buildActivity(NewsCategoryActivity.class, intent);
        try {
            // Created, not shown: its first page (which fetches its category) is not made.
            NewsCategoryActivity a = c.create().get();
            assertEquals(paper.name, a.getActionBar().getTitle().toString());
            List<String> categories = new ArrayList<>();
            // The expected tab labels are the category names SourceFactory makes for this paper,
            // in the same order.
            for (NewsCategory category : SourceFactory.create(paper).createSources()) {
                categories.add(category.name);
            }
            assertEquals(categories, texts(((TabLayout) a.findViewById(R.id.newsCategoryTabs)).tabStrip));

            // No fragment exists yet, which shows that no page has started fetching.
            assertTrue(a.getFragmentManager().getFragments().isEmpty());

            // The home (up) item finishes the screen.
            shadowOf(a).clickMenuItem(android.R.id.home);
            assertTrue(a.isFinishing());
        } finally {
            c.destroy();
        }
    }

    @Test
    public void darkNightModeRecreatesTheLiveScreens() {
        MainActivity light = main();
        assertEquals(Configuration.UI_MODE_NIGHT_NO, light.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        // Changing the default night mode makes AppCompat recreate live activities, and idling
        // runs that recreation.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        shadowOf(Looper.getMainLooper()).idle();
        // The controller now holds the recreated instance, so it differs from the first one.
        Activity dark = controllers.get(0).get();
        assertNotSame(light, dark);
        assertEquals(Configuration.UI_MODE_NIGHT_YES, dark.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        // Once night mode is on, the window background resolves to the night resource value
        // 0xFF121212.
        assertEquals(0xFF121212, dark.getColor(R.color.windowBackground));
    }
}
