package prirono.util;

/**
 * Part of the stand-in for the streaming SDK (prirono; its vendor jar is not served), written from its callers:
 * a destination for characters; each call returns the sink for chaining.
 */
public abstract class CharSink {

    public abstract CharSink put(char c);

    public CharSink append(char c) {
        return put(c);
    }

    public CharSink append(String text) {
        for (int i = 0; i < text.length(); i++) {
            put(text.charAt(i));
        }
        return this;
    }

    /** Writes the object's text. */
    public CharSink put(Object value) {
        return append(String.valueOf(value));
    }
}
