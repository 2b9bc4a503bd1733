// Stand-in for Room's open helper callback (androidx.room.RoomOpenHelper, renamed d.v.q, with its
// delegate q.a and validation result q.b_2): creates, migrates, validates and checks the schema
// of the database through the generated delegate.
package d.v;

import android.database.Cursor;

import java.util.List;

public class q extends d.x.a.c_2.a {
    public final g_2 configuration;
    public final a delegate;
    public final String identityHash;
    public final String legacyHash;

    public q(g_2 configuration, a delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        this.configuration = configuration;
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void onCreate(d.x.a.b_2 db) {
        delegate.a(db);
        delegate.c(db);
    }

    @Override
    public void onUpgrade(d.x.a.b_2 db, int oldVersion, int newVersion) {
        List<d.v.w.b_2> path = configuration.a(oldVersion, newVersion);
        if (path != null) {
            delegate.e(db);
            for (d.v.w.b_2 migration : path) {
                migration.a(db);
            }
            // The after-migration step f runs before the schema check here, while RoomOpenHelper
            // validates first and runs it afterwards.
            delegate.f(db);
            b_2 result = delegate.g(db);
            if (!result.valid) {
                throw new IllegalStateException("Migration from " + oldVersion + " to " + newVersion
                        + " left an invalid schema: " + result.message);
            }
            writeIdentity(db);
            return;
        }
        if (configuration.b(oldVersion, newVersion)) {
            throw new IllegalStateException("No migration from " + oldVersion + " to " + newVersion
                    + " is registered, and the builder does not allow rebuilding the tables.");
        }
        delegate.b(db);
        delegate.a(db);
    }

    @Override
    public void onOpen(d.x.a.b_2 db) {
        boolean hasMasterTable;
        try (Cursor cursor = db.query("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = 'room_master_table'")) {
            hasMasterTable = cursor.moveToFirst();
        }
        String found = null;
        if (hasMasterTable) {
            try (Cursor cursor = db.query("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1")) {
                if (cursor.moveToFirst()) {
                    found = cursor.getString(0);
                }
            }
        }
        // Without room_master_table, found stays null and opening fails, while RoomOpenHelper
        // validates the schema instead and then writes the identity.
        if (!identityHash.equals(found) && !legacyHash.equals(found)) {
            throw new IllegalStateException("The database schema changed without a new version: expected identity "
                    + identityHash + ", found " + found + ".");
        }
        delegate.d(db);
    }

    private void writeIdentity(d.x.a.b_2 db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[]{identityHash});
    }

    /** What the generated database does at each step. */
    public abstract static class a {
        public final int version;

        public a(int version) {
            this.version = version;
        }

        /** Creates every table (and the identity table with the identity hash). */
        public abstract void a(d.x.a.b_2 db);

        /** Drops every table. */
        public abstract void b(d.x.a.b_2 db);

        /** After the tables were created. */
        public abstract void c(d.x.a.b_2 db);

        /** After the database was opened. */
        public abstract void d(d.x.a.b_2 db);

        /** Before migrations run. */
        public abstract void e(d.x.a.b_2 db);

        /** After migrations ran. */
        public abstract void f(d.x.a.b_2 db);

        /** Checks the tables against the entities. */
        public abstract b_2 g(d.x.a.b_2 db);
    }

    /** The outcome of a schema check: valid, or the message that tells what differs. */
    public static class b_2 {
        public final boolean valid;
        public final String message;

        public b_2(boolean valid, String message) {
            this.valid = valid;
            this.message = message;
        }
    }
}
