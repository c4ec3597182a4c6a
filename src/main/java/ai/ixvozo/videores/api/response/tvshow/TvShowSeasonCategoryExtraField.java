/*
 * Name/value pair attached to a season category through its extrafields list.
 */
package ai.ixvozo.videores.api.response.tvshow;

public class TvShowSeasonCategoryExtraField {
    public String name;
    public String responseElementType;
    public String value;
}
