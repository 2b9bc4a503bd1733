// Stand-in for the quick adapter library's base adapter (BaseQuickAdapter): one item layout,
// the item list, i(holder, item) binds a row, h the item click listener, q the context.
package b.d.a.c.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class c_2 extends RecyclerView.Adapter {
    public final int layoutResId;
    public final List data;
    public b_2 h;
    public Context q;

    // The item click listener.
    public interface b_2 {
        void a(c_2 adapter, View view, int position);
    }

    public c_2(int layoutResId, List list) {
        this.layoutResId = layoutResId;
        this.data = list == null ? new ArrayList() : list;
    }

    public abstract void i(e_2 holder, Object item);

    public Object m(int position) {
        return data.get(position);
    }

    // The item type of a row and the layout of a type: one layout for all rows here.
    public int itemType(int position) {
        return 0;
    }

    public int layoutOf(int itemType) {
        return layoutResId;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Creates and binds at once for a fixed position; the library binds each reused row anew.
     */
    @Override
    public View onCreateView(ViewGroup parent, final int position) {
        q = parent.getContext();
        int type = itemType(position);
        View view = LayoutInflater.from(q).inflate(layoutOf(type), parent, false);
        e_2 holder = new e_2(view);
        holder.f = type;
        i(holder, m(position));
        view.setOnClickListener(v -> {
            if (h != null) {
                h.a(this, v, position);
            }
        });
        return view;
    }
}
