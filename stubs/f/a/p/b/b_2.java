// Stand-in for RxJava 2's internal ObjectHelper under its renamed name: a the null check.
package f.a.p.b;

import java.util.Objects;

public final class b_2 {
    public static <T> T a(T object, String message) {
        return Objects.requireNonNull(object, message);
    }
}
