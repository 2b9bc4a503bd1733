// Stand-in for the analytics SDK's add-on module type (app.analytics.agent): the modules the agent
// registers at start.
package app.analytics.agent;

public interface AnalyticsModule {
}
