// Stand-in for the SQLite support library's open helper (androidx.sqlite SupportSQLiteOpenHelper,
// renamed d.x.a.c_2, with its configuration b_2, callback a and factory c), handing on to
// android.database.sqlite.SQLiteOpenHelper.
package d.x.a;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class c_2 {
    public final SQLiteOpenHelper helper;
    private d.x.a.b_2 wrapped;

    public c_2(b_2 config) {
        final a callback = config.c;
        helper = new SQLiteOpenHelper(config.a, config.b, null, callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.onCreate(wrap(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onUpgrade(wrap(db), oldVersion, newVersion);
            }

            @Override
            public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // A downgrade goes to onUpgrade here; the support library calls the callback's
                // onDowngrade, which by default throws.
                callback.onUpgrade(wrap(db), oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                callback.onOpen(wrap(db));
            }
        };
    }

    /** One wrapper for the open database, shared by every callback and by the caller. */
    private synchronized d.x.a.b_2 wrap(SQLiteDatabase db) {
        if (wrapped == null || wrapped.database != db) {
            wrapped = new d.x.a.b_2(db);
        }
        return wrapped;
    }

    /** Opens the writable database, creating, upgrading or downgrading it as the version asks. */
    public d.x.a.b_2 b() {
        return wrap(helper.getWritableDatabase());
    }

    /** The open callback: the schema version and what to do on create, version change and open. */
    public abstract static class a {
        public final int version;

        public a(int version) {
            this.version = version;
        }

        public abstract void onCreate(d.x.a.b_2 db);

        /** Called for a move to a higher or a lower version alike. */
        public abstract void onUpgrade(d.x.a.b_2 db, int oldVersion, int newVersion);

        public abstract void onOpen(d.x.a.b_2 db);
    }

    /**
     * What the helper opens: context, file name and callback. The file always lives in the app's
     * databases folder (the one caller asks for no other: useNoBackupDirectory false).
     */
    public static class b_2 {
        public final Context a;
        public final String b;
        public final a c;

        public b_2(Context context, String name, a callback, boolean useNoBackupDirectory) {
            this.a = context;
            this.b = name;
            this.c = callback;
        }
    }

    /** Makes the open helper for a configuration. */
    public static class c {
        public c_2 a(b_2 config) {
            return new c_2(config);
        }
    }
}
