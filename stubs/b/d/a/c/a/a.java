// Stand-in for the quick adapter library's multi-type adapter (BaseMultiItemQuickAdapter):
// x maps an item type, reported by the item's a(), to its row layout.
package b.d.a.c.a;

import android.util.SparseIntArray;

import java.util.List;

public abstract class a extends c_2 {
    public SparseIntArray x;

    public a(List list) {
        super(0, list);
    }

    @Override
    public int itemType(int position) {
        return ((b.d.a.c.a.g.a) m(position)).a();
    }

    @Override
    public int layoutOf(int itemType) {
        return x.get(itemType);
    }
}
