package b.c.a.m.v;

/**
 * Stand-in for the image-loading library's URL with request headers (renamed b.c.a.m.v.g_2).
 */
public class g_2 {
    public final String url;

    public final j_2 headers;

    public g_2(String url, j_2 headers) {
        // The library rejects an empty url or null headers; here neither is checked.
        this.url = url;
        this.headers = headers;
    }
}
