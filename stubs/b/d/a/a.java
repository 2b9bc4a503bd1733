// Stand-in for the quick adapter library's resource ids: the load-more views, defined in the
// app's res/layout/load_more_view.xml.
package b.d.a;

import com.telrinex.batayon.R;

public final class a {
    public static final int load_more_load_end_view = R.id.load_more_load_end_view;
    public static final int load_more_load_fail_view = R.id.load_more_load_fail_view;
    public static final int load_more_loading_view = R.id.load_more_loading_view;
}
