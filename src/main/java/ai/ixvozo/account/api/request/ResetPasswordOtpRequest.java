/*
 * Wraps the single username sent to begin a password reset, serialized by Gson under the key
 * username. Calling builder(), then username(...), then build() is the only way to get one, and
 * without the username call the field is null.
 */
package ai.ixvozo.account.api.request;

import com.google.gson.annotations.SerializedName;

public class ResetPasswordOtpRequest {

    @SerializedName("username")
    public String username;

    private ResetPasswordOtpRequest(Builder builder) {
        this.username = builder.username;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String username;

        private Builder() {}

        public Builder username(String username) {
            this.username = username;
            return this;
        }

        public ResetPasswordOtpRequest build() {
            return new ResetPasswordOtpRequest(this);
        }
    }
}
