package ai.ixvozo.videores.api.response;

/**
 * Trailer stream address, token and protocol, with a position that reads 0 when absent.
 */
public class UnifyTrailerInfo {

    public String filename;
    public String identifier;
    public long position;
    public String protocol;
    public String responseElementType;
    public String token;
    public String url;
}
