/*
 * Package-private Gson model holding just an external id, so only this package can use it; the
 * explicit no-argument constructor gives Gson a constructor to call.
 */
package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

class Availabilities {
    @SerializedName("externalId")
    private String externalId;

    public Availabilities() {
    }

    /**
     *
     * @return
     * The externalId
     */
    public String getExternalId() {
        return externalId;
    }

    /**
     *
     * @param externalId
     * The externalId
     */
    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }
}
