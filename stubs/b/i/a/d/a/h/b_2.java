package b.i.a.d.a.h;

/**
 * Stand-in for the store library's task success listener (renamed b.i.a.d.a.h.b_2).
 */
public interface b_2<T> {
    void a(T result);
}
