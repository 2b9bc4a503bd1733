package b.i.a.d.a.a;

import android.content.Intent;

/**
 * Stand-in for the in-app update library's update info (renamed b.i.a.d.a.a.a): field a the
 * availability (1 no update, 2 update available, 3 update in progress); a(options) the intent of
 * the update flow when the options' type is allowed, otherwise null.
 */
public class a {
    public final int a;

    private final int allowedType;

    private final Intent flow;

    a(int availability, int allowedType, Intent flow) {
        this.a = availability;
        this.allowedType = allowedType;
        this.flow = flow;
    }

    public Intent a(c_2 options) {
        return options.type == allowedType ? flow : null;
    }
}
