/*
 * Maps footer location strings, ignoring case, to a constant that also carries an Android Gravity
 * value. An unknown or null string falls back to START.
 */
package ai.ixvozo.main.card;

import android.view.Gravity;

public enum FootLocation {

    START("start", Gravity.START),
    CENTER("center", Gravity.CENTER),
    END("end", Gravity.END);

    public String location;
    /**
     * START and END are relative gravities, so they flip under right-to-left layout direction,
     * while CENTER does not.
     */
    public int gravity;

    FootLocation(String location, int gravity) {
        this.location = location;
        this.gravity = gravity;
    }

    public static FootLocation with(String location) {
        for (FootLocation footLocation : values()) {
            if (footLocation.location.equalsIgnoreCase(location)) {
                return footLocation;
            }
        }

        return START;
    }
}
