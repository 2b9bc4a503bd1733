// Stand-in for the analytics SDK's logger (app.analytics.core): writes to android.util.Log at the
// given priority (2 verbose .. 6 error) while enabled and at or above the level.
package app.analytics.core;

import android.util.Log;

public final class AgentLog {
    public static boolean enabled = true;
    public static int level = 2;

    private AgentLog() {
    }

    public static void log(int priority, String tag, String message) {
        if (enabled && priority >= level) {
            Log.println(priority, tag, message);
        }
    }
}
