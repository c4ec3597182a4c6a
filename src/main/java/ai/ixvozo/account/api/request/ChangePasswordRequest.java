/*
 * Carries the current and the new password for a password change, written by Gson under the keys
 * old_password and password. Instances come only from builder(), the setters and build(), and a
 * field left unset is null.
 */
package ai.ixvozo.account.api.request;

import com.google.gson.annotations.SerializedName;

public class ChangePasswordRequest {

    /**
     * The Java name is camelCase while the wire key is old_password, so renaming the field does
     * not change the JSON.
     */
    @SerializedName("old_password")
    public String oldPassword;
    @SerializedName("password")
    public String password;

    private ChangePasswordRequest(Builder builder) {
        this.oldPassword = builder.oldPassword;
        this.password = builder.password;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String oldPassword;
        private String password;

        private Builder() {}

        public Builder oldPassword(String oldPassword) {
            this.oldPassword = oldPassword;
            return this;
        }

        public Builder password(String password) {
            this.password = password;
            return this;
        }

        public ChangePasswordRequest build() {
            return new ChangePasswordRequest(this);
        }
    }
}
