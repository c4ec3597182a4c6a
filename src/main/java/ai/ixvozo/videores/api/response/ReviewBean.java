package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

public class ReviewBean {

    @SerializedName("responseElementType")
    public String responseElementType;
    @SerializedName("reviewText")
    public String reviewText;
    @SerializedName("reviewerFirstName")
    public String reviewerFirstName;
    @SerializedName("reviewerLastName")
    public String reviewerLastName;
    @SerializedName("reviewerOrganization")
    public String reviewerOrganization;
    /**
     * A String rather than a number, so the JSON text is kept as sent and any numeric use needs
     * parsing by the caller.
     */
    @SerializedName("reviewerRating")
    public String reviewerRating;

    public String getResponseElementType() {
        return responseElementType;
    }

    public String getReviewText() {
        return reviewText;
    }

    public String getReviewerFirstName() {
        return reviewerFirstName;
    }

    public String getReviewerLastName() {
        return reviewerLastName;
    }

    public String getReviewerOrganization() {
        return reviewerOrganization;
    }

    public String getReviewerRating() {
        return reviewerRating;
    }


    public void setResponseElementType(String responseElementType) {
        this.responseElementType = responseElementType;
    }

    public void setReviewText(String reviewText) {
        this.reviewText = reviewText;
    }

    public void setReviewerFirstName(String reviewerFirstName) {
        this.reviewerFirstName = reviewerFirstName;
    }

    public void setReviewerLastName(String reviewerLastName) {
        this.reviewerLastName = reviewerLastName;
    }

    public void setReviewerOrganization(String reviewerOrganization) {
        this.reviewerOrganization = reviewerOrganization;
    }

    public void setReviewerRating(String reviewerRating) {
        this.reviewerRating = reviewerRating;
    }
}
