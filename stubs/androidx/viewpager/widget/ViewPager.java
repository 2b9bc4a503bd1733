// Stand-in for AndroidX's ViewPager: a frame showing the current page's fragment of a
// FragmentPagerAdapter, each page's fragment added once through the fragment
// manager, keyed by position, once the pager is on screen, and detached while another page
// shows. No swipe gestures.
package androidx.viewpager.widget;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentPagerAdapter;

public class ViewPager extends FrameLayout {
    public FragmentPagerAdapter adapter;
    public int currentItem;
    // the page whose fragment is shown; pages are made once the pager is on screen
    public int shownItem = -1;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
        shownItem = -1;
        populate();
    }

    public FragmentPagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int position) {
        currentItem = position;
        populate();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        populate();
    }

    public void populate() {
        // Positions past the last page are ignored, where AndroidX clamps them; neighbouring pages
        // are not added beforehand.
        if (adapter == null || !isAttachedToWindow() || currentItem == shownItem || currentItem >= adapter.getCount()) {
            return;
        }
        shownItem = currentItem;
        FragmentManager manager = adapter.fragmentManager.manager;
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < adapter.getCount(); i++) {
            Fragment page = manager.findFragmentByTag(pageTag(i));
            if (i == currentItem) {
                if (page == null) {
                    transaction.add(getId(), adapter.getItem(i), pageTag(i));
                } else {
                    transaction.attach(page);
                }
            } else if (page != null) {
                transaction.detach(page);
            }
        }
        transaction.commit();
    }

    public String pageTag(int position) {
        return "android:switcher:" + getId() + ":" + position;
    }
}
