package ai.ixvozo.videores.api.response;

/**
 * Update notice with a message, popup info and a type to compare with the constants.
 */
public class UpdateVersionInfo {

    /**
     * Static, so Gson skips these fields during parsing.
     */
    public static String TYPE_FORCE = "constrain";
    public static String TYPE_OPTIONAL = "optional";
    public UpdateMessage msg;
    public PopupInfo popupMessage;
    public String type;
}
