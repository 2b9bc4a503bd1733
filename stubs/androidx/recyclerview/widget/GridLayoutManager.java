// Stand-in for AndroidX's GridLayoutManager, used here with one column: a vertical list.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
        // spanCount is ignored; AndroidX lays out that many columns.
        super(context, VERTICAL, false);
    }
}
