package app.adapters;

import app.news.ui.NewsPaperFragment;

import d.n.d.b0;
import d.n.d.g0;
import d.n.d.m_2;

/**
 * Page count comes from categoryKeys, so tabTitles must be at least as long or d() will throw.
 */
public class TabPagerAdapter extends g0 {
    public static String[] categoryKeys = {"national", "online"};
    public static String[] tabTitles = {"\u099c\u09be\u09a4\u09c0\u09df", "\u0985\u09a8\u09b2\u09be\u0987\u09a8"};

    public TabPagerAdapter(b0 fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public CharSequence d(int i) {
        return tabTitles[i];
    }

    @Override
    public int c() {
        return categoryKeys.length;
    }

    @Override
    public m_2 f(int i) {
        // Only the position is passed; the fragment must map it back to a key itself.
        return NewsPaperFragment.newInstance(i);
    }
}
