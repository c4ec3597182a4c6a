package ai.ixvozo.videores.api.response;

/**
 * A message with id, title and text, plus an integer mute duration that reads 0 when absent.
 */
public class UpdateMessage {

    public String id;
    public String message;
    public int muteDuration;
    public String title;
}
