// Stand-in for AndroidX's FragmentPagerAdapter: c() the page count, d(i) a page's title,
// f(i) a page's fragment; ViewPager shows the pages through the fragment manager.
package d.n.d;

public abstract class g0 {
    public final b0 fragmentManager;

    public g0(b0 fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract int c();

    public abstract CharSequence d(int i);

    public abstract m_2 f(int i);
}
