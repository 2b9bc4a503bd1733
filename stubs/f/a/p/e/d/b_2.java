// Stand-in for RxJava 2's SingleSubscribeOn under its renamed name: the source subscribed on the
// given scheduler, handing on to io.reactivex.Single.subscribeOn.
package f.a.p.e.d;

import f.a.i_2;
import f.a.j_2;

public final class b_2<T> extends j_2<T> {
    public b_2(j_2<T> source, i_2 scheduler) {
        super(source.subscribeOn(scheduler));
    }
}
