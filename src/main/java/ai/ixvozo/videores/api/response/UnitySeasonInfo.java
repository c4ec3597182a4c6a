package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Season summary: name, year, numbers and series link as text, with genres and labels from
 * extrafields.
 */
public class UnitySeasonInfo {

    public String description;
    public String externalId;
    public List<Genres> genreEntityList;
    @SerializedName("extrafields")
    public List<UnifyLabel> labelList;
    public String name;
    public String seasonNumber;
    public String seriesExternalId;
    public String year;
}
