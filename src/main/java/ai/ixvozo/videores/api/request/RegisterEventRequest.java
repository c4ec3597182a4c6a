/*
 * Describes one user event to be posted as JSON: eleven optional values, from event type and
 * rating to device model and like flag, written by Gson under the snake_case keys in each
 * SerializedName. Callers get a Builder from builder(), chain its setters in any order, and call
 * build, which passes the Builder to the private constructor; that constructor reads each value
 * back through the Builder's static accessors. A value not set stays null, and with Gson's default
 * settings null fields are left out of the output, so an event carries only the keys that were
 * set.
 */
package ai.ixvozo.videores.api.request;

import com.google.gson.annotations.SerializedName;

public class RegisterEventRequest {


    @SerializedName("type")
    public String type;


    @SerializedName("recommended")
    public Boolean recommended;


    @SerializedName("device_model")
    public String deviceModel;


    @SerializedName("text")
    public String text;


    @SerializedName("external_content_id")
    public String externalContentId;


    @SerializedName("blend")
    public String blend;


    /**
     * Boxed Integer rather than int, so an unset rating stays null instead of being sent as 0.
     */
    @SerializedName("rating")
    public Integer rating;


    @SerializedName("program_id")
    public String programId;


    @SerializedName("client")
    public String client;


    @SerializedName("external_series_id")
    public String externalSeriesId;

    /**
     * Boxed like recommended, so true, false and unset are three distinct states.
     */
    @SerializedName("like")
    public Boolean like;

    /**
     * Copies all eleven values one by one; a new field needs a Builder field, setter, accessor and
     * a line here, or it stays null.
     */
    private RegisterEventRequest(final Builder builder) {
        type = Builder.getType(builder);
        recommended = Builder.getRecommended(builder);
        deviceModel = Builder.getDeviceModel(builder);
        text = Builder.getText(builder);
        externalContentId = Builder.getExternalContentId(builder);
        blend = Builder.getBlend(builder);
        rating = Builder.getRating(builder);
        programId = Builder.getProgramId(builder);
        client = Builder.getClient(builder);
        externalSeriesId = Builder.getExternalSeriesId(builder);
        like = Builder.getLike(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Holds values between setter calls; each setter returns the same Builder so calls chain, and
     * a later call for a field replaces the earlier value.
     */
    public static class Builder {

        private String type;
        private Boolean recommended;
        private String deviceModel;
        private String text;
        private String externalContentId;
        private String blend;
        private Integer rating;
        private String programId;
        private String client;
        private String externalSeriesId;
        private Boolean like;

        /**
         * Private, so a Builder is obtained only through RegisterEventRequest.builder().
         */
        private Builder() {}

        public Builder type(String type) {
            this.type = type;
            return this;
        }

        public Builder recommended(Boolean recommended) {
            this.recommended = recommended;
            return this;
        }

        public Builder deviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder externalContentId(String externalContentId) {
            this.externalContentId = externalContentId;
            return this;
        }

        public Builder blend(String blend) {
            this.blend = blend;
            return this;
        }

        public Builder rating(Integer rating) {
            this.rating = rating;
            return this;
        }

        public Builder programId(String programId) {
            this.programId = programId;
            return this;
        }

        public Builder client(String client) {
            this.client = client;
            return this;
        }

        public Builder externalSeriesId(String externalSeriesId) {
            this.externalSeriesId = externalSeriesId;
            return this;
        }

        public Builder like(Boolean like) {
            this.like = like;
            return this;
        }
        /**
         * Copies the current values into a new request on each call; changing the Builder
         * afterward does not alter requests already built.
         */
        public RegisterEventRequest build() {
            return new RegisterEventRequest(this);
        }

        //Accessors
        public static String getType(Builder builder) {
            // These static accessors take the Builder as an argument and are how the private
            // constructor reads its private fields.
            return builder.type;
        }

        public static Boolean getRecommended(Builder builder) {
            return builder.recommended;
        }

        public static String getDeviceModel(Builder builder) {
            return builder.deviceModel;
        }

        public static String getText(Builder builder) {
            return builder.text;
        }

        public static String getExternalContentId(Builder builder) {
            return builder.externalContentId;
        }

        public static String getBlend(Builder builder) {
            return builder.blend;
        }

        public static Integer getRating(Builder builder) {
            return builder.rating;
        }

        public static String getProgramId(Builder builder) {
            return builder.programId;
        }

        public static String getClient(Builder builder) {
            return builder.client;
        }

        public static String getExternalSeriesId(Builder builder) {
            return builder.externalSeriesId;
        }

        public static Boolean getLike(Builder builder) {
            return builder.like;
        }

    }
}
