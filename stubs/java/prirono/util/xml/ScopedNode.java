package prirono.util.xml;

import prirono.util.ConfigContext;
import prirono.util.Location;

/**
 * Part of the stand-in for the streaming SDK (prirono; its vendor jar is not served), written from its callers:
 * a node seen under a named scope.
 */
public final class ScopedNode implements ConfigContext {

    private final XmlNodeView node;
    private final String scope;

    public ScopedNode(XmlNodeView node, String scope) {
        this.node = node;
        this.scope = scope;
    }

    @Override
    public Location getLocation() {
        return node.getLocation();
    }

    @Override
    public String toString() {
        return scope + " of " + node.describe();
    }
}
