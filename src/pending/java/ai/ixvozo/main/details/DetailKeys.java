package ai.ixvozo.main.details;

import pc.k_2;

/**
 * These are the argument bundle keys shared by the details screens.
 */
public final class DetailKeys {

    @k_2
    public static final String contentKey = "content";
    @k_2
    public static final String typeKey = "type";
    @k_2
    public static final String contentTypeKey = "contentType";
    @k_2
    public static final String pageTypeKey = "pageType";

}
