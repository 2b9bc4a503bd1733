package web.html.loader;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * Parses page text that the caller has already fetched; nothing is fetched here. Relative links
 * resolve against baseUri in "abs:" lookups.
 */
public class DocumentLoader {

    public static Document load(String html, String baseUri) {
        // jsoup repairs malformed markup instead of rejecting it.
        return Jsoup.parse(html, baseUri);
    }
}
