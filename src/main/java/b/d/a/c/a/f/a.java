/*
 * Holds one final float, a, which the only constructor sets to 0.0.
 */
package b.d.a.c.a.f;

public class a {
    public final float a;

    public a() {
        a = 0.0F;
    }
}
