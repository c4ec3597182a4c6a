package prirono.util;

/**
 * Part of the stand-in for the streaming SDK (prirono; its vendor jar is not served), written from its callers:
 * something that writes itself as text.
 */
public interface Renderable {
    CharSink writeTo(CharSink sink);
}
