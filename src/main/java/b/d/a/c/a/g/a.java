/*
 * Declares a single no-argument method, a(), that returns an int.
 */
package b.d.a.c.a.g;

public interface a {
    int a();
}
