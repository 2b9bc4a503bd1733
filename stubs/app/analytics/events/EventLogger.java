package app.analytics.events;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the analytics SDK's event call: there is no analytics server here, so each event
 * goes to the Android log under the tag "EventLogger".
 */
public final class EventLogger {
    private EventLogger() {
    }

    public static void logEvent(String name, Map<String, String> params) {
        Log.i("EventLogger", params == null ? name : name + " " + params);
    }

    public static void logEvent(String name) {
        logEvent(name, null);
    }
}
