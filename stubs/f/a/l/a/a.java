// Stand-in for RxAndroid's AndroidSchedulers under its renamed name: a() the scheduler that runs
// work on Android's main looper.
package f.a.l.a;

import android.os.Handler;
import android.os.Looper;

import f.a.i_2;

import io.reactivex.schedulers.Schedulers;

public final class a {
    public static i_2 a() {
        return new i_2(Schedulers.from(new Handler(Looper.getMainLooper())::post));
    }
}
