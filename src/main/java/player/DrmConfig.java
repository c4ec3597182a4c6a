/*
 * Mutable value holder for DRM settings; the constructor fills every field and the getters return
 * them as they are.
 */
package player;

/**
 * DRM settings of one playback: the licence server URL, the content's token and the server
 * certificate URL.
 */
public class DrmConfig {
    public String licenseUrl;
    public String token;
    public String serverCertificateUrl;

    /**
     * Any argument may be null; the constructor checks none of them.
     */
    public DrmConfig(String licenseUrl, String token, String serverCertificateUrl) {
        this.licenseUrl = licenseUrl;
        this.token = token;
        this.serverCertificateUrl = serverCertificateUrl;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }


    public String getServerCertificateUrl() {
        return serverCertificateUrl;
    }
}
