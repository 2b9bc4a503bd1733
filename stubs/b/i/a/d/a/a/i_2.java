package b.i.a.d.a.a;

import android.content.Context;

/**
 * Stand-in for the in-app update library's context module (renamed b.i.a.d.a.a.i_2).
 */
public class i_2 {
    final Context context;

    public i_2(Context context) {
        this.context = context;
    }
}
