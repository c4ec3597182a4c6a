/*
 * Adds only the fixed address returned by getUrl; all other channel behaviour is inherited from
 * WebChannel.
 */
package channels;

import androidx.annotation.NonNull;

import web.WebChannel;

/**
 * The site's start page, registered as a channel at start-up.
 */
public final class DefaultChannel extends WebChannel {

    @NonNull
    @Override
    public String getUrl() {
        return "https://www.media.example/";
    }
}
