/*
 * Pairs two constants with their wire strings; no reverse lookup from a string is defined here.
 */
package ai.ixvozo.main.card;

public enum ThematicType {
    ThematicEntry("Thematic_Entry"),
    External_Link("External_Link"),

    ;

    public String thematicType;

    ThematicType(String thematicType) {
        this.thematicType = thematicType;
    }
}
