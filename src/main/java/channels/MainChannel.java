/*
 * Same shape as DefaultChannel, differing only in the fixed path its getUrl returns.
 */
package channels;

import androidx.annotation.NonNull;

import web.WebChannel;

/**
 * The site's home page, registered as a channel at start-up.
 */
public final class MainChannel extends WebChannel {

    @NonNull
    @Override
    public String getUrl() {
        return "https://www.media.example/home";
    }
}
