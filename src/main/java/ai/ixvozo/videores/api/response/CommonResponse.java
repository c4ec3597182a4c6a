/*
 * Groups the live, channel, theme, genre, trending and continue-watching lists with single wrap
 * and recommendation objects; fields nobody sets stay null.
 */
package ai.ixvozo.videores.api.response;

import java.util.List;

public class CommonResponse {
    public List<UnifyLiveResp> unifyLiveRespList;
    public List<RecommendationChannelResp> channelRespList;
    public List<ThemeResp> themeRespList;
    public  List<ContentGenreResp> contentGenreList;
    public List<TrendingResp> trendingRespList;
    public UnifiedWrapResp unifiedWrapResp;
    public RecommendationResp recommendationResp;
    public List<ContinueWatchingResp> continueWatchingRespList;
}
