/*
 * Carries the name of an outside identity provider and the token it issued, serialized by Gson as
 * third_party and third_party_token. builder() starts a Builder whose two setters chain, and
 * build() copies both values into a new request.
 */
package ai.ixvozo.account.api.request;

import com.google.gson.annotations.SerializedName;

public class SSOAuthRequest {

    @SerializedName("third_party")
    public String thirdParty;
    @SerializedName("third_party_token")
    public String thirdPartyToken;

    /**
     * Values are taken as given, so an unset provider or token arrives here as null.
     */
    private SSOAuthRequest(Builder builder){
        this.thirdParty = builder.thirdParty;
        this.thirdPartyToken = builder.thirdPartyToken;
    }

    public static class Builder{
        private String thirdParty;
        private String thirdPartyToken;

        private Builder() {}

        public Builder thirdParty(String thirdParty){
            this.thirdParty = thirdParty;
            return this;
        }

        public Builder thirdPartyToken(String thirdPartyToken){
            this.thirdPartyToken = thirdPartyToken;
            return this;
        }

        public SSOAuthRequest build(){
            return new SSOAuthRequest(this);
        }

    }

    public static Builder builder(){
        return new Builder();
    }
}
