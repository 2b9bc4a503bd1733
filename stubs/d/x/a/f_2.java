// Stand-in for the SQLite support library's compiled statement (androidx.sqlite
// SupportSQLiteStatement, renamed d.x.a.f_2), handing on to android.database.sqlite.SQLiteStatement.
package d.x.a;

import android.database.sqlite.SQLiteStatement;

public class f_2 {
    public final SQLiteStatement statement;

    public f_2(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    public long executeInsert() {
        return statement.executeInsert();
    }

    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }
}
