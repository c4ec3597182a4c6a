/*
 * Declares requests for programs, episodes, channel schedules, live channels, search results,
 * videos and static pages. Each one takes a FragmentCallbacks, the interface whose populateList
 * and handleError carry the items or an error code.
 */
package ae.dratazo.adtv.interfaces;

public interface NetCallbacks {

    // Programs
    void requestProgramsForChannel(FragmentCallbacks fragment, String channelID);

    /**
     * Same program request for a channel, with an added date argument.
     */
    void requestProgramsForChannel(FragmentCallbacks fragment, String channelID,
                                   String date);

    void requestProgramForShowID(FragmentCallbacks fragment, String programShowID);

    void requestEpisodes(FragmentCallbacks fragment, String programID);

    // Channels
    void requestChannelsSchedule(FragmentCallbacks fragment, String channelsID,
                                 String peroid);

    /**
     * Schedule request for a single object ID, unlike the multi-channel form above.
     */
    void requestChannelSchedule(FragmentCallbacks fragment, String objectID, String peroid);

    void requestLiveChannel(FragmentCallbacks fragment, String channelID);

    // Search
    void requestSearchResults(FragmentCallbacks fragment, String searchQuery);

    // Video
    void requestVideo(FragmentCallbacks fragment, String siteID);

    // Static
    void requestStaticInformation(FragmentCallbacks fragment, String page);

}
