/*
 * Holds the phone number, country code and location sent when registering through single sign-on,
 * serialized by Gson under phone_number, country_code and location. builder() starts a Builder
 * whose setters chain, and build() copies the three values into a new instance; unset values are
 * null.
 */
package ai.ixvozo.account.api.request;

import com.google.gson.annotations.SerializedName;

public class RegisterSSOAccountRequest {

    @SerializedName("phone_number")
    public String phoneNumber;
    @SerializedName("country_code")
    public String countryCode;
    @SerializedName("location")
    public String location;

    private RegisterSSOAccountRequest(Builder builder){
        this.phoneNumber = builder.phoneNumber;
        this.countryCode = builder.countryCode;
        this.location = builder.location;
    }

    public static class Builder{
        private String phoneNumber;
        private String countryCode;
        private String location;

        private Builder() {}

        public Builder phoneNumber(String phoneNumber){
            this.phoneNumber = phoneNumber;
            return this;
        }

        public Builder countryCode(String countryCode){
            this.countryCode = countryCode;
            return this;
        }

        public Builder location(String location){
            this.location = location;
            return this;
        }

        /**
         * No field is checked before building, so a request with all three values null can be
         * created.
         */
        public RegisterSSOAccountRequest build(){
            return new RegisterSSOAccountRequest(this);
        }
    }

    public static Builder builder(){
        return new Builder();
    }
}
