// Stand-in for AndroidX's LinearLayoutManager: the list laid out in one column.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 1;

    /**
     * orientation and reverseLayout are ignored, unlike AndroidX.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }
}
