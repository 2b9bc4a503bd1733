// Stand-in for Room's shared statement (androidx.room.SharedSQLiteStatement, renamed d.v.u): one
// compiled statement of sql c(), lent out by a() and given back by d(); a second borrower while it
// is out gets a statement of its own.
package d.v;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class u {
    public final p database;
    private final AtomicBoolean lent = new AtomicBoolean(false);
    private volatile d.x.a.f_2 shared;

    public u(p database) {
        this.database = database;
    }

    public abstract String c();

    public d.x.a.f_2 a() {
        // Unlike Room's acquire(), there is no main-thread check here.
        if (lent.compareAndSet(false, true)) {
            if (shared == null) {
                shared = database.a_4.compileStatement(c());
            }
            return shared;
        }
        return database.a_4.compileStatement(c());
    }

    public void d(d.x.a.f_2 statement) {
        if (statement == shared) {
            lent.set(false);
        }
    }
}
