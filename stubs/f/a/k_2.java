// Stand-in for RxJava 2's SingleObserver under its renamed name: c on subscribe, d on success,
// b on error.
package f.a;

public interface k_2<T> {
    void c(f.a.m.b_2 d);

    void d(T value);

    void b(Throwable e);
}
