/*
 * Argument key names shared by the details screens, such as the card JSON and the page type.
 */
package ai.ixvozo.main.details;

import androidx.annotation.NonNull;

public final class DetailKeys {

    @NonNull
    public static final String contentKey = "content";
    @NonNull
    public static final String typeKey = "type";
    @NonNull
    public static final String contentTypeKey = "contentType";
    @NonNull
    public static final String pageTypeKey = "pageType";

}
