/*
 * Strips empty block-level elements out of a parsed HTML subtree in place, so later text
 * extraction sees only content.
 */
package app.news.source2;

import org.jsoup.nodes.Element;

import java.util.List;

public final class ElementCleaner {

    // Removes every descendant block element that carries no text
    public static Element cleanContent(NewsSource source, Element element) {
        // The list is collected before any removal, so detaching elements does not disturb the
        // loop.
        List<Element> all = element.select("*");
        for (Element e : all) {
            if (!e.hasText()) {
                if (e.tag().isBlock()) {
                    e.remove();
                }
            }
        }
        return element;
    }
}
