package androidx.work;

import android.content.Context;

/**
 * Stand-in for WorkManager's Worker: a worker whose doWork() runs synchronously on the thread
 * that SystemJobService gives it, off the main thread.
 */
public abstract class Worker extends ListenableWorker {

    public Worker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public abstract ListenableWorker.Result doWork();
}
