package f.a;

import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

/**
 * Stand-in for RxJava 2's Completable under its renamed name: a deferred action that runs only
 * when subscribed, handing on to the served io.reactivex.Completable.
 */
public final class a extends Completable {
    private final Completable source;

    private a(Completable source) {
        this.source = source;
    }

    public static a a(Callable<?> callable) {
        return new a(Completable.fromCallable(callable));
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.subscribe(observer);
    }
}
