// Stand-in for RxJava 2's CompositeDisposable under its renamed name: c adds a subscription,
// d disposes all of them, handing on to the served io.reactivex.disposables.CompositeDisposable.
package f.a.m;

import io.reactivex.disposables.CompositeDisposable;

public final class a {
    private final CompositeDisposable composite = new CompositeDisposable();

    public boolean c(b_2 d) {
        return composite.add(d.disposable);
    }

    public void d() {
        composite.dispose();
    }
}
