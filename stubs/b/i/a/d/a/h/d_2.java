package b.i.a.d.a.h;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Stand-in for the store library's task executors (renamed b.i.a.d.a.h.d_2): a runs each listener
 * on the main thread.
 */
public class d_2 {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
