/*
 * Gson model for one entry in a group's unifiedItems: name, type, its own and its asset's external
 * ids, a string id, attachments and a label.
 */
package app.model.catalog;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemEntry {
   @SerializedName(value = "name")
   public String name;
   @SerializedName(value = "assetExternalId")
   public String assetExternalId;

   @SerializedName(value = "type")
   public String type;
   @SerializedName(value = "attachments")
   public List<AssetAttachment> attachments;

   @SerializedName(value = "externalId")
   public String externalId;
   /**
    * Kept as a String here, while ItemDetail and ItemGroup hold their id as an Integer.
    */
   @SerializedName(value = "id")
   public String id;
   /**
    * Has no SerializedName, getter or setter; its JSON key follows Gson's field naming policy, and
    * code reads it straight from the field.
    */
   public Label label;

   public String getAssetExternalId() {
      return assetExternalId;
   }

   public List<AssetAttachment> getAttachments() {
      return attachments;
   }

   public String getExternalId() {
      return externalId;
   }

   public String getId() {
      return id;
   }

   public String getName() {
      return name;
   }

   public String getType() {
      return type;
   }

   public void setAssetExternalId(String assetExternalId) {
      this.assetExternalId = assetExternalId;
   }

   public void setAttachments(List<AssetAttachment> attachments) {
      this.attachments = attachments;
   }

   public void setExternalId(String externalId) {
      this.externalId = externalId;
   }

   public void setId(String id) {
      this.id = id;
   }

   public void setName(String name) {
      this.name = name;
   }

   public void setType(String type) {
      this.type = type;
   }
}
