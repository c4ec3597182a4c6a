package prirono.util.xml;

import prirono.util.Location;

/**
 * Part of the stand-in for the streaming SDK (prirono; its vendor jar is not served), written from its callers:
 * a text node.
 */
public class XmlTextNode extends XmlNode {

    private final String text;

    public XmlTextNode(Location location, String text) {
        super("<text>", null, null, location);
        this.text = text;
    }

    @Override
    public String getText() {
        return text;
    }
}
