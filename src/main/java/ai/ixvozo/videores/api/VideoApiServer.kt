/*
 * Declares the video backend's HTTP endpoints as a Retrofit interface, and Retrofit builds the
 * implementation. Each method call becomes a request whose path, query string or JSON body comes
 * from its annotations. Every method returns an RxJava Observable. With Retrofit's RxJava adapter
 * nothing is sent until a caller subscribes, and each subscription sends a fresh request. All but
 * one method wrap the decoded payload in ApiResponse, so checking the status is left to the
 * caller. Fixed-path methods resolve against the base URL set on the Retrofit builder, while the
 * commonRequest family receives its whole path at call time.
 */
package ai.ixvozo.videores.api

import ai.ixvozo.commonlib.api.observer.ApiResponse
import ai.ixvozo.videores.api.request.AddProfileWishesRequest
import ai.ixvozo.videores.api.request.UpdateWatchHistoryRequest
import ai.ixvozo.videores.api.response.AddRemoveProfileWishesResp
import ai.ixvozo.videores.api.response.AggregateDetailInfo
import ai.ixvozo.videores.api.response.BannerDetailInfo
import ai.ixvozo.videores.api.response.CarouselsConfigResp
import ai.ixvozo.videores.api.response.ConfigResponse
import ai.ixvozo.videores.api.response.ContentGenreResp
import ai.ixvozo.videores.api.response.ContinueWatchingResp
import ai.ixvozo.videores.api.response.ExtendProgram
import ai.ixvozo.videores.api.response.ExtraNavigationItem
import ai.ixvozo.videores.api.response.LivePlayInfoResp
import ai.ixvozo.videores.api.response.MovieAggregateResp
import ai.ixvozo.videores.api.response.ProfileWishesResp
import ai.ixvozo.videores.api.response.ProgramResp
import ai.ixvozo.videores.api.response.RatingResp
import ai.ixvozo.videores.api.response.RecommendSimilarResponse
import ai.ixvozo.videores.api.response.RecommendVideoResponse
import ai.ixvozo.videores.api.response.RecommendationChannelResp
import ai.ixvozo.videores.api.response.RecommendationResp
import ai.ixvozo.videores.api.response.RegisterEventResponse
import ai.ixvozo.videores.api.response.SearchRespBean
import ai.ixvozo.videores.api.response.SongWrapResp
import ai.ixvozo.videores.api.response.TVShowSeasonsResp
import ai.ixvozo.videores.api.response.TVShowSeasonResp
import ai.ixvozo.videores.api.response.ThemeResp
import ai.ixvozo.videores.api.response.TrailerInfo
import ai.ixvozo.videores.api.response.TrailerResp
import ai.ixvozo.videores.api.response.TrendingResp
import ai.ixvozo.videores.api.response.UnifiedWrapResp
import ai.ixvozo.videores.api.response.UnifyLiveResp
import ai.ixvozo.videores.api.response.UpdateVersionInfo
import ai.ixvozo.videores.api.response.VideoAssetResp
import ai.ixvozo.videores.api.response.VideoPlayInfoResp
import ai.ixvozo.videores.api.response.WatchingHistoryResp
import ai.ixvozo.videores.api.response.tvshow.CharactersResp
import ai.ixvozo.videores.api.response.tvshow.TVShowEpisodesWrapResp
import ai.ixvozo.videores.api.response.tvshow.TVShowSeriesResp

import f0.ApiServer

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

import io.reactivex.Observable

/**
 * Kotlin callers fill in the default arguments below, such as client "json" and language_code
 * "en", before the call reaches Retrofit's proxy, so a Java caller has to pass every argument
 * itself.
 */
interface VideoApiServer : ApiServer {

    /**
     * This overload uses the unversioned path and sends no query parameters, unlike the two v1
     * overloads below.
     */
    @GET("biz/config/carousels")
    fun configCarousels(): Observable<ApiResponse<CarouselsConfigResp>>

    /**
     * This gives the same request as the map overload below when that map holds a single "page"
     * entry with pageType as its value.
     */
    @GET("biz/config/v1/carousels")
    fun configCarousels(@Query("page")pageType:String): Observable<ApiResponse<CarouselsConfigResp>>

    /**
     * Every map entry becomes its own query parameter, and Retrofit rejects a null key or value
     * when the request is built.
     */
    @GET("biz/config/v1/carousels")
    fun configCarousels(@QueryMap options:Map<String,String>): Observable<ApiResponse<CarouselsConfigResp>>

    @GET("biz/config/v1/config")
    fun drmConfig(): Observable<ApiResponse<ConfigResponse>>

    /**
     * Retrofit turns the Boolean and Long arguments into text with toString, so resume goes out as
     * true or false and url_session_id as a plain decimal number.
     */
    @GET("biz/video/playinfo")
    fun fetchVideoPlayInfo(
        @Query("video_external_id")video_external_id: String,
        @Query("asset_external_id")asset_external_id: String,
        @Query("resume")resume :Boolean,
        @Query("model_external_id")model_external_id :String,
        @Query("serial_number")serial_number: String,
        @Query("url_session_id")url_session_id: Long,
        @Query("client")client :String="json"
    ):Observable<ApiResponse<VideoPlayInfoResp>>

    /**
     * content_ids is a single string, so the caller joins several ids into it before the call.
     */
    @PUT("biz/profile/contents/like")
    fun putContentsLike(
        @Query("content_ids")contentIds: String,
        @Query("like")like: Boolean,
        @Query("profile_id")profileId: String
    ): Observable<ApiResponse<RegisterEventResponse>>

    @GET("biz/program/characters")
    fun fetchCharacterList(@QueryMap map: Map<String, String>): Observable<ApiResponse<CharactersResp>>

    /**
     * channelIDs travels as one string, startDate and endDate are sent as plain numbers, and the
     * response list is decoded into an ArrayList.
     */
    @GET("biz/program/list")
    fun fetchProgramList(
        @Query("channelIDs")channelIDs:String,
        @Query("startDate")startDate: Long,
        @Query("endDate")endDate: Long
    ): Observable<ApiResponse<ArrayList<ProgramResp>>>

    @GET("biz/program/songs")
    fun fetchSongs(@QueryMap map: Map<String, String>): Observable<ApiResponse<SongWrapResp>>

    @GET("biz/live/channel/list")
    fun channelList(@Query("channel_ids")channelIDs: String): Observable<ApiResponse<ArrayList<RecommendationChannelResp>>>

    @GET
    fun commonRequest(@Url url:String , @QueryMap map: Map<String, String>): Observable<ApiResponse<ArrayList<RecommendVideoResponse>>>

    /**
     * This method and the commonRequestFor methods that follow share one shape and differ only in
     * the payload type the converter decodes, so the caller picks the method that matches what the
     * given URL returns.
     */
    @GET
    fun commonRequestForThematic(@Url url:String , @QueryMap map: Map<String, String>): Observable<ApiResponse<List<ThemeResp>>>

    @GET
    fun commonRequestForTrending(@Url url:String , @QueryMap map: Map<String, String>): Observable<ApiResponse<List<TrendingResp>>>

    @GET
    fun commonRequestForRecommendation (@Url url:String , @QueryMap map: Map<String, String>): Observable<ApiResponse<RecommendationResp>>

    @GET
    fun commonRequestForChannel (@Url url:String , @QueryMap map: Map<String, String>): Observable<ApiResponse<List<RecommendationChannelResp>>>

    @GET
    fun commonRequestForLive(@Url url:String , @QueryMap map: Map<String, String>): Observable<ApiResponse<List<UnifyLiveResp>>>

    @GET
    fun commonRequestForGenre(@Url url:String , @QueryMap map: Map<String, String>): Observable<ApiResponse<List<ContentGenreResp>>>

    @GET
    fun commonRequestForPCW(@Url url:String , @QueryMap map: Map<String, String>): Observable<ApiResponse<List<ContinueWatchingResp>>>

    /**
     * Because the payload is typed Any, no model class is bound, and the caller inspects the
     * result at runtime.
     */
    @GET
    fun commonRequestV2(@Url url:String , @QueryMap map: Map<String, String>): Observable<ApiResponse<Any>>

    /**
     * This returns the raw body without the ApiResponse wrapper and without decoding. The
     * subscriber must read and close the ResponseBody so the connection is released.
     */
    @GET
    fun commonRequestV3(@Url url:String , @QueryMap map: Map<String, String>): Observable<ResponseBody>

    @GET
    fun commonRequestForUnify(@Url url:String , @QueryMap map: Map<String, String>): Observable<ApiResponse<UnifiedWrapResp>>

    /**
     * Calling programGenres() with no arguments requests language_code=en and client=json.
     */
    @GET("biz/program/v2/genres")
    fun programGenres(
        @Query("language_code") language_code: String = "en",
        @Query("client") client: String = "json"
    ): Observable<ApiResponse<UnifiedWrapResp>>

    @GET("biz/tv/show/series")
    fun fetchTVShowSeriesInfo(
        @Query("series_external_id") series_external_id: String,
        @Query("language_code") language_code: String = "en",
        @Query("client") client: String = "json"
    ): Observable<ApiResponse<TVShowSeriesResp>>


    @GET("biz/tv/show/seasons")
    fun fetchTVShowSeasonList(
        @Query("series_external_id") series_external_id: String,
        @Query("language_code") language_code: String = "en",
        @Query("client") client: String = "json"
    ): Observable<ApiResponse< ArrayList<TVShowSeasonsResp> >>

    @GET("biz/tv/show/season")
    fun fetchTVShowSeason(
        @Query("season_external_id") season_external_id: String,
        @Query("language_code") language_code: String = "en",
        @Query("client") client: String = "json"
    ): Observable<ApiResponse< TVShowSeasonResp >>

    /**
     * Paging is explicit here: from, count and order have no defaults, and only client is preset.
     */
    @GET("biz/tv/show/episodes")
    fun fetchTVShowEpisodes(
        @Query("season_external_id") season_external_id: String,
        @Query("from") from: Int,
        @Query("count") count: Int,
        @Query("order") order: String,
        @Query("client") client: String = "json"
    ): Observable<ApiResponse< TVShowEpisodesWrapResp >>


    /**
     * The Kotlin parameter is named external_id, but it is sent as external_asset_id.
     */
    @GET("biz/video/asset")
    fun fetchVideoAssets(
        @Query("external_asset_id") external_id: String,
        @Query("language_code") language_code: String = "en",
        @Query("client") client: String = "json"
    ): Observable<ApiResponse< VideoAssetResp >>


    @GET("biz/video/aggregate")
    fun fetchVideoAggregate(
        @Query("external_asset_id") external_id: String,
        @Query("language_code") language_code: String = "en",
        @Query("client") client: String = "json"
    ): Observable<ApiResponse< MovieAggregateResp >>

    @GET("biz/video/aggregate/detail")
    fun fetchAggregateDetail(
        @Query("type") type: String,
        @Query("externalContentId") externalContentId: String?,
        @Query("assetExternalId") assetExternalId: String?,
        @Query("externalSeriesId") externalSeriesId: String?,
        @Query("externalSeasonId") externalSeasonId: String?
    ): Observable<ApiResponse<AggregateDetailInfo>>

    @GET("biz/recommendation/live")
    fun fetchRecommendationLive(
        @QueryMap options: Map<String, String>
    ): Observable<ApiResponse<ArrayList<RecommendVideoResponse>>>

    /**
     * contentType and externalContentId are always sent, while series and season ids are dropped
     * from the query when they are null.
     */
    @GET("biz/recommendation/aggregate/detail")
    fun fetchHeroBannerDetail(
        @Query("contentType") contentType: String,
        @Query("externalContentId") externalContentId: String,
        @Query("externalSeriesId") externalSeriesId: String?,
        @Query("externalSeasonId") externalSeasonId: String?,
        @Query("language_code") languageCode: String = "en",
        @Query("client") client: String = "json"
    ): Observable<ApiResponse<BannerDetailInfo>>

    @GET("biz/recommendation/video")
    fun recommendationVideo(
        @QueryMap options: Map<String, String>
    ): Observable<ApiResponse<ArrayList<RecommendVideoResponse>>>

    @GET("biz/recommendation/similar")
    fun recommendationSimilar(
        @QueryMap options: Map<String, String>
    ): Observable<ApiResponse<RecommendSimilarResponse>>

    /**
     * All three ids default to null and nulls are omitted, so fetchTrailer(t, assetExternalId =
     * id) sends only type and assetExternalId.
     */
    @GET("biz/video/trailer/info")
    fun fetchTrailer(
        @Query("type") type: String,
        @Query("assetExternalId") assetExternalId: String? = null,
        @Query("externalSeasonId") externalSeasonId: String? = null,
        @Query("externalSeriesId") externalSeriesId: String? = null
    ): Observable<ApiResponse<TrailerInfo>>


    @GET("biz/video/attachment/info")
    fun getTrailerInfo(
        @Query("externalContentId") externalContentId: String
    ): Observable<ApiResponse<TrailerResp>>

    @GET("biz/autoupdate/info")
    fun checkLatestVersion(): Observable<ApiResponse<UpdateVersionInfo>>

    /**
     * The argument named video_external_id is sent under the query key channelExternalId.
     */
    @GET("biz/live/playinfo")
    fun fetchLivePlayInfo(
        @Query("channelExternalId") video_external_id: String
    ): Observable<ApiResponse<LivePlayInfoResp>>


    @GET("biz/config/navigate/bar")
    fun extraNavigationBar(
        @Query("page") page: String
    ): Observable<ApiResponse<ExtraNavigationItem>>


    /**
     * With from 0 and count 30 by default, search(text = q, categories = c) asks for the first 30
     * hits. Because categories comes after the defaulted parameters, Kotlin callers must name it,
     * or pass from and count, to use those defaults.
     */
    @GET("biz/search/unified")
    fun search(
        @Query("text") text: String,
        @Query("from") from: Int = 0,
        @Query("count") count: Int = 30,
        @Query("categories") categories:String
    ): Observable<ApiResponse<SearchRespBean>>


    /**
     * The path has no biz/ prefix, so it resolves against the base URL as program/extended. Unlike
     * most endpoints here, language_code has no default.
     */
    @GET("program/extended")
    fun fetchProgramInfo(
        @Query("program_external_id") programId: String,
        @Query("language_code") language_code: String,
        @Query("client") client: String = "json"
    ): Observable<ApiResponse<ExtendProgram>>


    /**
     * Several ids are joined by the caller into the single content_id_list string, and the ratings
     * come back as an ArrayList.
     */
    @GET("biz/profile/contents/rating")
    fun fetchRating(
        @Query("content_id_list") content_id_list: String,
        @Query("language_code") language_code: String,
        @Query("client") client: String = "json"
    ): Observable<ApiResponse<ArrayList<RatingResp>>>

    /**
     * The converter serializes the request object into the POST body, while removal below sends
     * its id as a query parameter instead.
     */
    @POST("biz/profile/wish/add")
    fun addProfileWishes(
        @Body body: AddProfileWishesRequest
    ):Observable<ApiResponse<AddRemoveProfileWishesResp>>

    @GET("biz/profile/wishes")
    fun getProfileWishes(@QueryMap map: Map<String, String>): Observable<ApiResponse<ArrayList<ProfileWishesResp>>>

    /**
     * The value passed as contentType is sent as external_content_id in the query string, and this
     * POST carries no body.
     */
    @POST("biz/profile/wish/remove")
    fun removeProfileWishes(
        @Query("external_content_id") contentType: String
    ):Observable<ApiResponse<AddRemoveProfileWishesResp>>

    /**
     * Every parameter is nullable and omitted when null, so a call with all nulls sends no filters
     * and no paging values.
     */
    @GET("biz/video/history")
    fun fetchWatchingHistory(
        @Query("viewType") viewType: String?,
        @Query("contentId") contentId: String?,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
    ): Observable<ApiResponse<ArrayList<WatchingHistoryResp>>>

    /**
     * The payload is typed Any, so no model is decoded for this update's result.
     */
    @POST("biz/video/history/update")
    fun updateWatchHistory(
        @Body body: UpdateWatchHistoryRequest
    ): Observable<ApiResponse<Any>>


}
