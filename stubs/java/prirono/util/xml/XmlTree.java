package prirono.util.xml;

/**
 * Part of the stand-in for the streaming SDK (prirono; its vendor jar is not served), written from its callers:
 * the index of which node holds which. Nodes keep no link to their parent and nothing here
 * builds the index, so no parent is known.
 */
public final class XmlTree {

    private XmlTree() {
    }

    public static XmlNodeView parentOf(XmlNodeView node) {
        return null;
    }
}
