/*
 * Package-private holder for a single genre name, usable only from inside this package.
 */
package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

class GenreEntityList {

    @SerializedName("name")
    private String name;

    public GenreEntityList() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
