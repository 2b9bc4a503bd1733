// Stand-in for the logging facade (m.a.a) over android.util.Log: a(tag) gives a logger for that
// tag; b holds the planted trees (one, tagged "App"), each a logger too.
package m.a;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class a {
    public static final List<b_2> b = new CopyOnWriteArrayList<>();

    static {
        b.add(new b_2("App"));
    }

    private a() {
    }

    public static b_2 a(String tag) {
        return new b_2(tag);
    }

    public static class b_2 {
        public final String tag;

        public b_2(String tag) {
            this.tag = tag;
        }

        /** Debug message, formatted with String.format when arguments are given. */
        public void a(String message, Object... args) {
            Log.d(tag, format(message, args));
        }

        /** Error message, formatted with String.format when arguments are given. */
        public void b(String message, Object... args) {
            Log.e(tag, format(message, args));
        }

        private static String format(String message, Object... args) {
            return args.length == 0 ? message : String.format(message, args);
        }
    }
}
