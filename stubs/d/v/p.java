// Stand-in for Room's database (androidx.room.RoomDatabase, renamed d.v.p, with its builder p.a):
// the generated subclass makes the open helper (e), the invalidation tracker (d) and the DAOs;
// this class opens the database and runs its transactions.
package d.v;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class p {
    /** The open database. */
    public volatile d.x.a.b_2 a_4;
    /** The invalidation tracker. */
    public n e;
    /** Callbacks registered on the builder (none in this app). */
    public List<Object> g;
    public d.x.a.c_2 openHelper;
    /** Set by r() in the running transaction, read and cleared by f(). */
    private boolean transactionSuccessful;

    public abstract d.x.a.c_2 e(g_2 configuration);

    public abstract n d();

    public abstract Map<Class<?>, List<Class<?>>> i();

    public abstract Set<Class<? extends d.v.w.a>> h();

    public abstract List<d.v.w.b_2> g(Map<Class<? extends d.v.w.a>, d.v.w.a> autoMigrationSpecsMap);

    /** Sets the database up from the configuration and opens it (creating or migrating the file). */
    public void init(g_2 configuration) {
        e = d();
        configuration.migrations.addAll(g(Collections.emptyMap()));
        openHelper = e(configuration);
        // The file opens at build time here, while RoomDatabase opens it lazily on first use.
        openHelper.b();
    }

    /** After the database was opened (a_4 is set): nothing else to set up; the tracker hears of writes from f(). */
    public void m(d.x.a.b_2 db) {
    }

    public void c() {
        a_4.beginTransaction();
    }

    public void r() {
        a_4.setTransactionSuccessful();
        transactionSuccessful = true;
    }

    public void f() {
        boolean wrote = transactionSuccessful;
        transactionSuccessful = false;
        a_4.endTransaction();
        // Queries run again after any successful end, even a nested one, while Room refreshes once
        // the outermost transaction ends, successful or not.
        if (wrote) {
            e.c();
        }
    }

    /** Gathers what the database needs and builds it. */
    public static class a {
        public final Context context;
        public final Class<? extends p> klass;
        public final String name;
        public final List<d.v.w.b_2> migrations = new ArrayList<>();
        /** Whether a missing migration path is an error. */
        public boolean j = true;
        /** Whether a move to a lower version may rebuild the tables. */
        public boolean k;

        public a(Context context, Class<? extends p> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        public a a(d.v.w.b_2... added) {
            migrations.addAll(Arrays.asList(added));
            return this;
        }

        /** Makes the generated class (the database class's name + "_Impl") and opens it. */
        public p b() {
            p database;
            try {
                database = (p) Class.forName(klass.getName() + "_Impl").getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot make the generated database " + klass.getName() + "_Impl", e);
            }
            database.init(new g_2(new d.x.a.c_2.c(), context, name, new ArrayList<>(migrations), j, k));
            return database;
        }
    }
}
