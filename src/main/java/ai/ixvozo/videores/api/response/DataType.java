/*
 * Maps the type strings used in responses to enum constants.
 */
package ai.ixvozo.videores.api.response;

import com.blankj.utilcode.util.StringUtils;

/**
 * Content Type枚举值
 * <p>
 * type分类
 */
public enum DataType {

    VIDEO("video"),
    LIVE("live"),
    TRENDING("trending"),
    PCW("pcw"),
    CHANNEL("channel"),
    GENRE("genre"),
    UNIFY("unify"),
    THEME("theme"),
    CHARACTER("Character"),
    RECOMMENDATION("recommendation");

    public String type;

    DataType(String type) {
        this.type = type;
    }

    /**
     * Scans the constants in declaration order and returns the first whose string equals tp, with
     * case respected. Anything unmatched, including null, falls back to VIDEO. For example,
     * with("character") yields VIDEO because the stored value is "Character".
     */
    public static DataType with(String tp) {
        for (DataType type : DataType.values()) {
            if (StringUtils.equals(type.type, tp)) return type;
        }
        return VIDEO;
    }
}
