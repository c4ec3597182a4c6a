/*
 * Holds optional query options for a content request and turns them into a string map of request
 * parameters. bean2Map adds a key only when its value is set: strings must be non-empty and
 * wrapper numbers or booleans must be non-null, so an untouched option is left out entirely.
 * buildCategory2String joins a list of categories into one comma-separated string.
 */
package ai.ixvozo.videores.api.response;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QueryBean {
    /**
     * Options use wrapper types so that null can mean unset; bean2Map skips nulls instead of
     * sending a default such as false or 0.
     */
    private String blend;
    private Boolean random;
    private String categories;
    private Integer max_results;
    private Integer max_pr_level;
    private String client;
    private String content_type;
    private Boolean subscription;
    private String from;
    private String language_code;
    private Integer count;
    private String params;

    /**
     * Only the keys blend, random, categories, max_results, max_pr_level, client, content_type and
     * language_code can appear in the result. Example: an empty blend, random set to false and
     * max_results set to 20 give {random=false, max_results=20}. A null bean throws
     * NullPointerException on the first getter.
     */
    public static Map<String, String> bean2Map(QueryBean bean) {
        Map<String, String> mmap = new HashMap<>();
        // TextUtils.isEmpty treats null and the empty string alike, so neither one adds a key.
        if (!TextUtils.isEmpty(bean.getBlend())) {
            mmap.put("blend", bean.getBlend());
        }
        if (bean.getRandom() != null) {
            // Boolean.toString yields true or false, so an explicit false is still sent.
            mmap.put("random", bean.getRandom().toString());
        }
        if (!TextUtils.isEmpty(bean.categories)) {
            mmap.put("categories", bean.getCategories());
        }
        if (bean.getMax_results() != null) {
            mmap.put("max_results", bean.getMax_results().toString());
        }
        if (bean.getMax_pr_level() != null) {
            mmap.put("max_pr_level", bean.getMax_pr_level().toString());
        }
        if (!TextUtils.isEmpty(bean.client)) {
            mmap.put("client", bean.getClient());
        }
        if (!TextUtils.isEmpty(bean.content_type)) {
            mmap.put("content_type", bean.content_type);
        }
        if (!TextUtils.isEmpty(bean.language_code)) {
            mmap.put("language_code", bean.getLanguage_code());
        }
        return mmap;
    }

    private static String buildCategory2String(List<String> categories) {
        StringBuilder builder = new StringBuilder();
        // Each item is followed by a comma, so [a, b] builds a,b, and the last comma is removed
        // below to give a,b.
        for (String c : categories) {
            builder.append(c).append(",");
        }
        // With an empty list no comma exists, so lastIndexOf returns -1 and replace throws
        // StringIndexOutOfBoundsException.
        int startRemove = builder.lastIndexOf(",");
        builder.replace(startRemove, startRemove + 1, "");
        return builder.toString();
    }

    public String getBlend() {
        return blend;
    }

    public String getCategories() {
        return categories;
    }

    public String getClient() {
        return client;
    }

    public String getContent_type() {
        return content_type;
    }

    public Integer getCount() {
        return count;
    }

    public String getFrom() {
        return from;
    }

    public String getLanguage_code() {
        return language_code;
    }

    public Integer getMax_pr_level() {
        return max_pr_level;
    }

    public Integer getMax_results() {
        return max_results;
    }

    public String getParams() {
        return params;
    }

    public Boolean getRandom() {
        return random;
    }

    public Boolean getSubscription() {
        return subscription;
    }

    public void setBlend(String blend) {
        this.blend = blend;
    }

    public void setCategories(String categories) {
        this.categories = categories;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setLanguage_code(String language_code) {
        this.language_code = language_code;
    }

    public void setMax_pr_level(Integer max_pr_level) {
        this.max_pr_level = max_pr_level;
    }

    public void setMax_results(Integer max_results) {
        this.max_results = max_results;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setRandom(Boolean random) {
        this.random = random;
    }

    public void setSubscription(Boolean subscription) {
        this.subscription = subscription;
    }
}
