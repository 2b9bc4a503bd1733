// Stand-in for RxJava 2's BiFunction under its renamed name: a function of two arguments.
package f.a.o;

public interface b_2<T1, T2, R> {
    R a(T1 first, T2 second) throws Exception;
}
