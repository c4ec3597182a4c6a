/*
 * A shows channel variant whose only change is getUrl returning the staging shows address.
 */
package app.channels;

import androidx.annotation.NonNull;

public final class ShowsTestChannel extends ShowsChannel {

    @NonNull
    @Override
    public String getUrl() {
        return "https://staging.media.example/shows";
    }
}
