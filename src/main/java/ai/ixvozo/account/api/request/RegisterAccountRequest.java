/*
 * Describes a new account for registration: names, password, phone number with country code,
 * status, location, username, gender, and an external token with its type. Gson serializes the
 * public fields under their snake_case @SerializedName keys. A Builder collects values through
 * chained setters, and build() passes the builder to the private constructor, which copies the
 * eleven fields. No field is required, so skipped ones are null.
 */
package ai.ixvozo.account.api.request;

import com.google.gson.annotations.SerializedName;

public class RegisterAccountRequest {

    /**
     * The field names are all-lowercase firstname and lastname while the keys are first_name and
     * last_name; the setters use the same lowercase names as the fields.
     */
    @SerializedName("first_name")
    public String firstname;
    @SerializedName("last_name")
    public String lastname;
    @SerializedName("password")
    public String password;
    @SerializedName("phone_number")
    public String phoneNumber;
    /**
     * Kept separate from phoneNumber; nothing here joins the two or checks them against each
     * other.
     */
    @SerializedName("country_code")
    public String countryCode;
    @SerializedName("status")
    public String status;
    @SerializedName("location")
    public String location;
    @SerializedName("username")
    public String username;
    @SerializedName("gender")
    public String gender;
    @SerializedName("token")
    public String token;
    @SerializedName("token_type")
    public String tokenType;

    /**
     * The single place where builder state becomes the request. A new field needs a matching
     * Builder field, a setter and an assignment here, or it stays null.
     */
    private RegisterAccountRequest(Builder builder) {
        this.firstname = builder.firstname;
        this.lastname = builder.lastname;
        this.password = builder.password;
        this.phoneNumber = builder.phoneNumber;
        this.countryCode = builder.countryCode;
        this.status = builder.status;
        this.location = builder.location;
        this.username = builder.username;
        this.gender = builder.gender;
        this.token = builder.token;
        this.tokenType = builder.tokenType;
    }

    public static class Builder {

        private String firstname;
        private String lastname;
        private String password;
        private String phoneNumber;
        private String countryCode;
        private String status;
        private String location;
        private String username;
        private String gender;
        private String token;
        private String tokenType;

        /**
         * Private, so a Builder can only be created through RegisterAccountRequest.builder().
         */
        private Builder() {}

        public Builder firstname(String firstname) {
            this.firstname = firstname;
            return this;
        }

        public Builder lastname(String lastname) {
            this.lastname = lastname;
            return this;
        }

        public Builder password(String password) {
            this.password = password;
            return this;
        }

        public Builder phoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public Builder countryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public Builder status(String status) {
            this.status = status;
            return this;
        }

        public Builder location(String location) {
            this.location = location;
            return this;
        }

        public Builder username(String username) {
            this.username = username;
            return this;
        }

        public Builder gender(String gender) {
            this.gender = gender;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder tokenType(String tokenType){
            this.tokenType = tokenType;
            return this;
        }

        /**
         * Each call yields a new object, so one Builder can produce several requests that differ
         * only in the fields changed between calls.
         */
        public RegisterAccountRequest build() {
            return new RegisterAccountRequest(this);
        }

    }
    public static Builder builder() {
        return new Builder();
    }
}
