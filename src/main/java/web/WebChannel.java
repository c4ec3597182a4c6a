/*
 * Subclasses must supply a non-null page URL. handleOpen may be overridden and receives a possibly
 * null Activity, which the default ignores.
 */
package web;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A web page the app registers as a channel. handleOpen returns true when the channel opened the
 * page itself, false to leave opening to the default handling.
 */
public abstract class WebChannel {

    @NonNull
    public abstract String getUrl();

    public boolean handleOpen(@Nullable Activity activity) {
        return false;
    }
}
