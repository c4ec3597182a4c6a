/*
 * Represents a problem report and converts it to and from a problem XML element. parse builds an
 * instance from XML and keeps the source view. The package-private add and set methods change the
 * report and drop that view through markModified, so toXmlNode copies the original element only
 * while the report is unchanged and otherwise rebuilds it from the fields. The from* factories
 * recover a Problem stored as a cancel reason, and fromXml and attachTo move a report in and out
 * of a parent node.
 */
package prirono.client.problem;

import prirono.Wrapped;
import prirono.Unwrapper;
import prirono.ProtocolStatus;
import prirono.j.util.IIterator;
import prirono.j.util.ItemList;
import prirono.Platform;
import prirono.RemoteRequest;
import prirono.Cancellable;
import prirono.util.OctoException;
import prirono.util.Strings;
import prirono.util.StrBuilder;
import prirono.util.XmlAttrs;
import prirono.util.xml.XmlNode;
import prirono.util.xml.XmlNodeView;
import prirono.util.xml.XmlLists;

/**
 A problem report: problem items, messages, error codes and an optional debug message.
 It can be read from and written to XML.
 */
public final class Problem implements Wrapped, ProtocolStatus {

  final ItemList problemItems;
  /**
   * Source element of a parsed report; null for reports built in code or changed after parsing.
   */
  XmlNodeView parsedView;
  final ItemList messages;
  public final int errno;
  /**
   * -1 means not given; getHttpCode then asks Problems for a code.
   */
  public final int httpCode;
  String debugMessage;
  private XmlNodeView attachedView;

  public static Problem parse(XmlNodeView view) throws OctoException {
    view.expect("problem");
    String debug = view.getAttribute("debug", (String)null);
    // A missing errno gives 0 and a missing http gives -1, the same unset values that toXmlNode
    // and getHttpCode test for.
    int errno = XmlAttrs.getInt(view, "errno", 0);
    int httpCode = XmlAttrs.getInt(view, "http", -1);
    ItemList problemItems = new ItemList();
    IIterator it = view.childrenNamed("pitem").iterator();
    while (it.hasNext())
      problemItems.add(ProblemItem.parse((XmlNodeView)it.next()));
    ItemList messages = new ItemList();
    String msgProp = view.getAttribute("msgs", (String)null);
    // msgs is one comma-separated string; for example msgs="a,b" yields the messages a and b.
    if (msgProp != null)
      messages.addAll(Strings.split(msgProp,',',false));
    Problem rv = new Problem(errno,problemItems,messages,debug,view,httpCode);
    // Only the single child inside the attached element is kept, not the attached wrapper itself.
    XmlNodeView attachedChild = view.singleChild("attached", null);
    if (attachedChild != null)
      rv.attachedView = attachedChild.onlyChild();
    return rv;
  }

  Problem logConstructedWith(Object context, int level) {
    Platform.logFor(context, "Constructed problem "+this, level ,tag);
    return this;
  }

  /**
   * Linear scan that returns the first item whose name matches, or null.
   */
  public ProblemItem findItem(String problemName) {
    IIterator it = problemItems.iterator();
    while (it.hasNext()) {
      ProblemItem p = (ProblemItem)it.next();
      if (p.name.equals(problemName))
        return p;
    }
    return null;
  }

  Problem(int errno) {
    problemItems = new ItemList();
    messages =  new ItemList();
    this.errno = errno;
    this.httpCode = -1;
  }

  public boolean hasItem(String problemName) {
    return findItem(problemName)!=null;
  }
  /**
   * If the request's cancel reason unwraps to a Problem, that instance is returned. Otherwise
   * ignoreOld true builds one from the cause and the connection description, and false gives null.
   */
  public static Problem fromRequest(RemoteRequest rp, boolean ignoreOld) {
    Object old_value = Unwrapper.unwrap(rp.getCancelReason());
    if (old_value instanceof Problem)
      return (Problem)old_value;
    return (ignoreOld ? Problems.fromCause(rp.getCancelReason(), rp.getConnection().describe()) : null);
  }
  public static Problem fromStream(Cancellable cancellable, boolean ignoreOld) {
    Object old_value = Unwrapper.unwrap(cancellable.getCancelReason());
    if (old_value instanceof Problem)
      return (Problem)old_value;
    return ignoreOld ? Problems.fromCause(cancellable.getCancelReason(),null) : null;
  }
  /**
   * Returns only a Problem already stored as the cancel reason, else null.
   */
  public static Problem fromStreamStrict(Cancellable cancellable) {
    return fromStream(cancellable, false);
  }

  private Problem(int errno, ItemList problemItems, ItemList messages, String debug, XmlNodeView parsedView, int httpCode) {
    this.problemItems = problemItems;
    this.errno = errno;
    this.messages = messages;
    this.debugMessage = debug;
    this.parsedView = parsedView;
    this.httpCode = httpCode;
  }

  Problem addItemValue(String name, String value) {
    problemItems.put(new ProblemItem(name, new String[]{value}));
    markModified();
    return this;
  }
  Problem addItemValues(String name, String[] values) {
    problemItems.put(new ProblemItem(name, values));
    markModified();
    return this;
  }
  Problem addItem(String name) {
    problemItems.put(new ProblemItem(name, null));
    markModified();
    return this;
  }

  // A modified problem no longer matches the parsed XML, so it is rebuilt on output.
  private void markModified() {
    if (parsedView!=null) {
      Platform.log("Parsed problem modified", 5 ,tag);
      parsedView = null;
    }
  }

  Problem addMessage(String msg) {
    messages.add(msg);
    markModified();
    return this;
  }

  Problem setDebugMessage(String debugMessage) {
    if (this.debugMessage!=null)
      Platform.log("Debug message " + this.debugMessage + " replaced with " + debugMessage, 10, tag);
    this.debugMessage = debugMessage;
    markModified();
    return this;
  }
  /**
   * Stores the throwable's string form, so a null throwable becomes the text null.
   */
  Problem setDebugThrowable(Throwable t) {
    if (this.debugMessage!=null)
      Platform.log("Debug message " + this.debugMessage + " replaced with " + t, 10 ,tag);
    this.debugMessage = String.valueOf(t);
    markModified();
    return this;
  }

  /**
   * A rebuilt element has debug and msgs only when present and errno only when nonzero, but always
   * has http; with httpCode -1 that value comes from Problems.httpCodeOf.
   */
  private XmlNode toXmlNode() {
    XmlNode n;
    if (parsedView!=null)
      n = XmlNode.copyOf(parsedView, true);
    else {
      n = new XmlNode("problem");
      if (debugMessage!=null)
        n.setAttribute("debug",debugMessage);
      if (errno!=0)
        n.setAttribute("errno",""+errno);
      n.setAttribute("http", ""+getHttpCode());
      if (!messages.isEmpty()) {
        n.setAttribute("msgs",joinMessages());
      }
      n.addChildren(XmlLists.toNodes(problemItems));
      if (attachedView!=null)
        n.addChild(new XmlNode("attached").addChild(attachedView));
    }
    return n;
  }

  /**
   * With no problem child, ignoreOld true yields Problems.unspecified() and false yields null. A
   * parse error is not thrown; it becomes a parseFailure problem carrying the exception text.
   */
  public static Problem fromXml(XmlNode data, boolean ignoreOld) {
    Problem rv = null;
    XmlNode pe = data.findChild("problem", (XmlNode)null);
    if (pe==null) {
      if (ignoreOld)
        rv = Problems.unspecified();
    } else
      try {
        rv = parse(pe);
      } catch (OctoException e) {
        rv = Problems.parseFailure("" + e);
      }
    return rv;
  }

  /**
   * Null and the shared NO_PROBLEM value add no child, so a result without a problem carries no
   * problem element.
   */
  public static void attachTo(XmlNode data, Problem scapegoat) {
    if (scapegoat!=null && scapegoat != Problems.NO_PROBLEM)
      data.addChild(scapegoat.toXmlNode());
  }

  /**
   * Joins with commas, the separator parse splits msgs on.
   */
  private String joinMessages() {
    StrBuilder sb = new StrBuilder();
    for (int i =0; i<messages.size(); i++) {
      if (i!=0)
        sb.append(",");
      sb.appendValue(messages.get(i));
    }
    return sb.toString();
  }

  @Override public Object asObject() {
    return this;
  }
  /**
   * For example, debug message d and errno 5 give d: followed by the item list, then (5), then the
   * message list.
   */
  @Override public String toString() {
    StrBuilder sb = new StrBuilder();
    if (debugMessage!=null)
      sb.append(debugMessage+": ");
    sb.append(Strings.listToString(problemItems));
    if (errno!=0)
      sb.append("("+errno+")");
    sb.append(Strings.listToString(messages));
    return ""+sb;
  }
  public String getDebugMessage() {
    return debugMessage;
  }
  @Override public int getHttpCode() {
    return httpCode!=-1 ? httpCode : Problems.httpCodeOf(this);
  }
  @Override public int getProtocolCode() {
    return 40029;
  }
  public XmlNodeView getAttachedView() {
    return attachedView;
  }
  /**
   * Only logs at level 15 and returns this; errno and items stay as they are.
   */
  Problem withDefaultError() {
    logConstructed(15);
    return this;
  }
  Problem logConstructed(int level) {
    Platform.log("Constructed problem "+this, level, tag);
    return this;
  }

  private final static String tag = "problem";
}
