package prirono.util.xml;

import prirono.j.util.ArrayList;
import prirono.j.util.Collection;
import prirono.j.util.Comparators;
import prirono.j.util.Factory;
import prirono.j.util.IIterator;
import prirono.j.util.IList;
import prirono.j.util.IMapIterator;
import prirono.j.util.MList;
import prirono.j.util.MapCollection;
import prirono.util.CharSink;
import prirono.util.ConfigContext;
import prirono.util.ConfigException;
import prirono.util.Location;
import prirono.util.Renderable;
import prirono.util.Sorting;
import prirono.util.StringSink;
import prirono.util.TextUtil;

/**
 * A view of an XML node.
 */
public abstract class XmlNodeView implements NodeView, ConfigContext, Renderable {


  public static final Factory emptyFactory = new XmlNodeFactory();

  /**
   * Returns the name of this node.
   */
  public abstract String getName();

  /**
   * Returns a description of this node, including its location if known.
   */
  @Override
  public final String describe() {
    return describeAttribute(null);
  }

  /**
   * Returns the text of a text node, or null for an element.
   */
  public abstract String getText();

  private String describeAttribute(String attr) {
    final Location loc = getLocation();
    final StringSink sb = new StringSink();
    final String text = getText();
    if (text == null) {
      // Attributes are written only when there is no position to report, meaning a null or ORPHAN
      // location. An ORPHAN location is still appended after the tag below.
      writeOpenTag(sb, loc == null || loc == XmlLocations.ORPHAN);
    } else {
      // Text nodes are described by their escaped text instead of a tag.
      sb.append(TextUtil.escape(text));
    }
    if (attr != null) {
      sb.append(" attribute '");
      sb.append(attr);
      sb.append('\'');
    }
    if (loc != null) {
      sb.append(" at ").put(loc);
    }
    return sb.toString();
  }

  /**
   * Returns the attributes of this node.
   */
  public abstract MapCollection attributes();


  public abstract IList getChildren();

  public final int childCount() {
    return getChildren().size();
  }


  /*-[ Parents ]-----------------------------------------------------------------------*/

  /**
   * Returns the parent of this node.
   *
   * @return Node parent, if any
   */
  public final XmlNodeView parent() {
    // The parent is looked up through XmlTree rather than stored on the node.
    return XmlTree.parentOf(this);
  }

  /*-[ Renderers ]-----------------------------------------------------------------------*/

  /**
   * Write an opening XML tag with the node's name and, if asked, its attributes sorted by name.
   * A node without children gets a self-closing tag.
   *
   * @param addAttributes Should attributes be added to the tag
   * @param sink          Destination for the output
   * @return The sink it self
   */
  public final CharSink writeOpenTag(final CharSink sink, final boolean addAttributes) {
    sink.put('<').append(getName());
    if (addAttributes) {
      final MapCollection attributes = attributes();
      // Names are sorted so the output does not depend on map order. Attributes b and a are always
      // written in the order a, b.
      final String names[] = new String[attributes.size()];
      attributes.keys(names);
      Sorting.sort(Comparators.STRING_ORDER, names);
      for (int i = 0;i < names.length;i++) {
        String name = names[i];
        sink.put(' ').append(name).put('=');
        // Assumes every attribute value is a String; any other value throws ClassCastException
        // here.
        XmlText.writeQuoted(sink, (String) attributes.get(name), false, null);
      }
    }
    // An element with no children ends with "/>", as in <x/>. Otherwise only ">" is written, and
    // no closing tag follows.
    if (getChildren().isEmpty()) {
      sink.put('/');
    }
    sink.put('>');
    return sink;
  }

  /**
   * Renders this node and its children as XML to a character sink
   *
   * @param sink Destination for the output
   * @return A reference to the sink it self (for call chaining)
   */
  @Override
  public final CharSink writeTo(final CharSink sink) {
    new XmlWriter(sink).write(this);
    return sink;
  }

  /**
   * Renders this node and its children as XML to a character sink, with writer flags 195
   *
   * @param sink Destination for the output
   * @return A reference to the sink it self (for call chaining)
   */
  public final CharSink writeXml(final CharSink sink) {
    new XmlWriter(sink, 195).write(this);
    return sink;
  }

  /**
   * Writes this node and its children as XML to a character sink
   *
   * @param indentCount Setting passed on to the writer
   * @param sink        Destination for the output
   * @return A reference to the sink it self (for call chaining)
   */
  public final CharSink writeIndented(final int indentCount, final CharSink sink) {
    new XmlWriter(sink, indentCount).write(this);
    return sink;
  }

  /**
   * Produce an XML representation of the node and its children
   *
   * @return An XML representation of this node and its children
   */
  @Override
  public final String toString() {
    final StringSink sb = new StringSink();
    writeTo(sb);
    sb.finish();
    return sb.toString();
  }

  /**
   * Produce a pretty print XML representation of the node and its children
   *
   * @return A pretty XML representation of this node and its children
   */
  public final String toPrettyString() {
    return toIndentedString(16);
  }


  /**
   * Produce an XML representation of the node and its children, using {@link #writeXml}
   *
   * @return An XML representation of this node and its children
   */
  public final String xmlString() {
    return writeXml(new StringSink()).toString();
  }

  /**
   * Produce an XML representation of the node and its children
   *
   * @param indentCount Setting passed on to the writer
   * @return An XML representation of this node and its children
   */
  public final String toIndentedString(final int indentCount) {
    final StringSink sb = new StringSink();
    writeIndented(indentCount, sb);
    sb.finish();
    return sb.toString();
  }

  /*-[ Expected child count ]-----------------------------------------------------------------------*/

  /**
   * Returns the children with the given name, or a copy of all children if name is null.
   */
  public final MList childrenNamed(String name) {
    final MList res;
    if (name != null) {
      // Lookups compare with ==, so a child matches only if its getName returns an interned
      // string. XmlNode interns its name in the constructor.
      name = name.intern();
      res = new ArrayList(4);
      for (final IIterator i = getChildren().iterator();i.hasNext();) {
        final XmlNodeView ch = (XmlNodeView) i.next();
        if (ch.getName() == name)
          res.add(ch);
      }
    } else {
      // A null name returns a new list holding all children, so changing the result does not
      // change this node.
      res = new ArrayList(getChildren());
    }
    return res;
  }

  /**
   * Returns a single named child or the default if it was not present. An exception is thrown if it was present more than once.
   */
  public final XmlNodeView singleChild(String name, XmlNodeView defaultNode) throws ConfigException {
    // With a null name every child counts, so this then checks for at most one child of any name.
    final Collection c = childrenNamed(name);
    if (c.size() == 0)
      return defaultNode;
    if (c.size() > 1)
      throw new ConfigException(this, "This element should have at most one child with name "+name);
    return (XmlNodeView) c.getFirstKey();
  }

  /**
   * Returns the only child of this node or throws an exception if there is not exactly one child.
   */
  public final XmlNodeView onlyChild() throws ConfigException {
    if (getChildren().size() != 1)
      throw new ConfigException(this, "This element should have exactly one child");
    return (XmlNodeView) getChildren().getFirstKey();
  }

  /**
   * Tests if this node has any children with a specific name.
   */
  public final boolean hasChild(String name) {
    // Unlike findChild, a null name throws NullPointerException here.
    name = name.intern();
    for (final IIterator i = getChildren().iterator();i.hasNext();) {
      if (((XmlNodeView) i.next()).getName() == name)
        return true;
    }
    return false;
  }

  /**
   * Returns the first child with the given name, or the default if it was not present.
   */
  public final XmlNodeView findChild(String name, XmlNodeView defaultNode) {
    final XmlNodeView res;
    if (name != null) {
      name = name.intern();
      res = defaultNode;
      // The first match in child order wins, and later children with the same name are ignored.
      for (final IIterator i = getChildren().iterator();i.hasNext();) {
        final XmlNodeView ch = (XmlNodeView) i.next();
        if (ch.getName() == name)
          return ch;
      }
    } else {
      res = defaultNode;
    }
    return res;
  }
  /**
   * Returns an iterator over the children of this node.
   */
  public IIterator iterateChildren() {
    return getChildren().iterator();
  }

  public final void expect(final String checkName) throws ConfigException {
    // The identity test is a shortcut, and equals still accepts names that are not interned. On a
    // match setExpanded(false) is called, which does nothing here unless a subclass overrides it.
    if (checkName != getName() && !checkName.equals(getName()))
      throw new ConfigException(this, "This should be a <"+checkName+"> node");
    else
      setExpanded(false);
  }

  public void setExpanded(final boolean b) {
  }

  /**
   * Returns a view of this node scoped to the given name, or this node if scope is null.
   */
  @Override
  public final ConfigContext scoped(final String scope) {
    // A null scope returns this node itself, not a wrapper.
    if (scope == null)
      return this;
    return new ScopedNode(this, scope);
  }

  public IMapIterator iterateAttributes() {
    return attributes().mapIterator();
  }

  static String describeAt(XmlNodeView node, String attr) {
    return node.describeAttribute(attr);
  }

  @Override
  public final String requireAttribute(String name) throws ConfigException {
    // Goes through getAttribute, so a non-String value counts as missing. An empty string is
    // returned as is.
    final String value = getAttribute(name, null);
    if (value == null)
      throw new ConfigException(this, "A '"+name+"' attribute is required here");
    return value;
  }
}
