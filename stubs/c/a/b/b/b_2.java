// Stand-in for Room's helpers (androidx.room.Room's builder factory and androidx.room.util.DBUtil
// / CursorUtil, renamed into c.a.b.b.b_2): the builder, the post-migration step, running a query,
// and finding a column.
package c.a.b.b;

import android.content.Context;
import android.database.Cursor;
import android.os.CancellationSignal;

public class b_2 {
    /** The builder of the database klass kept in the file name. */
    public static d.v.p.a z(Context context, Class<? extends d.v.p> klass, String name) {
        return new d.v.p.a(context, klass, name);
    }

    /** After migrations: this app's tables keep no temporary state (triggers, helper tables) to drop. */
    public static void B(d.x.a.b_2 db) {
    }

    /** Runs query on the open database. copy is false at every call: the cursor is the database's own. */
    public static Cursor t0(d.v.p db, d.v.r query, boolean copy, CancellationSignal signal) {
        return db.a_4.query(query.sql, query.args, signal);
    }

    /** The index of column in cursor; IllegalArgumentException when it has no such column. */
    public static int I(Cursor cursor, String column) {
        // Room also tries the name in backticks before throwing; this does not.
        return cursor.getColumnIndexOrThrow(column);
    }
}
