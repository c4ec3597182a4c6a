package prirono.util.xml;

import prirono.j.util.Factory;

/**
 * Part of the stand-in for the streaming SDK (prirono; its vendor jar is not served), written from its callers:
 * the factory of XML nodes.
 */
public class XmlNodeFactory implements Factory {
}
