/*
 * Holds the fields for creating a profile, serialized by Gson under the keys named in each
 * @SerializedName. Callers get a Builder from builder(), set any subset of fields and call
 * build(). build() copies the builder's values into a new instance through the private
 * constructor, and any field never set stays null.
 */
package ai.ixvozo.account.api.request;

import com.google.gson.annotations.SerializedName;

public class AddProfileRequest {

    @SerializedName("birth")
    public String birth;
    @SerializedName("gender")
    public String gender;
    @SerializedName("id")
    public String id;
    /**
     * A boxed Boolean, so it has three states: true, false, or null when kids(...) was never
     * called.
     */
    @SerializedName("kids")
    public Boolean kids;
    @SerializedName("language")
    public String language;
    @SerializedName("name")
    public String name;
    /**
     * The Java field keeps the JSON spelling, but the Builder setter that fills it is named
     * parentalCode.
     */
    @SerializedName("parental_code")
    public String parental_code;

    /**
     * Only Builder.build() can reach this, so every instance starts as a copy of a builder's
     * values; the public fields can still be changed afterwards.
     */
    private AddProfileRequest(Builder builder) {
        this.birth = builder.birth;
        this.gender = builder.gender;
        this.id = builder.id;
        this.kids = builder.kids;
        this.language = builder.language;
        this.name = builder.name;
        this.parental_code = builder.parental_code;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String birth;
        private String gender;
        private String id;
        private Boolean kids;
        private String language;
        private String name;
        private String parental_code;

        private Builder() {}

        public Builder birth(String birth) {
            this.birth = birth;
            return this;
        }

        public AddProfileRequest build() {
            return new AddProfileRequest(this);
        }

        public Builder gender(String gender) {
            this.gender = gender;
            return this;
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder kids(Boolean kids) {
            this.kids = kids;
            return this;
        }

        public Builder language(String language) {
            this.language = language;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder parentalCode(String parental_code) {
            this.parental_code = parental_code;
            return this;
        }
    }
}
