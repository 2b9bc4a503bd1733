package androidx.work.impl.background.systemjob;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.os.PersistableBundle;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

/**
 * Stand-in for WorkManager's job service: the framework starts it for a job that WorkManager
 * scheduled; it builds the worker named in the job's extras and runs doWork() on its own thread,
 * then tells the framework the job is finished.
 */
public class SystemJobService extends JobService {
    public static final String EXTRA_WORKER = "worker";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_DATA = "data";

    @Override
    public boolean onStartJob(final JobParameters params) {
        final PersistableBundle extras = params.getExtras();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Worker worker = (Worker) Class.forName(extras.getString(EXTRA_WORKER))
                            .getConstructor(Context.class, WorkerParameters.class)
                            .newInstance(getApplicationContext(), new WorkerParameters());
                    worker.doWork();
                } catch (ReflectiveOperationException e) {
                    Log.e("SystemJobService", "Cannot create worker " + extras.getString(EXTRA_WORKER), e);
                }
                jobFinished(params, false);
            }
        }, extras.getString(EXTRA_NAME)).start();
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // The worker is not told to stop; its thread runs on after the system stops the job.
        return false;
    }
}
