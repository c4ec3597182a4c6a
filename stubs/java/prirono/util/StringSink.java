package prirono.util;

/**
 * Part of the stand-in for the streaming SDK (prirono; its vendor jar is not served), written from its callers:
 * a sink that collects the characters into a string.
 */
public class StringSink extends CharSink {

    private final StringBuilder text = new StringBuilder();

    @Override
    public CharSink put(char c) {
        text.append(c);
        return this;
    }

    /** Ends the writing; the text collected so far is the result. */
    public void finish() {
        text.trimToSize();
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
