// Stand-in for the analytics SDK's agent (app.analytics.core): no analytics server here. Setup
// tasks run one after another on a single background thread and record their settings.
package app.analytics.core;

import android.app.Application;

import app.analytics.agent.AnalyticsModule;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AgentImpl {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    private static AgentImpl instance;

    public List<AnalyticsModule> modules;
    public volatile Application application;
    public volatile long sessionTimeoutMillis;
    public volatile boolean captureCrashes;
    public volatile boolean backgroundSessions;
    public volatile int metrics;
    public volatile boolean flag;

    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "analytics-agent");
        thread.setDaemon(true);
        return thread;
    });

    public static synchronized AgentImpl getInstance() {
        if (instance == null) {
            instance = new AgentImpl();
        }
        return instance;
    }

    public void post(Runnable task) {
        executor.execute(task);
    }

    public static class RegisterTask implements Runnable {
        private final AgentImpl agent;
        private final Application application;
        private final List<AnalyticsModule> modules;

        public RegisterTask(AgentImpl agent, Application application, List<AnalyticsModule> modules) {
            this.agent = agent;
            this.application = application;
            this.modules = modules;
        }

        @Override
        public void run() {
            agent.application = application;
            agent.modules = modules;
            AgentLog.log(2, "AgentImpl", "Registered with " + modules.size() + " modules");
        }
    }

    public static class TimeoutTask implements Runnable {
        private final AgentImpl agent;
        private final long millis;

        public TimeoutTask(AgentImpl agent, long millis, Object listener) {
            this.agent = agent;
            this.millis = millis;
        }

        @Override
        public void run() {
            agent.sessionTimeoutMillis = millis;
        }
    }

    public static class ReportingTask implements Runnable {
        private final AgentImpl agent;
        private final boolean captureCrashes;
        private final boolean backgroundSessions;

        public ReportingTask(AgentImpl agent, boolean captureCrashes, boolean backgroundSessions) {
            this.agent = agent;
            this.captureCrashes = captureCrashes;
            this.backgroundSessions = backgroundSessions;
        }

        @Override
        public void run() {
            agent.captureCrashes = captureCrashes;
            agent.backgroundSessions = backgroundSessions;
        }
    }

    public static class MetricsTask implements Runnable {
        private final AgentImpl agent;
        private final int metrics;
        private final Application application;

        public MetricsTask(AgentImpl agent, int metrics, Application application) {
            this.agent = agent;
            this.metrics = metrics;
            this.application = application;
        }

        @Override
        public void run() {
            agent.metrics = metrics;
            agent.application = application;
        }
    }

    public static class FlagTask implements Runnable {
        private final AgentImpl agent;
        private final boolean flag;

        public FlagTask(AgentImpl agent, boolean flag) {
            this.agent = agent;
            this.flag = flag;
        }

        @Override
        public void run() {
            agent.flag = flag;
        }
    }
}
