/*
 * A callback with one method that takes no arguments and returns nothing.
 */
package ai.ixvozo.account.widget;

public interface ActionCallback {
    void onAction();
}
