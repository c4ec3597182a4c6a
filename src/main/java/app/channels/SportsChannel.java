/*
 * A web channel for a fixed sports page URL. handleOpen returns false for every activity, null
 * included, and does not use it.
 */
package app.channels;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import web.WebChannel;

public final class SportsChannel extends WebChannel {


    @NonNull
    @Override
    public String getUrl() {
        return "https://www.media.example/sports";
    }

    @Override
    public boolean handleOpen(@Nullable Activity activity) {
        return false;
    }
}
