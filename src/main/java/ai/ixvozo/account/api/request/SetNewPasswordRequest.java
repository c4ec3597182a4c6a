/*
 * Combines a username, a token and the replacement password for setting a new password, written by
 * Gson under username, token and new_password. builder() hands out a Builder whose setters chain,
 * and build() copies the three values through the private constructor.
 */
package ai.ixvozo.account.api.request;

import com.google.gson.annotations.SerializedName;

public class SetNewPasswordRequest {

    @SerializedName("username")
    public String username;
    @SerializedName("token")
    public String token;
    /**
     * The Java name newPassword maps to the key new_password, because the annotation, not the
     * field name, fixes the wire spelling.
     */
    @SerializedName("new_password")
    public String newPassword;

    private SetNewPasswordRequest(Builder builder) {
        this.username = builder.username;
        this.token = builder.token;
        this.newPassword = builder.newPassword;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String username;
        private String token;
        private String newPassword;

        private Builder() {}

        public Builder username(String username) {
            this.username = username;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder newPassword(String newPassword) {
            this.newPassword = newPassword;
            return this;
        }

        public SetNewPasswordRequest build() {
            return new SetNewPasswordRequest(this);
        }
    }
}
