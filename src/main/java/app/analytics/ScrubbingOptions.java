/*
 * String constants for scrubbing settings, mostly pairs of a setting name and its default value as
 * text. PlayerTracks.createScrubbingConfiguration parses the thread and bandwidth values with
 * Integer.parseInt and scales the bandwidth ones by 1000, so those values must stay plain decimal
 * integers.
 */
package app.analytics;

public class ScrubbingOptions {
    public static final String scrubbingMode = "Scrubbing Mode";
    public static final String modeAutomatic = "Automatic";
    public static final String modeManual = "Manual";
    /**
     * The default mode is the same string object as modeAutomatic.
     */
    public static final String modeDefault = modeAutomatic;

    public static final String scrubbingRedirect = "Scrubbing Redirect";

    // Thread priority
    public static final String threadLow = "Scrubbing Thread Low";
    public static final String threadLowValue = "1";

    public static final String threadMediumLow = "Scrubbing Thread MediumLow";
    public static final String threadMediumLowValue = "3";

    public static final String threadMedium = "Scrubbing Thread Medium";
    public static final String threadMediumValue = "5";

    public static final String threadHigh = "Scrubbing Thread High";
    public static final String threadHighValue = "15";

    // Bandwidth threshold
    public static final String bandwidthLow = "Scrubbing Bandwidth Low";
    /**
     * Read as thousands: 5000 here becomes 5,000,000 in the scrubbing configuration, and the three
     * thresholds rise from low to high.
     */
    public static final String bandwidthLowValue = "5000";

    public static final String bandwidthMedium = "Scrubbing Bandwidth Medium";
    public static final String bandwidthMediumValue = "7000";

    public static final String bandwidthHigh = "Scrubbing Bandwidth High";
    public static final String bandwidthHighValue = "10000";

    // Settings option
    public static final String optionUrl = "ScrubbingOptionUrl";
    public static final String optionSpriteColumns = "ScrubbingOptionSpriteColums";
    public static final String optionSpriteLines = "ScrubbingOptionSpriteLines";
    public static final String optionSpriteInterval = "ScrubbingOptionSpriteInterval";

}
