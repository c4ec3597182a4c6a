/*
 * Holds one id's rating and raters count; both are null when their keys are absent.
 */
package ai.ixvozo.videores.api.response;

public class RatingResp {
    public String id;
    public Long rating;
    public Long ratersCount;
}
