/*
 * Holds one contributor record as Gson maps it from JSON. The fields are public and are also
 * reachable through plain getters and setters that add no logic.
 */
package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

public class ContributorsBean {

    /**
     * ExtendProgram.Contributors uses the same six keys, so a contributor JSON object deserializes
     * into either type.
     */
    @SerializedName("firstName")
    public String firstName;
    @SerializedName("inRole")
    public String inRole;
    @SerializedName("lastName")
    public String lastName;
    /**
     * popularity is boxed, so an absent value stays null rather than 0. Unboxing it into an int
     * without a check throws NullPointerException.
     */
    @SerializedName("popularity")
    public Integer popularity;
    @SerializedName("responseElementType")
    public String responseElementType;
    @SerializedName("role")
    public String role;

    public String getFirstName() {
        return firstName;
    }

    public String getInRole() {
        return inRole;
    }

    public String getLastName() {
        return lastName;
    }

    public Integer getPopularity() {
        return popularity;
    }

    public String getResponseElementType() {
        return responseElementType;
    }

    public String getRole() {
        return role;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setInRole(String inRole) {
        this.inRole = inRole;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPopularity(Integer popularity) {
        this.popularity = popularity;
    }

    public void setResponseElementType(String responseElementType) {
        this.responseElementType = responseElementType;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
