// Stand-in for the analytics SDK's data providers (app.analytics.core): each keeps the observers
// subscribed to it.
package app.analytics.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ProviderRegistry {
    private static ProviderRegistry instance;

    public final Provider appStateProvider = new Provider();
    public final Provider activityProvider = new Provider();
    public final Provider sessionProvider = new Provider();
    public final Provider configProvider = new Provider();
    public final Provider deviceProvider = new Provider();
    public final Provider reportingProvider = new Provider();
    public final Provider localeProvider = new Provider();
    public final Provider networkProvider = new Provider();
    public final Provider timeZoneProvider = new Provider();
    public final Provider userProvider = new Provider();
    public final Provider idProvider = new Provider();
    public final Provider propertiesProvider = new Provider();
    public final Provider eventProvider = new Provider();
    public final Provider crashProvider = new Provider();
    public final Provider installProvider = new Provider();

    public static synchronized ProviderRegistry getInstance() {
        if (instance == null) {
            instance = new ProviderRegistry();
        }
        return instance;
    }

    public static final class Provider {
        public final List<ReportingHub.Observer> observers = new CopyOnWriteArrayList<>();
        public volatile boolean enabled;

        public void subscribe(ReportingHub.Observer observer) {
            observers.add(observer);
        }
    }
}
