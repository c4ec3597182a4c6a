package ai.ixvozo.account.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for a profile update, serialized by Gson under the snake_case keys given on each
 * field.
 */
public class UpdateProfileRequest {

    /**
     * Fields are boxed so an unset value stays null; whether a null field is sent or left out
     * depends on how the Gson instance is configured.
     */
    @SerializedName("autoplay_next_episode")
    public Boolean autoplayNextEpisode ;
    @SerializedName("autoplay_previews")
    public Boolean autoplayPreviews;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("birth")
    public String birth;
    @SerializedName("gender")
    public String gender;
    @SerializedName("id")
    public String id ;
    @SerializedName("is_primary")
    public Boolean isPrimary;
    @SerializedName("kids")
    public Boolean kids;
    @SerializedName("language")
    public String language;
    @SerializedName("name")
    public String name;
    @SerializedName("parental_code")
    public String parentalCode;
    @SerializedName("type")
    public String type;

    /** Builder. */
    public static class Builder {

        /**
         * Builder fields mirror the request fields one for one; anything left unset reaches the
         * request as null.
         */
        private Boolean autoplayNextEpisode;
        private Boolean autoplayPreviews;
        private String avatar;
        private String birth;
        private String gender;
        private String id;
        private Boolean isPrimary;
        private Boolean kids;
        private String language;
        private String name;
        private String parentalCode;
        private String type;

        /**
         * Sets the new {@code autoplayNextEpisode} for this {@code UpdateProfileRequest} Builder.
         *
         * @param autoplayNextEpisode New value
         * @return Reference to this Builder instance, to be used to chain calls.
         */
        public Builder autoplayNextEpisode(Boolean autoplayNextEpisode) {
            this.autoplayNextEpisode = autoplayNextEpisode;
            return this;
        }

        /**
         * Sets the new {@code autoplayPreviews} for this {@code UpdateProfileRequest} Builder.
         *
         * @param autoplayPreviews New value
         * @return Reference to this Builder instance, to be used to chain calls.
         */
        public Builder autoplayPreviews(Boolean autoplayPreviews) {
            this.autoplayPreviews = autoplayPreviews;
            return this;
        }

        /**
         * Sets the new {@code avatar} for this {@code UpdateProfileRequest} Builder.
         *
         * @param avatar New value
         * @return Reference to this Builder instance, to be used to chain calls.
         */
        public Builder avatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        /**
         * Sets the new {@code birth} for this {@code UpdateProfileRequest} Builder.
         *
         * @param birth New value
         * @return Reference to this Builder instance, to be used to chain calls.
         */
        public Builder birth(String birth) {
            this.birth = birth;
            return this;
        }

        /**
         * Returns a {@code UpdateProfileRequest} built from the parameters previously set.
         *
         * @return A {@code UpdateProfileRequest} built with parameters previously set.
         */
        public UpdateProfileRequest build() {
            // Each call makes a new request from the builder's current values, so one builder can
            // produce several requests.
            return new UpdateProfileRequest(this);
        }

        /**
         * Sets the new {@code gender} for this {@code UpdateProfileRequest} Builder.
         *
         * @param gender New value
         * @return Reference to this Builder instance, to be used to chain calls.
         */
        public Builder gender(String gender) {
            this.gender = gender;
            return this;
        }

        /**
         * Sets the new {@code id} for this {@code UpdateProfileRequest} Builder.
         *
         * @param id New value
         * @return Reference to this Builder instance, to be used to chain calls.
         */
        public Builder id(String id) {
            this.id = id;
            return this;
        }

        /**
         * Sets the new {@code isPrimary} for this {@code UpdateProfileRequest} Builder.
         *
         * @param isPrimary New value
         * @return Reference to this Builder instance, to be used to chain calls.
         */
        public Builder isPrimary(Boolean isPrimary) {
            this.isPrimary = isPrimary;
            return this;
        }

        /**
         * Sets the new {@code kids} for this {@code UpdateProfileRequest} Builder.
         *
         * @param kids New value
         * @return Reference to this Builder instance, to be used to chain calls.
         */
        public Builder kids(Boolean kids) {
            this.kids = kids;
            return this;
        }

        /**
         * Sets the new {@code language} for this {@code UpdateProfileRequest} Builder.
         *
         * @param language New value
         * @return Reference to this Builder instance, to be used to chain calls.
         */
        public Builder language(String language) {
            this.language = language;
            return this;
        }

        /**
         * Sets the new {@code name} for this {@code UpdateProfileRequest} Builder.
         *
         * @param name New value
         * @return Reference to this Builder instance, to be used to chain calls.
         */
        public Builder name(String name) {
            this.name = name;
            return this;
        }

        /**
         * Sets the new {@code parentalCode} for this {@code UpdateProfileRequest} Builder.
         *
         * @param parentalCode New value
         * @return Reference to this Builder instance, to be used to chain calls.
         */
        public Builder parentalCode(String parentalCode) {
            this.parentalCode = parentalCode;
            return this;
        }

        /**
         * Sets the new {@code type} for this {@code UpdateProfileRequest} Builder.
         *
         * @param type New value
         * @return Reference to this Builder instance, to be used to chain calls.
         */
        public Builder type(String type) {
            this.type = type;
            return this;
        }

        /**
         * Private so builders come only from UpdateProfileRequest.builder().
         */
        private Builder() {
        }
    }

    /**
     * Copies every builder field by plain assignment; the builder's later changes do not reach a
     * request already built.
     */
    private UpdateProfileRequest(Builder builder) {
        autoplayNextEpisode = builder.autoplayNextEpisode;
        autoplayPreviews = builder.autoplayPreviews;
        avatar = builder.avatar;
        birth = builder.birth;
        gender = builder.gender;
        id = builder.id;
        isPrimary = builder.isPrimary;
        kids = builder.kids;
        language = builder.language;
        name = builder.name;
        parentalCode = builder.parentalCode;
        type = builder.type;
    }

    /**
     * Creates builder to build {@link UpdateProfileRequest}.
     * @return created builder
     */
    public static Builder builder() {
        // The only public way to start a request, since both constructors are private.
        return new Builder();
    }

}
