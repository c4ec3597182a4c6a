/*
 * Sends one profile identifier under the key profile_id to choose a profile. The Builder from
 * builder() takes profileId(...), and build() copies it into a new request; if it was never set,
 * it is null.
 */
package ai.ixvozo.account.api.request;

import com.google.gson.annotations.SerializedName;

public class SelectProfileRequest {

    @SerializedName("profile_id")
    public String profileId;

    private SelectProfileRequest(Builder builder){
        this.profileId = builder.profileId;
    }

    public static class Builder{
        private String profileId;

        private Builder() {}

        public Builder profileId(String profileId){
            this.profileId = profileId;
            return this;
        }

        public SelectProfileRequest build(){
            return new SelectProfileRequest(this);
        }
    }

    public static Builder builder(){
        return new Builder();
    }
}
