/*
 * Gson model for a named group that nests ItemEntry objects under unifiedItems and carries its own
 * attachments and Integer id.
 */
package app.model.catalog;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemGroup {

   @SerializedName(value = "name")

   public String name;
   /**
    * Each element is parsed as an ItemEntry; the field is null, not empty, when the key is
    * missing.
    */
   @SerializedName(value = "unifiedItems")

   public List<ItemEntry> unifiedItems;

   @SerializedName(value = "attachments")

   public List<AssetAttachment> attachments;
   @SerializedName(value = "id")

   public Integer id;


   public List<AssetAttachment> getAttachments() {
      return attachments;
   }

   public Integer getId() {
      return id;
   }

   public String getName() {
      return name;
   }

   public List<ItemEntry> getUnifiedItems() {
      return unifiedItems;
   }


   public void setAttachments(List<AssetAttachment> attachments) {
      this.attachments = attachments;
   }

   public void setId(Integer id) {
      this.id = id;
   }

   public void setName(String name) {
      this.name = name;
   }

   public void setUnifiedItems(List<ItemEntry> unifiedItems) {
      this.unifiedItems = unifiedItems;
   }

}
