/*
 * greenDAO converter that stores a ProfilePropertiesBean as one JSON text column and reads it back
 * through Gson.
 */
package ai.ixvozo.database.account;

import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;
import app.json.JsonUtils;

public class ProfilePropertiesConverter implements PropertyConverter<ProfilePropertiesBean, String> {
    @Override
    public String convertToDatabaseValue(ProfilePropertiesBean entityProperty) {
        if (null == entityProperty) {
            // A null bean is written as the text "[]" rather than left null.
            return "[]";
        } else {
            return JsonUtils.toJson(entityProperty);
        }
    }

    @Override
    public ProfilePropertiesBean convertToEntityProperty(String databaseValue) {
        // Only a null column reads back as null; any other text is handed to Gson to build a bean.
        if (databaseValue == null) {
            return null;
        } else {
            TypeToken<ProfilePropertiesBean> typeToken = new TypeToken<ProfilePropertiesBean>() {
            };
            return JsonUtils.getGson().fromJson(databaseValue, typeToken.getType());
        }
    }
}
