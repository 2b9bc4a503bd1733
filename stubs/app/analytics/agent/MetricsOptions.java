// Stand-in for the analytics SDK's performance-metrics flags (app.analytics.agent).
package app.analytics.agent;

public final class MetricsOptions {
    public static final int DEFAULT = 0;
    public static final int FULL = 1;

    private MetricsOptions() {
    }
}
