// Stands in for androidx.core.content.res.ResourcesCompat: the Typeface of a font resource.
package d.i.f.b;

import android.content.Context;
import android.graphics.Typeface;

public class j_2 {
    public static Typeface c(Context context, int id) {
        return context.getResources().getFont(id);
    }
}
