/*
 * A movies channel variant whose only change is getUrl returning the staging movies address.
 */
package app.channels;

import androidx.annotation.NonNull;

public final class MoviesTestChannel extends MoviesChannel {

    @NonNull
    @Override
    public String getUrl() {
        return "https://staging.media.example/movies";
    }
}
