/*
 * Builds the display model for content cards from many response types: each static with overload
 * copies the source's title, text and plus flags into a fresh instance and keeps its image
 * attachment list. Image URLs are resolved lazily by the getters, which search that list by image
 * type name and format the matching value through ImageUrlHelper. The horizontal and banner
 * getters first return a URL preset by a factory, which is how live, channel, genre and character
 * cards pick images that differ from the plain HORIZONTAL and BANNER entries.
 * AppFlags.isExtendedLayout() changes the text layout of live cards and which banner image some
 * cards preset.
 */
package ai.ixvozo.main.card;

import ai.ixvozo.commonlib.api.ImageUrlHelper;
import ai.ixvozo.videores.api.response.AggregatedVideo;
import ai.ixvozo.videores.api.response.ContentGenreResp;
import ai.ixvozo.videores.api.response.ContinueWatchingResp;
import ai.ixvozo.videores.api.response.ImageType;
import ai.ixvozo.videores.api.response.MovieAggregateResp;
import ai.ixvozo.videores.api.response.ProfileWishesResp;
import ai.ixvozo.videores.api.response.Programs;
import ai.ixvozo.videores.api.response.RecommendContents;
import ai.ixvozo.videores.api.response.RecommendVideoResponse;
import ai.ixvozo.videores.api.response.RecommendationChannelResp;
import ai.ixvozo.videores.api.response.RecommendationItem;
import ai.ixvozo.videores.api.response.SearchItemList;
import ai.ixvozo.videores.api.response.Seasons;
import ai.ixvozo.videores.api.response.Series;
import ai.ixvozo.videores.api.response.SpecificCharacterResp;
import ai.ixvozo.videores.api.response.ThemeResp;
import ai.ixvozo.videores.api.response.TrendingResp;
import ai.ixvozo.videores.api.response.UnifiedResp;
import ai.ixvozo.videores.api.response.UnifyExtendedProgram;
import ai.ixvozo.videores.api.response.UnifyLiveResp;
import ai.ixvozo.videores.api.response.UnifySeriesInfo;
import ai.ixvozo.videores.api.response.UnitySeasonInfo;
import ai.ixvozo.videores.api.response.VideoAsset;
import ai.ixvozo.videores.api.response.tvshow.TVShowEpisodesResp;
import ai.ixvozo.videores.api.response.tvshow.TVShowSeriesResp;

import android.text.TextUtils;

import config.AppFlags;

import com.blankj.utilcode.util.StringUtils;

import app.model.catalog.AssetAttachment;
import app.model.catalog.ItemDetail;
import app.model.catalog.ItemEntry;

import java.util.List;
import java.util.Random;

public class CardElements {
    public String textTag;
    public String subTitle;
    /**
     * Main card text; most factories fill it from the source's name, and some prefer a season or
     * series name.
     */
    public String title;
    public String extraInfo;
    /**
     * In the live factories this is endDate minus startDate, the same value the minute text
     * divides by 60000; other factories copy it from the response.
     */
    public long duration;
    public long progress;
    @Deprecated
    public long episodeNumber;
    public boolean isLive;
    public boolean isPlus;
    public boolean showPlusLabel;
    /**
     * Only the two live-program factories set this; the copy factory leaves it null.
     */
    public RecommendationChannelResp channel;
    public String seasonName;
    /**
     * Preset URL that getHorizontalUrl returns before searching attachments; null or empty means
     * fall back to the HORIZONTAL attachment.
     */
    private String horizontalUrl;
    /**
     * Preset URL that getBannerUrl returns before searching attachments; null or empty means fall
     * back to the BANNER attachment.
     */
    private String bannerUrl;
    /**
     * Source list searched by every image getter; when null or empty, each getter without a preset
     * returns null.
     */
    private List<AssetAttachment> attachments;
    public boolean isEnded;


    /**
     * Returns an instance with every field at its default: null strings, zero numbers, false flags
     * and no attachments, so each image getter returns null.
     */
    public static CardElements emptyElements() {
        return new CardElements();
    }

    /**
     * Scans attachments in order and formats the value of the first entry whose name equals the
     * type's string, so duplicates after the first are ignored; returns null when the list is
     * null, empty or has no match.
     */
    private String getImageUrlBy(ImageType keyFor) {
        String res = null;
        if (attachments != null && attachments.size() > 0) {
            for (AssetAttachment item : attachments) {
                if (StringUtils.equals(item.getName(), keyFor.type)) {
                    res = ImageUrlHelper.INSTANCE.formatUrl(item.getValue());
                    break;
                }
            }
        }
        return res;
    }

    /**
     * Copies the text, numbers and flags, but resolves the horizontal and banner URLs into preset
     * fields instead of copying the attachment list. The copy's horizontal and banner getters
     * therefore return the same URLs as the source, while its other image getters return null and
     * its channel is null.
     */
    public static CardElements with(CardElements elements) {
        CardElements to = new CardElements();

        to.textTag = elements.textTag;
        to.subTitle = elements.subTitle;
        to.title = elements.title;
        to.extraInfo = elements.extraInfo;
        to.duration = elements.duration;
        to.progress = elements.progress;
        to.episodeNumber = elements.episodeNumber;
        to.isLive = elements.isLive;
        to.isPlus = elements.isPlus;
        to.showPlusLabel = elements.showPlusLabel;
        to.seasonName = elements.seasonName;
        to.isEnded = elements.isEnded;

        to.horizontalUrl = elements.getHorizontalUrl();
        to.bannerUrl = elements.getBannerUrl();
        return to;
    }

    /********************
     *           icon url 的获取
     **********************/

    public String getAppleTvUrl() {
        return getImageUrlBy(ImageType.APPLE_TV);
    }

    public String getBackgroundUrl() {
        return getImageUrlBy(ImageType.BackgroundImage);
    }

    public String getBannerUrl() {
        // An empty preset, such as the "" the live factories store when nothing matched, counts as
        // unset and falls through to the attachment search.
        if (!TextUtils.isEmpty(bannerUrl)) {
            return bannerUrl;
        }
        return getImageUrlBy(ImageType.BANNER);
    }

    public String getHorizontalUrl() {
        if (!TextUtils.isEmpty(horizontalUrl)) {
            return horizontalUrl;
        }
        return getImageUrlBy(ImageType.HORIZONTAL);
    }

    public String getLogoUrl() {
        return getImageUrlBy(ImageType.LOGO);
    }

    public String getPillarUrl() {
        return getImageUrlBy(ImageType.PillarImage);
    }

    public String getProfileAvatarUrl() {
        return getImageUrlBy(ImageType.ProfilePicture);
    }

    public String getSquareUrl() {
        return getImageUrlBy(ImageType.SQUARE);
    }

    public String getVerticalUrl() {
        return getImageUrlBy(ImageType.VERTICAL);
    }

    /**
     * Builds a live-channel card; horizontal and banner images are preset from the program's
     * attachments, with the channel's attachments as fallback.
     */
    public static CardElements with(UnifyLiveResp resp) {
        CardElements elements = new CardElements();
        elements.isLive = true;
        elements.title = resp.name;
        elements.isPlus = resp.isPlus;
        elements.showPlusLabel = resp.showPlusLabel;


        String genreTags = null;
        // Only the first genre entry is used; with no genres the subtitle stays null.
        if (resp.genreEntityList != null && resp.genreEntityList.size() > 0) {
            genreTags = resp.genreEntityList.get(0).getName();
        }
        if (!AppFlags.isExtendedLayout()) {
            elements.subTitle = genreTags;
            if (resp.endDate != null && resp.startDate != null) {
                // Integer division truncates to whole minutes, e.g. start 0 and end 5,430,000 give
                // 90 min, not 90.5.
                elements.extraInfo = ((resp.endDate - resp.startDate) / 60000) + " min";
                elements.duration = resp.endDate - resp.startDate;
            }
        } else {
            elements.subTitle = genreTags;
            if (resp.endDate != null && resp.startDate != null) {
                // Extended layout prefixes the genre, e.g. "News · 90 min"; with no genre the text
                // is just "90 min".
                elements.extraInfo = (TextUtils.isEmpty(genreTags) ? "" : genreTags + " · ") + ((resp.endDate - resp.startDate) / 60000) + " min";
                elements.duration = resp.endDate - resp.startDate;
            }
        }


        // Starting from "" rather than null lets the isEmpty checks below detect that nothing was
        // found, and getters later treat "" as unset.
        String horizontalUrl = "";
        String bannerUrl = "";

        if (resp.attachments != null) {
            // There is no break, so if several entries share a name the last one wins, unlike the
            // first-match rule of getImageUrlBy.
            for (AssetAttachment item : resp.attachments) {
                if (TextUtils.equals(item.getName(), ImageType.HORIZONTAL.type)) {
                    horizontalUrl = ImageUrlHelper.INSTANCE.formatUrl(item.getValue());
                }
                if (TextUtils.equals(item.getName(), ImageType.BANNER.type)) {
                    bannerUrl = ImageUrlHelper.INSTANCE.formatUrl(item.getValue());
                }
            }
        }

        if (resp.channel != null && resp.channel.attachments != null) {
            for (AssetAttachment item : resp.channel.attachments) {
                // The channel LOGO stands in for the horizontal image only when the program
                // supplied none.
                if (TextUtils.isEmpty(horizontalUrl) && TextUtils.equals(item.getName(), ImageType.LOGO.type)) {
                    horizontalUrl = ImageUrlHelper.INSTANCE.formatUrl(item.getValue());
                }

                // A channel BANNER is taken only while bannerUrl is still empty, so the program's
                // own banner takes precedence.
                if (TextUtils.isEmpty(bannerUrl) && TextUtils.equals(item.getName(), ImageType.BANNER.type)) {
                    bannerUrl = ImageUrlHelper.INSTANCE.formatUrl(item.getValue());
                }
            }
        }


        elements.channel = resp.channel;
        elements.horizontalUrl = horizontalUrl;
        elements.bannerUrl = bannerUrl;
        // Attachments come from the live response, so getters other than horizontal and banner
        // read the program's images, not the channel's.
        elements.attachments = resp.attachments;
        return elements;
    }

    /**
     * Keeps the name, plus flags and attachments; duration is copied only when present and
     * otherwise stays 0.
     */
    public static CardElements with(SpecificCharacterResp resp) {
        CardElements elements = new CardElements();
        elements.title = resp.name;
        elements.isPlus = resp.isPlus;
        elements.showPlusLabel = resp.showPlusLabel;
        if (resp.duration != null) {
            elements.duration = resp.duration;
        }
        elements.attachments = resp.attachments;
        return elements;
    }

    /**
     * Like the live-channel factory, but text and images come from the extended program while plus
     * flags and the image fallback come from the outer response's channel.
     */
    public static CardElements with(UnifiedResp resp, UnifyExtendedProgram extendedProgram) {
        CardElements elements = new CardElements();
        elements.title = extendedProgram.name;
        // Unlike the UnifyLiveResp factory, the live flag depends on the program's own tag instead
        // of being forced true.
        elements.isLive = extendedProgram.containLiveTag();
        elements.isPlus = resp.isPlus;
        elements.showPlusLabel = resp.showPlusLabel;
        // The genre text defaults to the program name, so the extended-layout info line always has
        // a prefix, e.g. "Match · 45 min" when the program has no genres.
        String genreTags = extendedProgram.name;
        if (extendedProgram.genreEntityList != null && extendedProgram.genreEntityList.size() > 0) {
            genreTags = extendedProgram.genreEntityList.get(0).getName();
        }
        if (!AppFlags.isExtendedLayout()) {
            elements.subTitle = genreTags;
            if (extendedProgram.endDate != null && extendedProgram.startDate != null) {
                elements.extraInfo = ((extendedProgram.endDate - extendedProgram.startDate) / 60000) + " min";
                elements.duration = extendedProgram.endDate - extendedProgram.startDate;
            }
        } else {
            // In this branch subTitle is never set and stays null.
            if (extendedProgram.endDate != null && extendedProgram.startDate != null) {
                elements.extraInfo = genreTags + " · " + ((extendedProgram.endDate - extendedProgram.startDate) / 60000) + " min";
                elements.duration = extendedProgram.endDate - extendedProgram.startDate;
            }
        }


        String horizontalUrl = "";
        String bannerUrl = "";

        if (extendedProgram.attachments != null) {
            for (AssetAttachment item : extendedProgram.attachments) {
                if (TextUtils.equals(item.getName(), ImageType.HORIZONTAL.type)) {
                    horizontalUrl = ImageUrlHelper.INSTANCE.formatUrl(item.getValue());
                }

                if (TextUtils.equals(item.getName(), ImageType.BANNER.type)) {
                    bannerUrl = ImageUrlHelper.INSTANCE.formatUrl(item.getValue());
                }
            }
        }

        if (resp.channel != null && resp.channel.attachments != null) {
            for (AssetAttachment item : resp.channel.attachments) {
                if (TextUtils.isEmpty(horizontalUrl) && TextUtils.equals(item.getName(), ImageType.LOGO.type)) {
                    horizontalUrl = ImageUrlHelper.INSTANCE.formatUrl(item.getValue());
                }

                if (TextUtils.isEmpty(bannerUrl) && TextUtils.equals(item.getName(), ImageType.BANNER.type)) {
                    bannerUrl = ImageUrlHelper.INSTANCE.formatUrl(item.getValue());
                }
            }
        }


        elements.channel = resp.channel;
        elements.horizontalUrl = horizontalUrl;
        elements.bannerUrl = bannerUrl;
        // Only the program's attachments are kept; channel images are reachable only through the
        // two presets above.
        elements.attachments = extendedProgram.attachments;
        return elements;
    }

    /**
     * The season name is preferred. resp.name replaces it under the StringUtils.isEmpty check. extraInfo always
     * mirrors the final title.
     */
    public static CardElements with(UnifiedResp resp, UnitySeasonInfo seasonInfo) {
        CardElements elements = new CardElements();
        if (seasonInfo != null) {
            elements.title = seasonInfo.name;
            elements.extraInfo = elements.title;
        }
        if (StringUtils.isEmpty(elements.title)) {
            elements.title = resp.name;
            elements.extraInfo = elements.title;
        }
        elements.isPlus = resp.isPlus;
        elements.showPlusLabel = resp.showPlusLabel;
        elements.attachments = resp.attachments;
        return elements;
    }


    /**
     * Uses the same fallback as the season factory: the series name when it is not empty,
     * otherwise resp.name, with extraInfo copying whichever title was chosen.
     */
    public static CardElements with(UnifiedResp resp, UnifySeriesInfo seriesInfo) {
        CardElements elements = new CardElements();
        elements.isPlus = resp.isPlus;
        elements.showPlusLabel = resp.showPlusLabel;
        if (seriesInfo != null) {
            elements.title = seriesInfo.name;
            elements.extraInfo = elements.title;
        }
        if (StringUtils.isEmpty(elements.title)) {
            elements.title = resp.name;
            elements.extraInfo = elements.title;
        }
        elements.attachments = resp.attachments;
        return elements;
    }

    /**
     * Picks the preset horizontal image by content type: GENRE and CHARACTER cards use their own
     * image types, and others use HORIZONTAL.
     */
    public static CardElements with(UnifiedResp resp) {
        CardElements elements = new CardElements();
        elements.isPlus = resp.isPlus;
        elements.showPlusLabel = resp.showPlusLabel;
        elements.title = resp.name;
        elements.attachments = resp.attachments;
        if (resp.attachments != null && resp.attachments.size() > 0) {
            for (AssetAttachment item : resp.attachments) {
                // The type check runs for each attachment, but the branch taken is the same for
                // the whole loop since resp.type does not change.
                if (TextUtils.equals(resp.type, ContentType.GENRE.contentType)) {
                    if (StringUtils.equals(item.getName(), ImageType.GENRE.type)) {
                        elements.horizontalUrl = ImageUrlHelper.INSTANCE.formatUrl(item.getValue());
                        if (AppFlags.isExtendedLayout()) {
                            // In extended layout a genre card uses the same image for banner and
                            // horizontal.
                            elements.bannerUrl = ImageUrlHelper.INSTANCE.formatUrl(item.getValue());
                        }
                    }
                } else if (TextUtils.equals(resp.type, ContentType.CHARACTER.contentType)) {
                    if (StringUtils.equals(item.getName(), ImageType.CHARACTER.type)) {
                        elements.horizontalUrl = ImageUrlHelper.INSTANCE.formatUrl(item.getValue());
                    }
                    if(AppFlags.isExtendedLayout()){
                        // For character cards in extended layout the banner comes from the
                        // BackgroundImage entry, while the horizontal comes from the CHARACTER
                        // entry.
                        if (StringUtils.equals(item.getName(), ImageType.BackgroundImage.type)) {
                            elements.bannerUrl = ImageUrlHelper.INSTANCE.formatUrl(item.getValue());
                        }
                    }
                } else {
                    // Other types preset only the horizontal image; the banner is left to the
                    // BANNER attachment lookup in getBannerUrl.
                    if (StringUtils.equals(item.getName(), ImageType.HORIZONTAL.type)) {
                        elements.horizontalUrl = ImageUrlHelper.INSTANCE.formatUrl(item.getValue());
                    }
                }
            }
        }
        return elements;
    }

    /**
     * The theme name fills subtitle, title and extra info, and the theme type becomes the text
     * tag.
     */
    public static CardElements with(ThemeResp resp) {
        CardElements elements = new CardElements();
        elements.textTag = resp.type;
        elements.subTitle = resp.name;
        elements.title = resp.name;
        elements.extraInfo = resp.name;
        elements.attachments = resp.attachments;
        return elements;
    }

    /**
     * Uses the response's images list as the attachment source and its content type as the text
     * tag.
     */
    public static CardElements with(RecommendVideoResponse response) {
        CardElements elements = new CardElements();
        elements.textTag = response.contentType;
        elements.subTitle = response.name;
        elements.title = response.name;
        elements.extraInfo = response.name;
        elements.isPlus = response.isPlus;
        Random random = new Random();
        int num = random.nextInt(100);
        elements.progress = num;

        elements.attachments = response.images;
        return elements;
    }

    public static CardElements with(RecommendationItem response) {
        CardElements elements = new CardElements();
        // Chained assignment gives title and subtitle the same name; extraInfo is "" rather than
        // null.
        elements.title = elements.subTitle = response.name;
        elements.extraInfo = "";
        elements.isPlus = response.isPlus;
        elements.showPlusLabel = response.showPlusLabel;

        elements.attachments = response.attachments;
        return elements;
    }

    /**
     * Keeps only the name, plus flag and attachments; showPlusLabel stays false.
     */
    public static CardElements with(RecommendContents contents) {
        CardElements elements = new CardElements();
        elements.title = contents.name;
        elements.isPlus = contents.isPlus;
        elements.attachments = contents.attachments;
        return elements;
    }

    /**
     * 这里根据ContentType显示的内容有所不同
     *
     */
    public static CardElements with(ContinueWatchingResp response) {
        CardElements elements = new CardElements();
        elements.textTag = response.getContent().getType();
        // The content's own name always goes to subTitle, so a season or series card shows the
        // series name as title and the content name below it.
        elements.subTitle = response.getContent().getName();
        elements.seasonName = response.seasonName;
        if (StringUtils.equals(response.type, ContentType.SEASON.contentType) || StringUtils.equals(response.type, ContentType.SERIES.contentType)) {
            elements.title = response.seriesName;
        } else {
            elements.title = response.getContent().getName();
        }
        elements.extraInfo = "";
        elements.isPlus = response.isPlus;
        elements.showPlusLabel = response.showPlusLabel;
        // intValue truncates the percentage, e.g. 42.7 becomes 42.
        elements.progress = response.getViewPercentage().intValue();

        elements.attachments = response.attachments;
        return elements;
    }

    /**
     * Builds a trending card from a title and a list of subtitle parts; it sets no attachments, so
     * every image getter returns null.
     */
    public static CardElements with(TrendingResp response) {
        CardElements elements = new CardElements();
        elements.textTag = response.genreType;

        StringBuilder builder = new StringBuilder();
        // Parts are joined with " · " and no trailing separator, e.g. ["Drama", "Comedy"] gives
        // "Drama · Comedy"; a null or empty list gives "".
        if (response.subTitle != null) {
            for (int i=0;i<response.subTitle.size();i++) {
                builder.append(response.subTitle.get(i));
                if (i != response.subTitle.size()-1) {
                    builder.append(" · ");
                }
            }
        }
        elements.showPlusLabel = response.showPlusLabel;
        elements.isPlus = response.isPlus;
        elements.subTitle = builder.toString();
        elements.title = response.title;
        elements.extraInfo = builder.toString();

        return elements;
    }

    public static CardElements with(ContentGenreResp response) {
        CardElements elements = new CardElements();
        // Season entries show the series name; every other type shows its own name.
        if (TextUtils.equals(response.type, ContentType.SEASON.contentType)) {
            elements.title = response.seriesName;

        } else {
            elements.title = response.name;
        }
        elements.attachments = response.attachments;
        return elements;
    }

    /**
     * Episode cards use the name for tag, title and extra info and the description for subtitle.
     */
    public static CardElements with(TVShowEpisodesResp response) {
        CardElements elements = new CardElements();
        elements.textTag = response.name;
        elements.subTitle = response.description;
        elements.title = response.name;
        elements.extraInfo = response.name;
        // Without a show reference the episode number stays 0.
        if (response.tvShowReference != null) {
            elements.episodeNumber = response.tvShowReference.episodeNumber.intValue();
        }
        elements.duration = response.duration;
        elements.isPlus = response.isPlus;
        elements.showPlusLabel = response.showPlusLabel;
        // Progress is always 0 here.
        elements.progress = 0;

        elements.attachments = response.attachments;
        return elements;
    }

    /**
     * Keeps only the name and attachments; all other fields stay at their defaults.
     */
    public static CardElements with(SearchItemList item) {
        CardElements elements = new CardElements();
        elements.title = item.getName();
        elements.attachments = item.getAttachments();
        return elements;
    }

    /**
     * Builds a channel card whose horizontal image is preset from its LOGO entry, with the last
     * LOGO winning if several exist.
     */
    public static CardElements with(RecommendationChannelResp resp) {
        CardElements elements = new CardElements();
        // Text fields are "" rather than null, so a view that shows them gets empty text instead
        // of a null value.
        elements.textTag = "";
        elements.subTitle = "";
        elements.title = resp.name;
        elements.extraInfo = "";
        elements.isPlus = resp.isPlus;
        elements.showPlusLabel = resp.showPlusLabel;
        elements.attachments = resp.attachments;
        if (resp.attachments != null && resp.attachments.size() > 0) {
            for (AssetAttachment item : resp.attachments) {
                if (StringUtils.equals(item.getName(), ImageType.LOGO.type)) {
                    elements.horizontalUrl = ImageUrlHelper.INSTANCE.formatUrl(item.getValue());
                }
            }
        }
        return elements;
    }

    /**
     * The name fills tag, title and extra info, and the description is the subtitle; plus flags
     * stay false.
     */
    public static CardElements with(TVShowSeriesResp resp) {
        CardElements elements = new CardElements();
        elements.textTag = resp.name;
        elements.subTitle = resp.description;
        elements.title = resp.name;
        elements.extraInfo = resp.name;
        elements.attachments = resp.attachments;
        return elements;
    }


    /**
     * Same layout as the TV-show series factory, read through getters.
     */
    public static CardElements with(MovieAggregateResp resp) {
        CardElements elements = new CardElements();
        elements.textTag = resp.getName();
        elements.subTitle = resp.getDescription();
        elements.title = resp.getName();
        elements.extraInfo = resp.getName();
        elements.attachments = resp.getAttachments();
        return elements;
    }

    /**
     * The episode count is stored in the deprecated episodeNumber field.
     */
    public static CardElements with(Series resp) {
        CardElements elements = new CardElements();
        elements.textTag = resp.name;
        elements.subTitle = resp.description;
        elements.title = resp.name;
        elements.extraInfo = resp.name;
        elements.episodeNumber = resp.numberOfEpisodes.intValue();
        Random random = new Random();
        int num = random.nextInt(100);
        elements.progress = num;

        elements.attachments = resp.attachments;
        return elements;
    }

    public static CardElements with(Seasons resp) {
        CardElements elements = new CardElements();
        elements.textTag = resp.name;
        elements.subTitle = resp.description;
        elements.title = resp.name;
        elements.extraInfo = resp.name;
        // isEnded is filled here; among the factories only the copy factory also sets it.
        elements.isEnded = resp.isEnded;
        elements.isPlus = resp.isPlus;
        elements.showPlusLabel = resp.showPlusLabel;
        Random random = new Random();
        int num = random.nextInt(100);
        elements.progress = num;

        elements.attachments = resp.attachments;
        return elements;
    }


    /**
     * 优先使用 aggregatedVideo 的 images，如果为空，使用 asset 的 images
     */
    public static CardElements with(AggregatedVideo aggregatedVideo, VideoAsset asset) {
        CardElements elements = new CardElements();
        elements.textTag = aggregatedVideo.name;
        elements.subTitle = aggregatedVideo.description;
        elements.title = aggregatedVideo.name;
        elements.extraInfo = aggregatedVideo.name;
        // An empty but non-null list also triggers the fallback; when both sources lack images,
        // attachments stays null and every image getter returns null.
        if (aggregatedVideo.attachments != null && !aggregatedVideo.attachments.isEmpty()) {
            elements.attachments = aggregatedVideo.attachments;
        } else if(asset != null){
            elements.attachments = asset.attachments;
        }

        return elements;
    }

    /**
     * The asset's name fills tag, title and extra info, and its description is the subtitle.
     */
    public static CardElements with(VideoAsset asset) {
        CardElements elements = new CardElements();
        elements.textTag = asset.name;
        elements.subTitle = asset.description;
        elements.title = asset.name;
        elements.extraInfo = asset.name;
        elements.attachments = asset.attachments;
        return elements;
    }

    public static CardElements with(ProfileWishesResp resp) {
        CardElements elements = new CardElements();
        elements.title = resp.name;
        elements.isPlus = resp.isPlus;
        elements.showPlusLabel = resp.showPlusLabel;
        // The wish's images list is the attachment source.
        elements.attachments = resp.images;
        return elements;
    }

    public static CardElements with(Programs resp){
        CardElements elements = new CardElements();
        long now = System.currentTimeMillis();
        // The live flag comes only from the program's tag.
        elements.isLive = resp.containLiveTag();

        elements.title = resp.getName();
        elements.attachments = resp.getAttachments();
        return elements;
    }

    /**
     * Only attachments are kept, so just the image getters return values; all text is null.
     */
    public static CardElements with(ItemEntry entry) {
        CardElements elements = new CardElements();
        elements.attachments = entry.getAttachments();
        return elements;
    }

    /**
     * Like the ItemEntry factory, only the detail's attachments are kept.
     */
    public static CardElements with(ItemDetail detail) {
        CardElements elements = new CardElements();
        elements.attachments = detail.getAttachments();
        return elements;
    }
}
