// Stand-in for Timber (served only as an .aar), the logging facade over android.util.Log:
// tag(tag) gives a tree for that tag; e hands a message to every planted tree (one, tagged "App").
package timber.log;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Timber {
    private static final List<Tree> FOREST = new CopyOnWriteArrayList<>();

    static {
        // Planted from the start here; real Timber logs nothing until a tree is planted.
        FOREST.add(new Tree("App"));
    }

    private Timber() {
    }

    public static Tree tag(String tag) {
        return new Tree(tag);
    }

    public static void e(String message, Object... args) {
        for (Tree tree : FOREST) {
            tree.e(message, args);
        }
    }

    public static class Tree {
        public final String tag;

        public Tree(String tag) {
            this.tag = tag;
        }

        /** Debug message, formatted with String.format when arguments are given. */
        public void d(String message, Object... args) {
            Log.d(tag, format(message, args));
        }

        /** Error message, formatted with String.format when arguments are given. */
        public void e(String message, Object... args) {
            Log.e(tag, format(message, args));
        }

        private static String format(String message, Object... args) {
            return args.length == 0 ? message : String.format(message, args);
        }
    }
}
