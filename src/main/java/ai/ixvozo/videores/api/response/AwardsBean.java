package ai.ixvozo.videores.api.response;

/**
 * An award of a video (no member is read by the app).
 */
public class AwardsBean {
}
