/*
 * Holds one profile under an account as Gson maps it from JSON, with a nested
 * ProfilePropertiesBean for settings such as avatar, language and autoplay. The accessors for
 * those settings read and write through property, so property must be non-null before they are
 * used. The string getters turn null or empty values into "", and the Boolean getters treat a
 * missing flag as false through ObjectDefaults. Other helpers derive the PIN state, the kids type
 * and the language, and isSameUserProfile compares two profiles field by field.
 */
package ai.ixvozo.database.account;

import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.util.HashSet;
import java.util.List;

/**
 * 子用户信息类
 */
public class UserProfile {

    /**
     * Both the full word and the two-letter code count for a language, and matching is exact and
     * case-sensitive.
     */
    public static final String LANGUAGE_ARABIC = "arabic";
    public static final String LANGUAGE_ENGLISH = "english";
    public static final String LANGUAGE_AR = "ar";
    public static final String LANGUAGE_EN = "en";
    /**
     * isKids compares type with this exactly, case included; a null type is not kids.
     */
    public static final String KIDS = "Kids";
    public static final String GENERAL = "general";


    /**
     * The no-arg constructor starts this at false; the full constructor takes whatever is passed.
     */
    @SerializedName("isEditing")
    public Boolean isEditing;

    public int getId() {
        return this.id;
    }

    public String getImage() {
        return this.image;
    }

    public List<ProfileImage> getImages() {
        return this.images;
    }

    public String getName() {
        return this.name;
    }

    public int getPinCodeExist() {
        return this.pinCodeExist;
    }

    public ProfilePropertiesBean getProperty() {
        return this.property;
    }

    public String getType() {
        return this.type;
    }

    /**
     * AccountManager stores this value as the account's currentId and loads the profile by it.
     */
    @SerializedName("external_id")
    public String externalId;

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public UserProfile(String externalId, int id, String image,
            List<ProfileImage> images, String name, int pinCodeExist,
            ProfilePropertiesBean property, String suspended, String type,
            Boolean isEditing, int index) {
        // Fields are assigned as given with no defaults, and the property-backed accessors need a
        // non-null property.
        this.externalId = externalId;
        this.id = id;
        this.image = image;
        this.images = images;
        this.name = name;
        this.pinCodeExist = pinCodeExist;
        this.property = property;
        this.suspended = suspended;
        this.type = type;
        this.isEditing = isEditing;
        this.index = index;
    }

    public UserProfile() {
         this.isEditing = false;
    }

    @SerializedName("id")
    public int id;
    @SerializedName("image")
    public String image;

    @SerializedName("images")
    public List<ProfileImage> images;

    @SerializedName("name")
    public String name;
    @SerializedName("pin_code_exist")
    public int pinCodeExist;
    @SerializedName("property")
    public ProfilePropertiesBean property;
    @SerializedName("suspended")
    public String suspended;
    @SerializedName("type")
    public String type;
    public int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getSuspended() {
        return suspended;
    }

    public void setSuspended(String suspended) {
        this.suspended = suspended;
    }

    public String getAvatar() {
        // Throws if property is null. A null or empty avatar returns "", and the three getters
        // below do the same for their fields.
        String avatar = property.avatar;
        return TextUtils.isEmpty(avatar) ? "" : avatar;
    }

    public String getGender() {
        String gender = property.gender;
        return TextUtils.isEmpty(gender) ? "" : gender;
    }

    public String getLanguage() {
        String language = property.language;
        return TextUtils.isEmpty(language) ? "" : language;
    }

    public String getBirthday() {
        String birthday = property.birthday;
        return TextUtils.isEmpty(birthday) ? "" : birthday;
    }

    public Boolean hasParentalCode() {
        // Only the value 1 means a PIN exists; 0 or any other value means none.
        return pinCodeExist == 1;
    }

    public Boolean isKids() {
        if (type == null) {
            return false;
        }
        return type.equals(KIDS);
    }

    public Boolean isLanguageArabic() {
        // getLanguage never returns null, so a profile without a language is neither Arabic nor
        // English; e.g. "ar" and "arabic" match, but "Arabic" does not.
        return StringUtils.equals(getLanguage(), LANGUAGE_ARABIC) || StringUtils.equals(getLanguage(), LANGUAGE_AR);
    }

    public Boolean isLanguageEnglish() {
        return StringUtils.equals(getLanguage(), LANGUAGE_ENGLISH) || StringUtils.equals(getLanguage(), LANGUAGE_EN);
    }

    public Boolean isPrimary() {
        return (Boolean) ObjectDefaults.firstNonNull(property.isPrimary, false);
    }

    public Boolean getIsEditing() {
        return isEditing;
    }

    public void setIsEditing(Boolean isEditing) {
        this.isEditing = isEditing;
    }




    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImages(List<ProfileImage> images) {
        this.images = images;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPinCodeExist(int pinCodeExist) {
        this.pinCodeExist = pinCodeExist;
    }


    public void setType(String type) {
        this.type = type;
    }


    public void setProperty(ProfilePropertiesBean property){
        this.property = property;
    }

    public void setAutoplayNextEpisode(Boolean autoplayNextEpisode) {
        // The setters below write into property and fail if it is null. A flag set to null reads
        // back as false.
        property.autoPlayNextEpisode = autoplayNextEpisode;
    }

    public Boolean getAutoplayNextEpisode() {
        return (Boolean) ObjectDefaults.firstNonNull(property.autoPlayNextEpisode, false);
    }

    public void setAutoplayPreviews(Boolean autoplayPreviews) {
        property.autoPlayPreviews = autoplayPreviews;
    }

    public Boolean getAutoplayPreviews() {
        return (Boolean) ObjectDefaults.firstNonNull(property.autoPlayPreviews, false);
    }

    public void setAvatar(String avatar) {
        property.avatar = avatar;
    }

    public void setBirthday(String birthday) {
        property.birthday = birthday;
    }

    public void setLanguage(String language) {
        property.language = language;
    }

    public Boolean isSameUserProfile(Object profile) {
        if (this == profile) return true;
        // Because getClass must be equal, a subclass instance never matches, even with the same
        // fields.
        if (profile == null || getClass() != profile.getClass()) return Boolean.FALSE;
        UserProfile that = (UserProfile) profile;
        // The images list is compared by containment, not equality: this profile's images must
        // include all of the other's, so [a, b] against [a] is true but [a] against [a, b] is
        // false. Both lists must be non-null. externalId, suspended, isEditing and index are not
        // compared.
        return this.id == that.id
                && TextUtils.equals(this.image, that.image)
                && new HashSet<>(images).containsAll(that.images)
                && TextUtils.equals(this.name, that.name) &&
                this.pinCodeExist == that.pinCodeExist
                && property.isProfilePropertySame(that.property)
                && TextUtils.equals(this.type, that.type) ;

    }


}
