// Stand-in for the analytics SDK's start hook (app.analytics.core): marks the agent started.
package app.analytics.core;

public final class AgentBootstrap {
    public static volatile boolean started;

    private AgentBootstrap() {
    }

    public static void start() {
        started = true;
        AgentLog.log(2, "AgentBootstrap", "Analytics agent started");
    }
}
