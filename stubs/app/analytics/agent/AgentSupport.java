// Stand-in for the analytics SDK's platform check (app.analytics.agent): no analytics server here.
package app.analytics.agent;

public final class AgentSupport {
    private AgentSupport() {
    }

    /** Every Android version this app runs on is supported, so the app's init block runs. */
    public static boolean isSupported() {
        return true;
    }
}
