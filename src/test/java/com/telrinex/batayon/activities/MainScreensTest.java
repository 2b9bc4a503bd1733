package com.telrinex.batayon.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.news.model.NewsCategory;
import app.news.model.NewsPaper;
import app.news.source.NewsSourceReader;
import app.news.source2.SourceFactory;

import com.google.android.material.tabs.TabLayout;
import com.telrinex.batayon.R;

import d.b.k.l_2;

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
    final List<ActivityController<?>> controllers = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> c : controllers) {
            c.pause().stop().destroy();
        }
        l_2.setDefaultNightMode(-1);
    }

    MainActivity main() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        controllers.add(c);
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    static List<NewsPaper> papers(String key) throws Exception {
        NewsSourceReader reader = new NewsSourceReader(RuntimeEnvironment.getApplication());
        return reader.parseNewsPapers(reader.readAsset("article_source.json"), key);
    }

    static List<String> texts(ViewGroup group) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            TextView name = child.findViewById(R.id.nameTextView);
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
        return ((RecyclerView) a.viewPager.findViewById(R.id.newsPaperRecyclerView)).items;
    }

    @Test
    public void tabsListThePapersOfEachKind() throws Exception {
        MainActivity a = main();
        ViewGroup tabs = ((TabLayout) a.findViewById(R.id.newsPaperTabs)).tabStrip;
        assertEquals(List.of("\u099c\u09be\u09a4\u09c0\u09df", "\u0985\u09a8\u09b2\u09be\u0987\u09a8"), texts(tabs));
        assertEquals(names(papers("national")), texts(rows(a)));

        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(names(papers("online")), texts(rows(a)));
        assertTrue(tabs.getChildAt(1).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());
    }
}
