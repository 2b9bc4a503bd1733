package b.i.a.d.a.a;

/**
 * Stand-in for the in-app update library's update options (renamed b.i.a.d.a.a.c_2): a(type) the
 * options for an update type (1 immediate, 0 flexible).
 */
public class c_2 {
    final int type;

    private c_2(int type) {
        this.type = type;
    }

    public static c_2 a(int type) {
        return new c_2(type);
    }
}
