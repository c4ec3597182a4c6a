/*
 * Packs username, password, first and last name and gender for a registration-status call. Gson
 * writes them under the keys in @SerializedName, which here match the Java names, including the
 * camelCase firstName and lastName. Instances come from builder(), chained setters and build(),
 * which copies the five values; anything not set stays null.
 */
package ai.ixvozo.account.api.request;

import com.google.gson.annotations.SerializedName;

public class RegisterStatusRequest {

    @SerializedName("username")
    public String username;
    @SerializedName("password")
    public String password;
    /**
     * These keys are camelCase, unlike first_name in RegisterAccountRequest, so the two classes
     * produce different JSON for the same names.
     */
    @SerializedName("firstName")
    public String firstName;
    @SerializedName("lastName")
    public String lastName;
    @SerializedName("gender")
    public String gender;

    private RegisterStatusRequest(Builder builder){
        this.username = builder.username;
        this.password = builder.password;
        this.firstName = builder.firstName;
        this.lastName = builder.lastName;
        this.gender = builder.gender;
    }

    public static class Builder{

        private String username;
        private String password;
        private String firstName;
        private String lastName;
        private String gender;

        /**
         * Private, so a Builder comes only from RegisterStatusRequest.builder().
         */
        private Builder() {}

        public Builder username(String username){
            this.username = username;
            return this;
        }

        public Builder password(String password){
            this.password = password;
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

        public Builder gender(String gender){
            this.gender = gender;
            return this;
        }

        public RegisterStatusRequest build(){
            return new RegisterStatusRequest(this);
        }
    }

    public static Builder builder(){
        return new Builder();
    }
}
