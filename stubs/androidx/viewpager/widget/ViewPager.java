// Stand-in for AndroidX's ViewPager: a frame showing the current page's fragment of a
// fragment pager adapter (d.n.d.g0), each page's fragment added once through the fragment
// manager, keyed by position, and detached while another page shows. No swipe gestures.
package androidx.viewpager.widget;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import d.n.d.g0;

public class ViewPager extends FrameLayout {
    public g0 adapter;
    public int currentItem = -1;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(g0 adapter) {
        this.adapter = adapter;
        currentItem = -1;
        if (adapter.c() > 0) {
            setCurrentItem(0);
        }
    }

    public g0 getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int position) {
        if (position == currentItem) {
            return;
        }
        currentItem = position;
        FragmentManager manager = adapter.fragmentManager.manager;
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < adapter.c(); i++) {
            Fragment page = manager.findFragmentByTag(pageTag(i));
            if (i == position) {
                if (page == null) {
                    transaction.add(getId(), adapter.f(i), pageTag(i));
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
