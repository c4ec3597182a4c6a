/*
 * Holds the identity of a build (time, branch, builder, jar, recipe and version strings), taken
 * either from the BuildFlags constants or from an attribute map, and renders it as an XML node
 * named octoBuildStamp. The map constructor reads the same upper-case keys that toXml writes, and
 * toString, and so main, prints that XML.
 */
package prirono.build;

import prirono.j.util.HashMap;
import prirono.j.util.MapCollection;
import prirono.util.ec;
import prirono.util.xml.XmlNode;

public final class BuildStamp {
	public static final String NODE_NAME = "octoBuildStamp";
	public final long when;
	public final String branch;
	public final String who;
	public final String jarname;
	public final String recipe;
	public final String version;
	public final String vWindowsDll;
	public final String vUnixDll;

	private static String lookupString(
			final MapCollection mc,
			final String key
	) {
		// Tries the exact key first, then its lower-case form, so "BRANCH" also matches a "branch"
		// entry.
		Object o = mc.get(key);
		if (o == null) {
			o = mc.get(key.toLowerCase());
		}
		return (o == null) ? null : o.toString();
	}

	public XmlNode toXml() {
		HashMap attr = new HashMap();
		// A zero time and null strings are left out, so absent fields produce no attribute.
		if (when != 0) { attr.put("WHEN", ec.a(when)); }
		if (branch != null) { attr.put("BRANCH", branch); }
		if (who != null) { attr.put("WHO", who); }
		if (jarname != null) { attr.put("JARNAME", jarname); }
		if (recipe != null) { attr.put("RECIPE", recipe); }
		if (version != null) { attr.put("VERSION", version); }
		if (vWindowsDll != null) { attr.put("VWINDOWSDLL", vWindowsDll); }
		if (vUnixDll != null) { attr.put("VUNIXDLL", vUnixDll); }
		return new XmlNode(NODE_NAME, attr);
	}

	// Create a build stamp from
	// the build flags
	public BuildStamp() {
		when = BuildFlags.WHEN;
		branch = BuildFlags.BRANCH;
		who = BuildFlags.WHO;
		jarname = BuildFlags.JARNAME;
		recipe = BuildFlags.RECIPE;
		version = BuildFlags.VERSION;
		vWindowsDll = BuildFlags.VWINDOWSDLL;
		vUnixDll = BuildFlags.VUNIXDLL;
	}

	public BuildStamp(final MapCollection attr) {
		Object o = attr.get("WHEN");
		// Only a Long value counts, and only under the exact key; anything else gives 0, which
		// toXml then omits.
		this.when = (o instanceof Long) ? ((Long)o).longValue() : 0;
		this.branch = lookupString(attr, "BRANCH");
		this.who = lookupString(attr, "WHO");
		this.jarname = lookupString(attr, "JARNAME");
		this.recipe = lookupString(attr, "RECIPE");
		this.version = lookupString(attr, "VERSION");
		this.vWindowsDll = lookupString(attr, "VWINDOWSDLL");
		this.vUnixDll = lookupString(attr, "VUNIXDLL");
	}

	public static void main(String[] args) {
		System.out.println(new BuildStamp());
	}

	/*
	 * convenience for getting the XML
	 */
	@Override
	public String toString() {
		return this.toXml().toString();
	}
}
