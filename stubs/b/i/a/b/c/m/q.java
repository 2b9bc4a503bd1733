package b.i.a.b.c.m;

/**
 * Stand-in for the store library's shared holder (renamed b.i.a.b.c.m.q): d_4 the in-app update
 * component built once per process; u1(value, type) checks that a module value is present.
 */
public class q {
    public static b.i.a.d.a.a.d_2 d_4;

    public static <T> T u1(T value, Class<T> type) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
        return value;
    }
}
