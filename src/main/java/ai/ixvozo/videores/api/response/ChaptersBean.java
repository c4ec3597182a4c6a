package ai.ixvozo.videores.api.response;

/**
 * A chapter of a video (no member is read by the app).
 */
public class ChaptersBean {
}
