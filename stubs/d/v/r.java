// Stand-in for Room's query with arguments (androidx.room.RoomSQLiteQuery, renamed d.v.r): the sql
// and the values bound to its parameters (1-based), read by c.a.b.b.b_2.t0.
package d.v;

public class r {
    public final String sql;
    public final Object[] args;

    private r(String sql, int argCount) {
        this.sql = sql;
        this.args = new Object[argCount];
    }

    /** A query of sql with argCount parameters, all unbound (NULL). */
    public static r h(String sql, int argCount) {
        return new r(sql, argCount);
    }

    /** Gives the query back; nothing is pooled here, so it only drops the bound values. */
    public void i() {
        java.util.Arrays.fill(args, null);
    }

    public void bindNull(int index) {
        args[index - 1] = null;
    }

    public void bindString(int index, String value) {
        args[index - 1] = value;
    }
}
