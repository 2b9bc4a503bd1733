// Stands in for androidx.preference.PreferenceManager: the default SharedPreferences, where the
// preference screens keep their values.
package d.t;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class j_2 {
    public static SharedPreferences a(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
