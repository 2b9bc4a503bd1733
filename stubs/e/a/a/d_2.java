package e.a.a;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the rate-dialog library's negative button, "never": the dialog is not shown again
 * (android_rate_is_agree_show_dialog false). The second argument is the library's optional button
 * callback (null here).
 */
public class d_2 implements DialogInterface.OnClickListener {
    private final Context context;

    public d_2(Context context, Object callback) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        context.getSharedPreferences("android_rate_pref_file", 0).edit()
                .putBoolean("android_rate_is_agree_show_dialog", false).apply();
    }
}
