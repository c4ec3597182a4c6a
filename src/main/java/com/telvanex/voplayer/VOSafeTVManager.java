package com.telvanex.voplayer;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * This class is a wrapper which contains all functions allowing to use SafeTV functions for playing a content
 */
public class VOSafeTVManager {

    /**
     * CACHED_ENABLED_FOR_NONE let you disable all caching capabilities
     */
    public final static int CACHED_ENABLED_FOR_NONE = 0;

    /**
     * CACHED_ENABLED_FOR_BUFFER let you enable the buffering using CACHED feature
     * The buffering won't be limited by network parameters. The previous downloaded content won't be deleted
     */
    public final static int CACHED_ENABLED_FOR_BUFFER = 1;

    /**
     * CACHED_ENABLED_FOR_FORWARD let you get the ability to forward in the streams using previously downloaded data
     */
    public final static int CACHED_ENABLED_FOR_FORWARD = 2;

    /**
     * CACHED_ENABLED_FOR_FORWARD_AND_BACKWARD let you get the ability to seek in the streams (forward and backward) using previously downloaded data
     */
    public final static int CACHED_ENABLED_FOR_FORWARD_AND_BACKWARD = 3;

    /**
     * This class define the parameter for a playback
     */
    public static class PlaybackParameters {
        /**
         * This member contains the quality height (the quality of video will be between qualityHeight and qualityHeight - 90.
         * If value is -1, configuration of VoPlayer engine will be used for this parameter
         */
        public int qualityHeight = -1;

        /**
         * This member contains the buffer duration in seconds.
         * If value is -1, configuration of VoPlayer engine will be used for this parameter
         */
        public int bufferLengthInSeconds = -1;

        /**
         * This member defines the size in kilobytes (integer) for storing the Cached content
         */
        public int cachingSizeInKB = 0;

        /**
         * This member defines the size in kilobytes (integer) for storing the secondary content
         * If value is -1, configuration of VoPlayer engine will be used for this parameter
         */
        protected int secondaryContentCacheSizeKB = -1;

        /**
         * This member defines the status of Cached caching buffering for streams when player reads the data (live content only)
         *
         * cacheEnabledStatus could be CACHED_ENABLED_FOR_NONE, CACHED_ENABLED_FOR_BUFFER, CACHED_ENABLED_FOR_FORWARD or CACHED_ENABLED_FOR_FORWARD_AND_BACKWARD
         */
        public int cacheEnabledStatus = CACHED_ENABLED_FOR_NONE;

        /**
         * This member defines if VoPlayer buffer adaptation based on bandwidth fluctuations should be enabled (Live streams only). (Default: false)
         *
         * True: Periodic adaptation of the buffering duration based on bandwidth fluctuations in order to optimize the number of low buffer situations
         * False: No adaptation will occur
         */
        public boolean automaticBufferAdaptation = false;

        /**
         * This member defines if VoPlayer should enable ABR streaming (Live streams only). (Default: false)
         */
        public boolean enableABR = false;

        /**
         * This member contains the safeTVLocalisation
         */
        protected boolean safeTVLocalisation = false;

        /**
         * This member contains the locationBasedSecondaryContent
         */
        protected boolean locationBasedSecondaryContent = false;

        /**
         * This member contains the safeTVRadius
         */
        protected int safeTVRadius = -1;

        /**
         * This member contains the startLatitude
         */
        protected double startLatitude = 0;

        /**
         * This member contains the endLatitude
         */
        protected double endLatitude = 0;

        /**
         * This member contains the startLongitude
         */
        protected double startLongitude = 0;

        /**
         * This member contains the endLongitude
         */
        protected double endLongitude = 0;
        
        /**
         * This member defines if VoPlayer must disable network loss events for secondary content
         * If value is false, a network loss will be raised when VoPlayer does not receive secondary content from VBM server
         * If value is true, a network loss will not be raised
         */
        public boolean disableNetworkError = false;

        /**
         * This member defines if VoPlayer must insert a secondary content when a rebuffering event occurs
         * If value is false, VoPlayer doesn't insert secondary content when a rebuffering event occurs
         * If value is true, VoPlayer inserts secondary content in rebuffering state when there is a good network coverage (low packet loss)
         */
        public boolean insertSafeTVContentOnRebuffering = false;

        /**
         * This function is used to set the custom playback parameters (Open API ONLY)
         *
         * @param values custom key-value playback parameters
         *
         * ATTENTION: As your are playing with key-value, the value content can have a huge impact on player behaviour in case of error
         */
        public void setPlaybackParameterCustomValue(Map<String, Object> values) {
            // A null map is ignored. Unknown keys, and values of a type other than the one a key
            // expects, are skipped without error.
            if (values != null) {
                Set<String> keys = values.keySet();
                Iterator keysIterator = keys.iterator();
                while (keysIterator.hasNext()) {
                    String curKey = (String) keysIterator.next();
                    Object value = values.get(curKey);
                    if (value instanceof Integer) {
                        int intValue = ((Integer) value).intValue();
                        // Any nonzero Integer enables localisation. A Boolean value for this key
                        // is ignored because it is not an Integer.
                        if (curKey.equals("safeTVLocalisation")) {
                            this.safeTVLocalisation = (intValue != 0);
                        } else if (curKey.equals("safeTVRadius")) {
                            this.safeTVRadius = intValue;
                        } else if (curKey.equals("secondaryContentCacheSizeKB")) {
                            this.secondaryContentCacheSizeKB = intValue;
                        }
                    } else if (value instanceof Double) {
                        double dValue = ((Double) value).doubleValue();
                        // Coordinates must be boxed as Double; an Integer or Float for these keys
                        // is silently ignored.
                        if (curKey.equals("startLongitude")) {
                            this.startLongitude = dValue;
                        } else if (curKey.equals("endLongitude")) {
                            this.endLongitude = dValue;
                        } else if (curKey.equals("startLatitude")) {
                            this.startLatitude = dValue;
                        } else if (curKey.equals("endLatitude")) {
                            this.endLatitude = dValue;
                        }
                    } else if (value instanceof Boolean) {
                        boolean boolValue = ((Boolean) value).booleanValue();
                        // The map key differs from the field name:
                        // safeTVLocationBasedSecondaryContent sets locationBasedSecondaryContent.
                        if (curKey.equals("safeTVLocationBasedSecondaryContent")) {
                            this.locationBasedSecondaryContent = boolValue;
                        }
                    }
                }
            }
        }
    }

    /**
     * This class defines describes the secondary content used by client for SafeTV
     */
    public static class SecondaryContent {
        /**
         * This member contains the duration in seconds of the content
         */
        private int duration;

        /**
         * This member contains the url of the content
         */
        private String url;

        /**
         * This member contains the unique ID of the content
         */
        private int contentId;

        /**
         * This member contains the autoInsert flag value
         */
        private boolean autoInsert;

        /**
         * This member contains the latitude value
         */
        private double latitude;

        /**
         * This member contains the longitude value
         */
        private double longitude;

        /**
         * This member contains the inRadius value
         */
        private boolean inRadius;

        /**
         * This is a constructor which create a secondary content containg the informations
         * @param url Url of the secondary content to play
         * @param contentId ID of the content (if negative, a hash of the url value will be used)
         * @param duration duration of the secondary content
         * @param autoInsert autoInsert flag of the secondary content
         */
        public SecondaryContent(String url, int contentId, int duration, boolean autoInsert) {
            this.url = url;
            this.contentId = contentId;
            this.duration = duration;
            this.autoInsert = autoInsert;
            this.latitude = 0.0;
            this.longitude = 0.0;
            this.inRadius = false;

            // A negative id is replaced by the url's hash, so a null url with a negative id throws
            // a NullPointerException. The hash may itself be negative.
            if (contentId < 0) {
                this.contentId = url.hashCode();
            }
        }

        /**
         * This function returns the ContentID of the SafeTV secondary content
         *
         * @return the ContentID of the SafeTV secondary content
         */
        public int getContentId() {
            return this.contentId;
        }

        /**
         * This function returns the duration of the SafeTV secondary content
         *
         * @return the duration of the SafeTV secondary content
         */
        public int getDuration() {
            return this.duration;
        }

        /**
        * This function returns custom values related to secondary content
        * @param key the key of the custom values
        * supported values : isSecondaryContentInRadius
        * @return null if the key is not supported or the custom value
         **/
        public Object getSecondaryContentCustomValue(String key) {
            Object retValue = null;
            // A null key throws a NullPointerException. inRadius is always false here, since
            // nothing shown ever sets it.
            if (key.equals("isSecondaryContentInRadius")) {
                retValue = this.inRadius;
            }

            return retValue;
        }

        /**
         * This function returns the URL of the SafeTV secondary content
         *
         * @return the Url of the SafeTV secondary content
         */
        public String getUrl() {
            return url;
        }

        /**
         *  (Open API): This function main aim is to enhance with some additionnal information the content of the
         *  secondary content (e.g geo-location)
         *
         * @param values custom key-value parameters of the secondary content
         *
         * ATTENTION: As your are playing with key-value, the value content can have a huge impact on player behaviour in case of error
         */
         public void setSecondaryContentCustomValue (Map<String, Object> values) {
            if (values != null) {
                Set<String> keys = values.keySet();
                Iterator keysIterator = keys.iterator();
                while (keysIterator.hasNext()) {
                    String curKey = (String) keysIterator.next();
                    Object value = values.get(curKey);
                    // The cast throws ClassCastException for a non-Double value, and unboxing
                    // throws NullPointerException for a null one, so keys before the bad one stay
                    // applied.
                    if (curKey.equals("SecondaryContentLatitude")) {
                        this.latitude = (Double)value;
                    } else if (curKey.equals("SecondaryContentLongitude")) {
                        this.longitude = (Double)value;
                    }
                }
            }
         }
    }

    /**
     * Player that the current class is mapping to
     */
    private WeakReference<VOPlayer> player = null;

    /**
     * This function allows to set a player instance
     * @param player Player instance
     */
    public void setPlayer(VOPlayer player) {
        if (this.player != null) {
            this.player.clear();
        }
        this.player = new WeakReference(player);
    }

    /**
     * This function is used to insert secondary contents when network is lost
     *
     * @param secondaryContent secondary content to add for SafeTV feature
     *
     */
    public void addSecondaryContentWhenNetworkLost(SecondaryContent secondaryContent) {
        try {
            // A null secondaryContent or a missing player throws, and the catch below makes that a
            // silent no-op.
            if (secondaryContent.getUrl() != null) {
                player.get().setSecondaryContent(secondaryContent);
            }
        } catch (Exception ex) {
            // Nothing to do in case of failure
        }
    }

    /**
     * This function is used to clean secondary contents added when network was lost
     *
     */
    public void cleanSecondaryContentsWhenNetworkLost() {
        try {
            player.get().pausePlayback();
        } catch (Exception ex) {
            // Nothing to do in case of failure
        }
    }

    /**
     * This function is used to get informations related to cached data
     * @return informations related to cached data in an array
     */
    public VOCachedRange[] getCachedRanges() {
        try {
            // If the player is missing or the call fails, the result is null, so callers must
            // check for it.
            return player.get().getCachedRanges();
        } catch (Exception ex) {
            // Nothing to do in case of failure
            return null;
        }
    }

    /**
     * This function is used to get the reception latency (Live stream only)
     *
     * @return the reception latency, or -1 in case of failure
     */
    public int getLiveLatency() {
        try {
            // The value -1 means failure; it is not a valid latency.
            return player.get().getCurrentLiveLatency();
        } catch (Exception ex) {
            // Nothing to do in case of failure
            return -1;
        }
    }

    /**
     * This function is used to retrieve secondary contents added by a user when network is lost
     *
     * @return secondary informations that has to be played or null
     */
    public SecondaryContent[] getSecondaryContentsWhenNetworkLost() {
        try {
            return player.get().getSecondaryContents();
        } catch (Exception ex) {
            // Nothing to do in case of failure
            return null;
        }
    }

    /**
     * This function is used to prepare a user friendly SafeTVSwitch animation for secondary contents (SafeTV only)
     **/
    public void prepareSafeTVSwitch() {
        try {
            player.get().onHostResume();
        } catch (Exception ex) {
            // Nothing to do in case of failure
        }
    }

    /**
     * This function is used to set the playback parameters
     *
     * @param playbackParams the playback parameters
     */
    public void setPlaybackParameters(PlaybackParameters playbackParams) {
         try {
             player.get().setSafeTVPlaybackParameters(playbackParams);
         } catch (Exception ex) {
             // Nothing to do in case of failure
         }
    }
}
