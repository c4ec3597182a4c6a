package prirono.util.xml;

import prirono.j.util.IIterator;
import prirono.util.CharSink;
import prirono.util.TextUtil;

/**
 * Part of the stand-in for the streaming SDK (prirono; its vendor jar is not served), written from its callers:
 * writes a node and its children as XML, on one line or, with an indent count, each child on a
 * line of its own indented by that many spaces a level.
 */
public final class XmlWriter {

    private final CharSink sink;
    private final int indentCount;

    public XmlWriter(CharSink sink) {
        this(sink, 0);
    }

    public XmlWriter(CharSink sink, int indentCount) {
        this.sink = sink;
        this.indentCount = indentCount;
    }

    public void write(XmlNodeView node) {
        write(node, 0);
    }

    private void write(XmlNodeView node, int depth) {
        String text = node.getText();
        if (text != null) {
            sink.append(TextUtil.escape(text));
            return;
        }
        node.writeOpenTag(sink, true);
        if (!node.getChildren().isEmpty()) {
            for (IIterator i = node.getChildren().iterator(); i.hasNext();) {
                newLine(depth + 1);
                write((XmlNodeView) i.next(), depth + 1);
            }
            newLine(depth);
            sink.put('<').put('/').append(node.getName()).put('>');
        }
    }

    private void newLine(int depth) {
        if (indentCount > 0) {
            sink.put('\n');
            for (int i = 0; i < depth * indentCount; i++) {
                sink.put(' ');
            }
        }
    }
}
