// Stand-in for the analytics SDK's report collector (app.analytics.core): one observer for each
// kind of update a provider hands on.
package app.analytics.core;

public final class ReportingHub {
    public static ReportingHub instance;

    public final Observer appStateObserver = new Observer("appState");
    public final Observer activityObserver = new Observer("activity");
    public final Observer sessionObserver = new Observer("session");
    public final Observer configObserver = new Observer("config");
    public final Observer deviceObserver = new Observer("device");
    public final Observer reportingObserver = new Observer("reporting");
    public final Observer localeObserver = new Observer("locale");
    public final Observer networkObserver = new Observer("network");
    public final Observer timeZoneObserver = new Observer("timeZone");
    public final Observer userObserver = new Observer("user");
    public final Observer idObserver = new Observer("id");
    public final Observer propertiesObserver = new Observer("properties");
    public final Observer eventObserver = new Observer("event");
    public final Observer crashObserver = new Observer("crash");
    public final Observer installObserver = new Observer("install");

    public static final class Observer {
        public final String kind;

        public Observer(String kind) {
            this.kind = kind;
        }
    }
}
