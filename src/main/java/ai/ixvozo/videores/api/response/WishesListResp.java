/*
 * Public-field pair of string ids, id and externalContentId, with no behavior.
 */
package ai.ixvozo.videores.api.response;

public class WishesListResp {
    public String externalContentId;
    public String id;
}
