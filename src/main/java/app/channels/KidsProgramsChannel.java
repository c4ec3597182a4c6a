/*
 * A web channel with a fixed kids programs page URL. handleOpen returns false for any activity,
 * null included.
 */
package app.channels;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import web.WebChannel;

public final class KidsProgramsChannel extends WebChannel {

    @NonNull
    @Override
    public String getUrl() {
        return "https://www.media.example/kids/programs/221370/";
    }

    @Override
    public boolean handleOpen(@Nullable Activity activity) {
        return false;
    }
}
