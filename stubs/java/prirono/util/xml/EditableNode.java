package prirono.util.xml;

/**
 * Part of the stand-in for the streaming SDK (prirono; its vendor jar is not served), written from its callers:
 * marks an XML node that may change.
 */
public interface EditableNode {
}
