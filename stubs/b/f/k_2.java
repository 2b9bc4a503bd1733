// Stand-in for the Facebook SDK's settings holder (b.f.k_2): its background executor, the
// application context and the app id from the manifest (null when the app declares none).
package b.f;

import android.app.ActivityThread;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class k_2 {
    /**
     * One daemon thread runs tasks in order; the SDK uses a thread pool.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "facebook-sdk");
        thread.setDaemon(true);
        return thread;
    });

    private k_2() {
    }

    public static Executor j() {
        return executor;
    }

    public static Context b() {
        return ActivityThread.currentApplication();
    }

    public static String c() {
        Context context = b();
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData == null ? null : metaData.getString("com.facebook.sdk.ApplicationId");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
