package ai.ixvozo.videores.api.response;

/**
 * Full-video stream details. position is a primitive and reads 0 when the key is missing.
 */
public class UnifyFullVideoInfo {

    public String adsUrl;
    public String filename;
    public String id;
    public String identifier;
    public String ip;
    public long position;
    public String token;
    public String url;
}
