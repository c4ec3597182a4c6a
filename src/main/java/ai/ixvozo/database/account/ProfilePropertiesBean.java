/*
 * Profile settings read from JSON through the SerializedName keys. isProfilePropertySame tells
 * whether two settings objects hold matching values. Every field is public and nullable.
 */
package ai.ixvozo.database.account;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class ProfilePropertiesBean {

    @SerializedName("autoplay_next_episode")
    public Boolean autoPlayNextEpisode;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("birthday")
    public String birthday;

    @SerializedName("autoplay_previews")
    public Boolean autoPlayPreviews;

    @SerializedName("gender")
    public String gender;
    @SerializedName("language")
    public String language;

    @SerializedName("isPrimary")
    public Boolean isPrimary;

    public boolean isProfilePropertySame(Object obj){
        if (this == obj) {
            return true;
        }
        // An object of a different class, including a subclass, never matches.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ProfilePropertiesBean object = (ProfilePropertiesBean) obj;
        // The ternary returns false as soon as any field differs. Strings compare by content, but
        // the Boolean fields use !=, which compares references, so a null flag matches only null.
        return !TextUtils.equals(avatar, object.avatar) ||  !TextUtils.equals(gender, object.gender)
                || !TextUtils.equals(language, object.language) || !TextUtils.equals(birthday, object.birthday)
                ||  isPrimary != object.isPrimary || autoPlayNextEpisode != object.autoPlayNextEpisode
                || autoPlayPreviews != object.autoPlayPreviews ?
                false : true;
    }
}
