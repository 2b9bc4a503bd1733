package b.i.a.d.a.h;

import java.util.concurrent.Executor;

/**
 * Stand-in for the store library's task (renamed b.i.a.d.a.h.q): its result is known at once;
 * a(executor, listener) hands it to the listener on that executor.
 */
public class q<T> {
    private final T result;

    public q(T result) {
        this.result = result;
    }

    public q<T> a(Executor executor, b_2<T> listener) {
        executor.execute(() -> listener.a(result));
        return this;
    }
}
