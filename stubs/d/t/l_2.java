// Stands in for androidx.preference.PreferenceViewHolder: the row view a preference is bound to.
package d.t;

import android.view.View;

public class l_2 {
    public final View a_4;

    public l_2(View itemView) {
        a_4 = itemView;
    }
}
