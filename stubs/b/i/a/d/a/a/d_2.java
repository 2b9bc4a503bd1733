package b.i.a.d.a.a;

/**
 * Stand-in for the in-app update library's component (renamed b.i.a.d.a.a.d_2): f.a() gives the
 * update manager of the module's context.
 */
public class d_2 {
    public final a f;

    public d_2(i_2 module) {
        b_2 manager = new b_2(module.context);
        f = () -> manager;
    }

    /** A provider of the update manager. */
    public interface a {
        Object a();
    }
}
