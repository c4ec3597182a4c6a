/*
 * Two banner categories, each holding a string value identical to its constant name; all() returns
 * a fresh array of both in declaration order.
 */
package ai.ixvozo.main.enums;

public enum BannerCategory {
    live_channel_player("live_channel_player"),
    radio_channel_player("radio_channel_player");

    public String value;

    BannerCategory(String value) {
        this.value = value;
    }

    public static BannerCategory[] all() {
        return new BannerCategory[]{
                live_channel_player,
                radio_channel_player,
        };
    }
}
