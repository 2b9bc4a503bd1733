// Stand-in for Room's insertion adapter (androidx.room.EntityInsertionAdapter, renamed d.v.i_2):
// binds an entity with e() to the insert statement c() and runs it.
package d.v;

public abstract class i_2<T> extends u {
    public i_2(p database) {
        super(database);
    }

    public abstract void e(d.x.a.f_2 statement, T entity);

    public final void f(T entity) {
        d.x.a.f_2 statement = a();
        try {
            e(statement, entity);
            statement.executeInsert();
        } finally {
            d(statement);
        }
    }
}
