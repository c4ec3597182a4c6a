package prirono.util.xml;

import prirono.util.ConfigContext;
import prirono.util.ConfigException;

/**
 * Part of the stand-in for the streaming SDK (prirono; its vendor jar is not served), written from its callers:
 * the attributes of an XML node and how it describes itself.
 */
public interface NodeView {
    String describe();

    String getAttribute(String name, String defaultValue);

    boolean hasAttribute(String name);

    String requireAttribute(String name) throws ConfigException;

    ConfigContext scoped(String scope);
}
