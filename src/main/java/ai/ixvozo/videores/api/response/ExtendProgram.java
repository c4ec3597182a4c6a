/*
 * Holds the detailed record of one program: dates, descriptive text, price, contributors, genres,
 * attachments and several untyped lists. Gson fills the public fields from matching keys. With no
 * methods, callers read the fields directly and must handle null for any key the response omits.
 */
package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

import app.model.catalog.AssetAttachment;

import java.util.List;

public class ExtendProgram {

    @SerializedName("advisories")
    public String advisories;
    /**
     * flags and prLevel are boxed, so they stay null when absent instead of defaulting to 0.
     */
    @SerializedName("flags")
    public Integer flags;
    /**
     * startDate and endDate stay as strings, with no parsing here, so their format is whatever the
     * server sends.
     */
    @SerializedName("endDate")
    public String endDate;
    @SerializedName("contributors")
    public List<Contributors> contributors;
    @SerializedName("responseElementType")
    public String responseElementType;
    @SerializedName("referenceProgramId")
    public String referenceProgramId;
    @SerializedName("shortDescription")
    public String shortDescription;
    @SerializedName("name")
    public String name;
    @SerializedName("genre")
    public String genre;
    @SerializedName("prLevel")
    public Integer prLevel;
    @SerializedName("shortName")
    public String shortName;
    @SerializedName("prName")
    public String prName;
    @SerializedName("contentProvider")
    public String contentProvider;
    @SerializedName("price")
    public Double price;
    @SerializedName("series")
    public Series series;

    @SerializedName("id")
    public String id;
    @SerializedName("seriesId")
    public String seriesId;
    @SerializedName("episodeId")
    public String episodeId;
    @SerializedName("attachments")
    public List<AssetAttachment> attachments;
    @SerializedName("channelId")
    public String channelId;
    @SerializedName("extrafields")
    public List<?> extrafields;
    /**
     * genres is a list of integers, not objects. An element that is neither a number nor a numeric
     * string makes Gson fail the whole parse.
     */
    @SerializedName("genres")
    public List<Integer> genres;
    @SerializedName("startDate")
    public String startDate;
    @SerializedName("description")
    public String description;
    @SerializedName("year")
    public String year;

    @SerializedName("contentId")
    public String contentId;
    @SerializedName("definition")
    public String definition;


    /**
     * These wildcard lists give Gson no element type, so items arrive as generic values, such as
     * maps for objects and Double for numbers.
     */
    @SerializedName("countries")
    public List<?> countries;
    @SerializedName("dubbing")
    public List<?> dubbing;
    @SerializedName("reviews")
    public List<?> reviews;
    @SerializedName("awards")
    public List<?> awards;
    @SerializedName("subtitles")
    public List<?> subtitles;


    /**
     * Mirrors the keys of ContributorsBean but has no accessors.
     */
    public static class Contributors {

        @SerializedName("responseElementType")
        public String responseElementType;
        @SerializedName("firstName")
        public String firstName;
        @SerializedName("lastName")
        public String lastName;
        @SerializedName("inRole")
        public String inRole;
        @SerializedName("role")
        public String role;
        @SerializedName("popularity")
        public Integer popularity;
    }

    /**
     * Declares no fields, so Gson creates an instance for a series object but keeps none of its
     * keys.
     */
    public static class Series {
    }
}
