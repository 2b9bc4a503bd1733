package app.news.net;

import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The app's HTTP client: a GET with a browser User-Agent whose body is read as text. An error
 * status raises b.j.a.a.a.c_2 and a failed connection an IOException.
 */
public class HttpService {
    public static final String USER_AGENT = "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/83.0.4103.106 Mobile Safari/537.36";
    public static final HttpService INSTANCE = new HttpService();
    /** Kept as they are in an address; every other character is percent-encoded as UTF-8. */
    private static final String URL_SAFE_CHARS = "@#&=*+-_.,:!?()/~'%;$";

    public final Client client = new Client();

    public static HttpService getInstance() {
        return INSTANCE;
    }

    public Client getClient() {
        return client;
    }

    public static class Client {
        public Call get(String url) {
            return new Call(url);
        }
    }

    public static class Call {
        public final String url;

        public Call(String url) {
            this.url = url;
        }

        public Response execute() throws IOException {
            // Runs the fetch on the calling thread and blocks until the whole body has been read.
            return new Response(fetch(url));
        }
    }

    public static class Response {
        public final String body;

        public Response(String body) {
            this.body = body;
        }
    }

    /**
     * The one HTTP routine, on the address with its non-ASCII characters percent-encoded (escapes
     * already there stay): the body decoded with the charset of its Content-Type, else UTF-8.
     */
    public static String fetch(String url) throws IOException {
        // Letters, digits and URL_SAFE_CHARS pass through unchanged. '%' is in that list, so an
        // existing "%20" is not encoded again as "%2520".
        HttpURLConnection connection = (HttpURLConnection) new URL(Uri.encode(url, URL_SAFE_CHARS)).openConnection();
        try {
            connection.setRequestProperty("User-Agent", USER_AGENT);
            // This call sends the request, so the User-Agent has to be set before it.
            int code = connection.getResponseCode();
            // Only 2xx passes. A redirect that HttpURLConnection does not follow by itself also
            // lands here.
            if (code < 200 || code >= 300) {
                throw new b.j.a.a.a.c_2(code, connection.getResponseMessage());
            }
            Charset charset = StandardCharsets.UTF_8;
            String contentType = connection.getContentType();
            if (contentType != null) {
                for (String part : contentType.split(";")) {
                    part = part.trim();
                    // If more than one charset= appears, the last one wins. For example
                    // 'text/html; charset="ISO-8859-1"' gives ISO-8859-1 once the quotes are
                    // stripped.
                    if (part.toLowerCase().startsWith("charset=")) {
                        // An unknown charset name makes forName throw an unchecked exception, not
                        // an IOException.
                        charset = Charset.forName(part.substring(8).replace("\"", "").trim());
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            // The body is decoded in one piece, so a multi-byte character split between two reads
            // still decodes whole.
            return new String(out.toByteArray(), charset);
        } finally {
            // Runs on the error-status path as well.
            connection.disconnect();
        }
    }
}
