/*
 * greenDAO converter that stores a list of arbitrary objects as JSON text and reads it back
 * through Gson, typed only as a list of Object.
 */
package ai.ixvozo.database.account;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;
import app.json.JsonUtils;

public class ListObjectConverter implements PropertyConverter<List<Object>, String> {
    @Override
    public String convertToDatabaseValue(List<Object> entityProperty) {
        // Null and empty lists both become "[]"; only a null column reads back as null.
        if (null == entityProperty || entityProperty.size() == 0) {
            return "[]";
        } else {
            return JsonUtils.toJson(entityProperty);
        }
    }

    @Override
    public List<Object> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        } else {
            TypeToken<List<Object>> typeToken = new TypeToken<List<Object>>() {
            };
            return JsonUtils.getGson().fromJson(databaseValue, typeToken.getType());
        }
    }
}
