/*
 * Holds two public fields, a_4 starting at 1 and b_4 starting at false. Each of its three methods
 * passes one load_more view id from b.d.a.a, together with the given boolean, to the holder's x().
 */
package b.d.a.c.a.h;

import b.d.a.c.a.e_2;

public final class a {
    public int a_4 = 1;
    public boolean b_4 = false;

    public final void a(e_2 e_, boolean z) {
        int load_more_load_end_view = b.d.a.a.load_more_load_end_view;
        // An id of 0 skips the call entirely; the fail and loading methods make no such check.
        if (load_more_load_end_view != 0) {
            e_.x(load_more_load_end_view, z);
        }
    }

    public final void b(e_2 e_, boolean z) {
        e_.x(b.d.a.a.load_more_load_fail_view, z);
    }

    public final void c(e_2 e_, boolean z) {
        e_.x(b.d.a.a.load_more_loading_view, z);
    }
}
