package e.a.a;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the rate-dialog library's positive button: opens the app's store page and stops
 * asking (android_rate_is_agree_show_dialog false). The third argument is the library's optional
 * button callback, which this app passes as null.
 */
public class b_2 implements DialogInterface.OnClickListener {
    private final Context context;

    public b_2(e_2 options, Context context, Object callback) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        context.getSharedPreferences("android_rate_pref_file", 0).edit()
                .putBoolean("android_rate_is_agree_show_dialog", false).apply();
    }
}
