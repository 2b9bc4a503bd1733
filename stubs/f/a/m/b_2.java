// Stand-in for RxJava 2's Disposable under its renamed name: the subscription handed to the
// observer, wrapping the served io.reactivex.disposables.Disposable.
package f.a.m;

import io.reactivex.disposables.Disposable;

public final class b_2 {
    public final Disposable disposable;

    public b_2(Disposable disposable) {
        this.disposable = disposable;
    }
}
