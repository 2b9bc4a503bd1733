// Stand-in for Room's database configuration (androidx.room.DatabaseConfiguration, renamed
// d.v.g_2): what the builder gathered, handed to the generated database and its open helper.
package d.v;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class g_2 {
    public final d.x.a.c_2.c a;
    public final Context b;
    public final String c;
    public final List<d.v.w.b_2> migrations;
    /** Whether a missing migration path is an error (false: the tables may be rebuilt instead). */
    public final boolean requireMigration;
    /** Whether a move to a lower version may rebuild the tables. */
    public final boolean allowDestructiveDowngrade;

    public g_2(d.x.a.c_2.c factory, Context context, String name, List<d.v.w.b_2> migrations,
               boolean requireMigration, boolean allowDestructiveDowngrade) {
        this.a = factory;
        this.b = context;
        this.c = name;
        this.migrations = migrations;
        this.requireMigration = requireMigration;
        this.allowDestructiveDowngrade = allowDestructiveDowngrade;
    }

    /**
     * The registered migrations that lead from one version to the other, in the order to run them,
     * each step taking the longest jump that does not pass the target; null when there is no path.
     */
    public List<d.v.w.b_2> a(int from, int to) {
        List<d.v.w.b_2> path = new ArrayList<>();
        boolean up = to > from;
        int current = from;
        while (current != to) {
            d.v.w.b_2 best = null;
            for (d.v.w.b_2 migration : migrations) {
                int end = migration.endVersion;
                if (migration.startVersion != current || end == current || (end > current) != up
                        || (up ? end > to : end < to)) {
                    continue;
                }
                if (best == null || (up ? end > best.endVersion : end < best.endVersion)) {
                    best = migration;
                }
            }
            if (best == null) {
                return null;
            }
            path.add(best);
            current = best.endVersion;
        }
        return path;
    }

    /** Whether the move from one version to the other must go by migrations. */
    public boolean b(int from, int to) {
        if (from > to && allowDestructiveDowngrade) {
            return false;
        }
        // No version is exempt here, while Room also allows a rebuild from the versions given to
        // fallbackToDestructiveMigrationFrom.
        return requireMigration;
    }
}
