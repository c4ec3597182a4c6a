/*
 * Holds the two values sent when adding content to a profile's wishes. A fluent Builder collects
 * them, and build hands it to the private constructor; Gson writes the public fields under the
 * snake_case keys in each SerializedName.
 */
package ai.ixvozo.videores.api.request;

import com.google.gson.annotations.SerializedName;

public class AddProfileWishesRequest {


    @SerializedName("external_content_id")
    public String externalContentId;


    @SerializedName("recommended")
    public Boolean recommended;


    /**
     * Copies both values through the Builder's static accessors; a value never set stays null.
     */
    private AddProfileWishesRequest(final Builder builder) {
        externalContentId = Builder.getExternalContentId(builder);
        recommended = Builder.getRecommended(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private String externalContentId;
        private Boolean recommended;

        private Builder() {}

        public Builder externalContentId(String externalContentId) {
            this.externalContentId = externalContentId;
            return this;
        }

        public Builder recommended(Boolean recommended) {
            this.recommended = recommended;
            return this;
        }

        /**
         * Each call makes a new request from the Builder's current values, so one Builder can
         * yield several.
         */
        public AddProfileWishesRequest build() {
            return new AddProfileWishesRequest(this);
        }

        //Accessors
        public static String getExternalContentId(Builder builder) {
            return builder.externalContentId;
        }

        public static Boolean getRecommended(Builder builder) {
            return builder.recommended;
        }


    }
}
