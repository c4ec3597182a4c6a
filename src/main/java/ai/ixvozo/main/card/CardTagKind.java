/*
 * Its single constant supplies the "category" kind used by the genres search preset.
 */
package ai.ixvozo.main.card;

public enum CardTagKind {
    CATEGORY("category"),;

    public String kind;

    CardTagKind(String kind) {
        this.kind = kind;
    }
}
