package app.json;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//解析特殊JSON 工具
public class JsonUtils {

    /**
     * GSON 工具对象
     */
    public static Gson gson = getGson();

    /**
     * 获取gson 对象
     *
     * @return GSON工具类对象
     */
    public static Gson getGson() {
        // The field initializer calls this while gson is still null, so the instance is built once
        // here.
        if (gson == null) {
            gson = new GsonBuilder()
                    // 是否序列化非字符串类型的Key值，默认为 false ，即不序列化
                    .enableComplexMapKeySerialization()
                    // 注册Map类型实现的序列化操作（Serializers）
                    //自定义objectTyperAdapter  这里属于map<String,object>类型 所以需要重新自定义序列化类型
                    .registerTypeAdapter(new TypeToken<Map<String, Object>>() {
                    }.getType(), new MapTypeAdapter())
                    // 是否在json中对html标签中的特殊字符进行转换，默认为 true
                    .disableHtmlEscaping()
                    //创建gson 对象
                    .create();
        }
        return gson;
    }

    //判断 对象是否为空
    public static boolean isEmpty(final Object obj) {
        // Null gives "", and an empty object gives "{}"; both count as empty, but "[]" does not.
        final String str = toJsonString(obj);
        return TextUtils.isEmpty(str) || TextUtils.equals("{}", str);
    }


    //解析json对象
    public static JsonObject parseJsonObject(final String value) {
        return parseObject(value, JsonObject.class);
    }

    //解析json列表 parseList
    public static <T> List<T> parseList(final String value, final Class<T> clazz) {
        // Null or "" gives a new empty list; any other value must be a JSON array or
        // getAsJsonArray throws.
        if (TextUtils.isEmpty(value)) {
            return new ArrayList<>();
        }
        List<T> list = new ArrayList<>();
        JsonParser parser = new JsonParser();
        JsonArray jsonArr = parser.parse(value).getAsJsonArray();

        // If the public gson field was set to null, the list is returned with no elements added.
        if (gson != null) {
            for (JsonElement jsonObj : jsonArr) {
                list.add(gson.fromJson(jsonObj, clazz));
            }
        }
        return list;
    }

    //转换为json字符串
    public static String toJsonString(final Object obj) {
        // Null input gives "", while a null gson gives null, so callers must handle both results.
        return obj == null ? "" : (gson != null ? gson.toJson(obj) : null);
    }

    /**
     * 核心 解析字符串 parse parsemap等等
     **/
    public static <T> List<Map<String, T>> parseListOfMaps(final String value) {
        return (List<Map<String, T>>) (gson != null ? gson.fromJson(value, new TypeToken<List<Map<String, T>>>() {
        }.getType()) : null);
    }


    public static Map<String, Object> parseMap(final String value) {
        // Null or empty input, or a null gson, gives an empty mutable HashMap, never null.
        return (TextUtils.isEmpty(value)) ? new HashMap<>() :
                (Map<String, Object>) (gson != null ? gson.fromJson(value, new TypeToken<Map<String, Object>>() {
                }.getType()) : new HashMap<>());
    }

    public static <T> T parseObject(final String value, final Class<T> clazz) {
        // Null or empty input gives null rather than throwing, so callers must check the result.
        return TextUtils.isEmpty(value) ? null : (gson != null ? gson.fromJson(value, clazz) : null);
    }

    public static String toJson(final Object obj) {
        return toJsonString(obj);
    }

    public static <T> T fromJson(final String value, final Class<T> clazz) {
        return parseObject(value, clazz);
    }

    public static <T> List<T> fromJsonList(final String value, final Class<T> clazz) {
        return parseList(value, clazz);
    }

/** 核心 解析字符串 parse parsemap 以上**/



    /**
     * Constructs a new {@code ParameterizedType} instance using instance members {@link Type} directly.
     * <p>
     * Sample usage is for {@code Set<String>}:
     * <pre>
     * {@code JsonUtils.parameterizedType(Set.class, String.class);}
     * </pre>
     *
     * @param rawType the target type of the object.
     * @param <T>     the type of {@link T}.
     * @param types   the array of classes to accept by the raw type.
     * @return a new parameterize type instance.
     */
    public static <T> ParameterizedType parameterizedType(final Class<T> rawType,
                                                          final Type... types) {
        // Example: parameterizedType(List.class, User.class) gives List<User> for
        // gson.fromJson(json, type).
        return new ParameterizedType() {
            @Override
            public Type getOwnerType() {
                // Null owner describes a top-level type, not a nested one.
                return null;
            }

            @Override
            public Type getRawType() {
                return rawType;
            }

            ;

            @Override
            public Type[] getActualTypeArguments() {
                // The passed array is returned itself, so changing it later changes this type.
                return types;
            }

            ;
        };
    }
}
