/*
 * Gson model for one allowed terminal category, holding its external id, name, element type and
 * two terminal limits. Fields are private and reached only through the getters and setters, which
 * read and write them directly.
 */
package ai.ixvozo.videores.api.response;

import com.google.gson.annotations.SerializedName;

public class AllowedTerminalCategoriesBean {

    @SerializedName("externalId")
    private String externalId;
    /**
     * Primitive int, so a missing key yields 0 rather than null; a caller cannot tell an absent
     * limit from a limit of zero.
     */
    @SerializedName("maxTerminals")
    private int maxTerminals;
    /**
     * Has the same zero default when absent; nothing in this class relates it to maxTerminals.
     */
    @SerializedName("maxTerminalsOfNonOperator")
    private int maxTerminalsOfNonOperator;
    @SerializedName("name")
    private String name;
    @SerializedName("responseElementType")
    private String responseElementType;

    /**
     * @return The externalId
     */
    public String getExternalId() {
        return externalId;
    }

    /**
     * @return The maxTerminals
     */
    public int getMaxTerminals() {
        return maxTerminals;
    }

    /**
     * @return The maxTerminalsOfNonOperator
     */
    public int getMaxTerminalsOfNonOperator() {
        return maxTerminalsOfNonOperator;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @return The responseElementType
     */
    public String getResponseElementType() {
        return responseElementType;
    }

    /**
     * @param externalId The externalId
     */
    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    /**
     * @param maxTerminals The maxTerminals
     */
    public void setMaxTerminals(int maxTerminals) {
        // Stores any int as given, negative values included.
        this.maxTerminals = maxTerminals;
    }

    /**
     * @param maxTerminalsOfNonOperator The maxTerminalsOfNonOperator
     */
    public void setMaxTerminalsOfNonOperator(int maxTerminalsOfNonOperator) {
        this.maxTerminalsOfNonOperator = maxTerminalsOfNonOperator;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param responseElementType The responseElementType
     */
    public void setResponseElementType(String responseElementType) {
        this.responseElementType = responseElementType;
    }
}
