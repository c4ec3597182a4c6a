/*
 * Pairs a username with the one-time code used to check a password reset, built through builder(),
 * username(...), otp(...) and build(). Gson writes both fields under their annotated keys.
 */
package ai.ixvozo.account.api.request;

import com.google.gson.annotations.SerializedName;

public class ResetPasswordVerifyRequest {

    @SerializedName("username")
    public String username;
    /**
     * A primitive int, so an otp that was never set is sent as 0 rather than left out, and the
     * code goes out as a JSON number.
     */
    @SerializedName("otp")
    public int otp;

    private ResetPasswordVerifyRequest(Builder builder){
        this.username = builder.username;
        this.otp = builder.otp;
    }

    public static class Builder{

        private String username;
        private int otp;

        private Builder() {}

        public Builder username(String username){
            this.username = username;
            return this;
        }

        public Builder otp(int otp){
            this.otp = otp;
            return this;
        }

        public ResetPasswordVerifyRequest build(){
            return new ResetPasswordVerifyRequest(this);
        }


    }

    public static Builder builder(){
        return new Builder();
    }
}
