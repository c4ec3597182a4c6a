/*
 * A WebChannel whose getUrl always returns the fixed movies page address.
 */
package app.channels;

import androidx.annotation.NonNull;

import web.WebChannel;

public class MoviesChannel extends WebChannel {

    @NonNull
    @Override
    public String getUrl() {
        return "https://www.media.example/movies";
    }
}
