/*
 * Every method has an empty body, so an event nobody overrides is dropped silently. The extras
 * arrive as untyped varargs and must be cast by position. onStartPrepared and onCompleted carry
 * nothing, and onFullscreenClick carries only the url.
 */
package callback;

/**
 * What a video view tells its owner about playback and full screen; the owner overrides the
 * events it needs. The url and the view's title (and the view) come as the extra arguments.
 */
public interface VideoAllCallBack {
    default void onStartPrepared() {
    }

    default void onPrepared(String url, Object... objects) {
    }

    default void onClickStartIcon(String url, Object... objects) {
    }

    default void onClickStartError(String url, Object... objects) {
    }

    default void onAutoComplete(String url, Object... objects) {
    }

    default void onEnterFullscreen(String url, Object... objects) {
    }

    default void onQuitFullscreen(String url, Object... objects) {
    }

    default void onClickBackFullscreen(String url, Object... objects) {
    }

    /** A live view's fullscreen button was tapped while it is already full screen. */
    default void onFullscreenClick(String url) {
    }

    /** A live view's programme ended. */
    default void onCompleted() {
    }
}
