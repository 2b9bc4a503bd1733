// Stand-in for RxJava 2's Flowable under its renamed name: a flow of many values, handing on to
// the served io.reactivex.Flowable it wraps.
package f.a;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public class c_2<T> extends Flowable<T> {
    private final Flowable<T> source;

    public c_2(Flowable<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        source.subscribe(subscriber);
    }

    // range
    public static c_2<Integer> e(int start, int count) {
        return new c_2<>(Flowable.range(start, count));
    }

    // timer
    public static c_2<Long> k(long delay, TimeUnit unit) {
        return new c_2<>(Flowable.timer(delay, unit));
    }

    // zipWith
    public final <U, R> c_2<R> l(Publisher<? extends U> other, f.a.o.b_2<? super T, ? super U, ? extends R> zipper) {
        return new c_2<>(zipWith(other, zipper::a));
    }

    // flatMap
    public final <R> c_2<R> d(Function<? super T, ? extends Publisher<? extends R>> mapper) {
        return new c_2<>(flatMap(mapper));
    }
}
