/*
 * Gson model for one named asset value with its element type. Each JSON key maps to the field of
 * the same name, which can be read through the getters or set through the setters.
 */
package app.model.catalog;

import com.google.gson.annotations.SerializedName;

public class AssetAttachment {
   @SerializedName(value = "assetName")
   public String assetName;
   /**
    * A primitive int, so it stays 0 when the JSON has no assetId, unlike the boxed Integer ids of
    * ItemDetail and ItemGroup.
    */
   @SerializedName(value = "assetId")
   public int assetId;
   @SerializedName(value = "value")
   public String value;
   @SerializedName(value = "name")
   public String name;
   @SerializedName(value = "responseElementType")
   public String responseElementType;


   public int getAssetId() {
      return assetId;
   }

   public String getAssetName() {
      return assetName;
   }

   public String getName() {
      return name;
   }

   public String getResponseElementType() {
      return responseElementType;
   }

   public String getValue() {
      return value;
   }


   public void setAssetId(int assetId) {
      this.assetId = assetId;
   }

   public void setAssetName(String assetName) {
      this.assetName = assetName;
   }

   public void setName(String name) {
      this.name = name;
   }

   public void setResponseElementType(String responseElementType) {
      this.responseElementType = responseElementType;
   }

   public void setValue(String value) {
      this.value = value;
   }

}
