package b.c.a;

import android.content.Context;

/**
 * Stand-in for the image-loading library's request manager (renamed b.c.a.i_2): j() starts a
 * request for a drawable shown in an ImageView.
 */
public class i_2 {
    final Context context;

    i_2(Context context) {
        this.context = context;
    }

    public h_2 j() {
        return new h_2(context);
    }
}
