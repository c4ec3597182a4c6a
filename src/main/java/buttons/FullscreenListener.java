/*
 * Two callbacks without arguments, one for each direction of the fullscreen toggle.
 */
package buttons;

/** Told when a small player's fullscreen button asks to enter or leave fullscreen. */
public interface FullscreenListener {
    void onFullscreenEnter();

    void onFullscreenExit();
}
