package e.a.a;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the rate-dialog library's neutral button, "remind later": stores the current time
 * under android_rate_remind_interval, from which the remind days are counted. The second argument
 * is the library's optional button callback (null here).
 */
public class c_2 implements DialogInterface.OnClickListener {
    private final Context context;

    public c_2(Context context, Object callback) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        context.getSharedPreferences("android_rate_pref_file", 0).edit()
                .putLong("android_rate_remind_interval", System.currentTimeMillis()).apply();
    }
}
