// Stand-in for AndroidX's RecyclerView: a scrolling vertical list that makes one view per
// item of its adapter (no recycling).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends ScrollView {
    public final LinearLayout items;
    public LayoutManager layoutManager;
    public Adapter adapter;

    // The adapter: its item count and the bound view of each item.
    public abstract static class Adapter {
        public abstract int getItemCount();

        public abstract View onCreateView(ViewGroup parent, int position);
    }

    // How the items are laid out: every layout manager here lays them out as one vertical list.
    public abstract static class LayoutManager {
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        addView(items, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        items.removeAllViews();
        if (adapter == null) {
            return;
        }
        // Views are made once, here; AndroidX rebinds on notify calls, which this stub lacks.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            items.addView(adapter.onCreateView(items, i));
        }
    }
}
