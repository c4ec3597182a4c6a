/*
 * Gson model for a catalog item's detail: name, description, external id, numeric id and its list
 * of asset attachments.
 */
package app.model.catalog;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemDetail {
   @SerializedName(value = "name")
   public String name;
   /**
    * Null rather than an empty list when the JSON omits attachments, since the field has no
    * initializer.
    */
   @SerializedName(value = "attachments")
   public List<AssetAttachment> attachments;
   @SerializedName(value = "description")
   public String description;
   @SerializedName(value = "externalId")
   public String externalId;
   /**
    * Boxed Integer, so a missing or null id stays null instead of becoming 0.
    */
   @SerializedName(value = "id")
   public Integer id;

   public List<AssetAttachment> getAttachments() {
      return attachments;
   }

   public String getDescription() {
      return description;
   }

   public String getExternalId() {
      return externalId;
   }


   public Integer getId() {
      return id;
   }


   public String getName() {
      return name;
   }

   public void setAttachments(List<AssetAttachment> attachments) {
      this.attachments = attachments;
   }

   public void setDescription(String description) {
      this.description = description;
   }

   public void setExternalId(String externalId) {
      this.externalId = externalId;
   }


   public void setId(Integer id) {
      this.id = id;
   }

   public void setName(String name) {
      this.name = name;
   }

}
