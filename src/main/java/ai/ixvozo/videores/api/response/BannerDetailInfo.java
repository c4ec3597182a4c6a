/*
 * Maps a banner's detail JSON onto plain public fields. The top-level class holds the banner's own
 * values, and nested static classes mirror the nested JSON objects, with each field tied to its
 * JSON key by SerializedName. Nothing here validates or computes anything: Gson writes the fields
 * directly and leaves a field null when its key is absent. Several nested names (Series,
 * Extrafields, Genres, Contributors, Countries) are declared more than once, and each use resolves
 * to the innermost enclosing declaration, which decides what shape a JSON array is parsed into.
 * toString renders the top-level values for logging.
 */
package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

import app.model.catalog.AssetAttachment;

import java.util.List;

/**
 * No constructor is declared, so Gson builds instances through the implicit no-arg constructor,
 * and every field starts null until its key is read.
 */
public class BannerDetailInfo {

    /**
     * Parsed into AggregatedVideo below. That class has its own id-only Series, so the series data
     * reachable from here is far thinner than the top-level series field.
     */
    @SerializedName("aggregatedVideo")
    public AggregatedVideo aggregatedVideo;
    @SerializedName("videoAsset")
    public VideoAsset videoAsset;
    /**
     * Resolves to BannerDetailInfo.Series, the full series shape with countries, contributors and
     * category lists. It is not the id-only Series nested in AggregatedVideo and VideoAsset.
     */
    @SerializedName("series")
    public Series series;
    /**
     * Each element is a Seasons object, whose countries, genres, contributors and category list
     * resolve to Seasons' own nested classes rather than the top-level ones of the same name.
     */
    @SerializedName("seasons")
    public List<Seasons> seasons;
    /**
     * Boxed, so a missing key leaves null, and assigning it to an int without a null check throws
     * NullPointerException.
     */
    @SerializedName("contentSeq")
    public Integer contentSeq;
    /**
     * Boolean rather than boolean: an absent key leaves null, so a test such as
     * Boolean.TRUE.equals(isPlus) avoids an unboxing NullPointerException, where if (isPlus) does
     * not.
     */
    @SerializedName("isPlus")
    public Boolean isPlus;
    @SerializedName("labels")
    public List<Labels> labels;
    @SerializedName("description")
    public String description;
    @SerializedName("images")
    public List<Images> images;
    @SerializedName("prLevel")
    public Integer prLevel;
    @SerializedName("seriesName")
    public String seriesName;
    @SerializedName("seasonName")
    public String seasonName;
    /**
     * The wildcard element type makes Gson parse each entry generically: JSON objects become maps,
     * arrays become lists, strings stay strings and numbers become Number values, so callers must
     * check types and cast.
     */
    @SerializedName("availabilities")
    public List<?> availabilities;
    @SerializedName("prName")
    public String prName;
    @SerializedName("seriesRatersCount")
    public Integer seriesRatersCount;
    @SerializedName("type")
    public String type;
    @SerializedName("recommendationReasons")
    public List<RecommendationReasons> recommendationReasons;
    /**
     * Elements use the top-level Genres class, whose id is a String, unlike GenreEntityList, where
     * id is an Integer.
     */
    @SerializedName("genres")
    public List<Genres> genres;
    @SerializedName("name")
    public String name;
    @SerializedName("externalContentId")
    public String externalContentId;
    /**
     * Gson's Integer handling also accepts a quoted numeric string such as "42" here, but a
     * non-numeric string makes the whole parse fail with JsonSyntaxException.
     */
    @SerializedName("id")
    public Integer id;
    @SerializedName("externalSeriesId")
    public String externalSeriesId;
    @SerializedName("contentType")
    public String contentType;
    @SerializedName("seriesRating")
    public Integer seriesRating;
    /**
     * SeriesImages has exactly the same fields as Images, but it is a separate type, so the two
     * lists cannot be merged without copying.
     */
    @SerializedName("seriesImages")
    public List<SeriesImages> seriesImages;
    /**
     * The key is matched case-sensitively as "ContentProperties" with a capital C, unlike the
     * other keys in this class, so a lowercase contentProperties key in the JSON is ignored and
     * this stays null.
     */
    @SerializedName("ContentProperties")
    public List<ContentProperties> contentProperties;
    /**
     * This is the one top-level field that toString below leaves out.
     */
    @SerializedName("attachmentPlayingInfo")
    public  AttachmentPlayingInfo attachmentPlayingInfo;

    /**
     * Every field is a String, port and id included. Gson reads a JSON number such as 8080 into
     * port as the text "8080", so callers must parse it before any numeric use.
     */
    public static class AttachmentPlayingInfo {
        @SerializedName("adsUrl")
        public String adsUrl;
        @SerializedName("responseElementType")
        public String responseElementType;
        @SerializedName("position")
        public String position;
        @SerializedName("protocol")
        public String protocol;
        @SerializedName("ip")
        public String ip;
        @SerializedName("token")
        public String token;
        @SerializedName("port")
        public String port;
        @SerializedName("url")
        public String url;
        @SerializedName("identifier")
        public String identifier;
        @SerializedName("id")
        public String id;
        @SerializedName("filename")
        public String filename;
    }
    /**
     * Its nested Extrafields, Chapters, Reviews, GenreEntityList, AllowedTerminalCategories and
     * Series are distinct from the same-named classes inside VideoAsset, so values move between
     * the two only by copying field by field.
     */
    public static class AggregatedVideo {

        @SerializedName("assetExternalId")
        public String assetExternalId;
        @SerializedName("name")
        public String name;
        @SerializedName("contentProvider")
        public String contentProvider;
        @SerializedName("contentProviderExternalId")
        public String contentProviderExternalId;
        @SerializedName("categoryExternalId")
        public String categoryExternalId;
        @SerializedName("externalChannelId")
        public String externalChannelId;
        @SerializedName("description")
        public String description;
        @SerializedName("responseElementType")
        public  String responseElementType;
        /**
         * Resolves to AggregatedVideo.Extrafields, a name/value/responseElementType triple.
         */
        @SerializedName("extrafields")
        public List<Extrafields> extrafields;
        @SerializedName("chapters")
        public List<Chapters> chapters;
        /**
         * Each element carries its own Extrafields type nested one level deeper, so
         * UniqueVideos.Extrafields and AggregatedVideo.Extrafields are different classes even
         * though their fields match.
         */
        @SerializedName("uniqueVideos")
        public List<UniqueVideos> uniqueVideos;
        @SerializedName("tvShowReference")
        public TvShowReference tvShowReference;
        @SerializedName("reviews")
        public List<Reviews> reviews;
        @SerializedName("genreEntityList")
        public List<GenreEntityList> genreEntityList;
        @SerializedName("awards")
        public List<Awards> awards;
        @SerializedName("allowedTerminalCategories")
        public List<AllowedTerminalCategories> allowedTerminalCategories;
        /**
         * Untyped here, while VideoAsset.genres is List<Integer>, so the same JSON array yields
         * generic Number values here and Integers there.
         */
        @SerializedName("genres")
        public List<?> genres;
        /**
         * An Integer here, while Series.year and Seasons.year are Strings, so comparing years
         * across these shapes needs a conversion.
         */
        @SerializedName("year")
        public Integer year;
        @SerializedName("windowStart")
        public String windowStart;
        /**
         * Resolves to AggregatedVideo.Series, which keeps only id. Gson drops any other members of
         * this JSON object because no field matches them.
         */
        @SerializedName("series")
        public Series series;
        @SerializedName("duration")
        public Integer duration;
        @SerializedName("windowEnd")
        public String windowEnd;
        @SerializedName("prName")
        public String prName;
        @SerializedName("shortName")
        public String shortName;
        @SerializedName("prLevel")
        public Integer prLevel;
        /**
         * Uses AssetAttachment from the catalog model, shared with VideoAsset, Series, Seasons and
         * the category info lists, so attachments from any of them have one type.
         */
        @SerializedName("attachments")
        public List<AssetAttachment> attachments;

        public static class Extrafields {

            @SerializedName("value")
            public String value;
            @SerializedName("name")
            public String name;
            @SerializedName("responseElementType")
            public String responseElementType;
        }

        /**
         * id is a String but position is a boxed Integer, so a chapter without a position leaves
         * null, which must be handled before sorting or unboxing.
         */
        public static class Chapters {

            @SerializedName("description")
            public String description;
            @SerializedName("id")
            public String id;
            @SerializedName("name")
            public String name;
            @SerializedName("position")
            public Integer position;
        }

        public static class UniqueVideos {

            @SerializedName("discountId")
            public String discountId;
            @SerializedName("externalId")
            public String externalId;
            @SerializedName("status")
            public String status;
            @SerializedName("definition")
            public String definition;
            /**
             * Bound to the key "secured". The separate key "isSecured" below fills its own field,
             * so either one may be null while the other is set.
             */
            @SerializedName("secured")
            public Boolean secured;
            /**
             * Boxed; when the key is absent this is null rather than zero.
             */
            @SerializedName("simultaneousViewsLimit")
            public Integer simultaneousViewsLimit;
            @SerializedName("pricingMatrixId")
            public String pricingMatrixId;
            @SerializedName("isSecured")
            public Boolean isSecured;
            @SerializedName("removalDate")
            public String removalDate;
            @SerializedName("responseElementType")
            public String responseElementType;
            @SerializedName("attachments")
            public List<AssetAttachment> attachments;
            @SerializedName("encodings")
            public List<Encodings> encodings;
            @SerializedName("extrafields")
            public List<Extrafields> extrafields;
            @SerializedName("securityGroups")
            public List<SecurityGroups> securityGroups;

            public static class Extrafields {

                @SerializedName("value")
                public String value;
                @SerializedName("name")
                public String name;
                @SerializedName("responseElementType")
                public String responseElementType;
            }

            /**
             * Each entry pairs a type string with an externalId. Both are kept as raw strings with
             * no parsing.
             */
            public static class SecurityGroups {

                @SerializedName("type")
                public String type;
                @SerializedName("externalId")
                public String externalId;
                @SerializedName("responseElementType")
                public String responseElementType;
            }

            public static class Encodings {
                @SerializedName("responseElementType")
                public String responseElementType;
                @SerializedName("id")
                public String id;
                @SerializedName("name")
                public String name;
            }
        }

        /**
         * id is an Integer here, unlike the String id of the Genres classes, so a numeric-string
         * id in the JSON is converted while a non-numeric one fails the parse.
         */
        public static class GenreEntityList {
            @SerializedName("responseElementType")
            public String responseElementType;
            @SerializedName("externalId")
            public String externalId;
            @SerializedName("id")
            public Integer id;
            @SerializedName("name")
            public String name;
            @SerializedName("parentName")
            public String parentName;
        }

        public static class Reviews {
            @SerializedName("responseElementType")
            public String responseElementType;
            @SerializedName("reviewerFirstName")
            public String reviewerFirstName;
            @SerializedName("reviewerLastName")
            public String reviewerLastName;
            @SerializedName("reviewerOrganization")
            public String reviewerOrganization;
            @SerializedName("reviewerRating")
            public String reviewerRating;
            @SerializedName("reviewText")
            public String reviewText;
        }

        public static class Awards {

            @SerializedName("title")
            public String title;
            @SerializedName("year")
            public String year;
        }

        /**
         * Both terminal limits are boxed Integers, so an absent limit reads as null and must not
         * be taken as zero without a check.
         */
        public static class AllowedTerminalCategories {
            @SerializedName("responseElementType")
            public String responseElementType;
            @SerializedName("maxTerminalsOfNonOperator")
            public Integer maxTerminalsOfNonOperator;
            @SerializedName("externalId")
            public String externalId;
            @SerializedName("maxTerminals")
            public Integer maxTerminals;
            @SerializedName("name")
            public String name;
        }

        /**
         * Holds only the series id. Any other members of the JSON object at this position are
         * skipped by Gson.
         */
        public static class Series {

            @SerializedName("id")
            public String id;

        }
    }

    /**
     * Parallels AggregatedVideo but declares its own nested classes, adds MediaFiles and
     * contributors, and types genres as List<Integer>.
     */
    public static class VideoAsset {

        @SerializedName("externalId")
        public String externalId;
        @SerializedName("description")
        public String description;
        @SerializedName("id")
        public Integer id;
        @SerializedName("name")
        public String name;
        @SerializedName("keywords")
        public String keywords;
        @SerializedName("shortDescription")
        public String shortDescription;
        @SerializedName("duration")
        public Integer duration;
        @SerializedName("episodeId")
        public String episodeId;
        @SerializedName("contentProviderExternalId")
        public String contentProviderExternalId;
        @SerializedName("externalChannelId")
        public String externalChannelId;
        @SerializedName("windowStart")
        public String windowStart;
        @SerializedName("contentProvider")
        public String contentProvider;
        /**
         * Resolves to VideoAsset.Series, which keeps only id.
         */
        @SerializedName("series")
        public Series series;
        @SerializedName("advisories")
        public String advisories;
        /**
         * The blank line below does not detach the annotation: it still binds the key "studio" to
         * the studio field.
         */
        @SerializedName("studio")

        public String studio;
        @SerializedName("year")
        public Integer year;
        @SerializedName("broadcastTime")
        public String broadcastTime;
        @SerializedName("windowEnd")
        public String windowEnd;
        @SerializedName("prName")
        public String prName;

        @SerializedName("reviewerRating")
        public String reviewerRating;
        @SerializedName("shortName")
        public String shortName;
        @SerializedName("prLevel")
        public Integer prLevel;
        @SerializedName("tvShowReference")
        public TvShowReference tvShowReference;
        @SerializedName("responseElementType")
        public  String responseElementType;
        @SerializedName("attachments")
        public List<AssetAttachment> attachments;
        /**
         * VideoAsset declares no Contributors of its own, so this resolves to the top-level
         * BannerDetailInfo.Contributors.
         */
        @SerializedName("contributors")
        public List<Contributors> contributors;
        @SerializedName("allowedTerminalCategories")
        public List<AllowedTerminalCategories> allowedTerminalCategories;
        @SerializedName("extrafields")
        public List<Extrafields> extrafields;
        @SerializedName("chapters")
        public List<Chapters> chapters;
        /**
         * Each entry describes one media file; the sizes and bitrate are boxed Integers and may be
         * null.
         */
        @SerializedName("mediaFiles")
        public List<MediaFiles> mediaFiles;
        @SerializedName("reviews")
        public List<Reviews> reviews;
        @SerializedName("genreEntityList")
        public List<GenreEntityList> genreEntityList;
        /**
         * Elements are parsed as Integer, so a numeric string such as "7" is accepted, but a JSON
         * object inside the array makes parsing fail.
         */
        @SerializedName("genres")
        public List<Integer> genres;
        /**
         * countries and awards below are untyped lists, so their entries arrive as generic maps or
         * values, unlike the typed awards list in AggregatedVideo.
         */
        @SerializedName("countries")
        public List<?> countries;
        @SerializedName("awards")
        public List<?> awards;

        public static class AllowedTerminalCategories {
            @SerializedName("responseElementType")
            public String responseElementType;
            @SerializedName("maxTerminalsOfNonOperator")
            public Integer maxTerminalsOfNonOperator;
            @SerializedName("externalId")
            public String externalId;
            @SerializedName("maxTerminals")
            public Integer maxTerminals;
            @SerializedName("name")
            public String name;
        }

        public static class Chapters {

            @SerializedName("description")
            public String description;
            @SerializedName("id")
            public String id;
            @SerializedName("name")
            public String name;
            @SerializedName("position")
            public Integer position;
        }

        public static class Extrafields {

            @SerializedName("value")
            public String value;
            @SerializedName("name")
            public String name;
            @SerializedName("responseElementType")
            public String responseElementType;
        }

        /**
         * horizontalSize and verticalSize are boxed Integers, while ratio is kept as a raw String,
         * so it is not derived from the two sizes here.
         */
        public static class MediaFiles {

            @SerializedName("bitrate")
            public Integer bitrate;
            @SerializedName("horizontalSize")
            public Integer horizontalSize;
            @SerializedName("definition")
            public String definition;
            @SerializedName("externalId")
            public String externalId;
            @SerializedName("ratio")
            public String ratio;
            @SerializedName("deliveryMode")
            public String deliveryMode;
            @SerializedName("responseElementType")
            public String responseElementType;
            @SerializedName("verticalSize")
            public Integer verticalSize;
            @SerializedName("encryption")
            public String encryption;
            @SerializedName("adaptiveStreaming")
            public String adaptiveStreaming;

            /**
             * Resolves to MediaFiles.Extrafields, the innermost declaration, not
             * VideoAsset.Extrafields.
             */
            @SerializedName("extrafields")
            public List<Extrafields> extrafields;
            /**
             * subtitles and dubbing below are untyped, so their entries arrive as generic Gson
             * values that callers must cast.
             */
            @SerializedName("subtitles")
            public List<?> subtitles;
            @SerializedName("dubbing")
            public List<?> dubbing;

            public static class Extrafields {

                @SerializedName("value")
                public String value;
                @SerializedName("name")
                public String name;
                @SerializedName("responseElementType")
                public String responseElementType;
            }
        }

        public static class Reviews {
            @SerializedName("responseElementType")
            public String responseElementType;
            @SerializedName("reviewerFirstName")
            public String reviewerFirstName;
            @SerializedName("reviewerLastName")
            public String reviewerLastName;
            @SerializedName("reviewerOrganization")
            public String reviewerOrganization;
            @SerializedName("reviewerRating")
            public String reviewerRating;
            @SerializedName("reviewText")
            public String reviewText;
        }

        public static class GenreEntityList {
            @SerializedName("responseElementType")
            public String responseElementType;
            @SerializedName("externalId")
            public String externalId;
            @SerializedName("id")
            public Integer id;
            @SerializedName("name")
            public String name;
            @SerializedName("parentName")
            public String parentName;
        }

        public static class Series {

            @SerializedName("id")
            public String id;

        }
    }

    /**
     * Full series shape, used by the top-level series field. year is a String here, whereas
     * AggregatedVideo.year and VideoAsset.year are Integers.
     */
    public static class Series {

        @SerializedName("seriesName")
        public String seriesName;
        @SerializedName("name")
        public String name;
        @SerializedName("seriesExternalId")
        public String seriesExternalId;
        @SerializedName("contentProviderExternalId")
        public String contentProviderExternalId;
        @SerializedName("externalId")
        public String externalId;
        @SerializedName("description")
        public String description;
        @SerializedName("shortDescription")
        public String shortDescription;
        @SerializedName("responseElementType")
        public String responseElementType;
        @SerializedName("contentProviderName")
        public String contentProviderName;
        @SerializedName("attachments")
        public List<AssetAttachment> attachments;
        @SerializedName("countries")
        public List<Countries> countries;
        /**
         * SeriesCategoryInfoList and SeasonCategoryInfoList declare the same fields but are
         * separate types, each with its own nested Extrafields.
         */
        @SerializedName("seriesCategoryInfoList")
        public List<SeriesCategoryInfoList> seriesCategoryInfoList;
        @SerializedName("seasonCategoryInfoList")
        public List<SeasonCategoryInfoList> seasonCategoryInfoList;
        /**
         * Series declares no Contributors, so this uses the top-level Contributors class.
         */
        @SerializedName("contributors")
        public List<Contributors> contributors;
        /**
         * Resolves to Series.Genres, not the top-level Genres, although their fields match.
         */
        @SerializedName("genres")
        public List<Genres> genres;
        @SerializedName("studio")
        public String studio;
        @SerializedName("numberOfEpisodes")
        public Integer numberOfEpisodes;
        /**
         * Resolves to Series.Extrafields, not to the Extrafields classes nested inside the two
         * category info lists.
         */
        @SerializedName("extrafields")
        public List<Extrafields> extrafields;
        @SerializedName("parentalAdvisories")
        public String parentalAdvisories;
        @SerializedName("numberOfSeasons")
        public Integer numberOfSeasons;
        @SerializedName("year")
        public String year;
        @SerializedName("shortName")
        public String shortName;
        @SerializedName("prName")
        public String prName;
        @SerializedName("prLevel")
        public Integer prLevel;
        @SerializedName("seasonNumber")
        public Integer seasonNumber;
        /**
         * A boxed Boolean: null when the key is absent, so test it with Boolean.TRUE.equals before
         * branching.
         */
        @SerializedName("isMiniSeries")
        public Boolean isMiniSeries;

        public static class SeriesCategoryInfoList {

            @SerializedName("responseElementType")
            public String responseElementType;
            @SerializedName("description")
            public String description;
            @SerializedName("externalId")
            public String externalId;
            /**
             * status is a boxed Integer, so a missing status reads as null rather than any default
             * code.
             */
            @SerializedName("status")
            public Integer status;
            @SerializedName("template")
            public String template;
            @SerializedName("attachments")
            public List<AssetAttachment> attachments;
            @SerializedName("extrafields")
            public List<Extrafields> extrafields;

            public static class Extrafields {
                @SerializedName("responseElementType")
                public String responseElementType;
                @SerializedName("value")
                public String value;
                @SerializedName("name")
                public String name;
            }
        }

        public static class SeasonCategoryInfoList {

            @SerializedName("responseElementType")
            public String responseElementType;
            @SerializedName("description")
            public String description;
            @SerializedName("externalId")
            public String externalId;
            @SerializedName("status")
            public Integer status;
            @SerializedName("template")
            public String template;
            @SerializedName("attachments")
            public List<AssetAttachment> attachments;
            @SerializedName("extrafields")
            public List<Extrafields> extrafields;

            public static class Extrafields {
                @SerializedName("responseElementType")
                public String responseElementType;
                @SerializedName("value")
                public String value;
                @SerializedName("name")
                public String name;
            }
        }

        public static class Countries {

            @SerializedName("code")
            public String code;
            @SerializedName("name")
            public String name;
            @SerializedName("responseElementType")
            public String responseElementType;
        }

        public static class Genres {

            @SerializedName("externalId")
            public String externalId;
            @SerializedName("id")
            public String id;
            @SerializedName("name")
            public String name;
            @SerializedName("parentName")
            public String parentName;
            @SerializedName("responseElementType")
            public String responseElementType;
        }

        public static class Extrafields {

            @SerializedName("value")
            public String value;
            @SerializedName("name")
            public String name;
            @SerializedName("responseElementType")
            public String responseElementType;
        }
    }

    /**
     * Same fields as Images but a distinct type, kept separate to match the separate seriesImages
     * key.
     */
    public static class SeriesImages {

        @SerializedName("description")
        public String description;
        @SerializedName("id")
        public Integer id;
        @SerializedName("name")
        public String name;
        @SerializedName("type")
        public String type;
        @SerializedName("url")
        public String url;
        @SerializedName("value")
        public String value;
    }

    public static class Genres {

        @SerializedName("externalId")
        public String externalId;
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
        @SerializedName("parentName")
        public String parentName;
        @SerializedName("responseElementType")
        public String responseElementType;
    }

    /**
     * reasonTemplateCode is a boxed Integer, so it is null when the key is missing.
     */
    public static class RecommendationReasons {

        @SerializedName("reasonTemplateCode")
        public Integer reasonTemplateCode;
        @SerializedName("type")
        public String type;
        @SerializedName("engineType")
        public String engineType;
        @SerializedName("engineLabel")
        public String engineLabel;
    }

    public static class Images {

        @SerializedName("description")
        public String description;
        @SerializedName("id")
        public Integer id;
        @SerializedName("name")
        public String name;
        @SerializedName("type")
        public String type;
        @SerializedName("url")
        public String url;
        @SerializedName("value")
        public String value;
    }

    /**
     * rank is a String, so sorting by it is lexical unless it is parsed first: "10" sorts before
     * "9".
     */
    public static class Labels {
        @SerializedName("content")
        public String content;
        @SerializedName("rank")
        public String rank;
        @SerializedName("isNew")
        public Boolean isNew;
    }

    /**
     * Season shape used by the top-level seasons list. Its nested Countries, Genres,
     * SeasonCategoryInfoList and Contributors shadow the outer classes of the same names.
     */
    public static class Seasons {

        @SerializedName("externalId")
        public String externalId;
        @SerializedName("name")
        public String name;
        @SerializedName("contentProviderExternalId")
        public String contentProviderExternalId;
        @SerializedName("description")
        public String description;
        @SerializedName("shortName")
        public String shortName;
        @SerializedName("seriesName")
        public String seriesName;
        @SerializedName("seasonNumber")
        public Integer seasonNumber;
        @SerializedName("attachments")
        public List<AssetAttachment> attachments;
        @SerializedName("contentProviderName")
        public String contentProviderName;
        @SerializedName("studio")
        public String studio;
        @SerializedName("numberOfEpisodes")
        public Integer numberOfEpisodes;
        @SerializedName("parentalAdvisories")
        public String parentalAdvisories;
        @SerializedName("year")
        public String year;
        @SerializedName("shortDescription")
        public String shortDescription;
        @SerializedName("prName")
        public String prName;
        @SerializedName("prLevel")
        public Integer prLevel;
        @SerializedName("responseElementType")
        public String responseElementType;
        @SerializedName("seriesExternalId")
        public String seriesExternalId;
        /**
         * Resolves to Seasons.Countries.
         */
        @SerializedName("countries")
        public List<Countries> countries;
        @SerializedName("genres")
        public List<Genres> genres;
        /**
         * Resolves to Seasons.SeasonCategoryInfoList, not Series.SeasonCategoryInfoList.
         */
        @SerializedName("seasonCategoryInfoList")
        public List<SeasonCategoryInfoList> seasonCategoryInfoList;
        /**
         * Resolves to Seasons.Contributors, a type distinct from the top-level Contributors even
         * though the fields match.
         */
        @SerializedName("contributors")
        public List<Contributors> contributors;
        /**
         * Untyped, unlike Series.extrafields, so entries arrive as generic maps.
         */
        @SerializedName("extrafields")
        public List<?> extrafields;

        public static class Countries {

            @SerializedName("responseElementType")
            public String responseElementType;
            @SerializedName("code")
            public String code;
            @SerializedName("name")
            public String name;
        }

        public static class Genres {

            @SerializedName("externalId")
            public String externalId;
            @SerializedName("id")
            public String id;
            @SerializedName("name")
            public String name;
            @SerializedName("parentName")
            public String parentName;
            @SerializedName("responseElementType")
            public String responseElementType;
        }

        public static class SeasonCategoryInfoList {

        }

        public static class Contributors {
            @SerializedName("responseElementType")
            public String responseElementType;
            @SerializedName("firstName")
            public String firstName;
            @SerializedName("inRole")
            public String inRole;
            @SerializedName("lastName")
            public String lastName;
            @SerializedName("popularity")
            public Integer popularity;
            @SerializedName("role")
            public String role;
        }
    }

    /**
     * Used by VideoAsset.contributors and Series.contributors. popularity is a boxed Integer and
     * may be null.
     */
    public static class Contributors{
        @SerializedName("lastName")
        public String lastName;
        @SerializedName("firstName")
        public String firstName;
        @SerializedName("responseElementType")
        public String responseElementType;
        @SerializedName("inRole")
        public String inRole;
        @SerializedName("role")
        public String role;
        @SerializedName("popularity")
        public Integer popularity;
    }


    /**
     * A plain name/value string pair, filled from the "ContentProperties" array.
     */
    public static class ContentProperties {

        @SerializedName("name")
        public String name;
        @SerializedName("value")
        public String value;
    }

    /**
     * Builds a one-line dump by string concatenation, so null fields print as null and String
     * fields print inside single quotes, for example name='null'.
     */
    @Override
    public String toString() {
        // Nested objects appear as ClassName@hash, because none of the nested classes shown
        // override toString. Lists print their elements the same way inside brackets.
        return "BannerDetailInfo{" +
                "aggregatedVideo=" + aggregatedVideo +
                ", videoAsset=" + videoAsset +
                ", series=" + series +
                ", seasons=" + seasons +
                ", contentSeq=" + contentSeq +
                ", isPlus=" + isPlus +
                ", labels=" + labels +
                ", description='" + description + '\'' +
                ", images=" + images +
                ", prLevel=" + prLevel +
                ", seriesName='" + seriesName + '\'' +
                ", seasonName='" + seasonName + '\'' +
                ", availabilities=" + availabilities +
                ", prName='" + prName + '\'' +
                ", seriesRatersCount=" + seriesRatersCount +
                ", type='" + type + '\'' +
                ", recommendationReasons=" + recommendationReasons +
                ", genres=" + genres +
                ", name='" + name + '\'' +
                ", externalContentId='" + externalContentId + '\'' +
                ", id=" + id +
                ", externalSeriesId='" + externalSeriesId + '\'' +
                ", contentType='" + contentType + '\'' +
                ", seriesRating=" + seriesRating +
                ", seriesImages=" + seriesImages +
                ", contentProperties=" + contentProperties +
                '}';
    }
}
