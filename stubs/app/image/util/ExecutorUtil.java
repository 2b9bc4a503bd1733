package app.image.util;

import java.util.concurrent.Executor;

/**
 * Stand-in for the image-loading library's executors: directExecutor runs each task on the
 * calling thread.
 */
public class ExecutorUtil {
    public static final Executor directExecutor = Runnable::run;
}
