/*
 * Holds six client-description strings copied from attributes of an XML node. parse leaves a field
 * null when its attribute is absent and returns null for a null node; the getters and toString
 * only read the fields.
 */
package prirono.osa2;

import prirono.util.xml.XmlNodeView;

public final class ClientInfo {

    private String version;
    private String tmpid;
    private String variant;
    private String platform;
    private String authuniq;
    private String branch;

    /**
     * Argument order puts branch second, unlike the field order; parse passes its values in this
     * same order.
     */
    protected ClientInfo(String version, String branch, String tmpid, String variant, String platform, String authuniq) {
        this.version = version;
        this.tmpid = tmpid;
        this.variant = variant;
        this.platform = platform;
        this.authuniq = authuniq;
        this.branch = branch;
    }

    protected static ClientInfo parse(XmlNodeView view) {
        if (view == null)
            return null;
        return new ClientInfo(
                view.getAttribute("version", (String)null),
                view.getAttribute("branch", (String)null),
                view.getAttribute("tmpid", (String)null),
                view.getAttribute("variant", (String)null),
                view.getAttribute("platform", (String)null),
                view.getAttribute("authuniq", (String)null));
    }

    public String getVersion() {
        return version;
    }

    public String getBranch() {
        return branch;
    }

    public String getTmpid() {
        return tmpid;
    }

    public String getVariant() {
        return variant;
    }

    /** Might be null */
    public String getPlatform() {
        return platform;
    }

    public String getAuthuniq() {
        return authuniq;
    }

    @Override
    public String toString() {
        // Absent attributes print as the word null, e.g. ClientInfo: {1,null,...}.
        return "ClientInfo: {" + version + "," + branch + "," + tmpid + "," + variant + "," + platform + "," + authuniq + "}";
    }
}
