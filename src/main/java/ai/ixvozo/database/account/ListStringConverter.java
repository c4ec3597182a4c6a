/*
 * greenDAO converter that stores a list of strings as one JSON text column and reads it back
 * through Gson.
 */
package ai.ixvozo.database.account;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;
import app.json.JsonUtils;

public class ListStringConverter implements PropertyConverter<List<String>, String> {
    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        // A null list and an empty list are both written as "[]", so reading either back returns
        // an empty list.
        if (null == entityProperty || entityProperty.size() == 0) {
            return "[]";
        } else {
            return JsonUtils.toJson(entityProperty);
        }
    }

    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        } else {
            TypeToken<List<String>> typeToken = new TypeToken<List<String>>() {
            };
            return JsonUtils.getGson().fromJson(databaseValue, typeToken.getType());
        }
    }
}
