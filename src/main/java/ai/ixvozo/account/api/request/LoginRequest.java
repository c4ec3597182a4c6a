/*
 * Gathers every field a login call may send: username with password or otp, device details,
 * display names, and an external token with its type. Gson writes each public field under its
 * @SerializedName key, so the Java name can differ from the wire name. builder() returns a fresh
 * Builder, and each setter stores one value and returns the same Builder for chaining. build()
 * then copies all eleven values into a new LoginRequest.
 */
package ai.ixvozo.account.api.request;

import com.google.gson.annotations.SerializedName;

public class LoginRequest {

    @SerializedName("username")
    public String username;
    @SerializedName("otp")
    public String otp;
    @SerializedName("password")
    public String password;
    @SerializedName("model_external_id")
    public String modelExternalId;
    @SerializedName("serial_number")
    public String serialNumber;
    @SerializedName("language_code")
    public String languageCode;
    @SerializedName("terminal_name")
    public String terminalName;
    /**
     * These two keys are camelCase while the other keys here are snake_case or single words. The
     * annotation text, not the field name, decides the key, so it must stay as written when the
     * field is renamed.
     */
    @SerializedName("firstName")
    public String firstName;
    @SerializedName("lastName")
    public String lastName;
    /**
     * token and tokenType are independent fields, and nothing here checks that both, either or
     * neither is set.
     */
    @SerializedName("token")
    public String token;
    @SerializedName("token_type")
    public String tokenType;

    /**
     * Copies field by field from the builder. The values are immutable Strings, so later setter
     * calls on the same builder do not alter a request that is already built.
     */
    private LoginRequest(Builder builder) {
        this.username = builder.username;
        this.otp = builder.otp;
        this.password = builder.password;
        this.modelExternalId = builder.modelExternalId;
        this.serialNumber = builder.serialNumber;
        this.languageCode = builder.languageCode;
        this.terminalName = builder.terminalName;
        this.firstName = builder.firstName;
        this.lastName = builder.lastName;
        this.token = builder.token;
        this.tokenType = builder.tokenType;
    }

    public static class Builder {
        private String username;
        private String otp;
        private String password;
        private String modelExternalId;
        private String serialNumber;
        private String languageCode;
        private String terminalName;
        private String firstName;
        private String lastName;
        private String token;
        private String tokenType;

        /**
         * Private, so the only way to get a Builder is LoginRequest.builder().
         */
        private Builder() {}

        public Builder username(String username) {
            this.username = username;
            return this;
        }

        public Builder otp(String otp) {
            this.otp = otp;
            return this;
        }

        public Builder password(String password) {
            this.password = password;
            return this;
        }

        public Builder modelExternalId(String modelExternalId) {
            this.modelExternalId = modelExternalId;
            return this;
        }

        public Builder serialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
            return this;
        }

        public Builder languageCode(String languageCode) {
            this.languageCode = languageCode;
            return this;
        }

        public Builder terminalName(String terminalName) {
            this.terminalName = terminalName;
            return this;
        }

        public Builder firstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public Builder lastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        public Builder token(String token){
            this.token = token;
            return this;
        }
        public Builder tokenType(String tokenType){
            this.tokenType =tokenType;
            return this;
        }

        /**
         * Builds without validation: any mix of set and unset fields is accepted, and the unset
         * ones are null.
         */
        public LoginRequest build() {
            return new LoginRequest(this);
        }
    }

    public static Builder builder() {
        return new Builder();
    }
}
