// Stand-in for RxJava 2's SingleObserveOn under its renamed name: the result delivered on the
// given scheduler, handing on to io.reactivex.Single.observeOn.
package f.a.p.e.d;

import f.a.i_2;
import f.a.j_2;

public final class a<T> extends j_2<T> {
    public a(j_2<T> source, i_2 scheduler) {
        super(source.observeOn(scheduler));
    }
}
