/*
 * Callback that receives the index of a selected item.
 */
package ai.ixvozo.commonres.widget;

public interface IntCallback {
    void onSelected(int index);
}
