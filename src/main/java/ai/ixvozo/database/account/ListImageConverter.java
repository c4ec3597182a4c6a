/*
 * greenDAO property converter that stores a list of ProfileImage as one JSON string column and
 * parses it back with the Gson instance from JsonUtils.
 */
package ai.ixvozo.database.account;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;
import app.json.JsonUtils;

public class ListImageConverter implements PropertyConverter<List<ProfileImage>, String> {
    @Override
    public String convertToDatabaseValue(List<ProfileImage> entityProperty) {
        // Null and empty lists are both written as "[]", so a null list reads back as an empty
        // one.
        if (null == entityProperty || entityProperty.size() == 0) {
            return "[]";
        } else {
            return JsonUtils.toJson(entityProperty);
        }
    }

    @Override
    public List<ProfileImage> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        } else {
            TypeToken<List<ProfileImage>> typeToken = new TypeToken<List<ProfileImage>>() {
            };
            return JsonUtils.getGson().fromJson(databaseValue, typeToken.getType());
        }
    }
}
