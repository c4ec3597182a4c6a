/*
 * Reads a live-stream time report from an XML node: the current, lastframe, maxlive and
 * currentdownloaded attributes, each -1 when absent, plus key/value pairs from data children.
 */
package prirono.osa2;

import prirono.j.util.HashMap;
import prirono.j.util.SeqIterator;
import prirono.util.OctoException;
import prirono.util.XmlAttrs;
import prirono.util.xml.XmlNode;
import prirono.util.xml.XmlNodeView;

public final class TimeInfoLive extends TimeInfo {

    public final long lastFrame;
    public final long maxLive;
    public final long currentdownloaded;
    public final HashMap dataMap = new HashMap();

    protected TimeInfoLive(long epoch, XmlNodeView node) throws OctoException {
        super(true, epoch, XmlAttrs.getLong(node, "current", -1L));
        this.lastFrame = XmlAttrs.getLong(node, "lastframe", -1L);
        this.maxLive = XmlAttrs.getLong(node, "maxlive", -1L);
        this.currentdownloaded = XmlAttrs.getLong(node, "currentdownloaded", -1L);
        // Each data child adds its key and value attributes to dataMap; the children are cast to
        // XmlNode here.
        SeqIterator it = node.childrenNamed("data").iterator();
        while (it.hasNext()) {
            XmlNode t = (XmlNode)it.next();
            dataMap.put(t.attributeValue("key"), t.attributeValue("value"));
        }
    }
}
