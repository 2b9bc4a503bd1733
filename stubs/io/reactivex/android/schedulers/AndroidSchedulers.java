// Stand-in for RxAndroid's AndroidSchedulers (served only as an .aar): mainThread() the scheduler
// that runs work on Android's main looper.
package io.reactivex.android.schedulers;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class AndroidSchedulers {
    public static Scheduler mainThread() {
        return Schedulers.from(new Handler(Looper.getMainLooper())::post);
    }
}
