package com.telvanex.voplayer;

import java.lang.ref.WeakReference;

/**
 * Forwards ad insertion calls to a weakly held player; every call is a silent no-op when no player
 * is set or it has been collected.
 */
public class VOAdInsertionManager
{

    private WeakReference<VOPlayer> playerRef = null;

/**
 * Class VOAdInsertionManager.AdvertisementInsertionRule
 * allows you to set up a rule for ad insertion.
 *
 */
    public static class AdvertisementInsertionRule {
        /**
         * -1 in the numeric match fields below means the field is not used for matching.
         */
        public long adMarkerToReplaceId = -1;
        
        public int adMarkerToReplaceSpliceCommandType = -1;	// ad will replace marker if its SpliceCommandType matches (if -1, ignore this match parameter)
        public int adMarkerToReplaceSegmentationEventId = -1;	// ad will replace marker if its SegmentationEventId matches (if -1, ignore this match parameter)
        public int adMarkerToReplaceSegmentationTypeId = -1;	// ad will replace marker if its SegmentationTypeId matches (if -1, ignore this match parameter)
        public long adMarkerToReplaceSegmentNum = -1;	// ad will replace marker if its SegmentNum matches (if -1, ignore this match parameter)

        public boolean adMarkerToReplaceOutOfNetworkIndicator = false;	// ad will replace marker if its OutOfNetwork indicator matches

        public boolean storeAdInCache = false;	// whether the ad's data should be stored in the cache; default: do not cache ad's data

        public String vastUrlTemplate = null;	// URL template for downloading the ad's VAST
        public String contentUrl = null;	// URL of HLS or DASH playlist file containing the ad's content

    } ;


    /**
     * Sets the VOPlayer, holding a weak reference to it.
     *
     * @param player the VOPlayer.
     */
    public void setPlayer(VOPlayer player)
    {
        // Clearing the old reference first means the previous player is no longer reachable
        // through this manager.
        if (this.playerRef != null)
            this.playerRef.clear();

        playerRef = new WeakReference<>(player);
    }



    /**
     * Allows you to set up a rule for ad insertion.
     * When an advertisement marker is met with the same criteria as the ones defined in the AdvertisementInsertionRule,
     * the supplied contentUrl is substituted for this advertisement marker.
     *
     * @param adInsertionRule the parameters necessary for the ad insertion.
     */
    public void addAdvertisementInsertionRule(AdvertisementInsertionRule adInsertionRule)
    {
        try
        {
            // Throws NullPointerException inside the try when setPlayer was never called, which is
            // swallowed.
            playerRef.get().setAdInsertionRule(adInsertionRule);
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Removes all the current advertisement insertion rules,
     * then you can add new advertisement insertion rules
     */
    public void removeAllAdvertisementInsertionRules()
    {
        try
        {
            playerRef.get().resetPlayerState();
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Sets the cache limit.
     *
     * @param time the cache limit.
     */
    public void setCacheLimit(int time)
    {
        try
        {
            // The time value is passed unchanged to seekTo2.
            playerRef.get().seekTo2(time);
        }
        catch (Exception e)
        {
        }
    }


}
