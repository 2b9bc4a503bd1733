// Stand-in for the HTTP client's HttpException under its renamed name: a response with an error
// status, carrying the status code. An IOException, so the callers' I/O error handling covers it.
package b.j.a.a.a;

import java.io.IOException;

public class c_2 extends IOException {
    public final int code;

    public c_2(int code, String message) {
        super("HTTP " + code + " " + message);
        this.code = code;
    }
}
