// Stand-in for the SQLite support library's database (androidx.sqlite SupportSQLiteDatabase,
// renamed d.x.a.b_2): an open android.database.sqlite.SQLiteDatabase, handed on to.
package d.x.a;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

public class b_2 {
    public final SQLiteDatabase database;

    public b_2(SQLiteDatabase database) {
        this.database = database;
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    public void execSQL(String sql, Object[] args) {
        database.execSQL(sql, args);
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    /** Runs sql with its arguments bound by type (null, Long, Double, byte[] or text). */
    public Cursor query(String sql, final Object[] args, CancellationSignal signal) {
        return database.rawQueryWithFactory((db, driver, editTable, query) -> {
            for (int i = 0; i < args.length; i++) {
                Object arg = args[i];
                if (arg == null) {
                    query.bindNull(i + 1);
                } else if (arg instanceof Long) {
                    query.bindLong(i + 1, (Long) arg);
                } else if (arg instanceof Double) {
                    query.bindDouble(i + 1, (Double) arg);
                } else if (arg instanceof byte[]) {
                    query.bindBlob(i + 1, (byte[]) arg);
                } else {
                    // Any other type, Integer and Boolean included, is bound as text in this stub,
                    // unlike the library, which binds Integer as long, Float as double, Boolean as
                    // 1 or 0, and throws on unknown types.
                    query.bindString(i + 1, arg.toString());
                }
            }
            return new SQLiteCursor(driver, editTable, query);
        }, sql, null, null, signal);
    }

    public Cursor query(String sql) {
        return query(sql, new Object[0], null);
    }

    public f_2 compileStatement(String sql) {
        return new f_2(database.compileStatement(sql));
    }
}
