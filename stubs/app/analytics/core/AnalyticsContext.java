// Stand-in for the analytics SDK's holder of the application context (app.analytics.core).
package app.analytics.core;

import android.content.Context;

public final class AnalyticsContext {
    public static Context context;

    private AnalyticsContext() {
    }
}
