// Stand-in for RxJava 2's Schedulers under its renamed name: b the io scheduler, handing on to
// the served io.reactivex.schedulers.Schedulers.io().
package f.a.r;

import f.a.i_2;

import io.reactivex.schedulers.Schedulers;

public final class a {
    public static final i_2 b = new i_2(Schedulers.io());
}
