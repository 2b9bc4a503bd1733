package androidx.work;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;
import android.util.Base64;

import androidx.work.impl.background.systemjob.SystemJobService;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in for WorkManager's unique periodic work: each unique name is one periodic job of the
 * framework's JobScheduler (job id from the name), run by SystemJobService, with the worker class,
 * the name and the input data in the job's extras.
 */
public final class WorkManager {
    private final Context context;

    private WorkManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Each call makes a new object here; WorkManager returns one shared instance.
     */
    public static WorkManager getInstance(Context context) {
        return new WorkManager(context);
    }

    /**
     * With replace the job takes the place of an existing one of that name; without it an
     * existing one is kept as it is.
     */
    public void enqueueUniquePeriodicWork(String uniqueWorkName, boolean replace,
            Class<? extends ListenableWorker> workerClass, long repeatInterval, TimeUnit unit,
            d.e0.f_2 inputData) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        int jobId = uniqueWorkName.hashCode();
        if (!replace) {
            for (JobInfo job : scheduler.getAllPendingJobs()) {
                if (job.getId() == jobId) {
                    return;
                }
            }
        }
        PersistableBundle extras = new PersistableBundle();
        extras.putString(SystemJobService.EXTRA_WORKER, workerClass.getName());
        extras.putString(SystemJobService.EXTRA_NAME, uniqueWorkName);
        extras.putString(SystemJobService.EXTRA_DATA, Base64.encodeToString(d.e0.f_2.i(inputData), Base64.NO_WRAP));
        JobInfo job = new JobInfo.Builder(jobId, new ComponentName(context, SystemJobService.class))
                .setPeriodic(unit.toMillis(repeatInterval))
                .setExtras(extras)
                .build();
        // A job scheduled with the id of a pending one replaces it.
        scheduler.schedule(job);
    }
}
