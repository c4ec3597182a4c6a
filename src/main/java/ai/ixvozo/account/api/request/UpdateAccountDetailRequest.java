/*
 * Holds the country and the first and last name for an account-detail update, serialized by Gson
 * under country, first_name and last_name. builder() returns a Builder whose setters chain, and
 * build() copies the three values into a new request.
 */
package ai.ixvozo.account.api.request;

import com.google.gson.annotations.SerializedName;

public class UpdateAccountDetailRequest {

    @SerializedName("country")
    public String country;
    @SerializedName("first_name")
    public String firstName;
    @SerializedName("last_name")
    public String lastName;

    /**
     * Fields not set on the builder become null. With Gson's default settings, null fields are
     * left out of the JSON, so only the set values are sent.
     */
    private UpdateAccountDetailRequest(Builder builder) {
        this.country = builder.country;
        this.firstName = builder.firstName;
        this.lastName = builder.lastName;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String country;
        private String firstName;
        private String lastName;

        private Builder() {}

        public Builder country(String country){
            this.country = country;
            return this;
        }
        public Builder firstName(String firstName){
            this.firstName = firstName;
            return this;
        }
        public Builder lastName(String lastName){
            this.lastName = lastName;
            return this;
        }

        public UpdateAccountDetailRequest build(){
            return new UpdateAccountDetailRequest(this);
        }
    }
}
