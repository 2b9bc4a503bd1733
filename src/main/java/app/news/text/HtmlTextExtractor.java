package app.news.text;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.NodeTraversor;
import org.jsoup.select.NodeVisitor;

/**
 * Plain text of an element: paragraph-like blocks (p, div, h1-h6) end with a blank line ("\n\n"),
 * one however many close together, br and list items with "\n", and runs of whitespace inside
 * text collapse to one space. Breaks come only after some text, so an element without text gives "".
 */
public class HtmlTextExtractor {

    public String extract(Element element) {
        final StringBuilder text = new StringBuilder();
        NodeTraversor.traverse(new NodeVisitor() {
            @Override
            public void head(Node node, int depth) {
                if (node instanceof TextNode) {
                    String part = ((TextNode) node).text();
                    // jsoup's text() has already collapsed the runs of whitespace. Dropping one
                    // leading space here keeps adjacent inline nodes from leaving two spaces.
                    if (part.startsWith(" ") && (text.length() == 0 || Character.isWhitespace(text.charAt(text.length() - 1)))) {
                        part = part.substring(1);
                    }
                    text.append(part);
                } else if (node.nameIs("br")) {
                    lineBreak(text, "\n");
                } else if (isParagraph(node) && text.length() > 0 && text.charAt(text.length() - 1) != '\n') {
                    // A block starts on its own line.
                    lineBreak(text, "\n");
                }
            }

            @Override
            public void tail(Node node, int depth) {
                // A list item ends its line with a single newline, not a blank line.
                if (node.nameIs("li")) {
                    lineBreak(text, "\n");
                } else if (isParagraph(node)) {
                    // Blocks that close together leave one blank line, not one each.
                    String done = text.toString();
                    // For example, "a" becomes "a\n\n", "a\n" becomes "a\n\n", and "a\n\n" stays
                    // as it is.
                    lineBreak(text, done.endsWith("\n\n") ? "" : done.endsWith("\n") ? "\n" : "\n\n");
                }
            }
        }, element);
        return text.toString();
    }

    private static boolean isParagraph(Node node) {
        // Only these tags count as blocks. Other tags get no break unless they are br or li.
        return node.nameIs("p") || node.nameIs("div") || node.normalName().matches("h[1-6]");
    }

    // A space left before the break is dropped, so the break ends the line.
    private static void lineBreak(StringBuilder text, String br) {
        while (text.length() > 0 && text.charAt(text.length() - 1) == ' ') {
            text.setLength(text.length() - 1);
        }
        // Nothing is added to empty text, so the output never begins with a break.
        if (text.length() > 0) {
            text.append(br);
        }
    }
}
