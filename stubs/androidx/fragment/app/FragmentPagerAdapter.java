// Stand-in for AndroidX's FragmentPagerAdapter: the page count, a page's title and a page's
// fragment; ViewPager shows the pages through the fragment manager.
package androidx.fragment.app;

public abstract class FragmentPagerAdapter {
    public final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract int getCount();

    public abstract CharSequence getPageTitle(int position);

    public abstract Fragment getItem(int position);
}
