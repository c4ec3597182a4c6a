/*
 * Gson maps the account detail JSON onto these public fields through @SerializedName, so the
 * snake_case keys fill the camelCase fields; keys that are absent leave their fields null.
 */
package ai.ixvozo.account.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in account's details: e-mail, names, gender, country (nationality) and mobile number.
 */
public class AccountDetailResponse {
    @SerializedName("username") public String username;
    @SerializedName("first_name") public String firstName;
    @SerializedName("last_name") public String lastName;
    @SerializedName("gender") public String gender;
    @SerializedName("country") public String country;
    /**
     * Kept apart from phoneNumber; the details screen joins the two as "+code number".
     */
    @SerializedName("country_code") public String countryCode;
    @SerializedName("phone_number") public String phoneNumber;
}
