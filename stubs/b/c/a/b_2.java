package b.c.a;

import android.content.Context;

/**
 * Stand-in for the image-loading library's entry point (renamed b.c.a.b_2): d(context) gives the
 * request manager that starts image requests for that context.
 */
public class b_2 {
    public static i_2 d(Context context) {
        return new i_2(context);
    }
}
