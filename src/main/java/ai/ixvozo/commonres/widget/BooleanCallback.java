/*
 * Callback that receives a boolean status when it changes.
 */
package ai.ixvozo.commonres.widget;

public interface BooleanCallback {
    void onChanged(boolean status);
}
