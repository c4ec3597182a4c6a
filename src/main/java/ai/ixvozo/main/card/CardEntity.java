/*
 * Turns the many backend response shapes into one card model for the UI, with one static `with`
 * factory for each response type. Each factory fills the same public fields and hands the visual
 * parts to CardElements and CardLayoutConfig. Most factories take a VideoCategoryItem: its
 * thumbnail and category build the layout, its dataType is copied, and its lower-cased id becomes
 * originalTitle. Detail-page factories instead build a default GRID layout from an empty
 * ThumbnailOptionsBean. Many factories end with appendSeriesId, which needs the final type. The
 * is*, canShow* and show* predicates compare type or contentType with ContentType values to pick
 * which badges and buttons a card gets.
 */
package ai.ixvozo.main.card;

import ai.ixvozo.commonlib.api.ImageUrlHelper;
import ai.ixvozo.database.account.ObjectDefaults;
import ai.ixvozo.main.enums.VideoCategory;
import ai.ixvozo.main.model.VideoCategoryItem;
import ai.ixvozo.videores.api.response.AggregateDetailInfo;
import ai.ixvozo.videores.api.response.AggregatedVideo;
import ai.ixvozo.videores.api.response.ApiBean;
import ai.ixvozo.videores.api.response.ContentGenreResp;
import ai.ixvozo.videores.api.response.ContinueWatchingResp;
import ai.ixvozo.videores.api.response.DataType;
import ai.ixvozo.videores.api.response.GenreEntityListBean;
import ai.ixvozo.videores.api.response.Genres;
import ai.ixvozo.videores.api.response.GenresBean;
import ai.ixvozo.videores.api.response.ImageType;
import ai.ixvozo.videores.api.response.LabelContentKey;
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
import ai.ixvozo.videores.api.response.ThumbnailOptionsBean;
import ai.ixvozo.videores.api.response.TrendingResp;
import ai.ixvozo.videores.api.response.TvShowReference;
import ai.ixvozo.videores.api.response.UnifiedResp;
import ai.ixvozo.videores.api.response.UnifyContributor;
import ai.ixvozo.videores.api.response.UnifyExtendedProgram;
import ai.ixvozo.videores.api.response.UnifyLabel;
import ai.ixvozo.videores.api.response.UnifyLiveResp;
import ai.ixvozo.videores.api.response.VideoAsset;
import ai.ixvozo.videores.api.response.VideoLabel;
import ai.ixvozo.videores.api.response.tvshow.TVShowEpisodesResp;
import ai.ixvozo.videores.api.response.tvshow.TVShowSeasonGenre;
import ai.ixvozo.videores.api.response.tvshow.TVShowSeriesResp;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.model.catalog.AssetAttachment;
import app.model.catalog.ItemDetail;
import app.model.catalog.ItemEntry;

import config.AppFlags;

import com.blankj.utilcode.util.StringUtils;
import com.telvanex.analytics.ui.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutable card whose public fields the factories write directly. To duplicate a card, use the copy
 * constructor or copy(); the class does not override clone().
 */
public class CardEntity implements Cloneable {
    /**
     * Factories whose response carries no usable id (episodes, series, seasons, aggregated videos)
     * set this to the literal "0".
     */
    public String id;
    public String externalId;
    /**
     * Several factories fill this from externalId when the response has no asset id, so it is
     * usually non-empty whenever externalId is.
     */
    public String assetExternalId;
    /**
     * Besides season ids, this also holds externalContentId for RecommendVideoResponse cards and
     * the external channel id for channel cards.
     */
    public String seasonId;
    /**
     * Read by isEpisode: a MOVIE-typed card with a non-empty value here counts as an episode
     * unless its contentType is PODCAST.
     */
    public String externalSeriesId;
    /**
     * Holds the external channel id. The internal numeric id goes, as a string, into
     * internalChannelId.
     */
    public String channelId;
    public String internalChannelId;
    /**
     * Compared with ContentType values by every type predicate except isPodcast and isSong, which
     * read contentType instead.
     */
    public String type;
    public String contentType;
    public String shareUrl;
    /**
     * Only the labels left over after TOPTEN and NEW entries are pulled out into top10Key,
     * top10Value and isNew. Factories with a label loop always assign a list here, which may be
     * empty.
     */
    public List<VideoLabel> labels;
    public Integer year;
    /**
     * Stays null when the response has no genre list. When the list exists, only non-empty names
     * are kept, so the result can be an empty list.
     */
    public List<String> genreList;
    public CardElements elements;
    public String description;
    public Integer numberOfSeason;
    public String name;
    public String displayName;
    public DataType dataType;
    public String seasonNum;
    public Integer episodeNumber;
    /**
     * Boxed Booleans with a false default. The copy constructor carries them over, and consumers
     * unboxing them must not see null.
     */
    public Boolean isSelected = false;
    public Boolean shouldFocus = false;

    public CardLayoutConfig layoutConfig;
    public String trailerUrl;
    /**
     * Both default to empty strings. A TOPTEN label overwrites them with its value and rank, which
     * may themselves be null or empty.
     */
    public String top10Key = "";
    public String top10Value = "";
    public boolean isNew;
    public List<UnifyContributor> contributors;
    public UnifyExtendedProgram program;
    public Long duration;
    /**
     * Primitive, unlike duration, so it reads as 0 rather than null when a factory does not set
     * it.
     */
    public long trailerDuration;
    public Long startDate;
    public Long endDate;
    public ApiBean apiBean;
    /**
     * Stays 0 unless an episode response has a non-zero windowStart.
     */
    public long episodeReleaseDate;
    public String programLogo;
    public Integer prLevel;
    public String contentProvider;

    /**
     * Lower-cased VideoCategoryItem id, set only when that id is non-empty.
     */
    public String originalTitle;
    public boolean isFromSearchPage;
    public SearchResult searchResult;
    public String seriesName;

    /**
     * Gives a MOVIE card the series id from its show reference, which is what lets isEpisode treat
     * it as an episode. It reads this.type, so it must run after type is assigned. It leaves
     * externalSeriesId as it was when the type is not MOVIE, when the reference is null, or when
     * the reference's series id is empty.
     */
    private void appendSeriesId(TvShowReference tvShowReference) {
        if (StringUtils.equals(ContentType.MOVIE.contentType, this.type)) {
            if (tvShowReference != null) {
                if (!StringUtils.isEmpty(tvShowReference.seriesExternalId)) {
                    this.externalSeriesId = tvShowReference.seriesExternalId;
                }
            }
        }
    }

    /**
     * Leaves every field null except the defaulted flags, top-ten strings and primitives; the
     * factories fill the rest.
     */
    public CardEntity() {
    }

    /**
     * Same as the copy constructor, offered as a static call.
     */
    public static CardEntity copy(CardEntity cardEntity) {
        return new CardEntity(cardEntity);
    }

    /**
     * Field-by-field copy. Lists and nested objects (labels, genreList, contributors, program,
     * apiBean, searchResult) are shared with the source, so changing them affects both cards.
     * elements is rebuilt through CardElements.with. layoutConfig is not copied, so the copy has
     * none until layoutConfig(...) is called.
     */
    public CardEntity(CardEntity cardEntity) {
        this.id = cardEntity.id;
        this.externalId = cardEntity.externalId;
        this.assetExternalId = cardEntity.assetExternalId;
        this.seasonId = cardEntity.seasonId;
        this.externalSeriesId = cardEntity.externalSeriesId;
        this.channelId = cardEntity.channelId;
        this.internalChannelId = cardEntity.internalChannelId;
        this.type = cardEntity.type;
        this.contentType = cardEntity.contentType;
        this.shareUrl = cardEntity.shareUrl;
        this.labels = cardEntity.labels;
        this.year = cardEntity.year;
        this.genreList = cardEntity.genreList;
        this.elements = CardElements.with(cardEntity.elements);
        this.description = cardEntity.description;
        this.numberOfSeason = cardEntity.numberOfSeason;
        this.name = cardEntity.name;
        this.displayName = cardEntity.displayName;
        this.dataType = cardEntity.dataType;
        this.seasonNum = cardEntity.seasonNum;
        this.episodeNumber = cardEntity.episodeNumber;
        this.isSelected = cardEntity.isSelected;
        this.shouldFocus = cardEntity.shouldFocus;
        this.trailerUrl = cardEntity.trailerUrl;
        this.top10Key = cardEntity.top10Key;
        this.top10Value = cardEntity.top10Value;
        this.isNew = cardEntity.isNew;
        this.contributors = cardEntity.contributors;
        this.program = cardEntity.program;
        this.duration = cardEntity.duration;
        this.trailerDuration = cardEntity.trailerDuration;
        this.startDate = cardEntity.startDate;
        this.endDate = cardEntity.endDate;
        this.apiBean = cardEntity.apiBean;
        this.episodeReleaseDate = cardEntity.episodeReleaseDate;
        this.programLogo = cardEntity.programLogo;
        this.prLevel = cardEntity.prLevel;
        this.contentProvider = cardEntity.contentProvider;
        this.originalTitle = cardEntity.originalTitle;
        this.isFromSearchPage = cardEntity.isFromSearchPage;
        this.searchResult = cardEntity.searchResult;
        this.seriesName = cardEntity.seriesName;
    }

    /**
     * Builds a card from the unified response and picks which nested object feeds CardElements and
     * the ids by type: season, series, live program, movie, or one of several API-driven types.
     * After the branch, genres and labels are gathered the same way for all types. For example, a
     * SERIES with an empty top-level externalSeriesId and tvShowSeries.externalId "S1" ends with
     * externalSeriesId "S1".
     */
    public static CardEntity with(UnifiedResp unifiedResp, VideoCategoryItem mVideoCategoryItem) {
        CardEntity cardEntity = new CardEntity();

        cardEntity.id = unifiedResp.id;
        cardEntity.dataType = mVideoCategoryItem.dataType;

        cardEntity.layoutConfig = CardLayoutConfig.with(mVideoCategoryItem.thumbnailCategory, mVideoCategoryItem.category);

        cardEntity.type = unifiedResp.type;
        cardEntity.contentType = unifiedResp.contentType;
        cardEntity.contributors = unifiedResp.contributors;
        cardEntity.externalId = unifiedResp.externalId;
        // Starts as the response name. Only the SERIES branch replaces it, with the nested series
        // name.
        cardEntity.seriesName = unifiedResp.name;
        cardEntity.duration = unifiedResp.duration;
        cardEntity.trailerDuration = unifiedResp.trailerDuration;
        cardEntity.shareUrl = unifiedResp.shareLink;

        if (!TextUtils.isEmpty(mVideoCategoryItem.id)) {
            cardEntity.originalTitle = mVideoCategoryItem.id.toLowerCase();
        }
        // Defaults for name and description. The SEASON and SERIES branches may replace both with
        // nested values.
        cardEntity.name = unifiedResp.name;
        cardEntity.description = unifiedResp.description;
        // Season cards take elements and ids from tvShowSeason. Without it, externalSeriesId and
        // seasonId stay null.
        if (TextUtils.equals(ContentType.SEASON.contentType, unifiedResp.type)) {
            // The tvShowSeason ids are copied only when tvShowSeason is present.
            cardEntity.elements = CardElements.with(unifiedResp, unifiedResp.tvShowSeason);
            if (unifiedResp.tvShowSeason != null) {
                cardEntity.externalSeriesId = unifiedResp.tvShowSeason.seriesExternalId;
                cardEntity.seasonId = unifiedResp.tvShowSeason.externalId;
            }
            cardEntity.seasonNum = String.valueOf(unifiedResp.seasonNum);

            // The nested name is used only when the nested description is non-empty, and then it
            // replaces the name even if the nested name is empty.
            if (unifiedResp.tvShowSeason != null && !StringUtils.isEmpty(unifiedResp.tvShowSeason.description)) {
                cardEntity.name = unifiedResp.tvShowSeason.name;
                cardEntity.description = unifiedResp.tvShowSeason.description;
            }
            cardEntity.contentProvider = unifiedResp.contentProvider;
        } else if (TextUtils.equals(ContentType.SERIES.contentType, unifiedResp.type)) {
            cardEntity.elements = CardElements.with(unifiedResp, unifiedResp.tvShowSeries);
            // A non-empty top-level externalSeriesId wins. Otherwise the tvShowSeries id is used
            // when tvShowSeries is present.
            cardEntity.externalSeriesId = !TextUtils.isEmpty(unifiedResp.externalSeriesId)
                    ? unifiedResp.externalSeriesId
                    : (unifiedResp.tvShowSeries != null ? unifiedResp.tvShowSeries.externalId : null);

            cardEntity.numberOfSeason = unifiedResp.numberOfSeasons;
            // The same rule as for seasons: a non-empty series description switches name,
            // seriesName and description together to the nested series values.
            if (unifiedResp.tvShowSeries != null && !StringUtils.isEmpty(unifiedResp.tvShowSeries.description)) {
                cardEntity.name = unifiedResp.tvShowSeries.name;
                cardEntity.seriesName = unifiedResp.tvShowSeries.name;
                cardEntity.description = unifiedResp.tvShowSeries.description;
            }

            // For series, the provider comes only from tvShowSeries, so it stays null when that
            // object is missing.
            if (unifiedResp.tvShowSeries != null) {
                cardEntity.contentProvider = unifiedResp.tvShowSeries.contentProviderName;
            }
        } else if (TextUtils.equals(ContentType.LIVE_PROGRAM.contentType, unifiedResp.type)) {
            cardEntity.elements = CardElements.with(unifiedResp, unifiedResp.extendedProgram);
            cardEntity.program = unifiedResp.extendedProgram;

            // channelId is set only when a channel object exists. Even then, a non-empty top-level
            // externalChannelId wins over the channel's own id.
            if (unifiedResp.channel != null) {
                cardEntity.channelId = !TextUtils.isEmpty(unifiedResp.externalChannelId)
                        ? unifiedResp.externalChannelId : unifiedResp.channel.externalChannelId;
            }

            if (unifiedResp.extendedProgram != null) {
                cardEntity.contentProvider = unifiedResp.extendedProgram.contentProviderName;
            }
        } else if (TextUtils.equals(ContentType.MOVIE.contentType, unifiedResp.type)) {
            cardEntity.elements = CardElements.with(unifiedResp);
            if (TextUtils.isEmpty(unifiedResp.assetExternalId)) {
                cardEntity.assetExternalId = unifiedResp.externalId;
            } else {
                cardEntity.assetExternalId = unifiedResp.assetExternalId;
            }
            cardEntity.contentProvider = unifiedResp.contentProvider;
        } else if (TextUtils.equals(ContentType.THEME.contentType, unifiedResp.type)
                || TextUtils.equals(ContentType.LINK.contentType, unifiedResp.type)) {
            cardEntity.elements = CardElements.with(unifiedResp);
            cardEntity.apiBean = unifiedResp.api;
        } else if (TextUtils.equals(ContentType.PLAYLINK.contentType, unifiedResp.type)) {
            cardEntity.elements = CardElements.with(unifiedResp);
            cardEntity.apiBean = unifiedResp.api;
            ApiBean api = cardEntity.apiBean;
            cardEntity.trailerUrl = api.getPath();
        } else if (TextUtils.equals(ContentType.GENRE.contentType, unifiedResp.type)) {
            cardEntity.elements = CardElements.with(unifiedResp);
            cardEntity.apiBean = unifiedResp.api;
        } else if (TextUtils.equals(ContentType.CHARACTER.contentType, unifiedResp.type)) {
            cardEntity.elements = CardElements.with(unifiedResp);
            cardEntity.apiBean = unifiedResp.api;
        } else if (TextUtils.equals(ContentType.PILLAR.contentType, unifiedResp.type)) {
            cardEntity.elements = CardElements.with(unifiedResp);
            cardEntity.apiBean = unifiedResp.api;
        } else {
            cardEntity.elements = CardElements.with(unifiedResp);
        }

        // Keeps only non-empty genre names. A null genreEntityList leaves genreList null rather
        // than empty.
        if (unifiedResp.genreEntityList != null) {
            cardEntity.genreList = new ArrayList<>();

            for (Genres item : unifiedResp.genreEntityList) {
                if (!TextUtils.isEmpty(item.getName())) {
                    cardEntity.genreList.add(item.getName());
                }
            }
        }

        // Sorts the labels by name, ignoring case. TOPTEN fills top10Key from the value and
        // top10Value from the rank, and NEW sets isNew. Others are kept only when both name and
        // value are non-empty. For example, [TOPTEN value "A" rank "3", NEW, quality="HD"] gives
        // top10Key "A", top10Value "3", isNew true and one label quality/HD. A later TOPTEN
        // overwrites an earlier one. Each label's name must be non-null, since equalsIgnoreCase is
        // called on it.
        List<VideoLabel> other = new ArrayList<>();
        if (unifiedResp.labelList != null) {
            for (UnifyLabel item : unifiedResp.labelList) {
                if (item.name.equalsIgnoreCase(LabelContentKey.TOPTEN.key)) {
                    cardEntity.top10Key = item.value;
                    cardEntity.top10Value = item.rank;
                } else if (item.name.equalsIgnoreCase(LabelContentKey.NEW.key)) {
                    cardEntity.isNew = true;
                } else {
                    if (!TextUtils.isEmpty(item.value) && !TextUtils.isEmpty(item.name)) {
                        VideoLabel videoLabel = new VideoLabel();
                        videoLabel.content = item.value;
                        videoLabel.key = item.name;
                        other.add(videoLabel);
                    }
                }
            }
        }
        // Assigned even when labelList is null, so this path always yields a list.
        cardEntity.labels = other;

        cardEntity.year = unifiedResp.year;
        cardEntity.externalId = unifiedResp.externalId;

        // Runs last so that it sees the final type.
        cardEntity.appendSeriesId(unifiedResp.tvShowReference);
        return cardEntity;
    }

    /**
     * Builds a card for a live entry. The channel's external id fills channelId, externalId and
     * assetExternalId, so playback and lookups all key on the channel.
     */
    public static CardEntity with(UnifyLiveResp unifiedResp, VideoCategoryItem mVideoCategoryItem) {
        CardEntity cardEntity = new CardEntity();
        cardEntity.layoutConfig = CardLayoutConfig.with(mVideoCategoryItem.thumbnailCategory, mVideoCategoryItem.category);
        cardEntity.elements = CardElements.with(unifiedResp);
        // The numeric id is turned into a string. String.valueOf is used because the field is a
        // String.
        cardEntity.id = String.valueOf(unifiedResp.id);
        cardEntity.channelId = unifiedResp.channelExternalId;
        // internalChannelId is the channel's internal id as a string. It stays null when the
        // nested channel is missing.
        if (unifiedResp.channel != null) {
            cardEntity.internalChannelId = unifiedResp.channel.id + "";
        }

        if (!TextUtils.isEmpty(mVideoCategoryItem.id)) {
            cardEntity.originalTitle = mVideoCategoryItem.id.toLowerCase();
        }
        cardEntity.assetExternalId = unifiedResp.channelExternalId;
        cardEntity.externalId = unifiedResp.channelExternalId;
        cardEntity.startDate = unifiedResp.startDate;
        cardEntity.endDate = unifiedResp.endDate;
        ArrayList<String> genreList = new ArrayList<>();
        // genreList is assigned only when the response has a genre list; otherwise it stays null.
        if (unifiedResp.genreEntityList != null) {
            for (Genres genresBean : unifiedResp.genreEntityList) {
                if (!TextUtils.isEmpty(genresBean.getName())) {
                    genreList.add(genresBean.getName());
                }
            }
            cardEntity.genreList = genreList;
        }

        // The same TOPTEN/NEW/other label split as the unified factory. Names must be non-null.
        List<VideoLabel> other = new ArrayList<>();
        if (unifiedResp.labelList != null) {
            for (UnifyLabel item : unifiedResp.labelList) {
                if (item.name.equalsIgnoreCase(LabelContentKey.TOPTEN.key)) {
                    cardEntity.top10Key = item.value;
                    cardEntity.top10Value = item.rank;
                } else if (item.name.equalsIgnoreCase(LabelContentKey.NEW.key)) {
                    cardEntity.isNew = true;
                } else {
                    if (!TextUtils.isEmpty(item.value) && !TextUtils.isEmpty(item.name)) {
                        VideoLabel videoLabel = new VideoLabel();
                        videoLabel.content = item.value;
                        videoLabel.key = item.name;
                        other.add(videoLabel);
                    }
                }
            }
        }
        cardEntity.labels = other;

        cardEntity.description = unifiedResp.description;
        cardEntity.name = unifiedResp.name;
        cardEntity.dataType = mVideoCategoryItem.dataType;
        // type is set before appendSeriesId runs below, which needs it.
        cardEntity.type = unifiedResp.type;
        if (TextUtils.isEmpty(cardEntity.description)) {
            cardEntity.description = unifiedResp.description;
        }

        cardEntity.appendSeriesId(unifiedResp.tvShowReference);
        return cardEntity;
    }

    /**
     * Builds a card for a character-page entry. Which id fields are filled depends on whether the
     * entry is a movie.
     */
    public static CardEntity with(SpecificCharacterResp unifiedResp, VideoCategoryItem mVideoCategoryItem) {
        CardEntity cardEntity = new CardEntity();
        cardEntity.layoutConfig = CardLayoutConfig.with(mVideoCategoryItem.thumbnailCategory, mVideoCategoryItem.category);
        cardEntity.elements = CardElements.with(unifiedResp);
        cardEntity.id = String.valueOf(unifiedResp.id);

        List<String> genreList = new ArrayList<>();
        if (unifiedResp.genreEntityList != null) {
            for (Genres genresBean : unifiedResp.genreEntityList) {
                if (!TextUtils.isEmpty(genresBean.getName())) {
                    genreList.add(genresBean.getName());
                }
            }
            cardEntity.genreList = genreList;
        }

        if (!TextUtils.isEmpty(mVideoCategoryItem.id)) {
            cardEntity.originalTitle = mVideoCategoryItem.id.toLowerCase();
        }
        // The same label split as the other factories; each label needs a non-null name.
        List<VideoLabel> other = new ArrayList<>();
        if (unifiedResp.labelList != null) {
            for (UnifyLabel item : unifiedResp.labelList) {
                if (item.name.equalsIgnoreCase(LabelContentKey.TOPTEN.key)) {
                    cardEntity.top10Key = item.value;
                    cardEntity.top10Value = item.rank;
                } else if (item.name.equalsIgnoreCase(LabelContentKey.NEW.key)) {
                    cardEntity.isNew = true;
                } else {
                    if (!TextUtils.isEmpty(item.value) && !TextUtils.isEmpty(item.name)) {
                        VideoLabel videoLabel = new VideoLabel();
                        videoLabel.content = item.value;
                        videoLabel.key = item.name;
                        other.add(videoLabel);
                    }
                }
            }
        }
        cardEntity.labels = other;
        cardEntity.name = unifiedResp.name;
        cardEntity.dataType = mVideoCategoryItem.dataType;
        String responseElementType = unifiedResp.type;
        cardEntity.type = responseElementType;
        cardEntity.contentType = unifiedResp.contentType;
        // A movie uses externalContentId as both asset and external id. Any other type uses
        // externalSeriesId as both series and external id, so a series card's externalId is its
        // series id. For example, type SERIES with externalSeriesId "X" gives externalId "X" and
        // externalSeriesId "X".
        if (TextUtils.equals(responseElementType, ContentType.MOVIE.contentType)) {
            cardEntity.assetExternalId = unifiedResp.externalContentId;
            cardEntity.externalId = unifiedResp.externalContentId;
        } else {
            cardEntity.externalSeriesId = unifiedResp.externalSeriesId;
            cardEntity.externalId = unifiedResp.externalSeriesId;
        }
        return cardEntity;
    }

    /**
     * Builds a theme card. It sets no id; the api bean, type and elements are what the card needs
     * to act on a click.
     */
    public static CardEntity with(ThemeResp unifiedResp, VideoCategoryItem mVideoCategoryItem) {
        CardEntity cardEntity = new CardEntity();
        cardEntity.layoutConfig = CardLayoutConfig.with(mVideoCategoryItem.thumbnailCategory, mVideoCategoryItem.category);
        cardEntity.elements = CardElements.with(unifiedResp);
        cardEntity.type = unifiedResp.type;
        cardEntity.dataType = mVideoCategoryItem.dataType;
        cardEntity.apiBean = unifiedResp.api;

        if (!TextUtils.isEmpty(mVideoCategoryItem.id)) {
            cardEntity.originalTitle = mVideoCategoryItem.id.toLowerCase();
        }
        cardEntity.appendSeriesId(unifiedResp.tvShowReference);
        return cardEntity;
    }

    /**
     * Builds a trending card. Its type comes from the response's contentType field, and its
     * dataType is fixed to TRENDING whatever the category item says.
     */
    public static CardEntity with(TrendingResp unifiedResp, VideoCategoryItem mVideoCategoryItem) {
        CardEntity cardEntity = new CardEntity();
        cardEntity.layoutConfig = CardLayoutConfig.with(mVideoCategoryItem.thumbnailCategory, mVideoCategoryItem.category);
        cardEntity.elements = CardElements.with(unifiedResp);
        cardEntity.id = unifiedResp.id;
        cardEntity.type = unifiedResp.contentType;
        cardEntity.dataType = DataType.TRENDING;

        cardEntity.appendSeriesId(unifiedResp.tvShowReference);
        return cardEntity;
    }

    /**
     * Builds a continue-watching card. Its ids come mostly from the nested content, and
     * getContent() must be non-null since it is dereferenced right away.
     */
    public static CardEntity with(ContinueWatchingResp unifiedResp, VideoCategoryItem mVideoCategoryItem) {
        CardEntity cardEntity = new CardEntity();
        cardEntity.layoutConfig = CardLayoutConfig.with(mVideoCategoryItem.thumbnailCategory, mVideoCategoryItem.category);
        cardEntity.elements = CardElements.with(unifiedResp);

        cardEntity.id = unifiedResp.getContent().getId();
        cardEntity.dataType = mVideoCategoryItem.dataType;
        cardEntity.type = unifiedResp.type;
        cardEntity.contentType = unifiedResp.contentType;
        cardEntity.contributors = unifiedResp.contributors;
        // Season and episode numbers are kept so the card can show where playback stopped.
        cardEntity.seasonNum = String.valueOf(unifiedResp.seasonNumber);
        cardEntity.episodeNumber = unifiedResp.episodeNumber;
        if (!TextUtils.isEmpty(mVideoCategoryItem.id)) {
            cardEntity.originalTitle = mVideoCategoryItem.id.toLowerCase();
        }
        cardEntity.externalId = unifiedResp.getContent().getId();
        cardEntity.name = unifiedResp.getContent().getName();

        // Relies on type having been set just above. Season and series cards take the top-level
        // seriesId; other cards take the nested content's series id.
        if (cardEntity.isSeason() || cardEntity.isSeries()) {
            cardEntity.externalSeriesId = unifiedResp.seriesId;
        } else {
            cardEntity.externalSeriesId = unifiedResp.getContent().getSeriesId();
        }
        // Falls back to the content id when the response has no asset id, as the other factories
        // do.
        if (TextUtils.isEmpty(unifiedResp.assetExternalId)) {
            cardEntity.assetExternalId = unifiedResp.getContent().getId();
        } else {
            cardEntity.assetExternalId = unifiedResp.assetExternalId;
        }

        cardEntity.description = unifiedResp.description;
        // The same label split as the other factories; each label needs a non-null name.
        List<VideoLabel> other = new ArrayList<>();
        if (unifiedResp.labelList != null) {
            for (UnifyLabel item : unifiedResp.labelList) {
                if (item.name.equalsIgnoreCase(LabelContentKey.TOPTEN.key)) {
                    cardEntity.top10Key = item.value;
                    cardEntity.top10Value = item.rank;
                } else if (item.name.equalsIgnoreCase(LabelContentKey.NEW.key)) {
                    cardEntity.isNew = true;
                } else {
                    if (!TextUtils.isEmpty(item.value) && !TextUtils.isEmpty(item.name)) {
                        VideoLabel videoLabel = new VideoLabel();
                        videoLabel.content = item.value;
                        videoLabel.key = item.name;
                        other.add(videoLabel);
                    }
                }
            }
        }
        cardEntity.labels = other;
        cardEntity.appendSeriesId(unifiedResp.tvShowReference);
        return cardEntity;
    }

    /**
     * Builds a card from a recommendation video response. Genres come from GenresBean names, and
     * labels are copied rather than filtered.
     */
    public static CardEntity with(RecommendVideoResponse unifiedResp, VideoCategoryItem mVideoCategoryItem) {
        CardEntity cardEntity = new CardEntity();
        cardEntity.layoutConfig = CardLayoutConfig.with(mVideoCategoryItem.thumbnailCategory, mVideoCategoryItem.category);
        cardEntity.elements = CardElements.with(unifiedResp);
        cardEntity.id = String.valueOf(unifiedResp.id);
        cardEntity.shareUrl = unifiedResp.shareLink;
        cardEntity.dataType = mVideoCategoryItem.dataType;
        cardEntity.type = unifiedResp.type;
        List<String> genreList = new ArrayList<>();
        if (unifiedResp.genres != null) {
            for (GenresBean genresBean : unifiedResp.genres) {
                if (!TextUtils.isEmpty(genresBean.name)) {
                    genreList.add(genresBean.name);
                }
            }
            cardEntity.genreList = genreList;
        }

        // Each label is copied with only content, isNew and rank; key is not carried over. Unlike
        // the other factories, TOPTEN and NEW are not pulled out here.
        List<VideoLabel> videoLabels = new ArrayList<>();
        if (unifiedResp.labels != null) {
            for (VideoLabel videoLabel : unifiedResp.labels) {
                VideoLabel other = new VideoLabel();
                other.content = videoLabel.content;
                other.isNew = videoLabel.isNew;
                other.rank = videoLabel.rank;
                videoLabels.add(other);
            }
        }
        cardEntity.labels = videoLabels;

        // externalContentId fills both seasonId and externalId.
        cardEntity.seasonId = unifiedResp.externalContentId;
        cardEntity.externalId = unifiedResp.externalContentId;
        cardEntity.externalSeriesId = unifiedResp.externalSeriesId;
        // type ends up as the response's contentType, replacing the type set earlier, and
        // appendSeriesId then reads this final value.
        cardEntity.type = unifiedResp.contentType;
        cardEntity.appendSeriesId(unifiedResp.tvShowReference);
        return cardEntity;
    }

    /**
     * Builds a card from a recommendation item. The id falls back to externalId, so an item with
     * id "" and externalId "E5" gets id "E5".
     */
    public static CardEntity with(RecommendationItem unifiedResp, VideoCategoryItem mVideoCategoryItem) {
        CardEntity cardEntity = new CardEntity();
        cardEntity.layoutConfig = CardLayoutConfig.with(mVideoCategoryItem.thumbnailCategory, mVideoCategoryItem.category);
        cardEntity.elements = CardElements.with(unifiedResp);
        cardEntity.id = TextUtils.isEmpty(unifiedResp.id) ? unifiedResp.externalId : unifiedResp.id;
        cardEntity.shareUrl = unifiedResp.shareLink;
        cardEntity.description = unifiedResp.description;
        cardEntity.numberOfSeason = unifiedResp.numberOfSeasons;
        cardEntity.seasonNum = unifiedResp.seasonNum;

        cardEntity.dataType = mVideoCategoryItem.dataType;
        cardEntity.contentProvider = unifiedResp.contentProvider;

        cardEntity.type = unifiedResp.type;
        cardEntity.contentType = unifiedResp.contentType;
        cardEntity.name = unifiedResp.name;

        if (!TextUtils.isEmpty(mVideoCategoryItem.id)) {
            cardEntity.originalTitle = mVideoCategoryItem.id.toLowerCase();
        }

        List<String> genreList = new ArrayList<>();
        if (unifiedResp.genreEntityList != null) {
            for (Genres genresBean : unifiedResp.genreEntityList) {
                if (!TextUtils.isEmpty(genresBean.getName())) {
                    genreList.add(genresBean.getName());
                }
            }
            cardEntity.genreList = genreList;
        }

        // The same label split as the other factories; each label needs a non-null name.
        List<VideoLabel> other = new ArrayList<>();
        if (unifiedResp.labelList != null) {
            for (UnifyLabel item : unifiedResp.labelList) {
                if (item.name.equalsIgnoreCase(LabelContentKey.TOPTEN.key)) {
                    cardEntity.top10Key = item.value;
                    cardEntity.top10Value = item.rank;
                } else if (item.name.equalsIgnoreCase(LabelContentKey.NEW.key)) {
                    cardEntity.isNew = true;
                } else {
                    if (!TextUtils.isEmpty(item.value) && !TextUtils.isEmpty(item.name)) {
                        VideoLabel videoLabel = new VideoLabel();
                        videoLabel.content = item.value;
                        videoLabel.key = item.name;
                        other.add(videoLabel);
                    }
                }
            }
        }
        cardEntity.labels = other;

        cardEntity.externalId = unifiedResp.externalId;
        // Only SERIES items take seriesExternalId here. A movie can still get a series id later
        // through appendSeriesId.
        if (TextUtils.equals(unifiedResp.type, ContentType.SERIES.contentType)) {
            cardEntity.externalSeriesId = unifiedResp.seriesExternalId;
        }

        // Falls back to externalId when no asset id is given.
        if (TextUtils.isEmpty(unifiedResp.assetExternalId)) {
            cardEntity.assetExternalId = unifiedResp.externalId;
        } else {
            cardEntity.assetExternalId = unifiedResp.assetExternalId;
        }

        cardEntity.appendSeriesId(unifiedResp.tvShowReference);
        return cardEntity;
    }

    /**
     * Builds a channel card. The category item may be null here, in which case layoutConfig,
     * dataType and originalTitle stay unset.
     */
    public static CardEntity with(RecommendationChannelResp unifiedResp, VideoCategoryItem mVideoCategoryItem) {
        CardEntity cardEntity = new CardEntity();
        if (mVideoCategoryItem != null) {
            cardEntity.layoutConfig = CardLayoutConfig.with(mVideoCategoryItem.thumbnailCategory, mVideoCategoryItem.category);
            cardEntity.dataType = mVideoCategoryItem.dataType;
        }
        if (mVideoCategoryItem != null && !TextUtils.isEmpty(mVideoCategoryItem.id)) {
            cardEntity.originalTitle = mVideoCategoryItem.id.toLowerCase();
        }
        cardEntity.elements = CardElements.with(unifiedResp);
        cardEntity.id = String.valueOf(unifiedResp.id);
        cardEntity.trailerUrl = unifiedResp.url;
        // The channel's external id is reused as channelId, externalId, seasonId and
        // externalSeriesId, so any lookup keyed on those fields finds the channel. The type is
        // fixed to CHANNLE.
        cardEntity.channelId = unifiedResp.externalChannelId;
        cardEntity.internalChannelId = unifiedResp.id + "";
        cardEntity.externalId = unifiedResp.externalChannelId;
        cardEntity.seasonId = unifiedResp.externalChannelId;
        cardEntity.externalSeriesId = unifiedResp.externalChannelId;
        cardEntity.type = ContentType.CHANNLE.contentType;

        cardEntity.name = unifiedResp.name;
        cardEntity.prLevel = unifiedResp.prLevel;

        ArrayList<String> genreList = new ArrayList<>();
        // The first program, when there is one, supplies the description, program, live flag,
        // provider, genres and logo.
        if (unifiedResp.programs != null && unifiedResp.programs.size() > 0) {
            cardEntity.description = unifiedResp.programs.get(0).description;
            cardEntity.program = unifiedResp.programs.get(0);
            cardEntity.elements.isLive = cardEntity.program.containLiveTag();
            // When AppFlags.isEnabled() is true, the card title becomes the current program's name
            // instead of the channel's.
            if (AppFlags.isEnabled()) {
                cardEntity.elements.title = cardEntity.program.name;
            }
            if (unifiedResp.programs.get(0) != null) {
                UnifyExtendedProgram extendedProgram = unifiedResp.programs.get(0);
                cardEntity.contentProvider = extendedProgram.contentProviderName;

                if (extendedProgram.genreEntityList != null) {
                    for (Genres genresBean : extendedProgram.genreEntityList) {
                        if (!TextUtils.isEmpty(genresBean.getName())) {
                            genreList.add(genresBean.getName());
                        }
                    }
                }
                // Scans the program's attachments for the SQUARE image type; if several match, the
                // last one wins. Its URL is passed through ImageUrlHelper.formatUrl.
                if (extendedProgram.attachments != null) {
                    for (AssetAttachment attachment : extendedProgram.attachments) {
                        if (TextUtils.equals(attachment.getName(), ImageType.SQUARE.type)) {
                            cardEntity.programLogo = ImageUrlHelper.INSTANCE.formatUrl(attachment.getValue());
                        }
                    }
                }
            }
        }
        // Without a square program image, the logo falls back to the elements' logo URL.
        if (StringUtils.isEmpty(cardEntity.programLogo)) {
            cardEntity.programLogo = cardEntity.elements.getLogoUrl();
        }
        // Unlike most factories, this always assigns a list, which is empty when there are no
        // programs or genres.
        cardEntity.genreList = genreList;

        cardEntity.appendSeriesId(unifiedResp.tvShowReference);
        return cardEntity;
    }

    /**
     * Builds a recommended-content card with a layout supplied by the caller instead of one built
     * from a category item.
     */
    public static CardEntity with(RecommendContents unifiedResp, CardLayoutConfig mCardLayoutConfig) {
        CardEntity cardEntity = new CardEntity();
        cardEntity.layoutConfig = mCardLayoutConfig;
        cardEntity.elements = CardElements.with(unifiedResp);
        cardEntity.id = String.valueOf(unifiedResp.id);
        cardEntity.name = unifiedResp.name;
        List<String> genreList = new ArrayList<>();
        if (unifiedResp.genreEntityList != null) {
            for (GenreEntityListBean subscribeInfosBean1 : unifiedResp.genreEntityList) {
                if (!TextUtils.isEmpty(subscribeInfosBean1.getName())) {
                    genreList.add(subscribeInfosBean1.getName());
                }
            }
            cardEntity.genreList = genreList;
        }
        cardEntity.externalId = unifiedResp.externalId;
        // The asset id falls back to externalId when it is empty.
        cardEntity.assetExternalId = unifiedResp.assetExternalId;
        if (TextUtils.isEmpty(cardEntity.assetExternalId)) {
            cardEntity.assetExternalId = unifiedResp.externalId;
        }

        cardEntity.seasonId = unifiedResp.seasonExternalId;
        cardEntity.externalSeriesId = unifiedResp.seriesExternalId;
        cardEntity.type = unifiedResp.type;
        return cardEntity;
    }

    /**
     * Builds a genre card with a caller-supplied layout. dataType is fixed to GENRE, and
     * externalId doubles as the asset id.
     */
    public static CardEntity with(UnifiedResp unifiedResp, CardLayoutConfig mCardLayoutConfig) {
        CardEntity cardEntity = new CardEntity();
        cardEntity.layoutConfig = mCardLayoutConfig;
        cardEntity.id = unifiedResp.id;
        cardEntity.elements = CardElements.with(unifiedResp);
        cardEntity.id = String.valueOf(unifiedResp.id);
        cardEntity.dataType = DataType.GENRE;
        cardEntity.externalId = unifiedResp.externalId;
        cardEntity.apiBean = unifiedResp.api;

        String assetId = unifiedResp.externalId;
        cardEntity.name = unifiedResp.name;
        cardEntity.assetExternalId = assetId;
        return cardEntity;
    }

    /**
     * Builds a card from a content-genre response. externalId is also used as the asset id.
     */
    public static CardEntity with(ContentGenreResp unifiedResp, VideoCategoryItem mVideoCategoryItem) {
        CardEntity cardEntity = new CardEntity();
        cardEntity.layoutConfig = CardLayoutConfig.with(mVideoCategoryItem.thumbnailCategory, mVideoCategoryItem.category);
        cardEntity.elements = CardElements.with(unifiedResp);
        cardEntity.id = String.valueOf(unifiedResp.id);
        cardEntity.dataType = mVideoCategoryItem.dataType;
        cardEntity.name = unifiedResp.name;

        cardEntity.externalId = unifiedResp.externalId;
        cardEntity.externalSeriesId = unifiedResp.seriesExternalId;
        String assetId = unifiedResp.externalId;
        cardEntity.assetExternalId = assetId;
        cardEntity.contentType = unifiedResp.contentType;
        cardEntity.type = unifiedResp.type;
        cardEntity.appendSeriesId(unifiedResp.tvShowReference);
        return cardEntity;
    }

    /**
     * The same as the category-item version for RecommendVideoResponse, but with a given layout.
     * It sets no dataType, shareUrl, series ids or series reference.
     */
    public static CardEntity with(RecommendVideoResponse unifiedResp, CardLayoutConfig mCardLayoutConfig) {
        CardEntity cardEntity = new CardEntity();
        cardEntity.layoutConfig = mCardLayoutConfig;
        cardEntity.elements = CardElements.with(unifiedResp);
        cardEntity.id = String.valueOf(unifiedResp.id);
        List<String> genreList = new ArrayList<>();
        if (unifiedResp.genres != null) {
            for (GenresBean genresBean : unifiedResp.genres) {
                if (!TextUtils.isEmpty(genresBean.name)) {
                    genreList.add(genresBean.name);
                }
            }
            cardEntity.genreList = genreList;
        }

        cardEntity.externalId = unifiedResp.externalContentId;
        cardEntity.type = unifiedResp.contentType;

        // Labels are copied with content, isNew and rank only, without the TOPTEN/NEW split.
        List<VideoLabel> videoLabels = new ArrayList<>();
        if (unifiedResp.labels != null) {
            for (VideoLabel videoLabel : unifiedResp.labels) {
                VideoLabel other = new VideoLabel();
                other.content = videoLabel.content;
                other.isNew = videoLabel.isNew;
                other.rank = videoLabel.rank;
                videoLabels.add(other);
            }
        }
        cardEntity.labels = videoLabels;
        return cardEntity;
    }

    /**
     * Builds a search-result card. The search item's externalId is used for both externalId and
     * assetExternalId.
     */
    public static CardEntity with(@Nullable SearchItemList searchItemList, CardLayoutConfig mCardLayoutConfig) {
        CardEntity cardEntity = new CardEntity();
        cardEntity.layoutConfig = mCardLayoutConfig;
        cardEntity.externalId = searchItemList.getExternalId();
        cardEntity.externalSeriesId = searchItemList.getSeriesExternalId();
        cardEntity.assetExternalId = searchItemList.getExternalId();
        cardEntity.type = searchItemList.getType();
        cardEntity.contentType = searchItemList.getContentType();
        cardEntity.name = searchItemList.getName();
        cardEntity.elements = CardElements.with(searchItemList);
        return cardEntity;
    }

    /**
     * Episode card with a default grid layout built from an empty thumbnail option. The
     * tvShowReference fields are copied only when the reference is present.
     */
    public static CardEntity with(TVShowEpisodesResp mTVShowEpisodesResp) {
        // Default GRID layout from an empty thumbnail option, used because episode lists have no
        // category item.
        VideoCategoryItem mVideoCategoryItem = VideoCategoryItem.builder()
                .thumbnailCategory(new ThumbnailOptionsBean())
                .category(VideoCategory.GRID)
                .build();
        CardEntity cardEntity = new CardEntity();
        cardEntity.layoutConfig = CardLayoutConfig.with(mVideoCategoryItem.thumbnailCategory, mVideoCategoryItem.category);
        cardEntity.elements = CardElements.with(mTVShowEpisodesResp);
        cardEntity.description = mTVShowEpisodesResp.description;
        TvShowReference refInfo = mTVShowEpisodesResp.tvShowReference;
        if (refInfo != null) {
            cardEntity.episodeNumber = refInfo.episodeNumber;
            cardEntity.seasonId = refInfo.seasonExternalId;
            cardEntity.externalSeriesId = refInfo.seriesExternalId;
            cardEntity.seasonNum = String.valueOf(refInfo.seasonNumber);
        }
        // Episodes carry no server id here, so id is the fixed "0". The episode is identified by
        // its asset external id instead.
        cardEntity.id = "0";
        cardEntity.externalId = mTVShowEpisodesResp.assetExternalId;
        cardEntity.type = ContentType.EPISODE.contentType;
        cardEntity.name = mTVShowEpisodesResp.name;
        TvShowReference unifiedSeriesInfo = mTVShowEpisodesResp.tvShowReference;

        if (unifiedSeriesInfo != null) {
            cardEntity.seriesName = unifiedSeriesInfo.seriesName;
        }

        // displayName falls back to name when the response's displayName is empty.
        cardEntity.displayName = StringUtils.isEmpty(mTVShowEpisodesResp.displayName) ? mTVShowEpisodesResp.name : mTVShowEpisodesResp.displayName;
        cardEntity.assetExternalId = mTVShowEpisodesResp.assetExternalId;
        cardEntity.duration = mTVShowEpisodesResp.duration;
        cardEntity.prLevel = mTVShowEpisodesResp.prLevel;
        cardEntity.contentProvider = mTVShowEpisodesResp.contentProvider;

        // A windowStart of 0 leaves episodeReleaseDate at its default of 0.
        if (mTVShowEpisodesResp.windowStart != 0) {
            cardEntity.episodeReleaseDate = mTVShowEpisodesResp.windowStart;
        }
        // Despite the variable's name, the list collects genre names; only non-empty names are
        // kept.
        List<String> directorList = new ArrayList<>();
        if (mTVShowEpisodesResp.genreEntityList != null) {
            for (GenreEntityListBean subscribeInfosBean1 : mTVShowEpisodesResp.genreEntityList) {
                if (!TextUtils.isEmpty(subscribeInfosBean1.getName())) {
                    directorList.add(subscribeInfosBean1.getName());
                }
            }
            cardEntity.genreList = directorList;
        }

        return cardEntity;
    }

    /**
     * Builds a series card from a TV-show series response. Its external id is stored as
     * externalSeriesId only, so externalId stays null.
     */
    public static CardEntity with(TVShowSeriesResp mTVShowSeriesResp) {
        VideoCategoryItem mVideoCategoryItem = VideoCategoryItem.builder()
                .thumbnailCategory(new ThumbnailOptionsBean())
                .category(VideoCategory.GRID)
                .build();
        CardEntity cardEntity = new CardEntity();
        cardEntity.layoutConfig = CardLayoutConfig.with(mVideoCategoryItem.thumbnailCategory, mVideoCategoryItem.category);
        cardEntity.elements = CardElements.with(mTVShowSeriesResp);
        cardEntity.externalSeriesId = mTVShowSeriesResp.externalId;
        cardEntity.seriesName = mTVShowSeriesResp.seriesName;
        cardEntity.id = "0";

        List<String> genreList = new ArrayList<>();
        if (mTVShowSeriesResp.genres != null) {
            for (TVShowSeasonGenre genresBean : mTVShowSeriesResp.genres) {
                if (!TextUtils.isEmpty(genresBean.name)) {
                    genreList.add(genresBean.name);
                }
            }
            cardEntity.genreList = genreList;
        }
        return cardEntity;
    }

    /**
     * Builds a card for an aggregated movie with the search layout. externalId comes from the
     * content provider's external id, and type from the response element type.
     */
    public static CardEntity with(MovieAggregateResp mMovieAggregateResp) {
        CardEntity cardEntity = new CardEntity();
        cardEntity.layoutConfig = CardLayoutConfig.searchInstance();
        cardEntity.elements = CardElements.with(mMovieAggregateResp);
        cardEntity.externalId = mMovieAggregateResp.getContentProviderExternalId();
        cardEntity.type = mMovieAggregateResp.getResponseElementType();
        cardEntity.prLevel = mMovieAggregateResp.getPrLevel();
        cardEntity.contentProvider = mMovieAggregateResp.getContentProvider();
        return cardEntity;
    }

    /**
     * Builds a series card with a default GRID layout. The series externalId fills both externalId
     * and externalSeriesId.
     */
    public static CardEntity with(Series mSeries) {
        VideoCategoryItem mVideoCategoryItem = VideoCategoryItem.builder()
                .thumbnailCategory(new ThumbnailOptionsBean())
                .category(VideoCategory.GRID)
                .build();
        CardEntity cardEntity = new CardEntity();
        cardEntity.layoutConfig = CardLayoutConfig.with(mVideoCategoryItem.thumbnailCategory, mVideoCategoryItem.category);
        cardEntity.elements = CardElements.with(mSeries);
        cardEntity.type = mSeries.responseElementType;
        cardEntity.contributors = mSeries.contributors;
        cardEntity.externalSeriesId = mSeries.externalId;
        cardEntity.externalId = mSeries.externalId;
        cardEntity.id = "0";
        cardEntity.prLevel = mSeries.prLevel;
        cardEntity.contentProvider = mSeries.contentProviderName;
        cardEntity.description = mSeries.description;
        cardEntity.name = mSeries.name;
        cardEntity.seriesName = mSeries.name;
        cardEntity.numberOfSeason = mSeries.numberOfSeasons;

        // year must be non-null, since isEmpty is called on it. A non-empty value must be all
        // digits, or Integer.parseInt throws NumberFormatException.
        if (!mSeries.year.isEmpty())
            cardEntity.year = Integer.parseInt(mSeries.year);

        // Labels come from extrafields, split by the same TOPTEN/NEW rule as the other factories.
        List<VideoLabel> other = new ArrayList<>();
        if (mSeries.extrafields != null) {
            for (UnifyLabel item : mSeries.extrafields) {
                if (item.name.equalsIgnoreCase(LabelContentKey.TOPTEN.key)) {
                    cardEntity.top10Key = item.value;
                    cardEntity.top10Value = item.rank;
                } else if (item.name.equalsIgnoreCase(LabelContentKey.NEW.key)) {
                    cardEntity.isNew = true;
                } else {
                    if (!TextUtils.isEmpty(item.value) && !TextUtils.isEmpty(item.name)) {
                        VideoLabel videoLabel = new VideoLabel();
                        videoLabel.content = item.value;
                        videoLabel.key = item.name;
                        other.add(videoLabel);
                    }
                }
            }
        }
        cardEntity.labels = other;

        List<String> genreList = new ArrayList<>();
        if (mSeries.genres != null) {
            for (Genres genresBean : mSeries.genres) {
                if (!TextUtils.isEmpty(genresBean.getName())) {
                    genreList.add(genresBean.getName());
                }
            }
            cardEntity.genreList = genreList;
        }
        return cardEntity;
    }

    /**
     * Builds a season card with a default GRID layout and type fixed to SEASON. seasonNum is
     * copied as given.
     */
    public static CardEntity with(Seasons mSeason) {
        VideoCategoryItem mVideoCategoryItem = VideoCategoryItem.builder()
                .thumbnailCategory(new ThumbnailOptionsBean())
                .category(VideoCategory.GRID)
                .build();
        CardEntity cardEntity = new CardEntity();
        cardEntity.layoutConfig = CardLayoutConfig.with(mVideoCategoryItem.thumbnailCategory, mVideoCategoryItem.category);
        cardEntity.elements = CardElements.with(mSeason);
        cardEntity.type = ContentType.SEASON.contentType;
        cardEntity.contributors = mSeason.contributors;
        cardEntity.externalId = mSeason.externalId;
        cardEntity.externalSeriesId = mSeason.seriesExternalId;
        cardEntity.id = "0";
        cardEntity.seriesName = mSeason.seriesName;
        cardEntity.description = mSeason.description;
        cardEntity.name = mSeason.name;
        cardEntity.seasonNum = mSeason.seasonNumber;
        cardEntity.shareUrl = mSeason.shareLink;

        // The same year rule as for series: the value must be non-null, and any non-empty value
        // must parse as an int.
        if (!mSeason.year.isEmpty())
            cardEntity.year = Integer.parseInt(mSeason.year);

        // Labels come from extrafields with the same TOPTEN/NEW split.
        List<VideoLabel> other = new ArrayList<>();
        if (mSeason.extrafields != null) {
            for (UnifyLabel item : mSeason.extrafields) {
                if (item.name.equalsIgnoreCase(LabelContentKey.TOPTEN.key)) {
                    cardEntity.top10Key = item.value;
                    cardEntity.top10Value = item.rank;
                } else if (item.name.equalsIgnoreCase(LabelContentKey.NEW.key)) {
                    cardEntity.isNew = true;
                } else {
                    if (!TextUtils.isEmpty(item.value) && !TextUtils.isEmpty(item.name)) {
                        VideoLabel videoLabel = new VideoLabel();
                        videoLabel.content = item.value;
                        videoLabel.key = item.name;
                        other.add(videoLabel);
                    }
                }
            }
        }
        cardEntity.labels = other;

        List<String> genreList = new ArrayList<>();
        if (mSeason.genreEntityList != null) {
            for (GenreEntityListBean genresBean : mSeason.genreEntityList) {
                if (!TextUtils.isEmpty(genresBean.getName())) {
                    genreList.add(genresBean.getName());
                }
            }
            cardEntity.genreList = genreList;
        }
        return cardEntity;
    }

    /**
     * Builds a card for a profile's wish-list entry. It sets no layoutConfig, so callers must
     * supply one with layoutConfig(...) if the card is displayed in a row.
     */
    public static CardEntity with(ProfileWishesResp responses) {
        CardEntity cardEntity = new CardEntity();
        cardEntity.type = responses.type;
        cardEntity.elements = CardElements.with(responses);

        cardEntity.externalId = responses.externalContentId;
        cardEntity.externalSeriesId = responses.externalSeriesId;
        cardEntity.assetExternalId = responses.externalContentId;
        cardEntity.contentType = responses.contentType;

        // Relies on type having been set first. Season entries are titled with the series name,
        // all others with their own name.
        if (cardEntity.isSeason()) {
            cardEntity.name = responses.seriesName;
        } else {
            cardEntity.name = responses.name;
        }

        // Episode and season numbers are copied only when the reference and each boxed value are
        // present, which avoids unboxing or calling toString on null.
        if (responses.tvShowReference != null) {
            if (responses.tvShowReference.episodeNumber != null) {
                cardEntity.episodeNumber = responses.tvShowReference.episodeNumber;
            }
            if (responses.tvShowReference.seasonNumber != null) {
                cardEntity.seasonNum = responses.tvShowReference.seasonNumber.toString();
            }
        }

        cardEntity.appendSeriesId(responses.tvShowReference);
        return cardEntity;
    }

    /**
     * Builds a live-program card with the search layout. A parent card, when given, supplies the
     * channelId.
     */
    public static CardEntity with(Programs programs, CardEntity parentEntity) {
        CardEntity cardEntity = new CardEntity();
        cardEntity.layoutConfig = CardLayoutConfig.searchInstance();
        cardEntity.elements = CardElements.with(programs);

        cardEntity.id = programs.getId() + "";

        cardEntity.description = programs.getDescription();
        cardEntity.name = programs.getName();
        cardEntity.type = ContentType.LIVE_PROGRAM.contentType;
        if (parentEntity != null) {
            cardEntity.channelId = parentEntity.channelId;
        }
        return cardEntity;
    }

    /**
     * Builds a detail card from an aggregate. Movies delegate to the AggregatedVideo factory,
     * other types to the series factory, and an empty card is used when that part is missing. The
     * aggregate's type, contentType, share link and trailer then override what the delegate set.
     */
    public static CardEntity with(AggregateDetailInfo mAggregateDetailInfo) {
        CardEntity cardEntity;
        if (StringUtils.equals(ContentType.MOVIE.contentType, mAggregateDetailInfo.type)) {
            if (mAggregateDetailInfo.aggregatedVideo != null) {
                cardEntity = CardEntity.with(mAggregateDetailInfo.aggregatedVideo, mAggregateDetailInfo.videoAsset);
            } else {
                cardEntity = new CardEntity();
            }
        } else {
            if (mAggregateDetailInfo.tvShowSeries != null) {
                cardEntity = CardEntity.with(mAggregateDetailInfo.tvShowSeries);
            } else {
                cardEntity = new CardEntity();
            }
            // Without a series name, the first season's seriesName is used. For example, null
            // tvShowSeries with seasons [S1 seriesName "Show"] gives name "Show".
            if (TextUtils.isEmpty(cardEntity.name)
                    && mAggregateDetailInfo.tvShowSeasons != null && !mAggregateDetailInfo.tvShowSeasons.isEmpty()) {
                cardEntity.name = mAggregateDetailInfo.tvShowSeasons.get(0).seriesName;
            }
        }

        // The aggregate's externalId only fills an empty one and never replaces an id the delegate
        // already set.
        if (!TextUtils.isEmpty(mAggregateDetailInfo.externalId) && TextUtils.isEmpty(cardEntity.externalId)) {
            cardEntity.externalId = mAggregateDetailInfo.externalId;
        }
        // type is overwritten after delegation, so no series-id step runs against this final type.
        cardEntity.type = mAggregateDetailInfo.type;
        cardEntity.contentType = mAggregateDetailInfo.contentType;
        if (mAggregateDetailInfo.attachmentPlayingInfo != null) {
            cardEntity.trailerUrl = mAggregateDetailInfo.attachmentPlayingInfo.url;
        }

        cardEntity.shareUrl = mAggregateDetailInfo.shareLink;

        // Guarded because a card built with the no-arg constructor has no elements.
        if (cardEntity.elements != null) {
            cardEntity.elements.isPlus = (Boolean) ObjectDefaults.firstNonNull(mAggregateDetailInfo.isPlus, Boolean.FALSE);
            cardEntity.elements.showPlusLabel = mAggregateDetailInfo.showPlusLabel;
        }

        return cardEntity;
    }

    /**
     * Builds a movie detail card. Values from aggregatedVideo come first, and videoAsset only
     * fills the externalId, description, name and genres that are still empty.
     */
    public static CardEntity with(AggregatedVideo aggregatedVideo, VideoAsset videoAsset) {
        VideoCategoryItem mVideoCategoryItem = VideoCategoryItem.builder()
                .thumbnailCategory(new ThumbnailOptionsBean())
                .category(VideoCategory.GRID)
                .build();
        CardEntity cardEntity = new CardEntity();
        cardEntity.prLevel = aggregatedVideo.prLevel;
        cardEntity.contentProvider = aggregatedVideo.contentProvider;
        cardEntity.layoutConfig = CardLayoutConfig.with(mVideoCategoryItem.thumbnailCategory, mVideoCategoryItem.category);
        cardEntity.elements = CardElements.with(aggregatedVideo, videoAsset);

        cardEntity.externalId = aggregatedVideo.assetExternalId;
        cardEntity.description = aggregatedVideo.description;
        cardEntity.name = aggregatedVideo.name;
        List<String> genreList = new ArrayList<>();
        if (aggregatedVideo.genreEntityList != null) {
            for (GenreEntityListBean genresBean : aggregatedVideo.genreEntityList) {
                if (!TextUtils.isEmpty(genresBean.getName())) {
                    genreList.add(genresBean.getName());
                }
            }
            cardEntity.genreList = genreList;
        }
        // Contributors come only from the video asset; without one they stay null.
        if (videoAsset != null) {
            cardEntity.contributors = videoAsset.contributors;
        }
        if (videoAsset != null) {
            if (TextUtils.isEmpty(cardEntity.externalId)) {
                cardEntity.externalId = videoAsset.externalId;
            }
            if (TextUtils.isEmpty(cardEntity.description)) {
                cardEntity.description = videoAsset.description;
            }
            if (TextUtils.isEmpty(cardEntity.name)) {
                cardEntity.name = videoAsset.name;
            }
            // The asset's genres are appended to the same genreList object used above, which is
            // empty in this case. So a video with no genres and an asset with ["Drama"] ends with
            // ["Drama"].
            if (cardEntity.genreList == null || cardEntity.genreList.isEmpty()) {
                if (videoAsset.genreEntityList != null) {
                    for (GenreEntityListBean genresBean : videoAsset.genreEntityList) {
                        if (!TextUtils.isEmpty(genresBean.getName())) {
                            genreList.add(genresBean.getName());
                        }
                    }
                    cardEntity.genreList = genreList;
                }
            }
        }
        // The asset id always comes from aggregatedVideo, even when externalId was filled from the
        // video asset.
        cardEntity.assetExternalId = aggregatedVideo.assetExternalId;
        cardEntity.id = "0";

        // aggregatedVideo.year must be non-null, and any non-empty value must parse as an int.
        if (!aggregatedVideo.year.isEmpty())
            cardEntity.year = Integer.parseInt(aggregatedVideo.year);

        // duration must be non-null. It is read through intValue() and widened to long.
        cardEntity.duration = (long) aggregatedVideo.duration.intValue();

        // Labels come from extrafields with the same TOPTEN/NEW split as the other factories.
        List<VideoLabel> other = new ArrayList<>();
        if (aggregatedVideo.extrafields != null) {
            for (UnifyLabel item : aggregatedVideo.extrafields) {
                if (item.name.equalsIgnoreCase(LabelContentKey.TOPTEN.key)) {
                    cardEntity.top10Key = item.value;
                    cardEntity.top10Value = item.rank;
                } else if (item.name.equalsIgnoreCase(LabelContentKey.NEW.key)) {
                    cardEntity.isNew = true;
                } else {
                    if (!TextUtils.isEmpty(item.value) && !TextUtils.isEmpty(item.name)) {
                        VideoLabel videoLabel = new VideoLabel();
                        videoLabel.content = item.value;
                        videoLabel.key = item.name;
                        other.add(videoLabel);
                    }
                }
            }
        }
        cardEntity.labels = other;
        return cardEntity;
    }

    /**
     * Fluent setter. It is what gives a layout to cards built without one, such as copies and
     * wish-list cards.
     */
    public CardEntity layoutConfig(CardLayoutConfig layoutConfig) {
        this.layoutConfig = layoutConfig;
        return this;
    }

    /**
     * Builds a recommended-content card that copies only non-empty ids, so empty ones stay null.
     * For example, externalId "E1" with an empty assetExternalId gives assetExternalId "E1", and
     * with both empty both stay null.
     */
    public static CardEntity with(RecommendContents unifyRecommendPrograms, VideoCategoryItem mVideoCategoryItem) {
        CardEntity cardEntity = new CardEntity();

        if (!TextUtils.isEmpty(unifyRecommendPrograms.externalId)) {
            cardEntity.externalId = unifyRecommendPrograms.externalId;
        }
        if (!TextUtils.isEmpty(unifyRecommendPrograms.assetExternalId)) {
            cardEntity.assetExternalId = unifyRecommendPrograms.assetExternalId;
        }
        // Fall back to externalId when no asset id is given
        if (TextUtils.isEmpty(cardEntity.assetExternalId) && !TextUtils.isEmpty(unifyRecommendPrograms.externalId)) {
            cardEntity.assetExternalId = unifyRecommendPrograms.externalId;
        }
        if (!TextUtils.isEmpty(unifyRecommendPrograms.seriesExternalId)) {
            cardEntity.externalSeriesId = unifyRecommendPrograms.seriesExternalId;
        }

        if (!TextUtils.isEmpty(mVideoCategoryItem.id)) {
            cardEntity.originalTitle = mVideoCategoryItem.id.toLowerCase();
        }
        cardEntity.layoutConfig = CardLayoutConfig.with(mVideoCategoryItem.thumbnailCategory, mVideoCategoryItem.category);
        cardEntity.type = unifyRecommendPrograms.type;
        cardEntity.elements = CardElements.with(unifyRecommendPrograms);
        cardEntity.contentType = unifyRecommendPrograms.contentType;
        return cardEntity;
    }

    /**
     * Builds a catalog item card. When the entry has a label, the label's text is stored as
     * externalId instead of the entry's external id.
     */
    public static CardEntity with(ItemEntry itemEntry, VideoCategoryItem mVideoCategoryItem) {
        CardEntity cardEntity = new CardEntity();
        cardEntity.type = itemEntry.getType();
        cardEntity.name = itemEntry.getName();
        cardEntity.id = itemEntry.getId();
        if (itemEntry.label != null) {
            cardEntity.externalId = itemEntry.label.text;
        } else {
            cardEntity.externalId = itemEntry.getExternalId();
        }
        cardEntity.assetExternalId = itemEntry.getAssetExternalId();
        if (!TextUtils.isEmpty(mVideoCategoryItem.id)) {
            cardEntity.originalTitle = mVideoCategoryItem.id.toLowerCase();
        }
        cardEntity.layoutConfig = CardLayoutConfig.with(mVideoCategoryItem.thumbnailCategory, mVideoCategoryItem.category);
        cardEntity.elements = CardElements.with(itemEntry);
        return cardEntity;
    }

    /**
     * Builds a card that carries only layout and elements; every id and the type stay null.
     */
    public static CardEntity with(ItemDetail itemDetail, VideoCategoryItem mVideoCategoryItem) {
        CardEntity cardEntity = new CardEntity();
        cardEntity.layoutConfig = CardLayoutConfig.with(mVideoCategoryItem.thumbnailCategory, mVideoCategoryItem.category);
        cardEntity.elements = CardElements.with(itemDetail);
        return cardEntity;
    }


    /**
     * The exclusive badge applies to movies, seasons, series and songs.
     */
    public boolean canShowExclusive() {
        return isMovie() || isSeason() || isSeries() || isSong();
    }

    /**
     * Genre lists are also shown for live programs and channels, unlike the other badges.
     */
    public boolean canShowGenreList() {
        return isMovie() || isSeason() || isSeries() || isLiveProgram() || isSong() || isChannel();
    }

    public boolean canShowNew() {
        return isMovie() || isSeason() || isSeries() || isSong();
    }

    /**
     * An exclusion list: every card except themes, external links and play links may show the plus
     * badge, including cards whose type is null.
     */
    public boolean canShowPlus() {
        return !isThematic() && !isExternalLink() && !isPlayLink();
    }

    public boolean canShowTopTen() {
        return isMovie() || isSeason() || isSeries() || isSong();
    }

    /**
     * Trailers are allowed for movies, seasons and series, but not for songs.
     */
    public boolean canShowTrailer() {
        return isMovie() || isSeason() || isSeries();
    }

    public boolean isChannel() {
        return StringUtils.equals(ContentType.CHANNLE.contentType, this.type);
    }

    /**
     * Because && binds tighter than ||, any EPISODE type qualifies by itself, while a MOVIE
     * qualifies only with a non-empty externalSeriesId and a contentType other than PODCAST. For
     * example, type MOVIE with externalSeriesId "S1" and contentType "" is an episode.
     */
    public boolean isEpisode() {
        return StringUtils.equals(ContentType.EPISODE.contentType, this.type)
                || StringUtils.equals(ContentType.MOVIE.contentType, this.type)
                && !StringUtils.isEmpty(externalSeriesId) && !isPodcast();
    }

    public boolean isExternalLink() {
        return TextUtils.equals(ContentType.LINK.contentType, type);
    }

    public boolean isLiveProgram() {
        return StringUtils.equals(ContentType.LIVE_PROGRAM.contentType, this.type);
    }

    public boolean isMovie() {
        return StringUtils.equals(ContentType.MOVIE.contentType, this.type);
    }

    public boolean isPlayLink() {
        return TextUtils.equals(ContentType.PLAYLINK.contentType, type);
    }

    /**
     * Checks contentType, not type, so a card whose type is MOVIE can still be a podcast.
     */
    public boolean isPodcast() {
        return StringUtils.equals(ContentType.PODCAST.contentType, contentType);
    }

    public boolean isSeason() {
        return StringUtils.equals(ContentType.SEASON.contentType, this.type);
    }

    public boolean isSeries() {
        return StringUtils.equals(ContentType.SERIES.contentType, this.type);
    }

    /**
     * Checks contentType, so song cards pass the song-based predicates whatever their type field
     * holds.
     */
    public boolean isSong() {
        return StringUtils.equals(ContentType.SONGS.contentType, this.contentType);
    }

    public boolean isThematic() {
        return TextUtils.equals(ContentType.THEME.contentType, type);
    }

    public boolean showAddListButton() {
        return isMovie() || isSeason() || isSeries() || isSong();
    }

    /**
     * Only movies get the info button.
     */
    public boolean showInfoButton() {
        return isMovie();
    }

    /**
     * The share button is allowed for movies, seasons, series, live programs and songs.
     */
    public boolean showShareButton() {
        return isMovie() || isSeason() || isSeries() || isLiveProgram() || isSong();
    }

}
