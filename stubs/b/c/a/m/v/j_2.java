package b.c.a.m.v;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the image-loading library's request headers (renamed b.c.a.m.v.j_2), built with
 * j_2.a: a(name, value) adds a header, b() builds them.
 */
public class j_2 {
    public final Map<String, String> headers;

    j_2(Map<String, String> headers) {
        this.headers = headers;
    }

    public static class a {
        private final Map<String, String> headers = new LinkedHashMap<>();

        public a a(String name, String value) {
            // Replaces a repeated name; the library's builder keeps both values.
            headers.put(name, value);
            return this;
        }

        public j_2 b() {
            return new j_2(new LinkedHashMap<>(headers));
        }
    }
}
