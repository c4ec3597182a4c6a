/*
 * Two banner types, each carrying a string equal to its own name, with all() returning a new array
 * of both in declaration order.
 */
package ai.ixvozo.main.enums;

public enum BannerType {
    player_banner("player_banner"),
    hero_banner("hero_banner");

    public String value;

    BannerType(String value) {
        this.value = value;
    }

    public static BannerType[] all() {
        return new BannerType[]{
                player_banner,
                hero_banner,
        };
    }
}
