package androidx.work;

/**
 * Stand-in for WorkManager's WorkerParameters, handed to a worker's constructor; the app's worker
 * reads none of them.
 */
public final class WorkerParameters {
}
