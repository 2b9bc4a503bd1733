// Stand-in for WorkManager's database (androidx.work.impl.WorkDatabase): only v(), the statement a
// registered database callback runs on open, is called (and no callback is registered here).
package androidx.work.impl;

public class WorkDatabase {
    /** Prunes work that finished (succeeded 2, failed 3, cancelled 5) more than a day ago. */
    public static String v() {
        return "DELETE FROM workspec WHERE state IN (2, 3, 5)"
                + " AND period_start_time + minimum_retention_duration < strftime('%s','now') * 1000 - 86400000";
    }
}
