/*
 * Holds one name and value pair linked to an asset by assetId.
 */
package ai.ixvozo.videores.api.response;

public class ProgramGenreAttachment {
    public String assetId;
    public String name;
    public String value;
}
