/*
 * Holds a video asset record as plain public fields, with nested static classes for contributors,
 * media files, genres and terminal-category limits. There is no logic: callers read and write the
 * fields directly, and every field starts null until it is set. Several nested classes declare no
 * fields at all, so their instances carry no data and a list of them conveys only how many
 * elements it has.
 */
package ai.ixvozo.videores.api.response;

import app.model.catalog.AssetAttachment;

import java.util.List;

public class VideoAssetResp {

    public String advisories;
    public Long id;
    public String contentProvider;
    public String contentProviderExternalId;
    public String externalChannelId;
    public String description;
    public String shortDescription;
    public String name;
    public String shortName;
    public String keywords;
    /**
     * The boxed Long and Integer fields stay null when unset, so a reader must null-check them
     * before unboxing to a primitive.
     */
    public Long windowStart;
    public Long windowEnd;
    public Long duration;
    public Long broadcastTime;
    public Integer year;
    public String studio;
    public Integer prLevel;
    public String prName;
    public String episodeId;
    public String reviewerRating;
    public String externalId;
    /**
     * responseElementType recurs in Contributors, MediaFilesResp, AllowedTerminalCategories and
     * GenreEntityList, and each of those holds its own value for its own element.
     */
    public String responseElementType;
    public SeriesResp series;
    public TvShowReference tvShowReference;
    public List<CountriesResp> countries;
    public List<Contributors> contributors;
    public List<MediaFilesResp> mediaFiles;
    public List<GenreEntityList> genreEntityList;
    public List<ChaptersResp> chapters;
    public List<ViewersResp> reviews;
    public List<AwardsResp> awards;
    public List<AllowedTerminalCategories> allowedTerminalCategories;
    public List<Long> genres;
    public List<Extrafields> extrafields;
    public List<AssetAttachment> attachments;

    public static class SeriesResp {
    }

    public static class CountriesResp {
    }

    public static class Contributors {
        public String role;
        public String lastName;
        public String inRole;
        public String firstName;
        public Long popularity;
        public String responseElementType;
    }

    /**
     * Describes one media file: delivery mode, definition, bitrate, frame size and streaming
     * flags, plus its own subtitle, dubbing and extrafield lists, whose element classes are empty.
     */
    public static class MediaFilesResp {
        public String externalId;
        public String responseElementType;
        public String deliveryMode;
        public String definition;
        public Long bitrate;
        public String ratio;
        public Long horizontalSize;
        public Long verticalSize;
        public String encryption;
        public String adaptiveStreaming;
        public List<SubtitlesResp> subtitles;
        public List<DubbingResp> dubbing;
        public List<ExtrafieldsResp> extrafields;

        public static class SubtitlesResp {
        }

        public static class DubbingResp {
        }

        public static class ExtrafieldsResp {
        }
    }

    public static class ChaptersResp {
    }

    public static class ViewersResp {
    }

    public static class AwardsResp {
    }

    /**
     * Each entry pairs a category name with two terminal limits kept as separate Long values, one
     * general and one for non-operator terminals.
     */
    public static class AllowedTerminalCategories {
        public String name;
        public Long maxTerminals;
        public Long maxTerminalsOfNonOperator;
        public String responseElementType;
        public String externalId;
    }

    public static class GenreEntityList {
        public Long id;
        public String name;
        public String parentName;
        public String responseElementType;
        public String externalId;
    }

    public static class Extrafields {
    }


}
