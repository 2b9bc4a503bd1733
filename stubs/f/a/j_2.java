// Stand-in for RxJava 2's Single under its renamed name: a flow of one value or an error, handing
// on to the served io.reactivex.Single it wraps.
package f.a;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

public class j_2<T> extends Single<T> {
    private final Single<T> source;

    public j_2(Single<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }

    // retryWhen: the handler sees the errors as a c_2 flow; each value it emits resubscribes.
    public final j_2<T> b(Function<? super c_2<Throwable>, ? extends Publisher<?>> handler) {
        return new j_2<>(retryWhen(errors -> handler.apply(new c_2<>(errors))));
    }

    // subscribe with the renamed observer.
    public final void c(final k_2<? super T> observer) {
        subscribe(new SingleObserver<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                observer.c(new f.a.m.b_2(d));
            }

            @Override
            public void onSuccess(T value) {
                observer.d(value);
            }

            @Override
            public void onError(Throwable e) {
                observer.b(e);
            }
        });
    }
}
