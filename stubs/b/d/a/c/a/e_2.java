// Stand-in for the quick adapter library's row holder (BaseViewHolder): f the item type,
// w(id) a view of the row, x(id, visible) shows the view or makes it gone.
package b.d.a.c.a;

import android.view.View;

public class e_2 {
    public final View itemView;
    public int f;

    public e_2(View itemView) {
        this.itemView = itemView;
    }

    public View w(int viewId) {
        return itemView.findViewById(viewId);
    }

    public e_2 x(int viewId, boolean visible) {
        w(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
