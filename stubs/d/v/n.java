// Stand-in for Room's invalidation tracker (androidx.room.InvalidationTracker, renamed d.v.n):
// makes the LiveData of a query, which runs the query off the main thread when it is first
// observed and again after each write transaction of the database (d.v.p.f()).
package d.v;

import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class n {
    public final p database;
    /** The queries that have observers now. */
    private final List<Query<?>> observed = new CopyOnWriteArrayList<>();
    /** One thread, so the results of a query reach its observers in the order the writes happened. */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "database-query");
        thread.setDaemon(true);
        return thread;
    });

    public n(p database, Map<String, String> shadowTablesMap, Map<String, Set<String>> viewTables, String... tableNames) {
        this.database = database;
    }

    /**
     * The result of callable, a query of the given tables. A write transaction does not say which
     * tables it touched, so each one re-runs every observed query.
     */
    public <T> LiveData<T> b(String[] tableNames, boolean inTransaction, Callable<T> callable) {
        // tableNames is ignored, so an unknown table passes here, while Room's tracker throws
        // IllegalArgumentException.
        return new Query<>(inTransaction, callable);
    }

    /** A write transaction ended: the observed queries run again. */
    public void c() {
        for (Query<?> query : observed) {
            query.refresh();
        }
    }

    private final class Query<T> extends LiveData<T> {
        private final boolean inTransaction;
        private final Callable<T> callable;

        Query(boolean inTransaction, Callable<T> callable) {
            this.inTransaction = inTransaction;
            this.callable = callable;
        }

        @Override
        protected void onActive() {
            observed.add(this);
            refresh();
        }

        @Override
        protected void onInactive() {
            observed.remove(this);
        }

        void refresh() {
            executor.execute(() -> {
                T result;
                try {
                    if (inTransaction) {
                        // A read: never marked successful, so it commits nothing and wakes no one.
                        database.c();
                        try {
                            result = callable.call();
                        } finally {
                            database.f();
                        }
                    } else {
                        result = callable.call();
                    }
                } catch (Exception e) {
                    throw new RuntimeException("The query of a LiveData failed", e);
                }
                postValue(result);
            });
        }
    }
}
