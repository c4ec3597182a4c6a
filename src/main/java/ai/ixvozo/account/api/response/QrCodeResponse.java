/*
 * Gson target that keeps the home_page, qr_code and qr_path strings of a JSON reply in private
 * fields behind getters and setters.
 */
package ai.ixvozo.account.api.response;

import com.google.gson.annotations.SerializedName;

public class QrCodeResponse {

    @SerializedName("home_page") private String homePage;
    @SerializedName("qr_code") private String qrCode;
    @SerializedName("qr_path") private String qrPath;

    public String getHomePage() {
        return homePage;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getQrPath() {
        return qrPath;
    }

    public void setHomePage(String homePage) {
        this.homePage = homePage;
    }

    /**
     * Gson fills fields directly by reflection, so these setters serve only Java callers.
     */
    public void setQrCode(String qr_code) {
        this.qrCode = qr_code;
    }

    public void setQrPath(String qr_path) {
        this.qrPath = qr_path;
    }
}
