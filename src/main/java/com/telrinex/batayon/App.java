/*
 * Application start-up: applies the saved theme, starts the ad SDK, sets up the analytics agent
 * when the device supports it, configures the push client, and creates the notification channel
 * that the notification worker posts to. The analytics setup throws when the API key resource is
 * empty and skips everything once the agent is initialized. Otherwise it registers modules and
 * wires each registry provider to the matching ReportingHub observer. It then posts its
 * configuration tasks to the agent, and only after that marks the agent initialized.
 */
package com.telrinex.batayon;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import app.analytics.agent.AgentSupport;
import app.analytics.agent.AnalyticsModule;
import app.analytics.agent.MetricsOptions;
import app.analytics.core.AgentBootstrap;
import app.analytics.core.AgentImpl;
import app.analytics.core.AgentLog;
import app.analytics.core.AnalyticsContext;
import app.analytics.core.ApiKeyStore;
import app.analytics.core.ProviderRegistry;
import app.analytics.core.ReportingHub;
import app.push.PushClient;

import com.facebook.ads.AudienceNetworkAds;

import compat.theme.ThemeHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class App extends Application {
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();

        App.appContext = getApplicationContext();

        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The theme comes from the "app_theme" preference and falls back to the defaultTheme
        // string resource when the user never chose one.
        String theme = defaultSharedPreferences.getString("app_theme", getString(R.string.defaultTheme));
        ThemeHelper.applyTheme(theme);

        // Initialize the Audience Network SDK
        AudienceNetworkAds.initialize(this);


        int defaultMetrics = MetricsOptions.DEFAULT;
        int metrics = MetricsOptions.FULL;


        String flurryId = getString(R.string.FLURRY_API_KEY);

        if (AgentSupport.isSupported()) {
            // An empty key is a hard failure, because the exception propagates out of onCreate.
            if (TextUtils.isEmpty(flurryId)) {
                throw new IllegalArgumentException("API key not specified");
            }
            AnalyticsContext.context = getApplicationContext();
            ApiKeyStore.getInstance().apiKey = flurryId;

            final AgentImpl agent = AgentImpl.getInstance();
            final Application application = this;
            final ArrayList<AnalyticsModule> list = new ArrayList<>();
            // A later call only logs and skips the setup, because the flag is set true once the
            // tasks below have been posted.
            if (AgentImpl.initialized.get()) {
                AgentLog.log(2, "FlurryAgentImpl", "Invalid call to Init. Flurry is already initialized");
            } else {
                AgentLog.log(2, "FlurryAgentImpl", "Initializing Flurry SDK");
                if (AgentImpl.initialized.get()) {
                    AgentLog.log(2, "FlurryAgentImpl", "Invalid call to register. Flurry is already initialized");
                } else {
                    // The same empty module list is stored here and then handed to RegisterTask.
                    agent.modules = list;
                }

                AgentBootstrap.start();
                agent.post(new AgentImpl.RegisterTask(agent, application, list));
                ReportingHub hub;
                // The shared hub is created lazily under the class lock, so concurrent callers get
                // one instance.
                synchronized (ReportingHub.class) {
                    if (ReportingHub.instance == null) {
                        ReportingHub.instance = new ReportingHub();
                    }
                    hub = ReportingHub.instance;
                }
                ProviderRegistry registry = ProviderRegistry.getInstance();
                // Each provider subscribes the hub observer of the same kind, and with no registry
                // the hub gets no subscriptions.
                if (registry != null) {
                    registry.appStateProvider.subscribe(hub.appStateObserver);
                    registry.activityProvider.subscribe(hub.activityObserver);
                    registry.sessionProvider.subscribe(hub.sessionObserver);
                    registry.configProvider.subscribe(hub.configObserver);
                    registry.deviceProvider.subscribe(hub.deviceObserver);
                    registry.reportingProvider.subscribe(hub.reportingObserver);
                    registry.localeProvider.subscribe(hub.localeObserver);
                    registry.networkProvider.subscribe(hub.networkObserver);
                    registry.timeZoneProvider.subscribe(hub.timeZoneObserver);
                    registry.userProvider.subscribe(hub.userObserver);
                    registry.idProvider.subscribe(hub.idObserver);
                    registry.propertiesProvider.subscribe(hub.propertiesObserver);
                    registry.eventProvider.subscribe(hub.eventObserver);
                    registry.crashProvider.subscribe(hub.crashObserver);
                    registry.installProvider.subscribe(hub.installObserver);
                }
                final ApiKeyStore keyStore = ApiKeyStore.getInstance();
                // The active key falls back to the configured API key only when none is set yet.
                if (TextUtils.isEmpty(keyStore.currentKey)) {
                    keyStore.currentKey = keyStore.apiKey;
                }
                ProviderRegistry.getInstance().reportingProvider.enabled = true;
                AgentLog.enabled = false;
                AgentLog.level = 2;
                agent.post(new AgentImpl.TimeoutTask(agent, 10000L, null));
                agent.post(new AgentImpl.ReportingTask(agent, true, false));
                agent.post(new AgentImpl.MetricsTask(agent, metrics, application));
                agent.post(new AgentImpl.FlagTask(agent, false));

                AgentImpl.initialized.set(true);
            }
        }

        PushClient.init(this);
        PushClient.setAppId(getString(R.string.ONESIGNAL_APP_ID));
        final Integer appVersionCode = 24;

        HashMap<String, Object> map = new HashMap<>();
        map.put("current_version", appVersionCode);
        PushClient.getTagManager().sendTags(map);


        // Channels exist only from API 26, and the ID "1" must match the channel the notification
        // worker passes to NotificationBuilder. Creating an existing channel again on each start
        // does not reset an importance the user has changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("1", "News Update", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("News update for recent events");

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }

    }
}
