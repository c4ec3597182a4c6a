/*
 * Public-field data holder for a genre together with its parent genre name.
 */
package ai.ixvozo.videores.api.response.tvshow;

public class TVShowSeasonGenre {
    public String externalId;
    public String id;
    public String name;
    public String parentName;
    public String responseElementType;
}
