package prirono.util.xml;

import prirono.util.CharSink;
import prirono.util.TextUtil;

/**
 * Part of the stand-in for the streaming SDK (prirono; its vendor jar is not served), written from its callers:
 * writing XML text.
 */
public final class XmlText {

    private XmlText() {
    }

    /**
     * Writes the value in quotes (single or double), with XML's reserved characters and any of
     * alsoEscape (may be null) written as entities.
     */
    public static CharSink writeQuoted(CharSink sink, String value, boolean singleQuote, String alsoEscape) {
        char quote = singleQuote ? '\'' : '"';
        sink.put(quote);
        String escaped = TextUtil.escape(value);
        for (int i = 0; i < escaped.length(); i++) {
            char c = escaped.charAt(i);
            if (alsoEscape != null && alsoEscape.indexOf(c) >= 0) {
                sink.append("&#" + (int) c + ';');
            } else {
                sink.put(c);
            }
        }
        return sink.put(quote);
    }
}
