/*
 * Holds the single text value of an ItemEntry label.
 */
package app.model.catalog;

public class Label {

   public String text;

}
