// Stand-in for the Facebook SDK's advertising settings (com.facebook.internal.a): d is whether ad
// tracking is limited. Without an advertising-id service only the device's secure setting
// "limit_ad_tracking" is read; null when the device has none.
package com.facebook.internal;

import android.content.Context;
import android.provider.Settings;

public final class a {
    public boolean d;

    public static a c(Context context) {
        int limited = Settings.Secure.getInt(context.getContentResolver(), "limit_ad_tracking", -1);
        if (limited == -1) {
            return null;
        }
        a setting = new a();
        setting.d = limited != 0;
        return setting;
    }
}
