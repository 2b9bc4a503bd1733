/*
 * Drives a tabbed pager in which each tab holds a NewsPaperFragment made from the tab's position.
 * Titles are read from tabTitles at the same index, and the tab count follows categoryKeys, which
 * has two entries as declared.
 */
package app.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.news.ui.NewsPaperFragment;

/**
 * Page count comes from categoryKeys, so tabTitles must be at least as long or getPageTitle()
 * will throw.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    public static String[] categoryKeys = {"national", "online"};
    public static String[] tabTitles = {"\u099c\u09be\u09a4\u09c0\u09df", "\u0985\u09a8\u09b2\u09be\u0987\u09a8"};

    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return tabTitles[i];
    }

    @Override
    public int getCount() {
        return categoryKeys.length;
    }

    @Override
    public Fragment getItem(int i) {
        // The fragment gets only the index, not a key string: position 1 yields
        // NewsPaperFragment.newInstance(1).
        return NewsPaperFragment.newInstance(i);
    }
}
