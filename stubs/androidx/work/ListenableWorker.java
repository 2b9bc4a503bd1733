package androidx.work;

import android.content.Context;

/**
 * Stand-in for WorkManager's ListenableWorker: the base of a worker, holding the application
 * context it runs with, and the result type of a run.
 */
public abstract class ListenableWorker {
    private final Context appContext;

    public ListenableWorker(Context appContext, WorkerParameters params) {
        // WorkManager rejects null arguments; this stub does not.
        this.appContext = appContext;
    }

    public final Context getApplicationContext() {
        return appContext;
    }

    /**
     * The outcome of one run of a worker.
     */
    public abstract static class Result {

        /**
         * The run finished its work.
         */
        public static final class Success extends Result {
            public Success() {
            }
        }
    }
}
