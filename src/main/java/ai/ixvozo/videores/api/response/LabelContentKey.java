/*
 * Names label keys as strings, such as "Top10", for comparison.
 */
package ai.ixvozo.videores.api.response;

public enum LabelContentKey {
    NEW("isNew"),
    TOPTEN("Top10");
    public String key;

    LabelContentKey(String key) {
        this.key = key;
    }
}
