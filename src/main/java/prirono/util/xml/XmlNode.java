package prirono.util.xml;

import prirono.Assert;
import prirono.j.util.ArrayList;
import prirono.j.util.Collection;
import prirono.j.util.HashMap;
import prirono.j.util.IIterator;
import prirono.j.util.IList;
import prirono.j.util.IMapIterator;
import prirono.j.util.MIterator;
import prirono.j.util.MList;
import prirono.j.util.MMap;
import prirono.j.util.MMapIterator;
import prirono.j.util.MapCollection;
import prirono.j.util.SimpleList;
import prirono.util.ConfigContext;
import prirono.util.Location;
import prirono.util.Locations;

/**
 * A default node that holds name, attributes and a list of children.
 */
public class XmlNode extends XmlNodeView implements ConfigContext, NodeView, EditableNode {

  private String name;
  private Location location;
  private MMap attributes;
  private MList children;


  public XmlNode(String name, MMap attributes, MList children, ConfigContext parent) {
    this.children = children == null ? new SimpleList() : children;
    this.attributes = attributes == null ? new HashMap(4) : attributes;
    // Names are interned because the child lookups in XmlNodeView compare names with ==. A null
    // name fails here with a NullPointerException.
    this.name = name.intern();
    // Without a parent, the location stays null.
    this.location = parent == null ? null : parent.getLocation();
    // Only plain XmlNode instances are checked, so subclasses may use names starting with '<'. The
    // check only warns, and the node is still built.
    if(name.startsWith("<") && getClass() == XmlNode.class)
      Assert.warn(false, "An ordinary XML node cannot have the name "+name+":\n"+parent);
  }

  /**
   * Creates a node with the given name and attributes and no children.
   */
  public XmlNode(String name, MMap attributes) {
    this(name, attributes, null, null);
  }


  /**
   * Creates a node with the given name, attributes and children.
   */
  public XmlNode(String name, MMap attributes, MList children) {
    this(name, attributes, children, null);
  }

  /**
   * Creates a node with the given name and no attributes or children.
   */
  public XmlNode(String name) {
    this(name, null, null, null);
  }


  /**
   * Creates a node with the given name and attributes, taking its location from the given location.
   */
  public XmlNode(String name, MMap attributes, Location location) {
    // The location is passed as the parent context, so the stored location is whatever its
    // getLocation returns.
    this(name, attributes, null, location);
  }



  @Override
  public final String getName() {
    return name;
  }

  @Override
  public String getText() {
    return null;
  }

  @Override
  public final Location getLocation() {
    return location;
  }

  /**
   * Returns an attribute or a default value.
   */
  @Override
  public final String getAttribute(String name, String defaultValue) {
    final Object value = attributes.get(name);
    return value instanceof String ? (String) value : defaultValue;
  }


  @Override
  public final boolean hasAttribute(String name) {
    // Any non-null value counts here, but getAttribute returns only String values. A non-String
    // value added through putAllAttributes makes this true while getAttribute still returns the
    // default.
    return attributes.get(name) != null;
  }

  /**
   * Returns the raw list of children.
   */
  public final MList childList() {
    // This is the live list, so changes made through it change this node.
    return children;
  }

  @Override
  public IList getChildren() {
    return childList();
  }

  public final MIterator childIterator() {
    return children.mutableIterator();
  }

  @Override
  public IIterator iterateChildren() {
    return childIterator();
  }

  /**
   * Adds a child node to this node.
   */
  public final XmlNode addChild(XmlNodeView child) {
    if (child == null) {
      Assert.that(false, "prirono.util.xml.XmlNode.java(XmlNode.java:282)");
    }
    children.add(child);
    return this;
  }

  /**
   * Adds children to this node.
   */
  public final XmlNode addChildren(Collection list) {
    children.addAll(list);
    return this;
  }

  /**
   * Returns an iterator over the attributes of this node.
   */
  public final MMapIterator attributeIterator() {
    return attributes.iterator();
  }

  @Override
  public IMapIterator iterateAttributes() {
    return attributeIterator();
  }

  /**
   * Returns the map of attributes.
   */
  public final MMap attributeMap() {
    return attributes;
  }

  @Override
  public MapCollection attributes() {
    return attributeMap();
  }

  /**
   * Sets an attribute and return this node for call-chaining.
   */
  public final XmlNode setAttribute(String name, String value) {
    Assert.notNull(name);
    Assert.notNull(value);
    attributes.put(name, value);
    return this;
  }

  /**
   * Adds all given attributes and returns this node for call-chaining.
   */
  public final XmlNode putAllAttributes(MapCollection map) {
    attributes.putAll(map);
    return this;
  }

  /**
   * Returns a named child node or the default if it was not present.
   */
  public final XmlNode findChildNode(String name, XmlNode defaultNode) {
    // Throws ClassCastException if the first matching child is not an XmlNode.
    return (XmlNode) super.findChild(name, defaultNode);
  }


  /**
   * Returns a copy of some other node view, or null for null. Children are copied recursively
   * if copyChildren is set, otherwise they are shared. The node's own location is kept if
   * assignLocation is set.
   */
  public static XmlNode copyOf(XmlNodeView node, boolean copyChildren, Location parentLocation, boolean assignLocation) {
    XmlNode res = null;
    if (node != null) {
      MList resPairs;
      if (copyChildren) {
        final IList pairs = node.getChildren();
        resPairs = new ArrayList(pairs.size());
        for (IIterator i = pairs.iterator();i.hasNext();) {
          final XmlNodeView srcNode = (XmlNodeView) i.next();
          // Every level gets the same parentLocation, not the location combined for its own
          // parent.
          final XmlNode dst = copyOf(srcNode, true, parentLocation, assignLocation);
          resPairs.add(dst);
        }
      } else {
        // This is a shallow copy: the list is new, but the child nodes are shared with the source.
        resPairs = new ArrayList(node.getChildren());
      }
      final String text = node.getText();
      // With assignLocation false, the node's own location is dropped and only parentLocation is
      // used.
      final Location location = Locations.combine(parentLocation, assignLocation ? node.getLocation() : null);
      // Text nodes are copied as XmlTextNode with only their location and text. Elements get their
      // own attribute HashMap, so editing the copy's attributes leaves the source untouched.
      res = text == null ? new XmlNode(node.getName(), new HashMap(node.attributes()), resPairs, location) : new XmlTextNode(location, text);
    }
    return res;

  }


  /**
   * Returns a copy of a node view, keeping the node's own locations.
   */
  public static XmlNode copyOf(final XmlNodeView node, boolean copyChildren) {
    return copyOf(node, copyChildren, null, true);
  }


}
