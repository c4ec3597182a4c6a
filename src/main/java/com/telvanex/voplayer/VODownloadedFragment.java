/*
 * An immutable record of one downloaded fragment, whose only output is toString.
 */
package com.telvanex.voplayer;

/**
 * A fragment the engine has downloaded: its URL, the byte size, the download time in ms, the
 * start time and the duration in ms.
 */
public class VODownloadedFragment {
    private final String url;
    private final int size;
    private final int downloadTime;
    private final int startTime;
    private final int duration;

    public VODownloadedFragment(String url, int size, int downloadTime, int startTime, int duration) {
        this.url = url;
        this.size = size;
        this.downloadTime = downloadTime;
        this.startTime = startTime;
        this.duration = duration;
    }

    @Override
    public String toString() {
        // Lists all five values in constructor order; a null url prints as "null".
        return "VODownloadedFragment{url=" + url + ", size=" + size + ", downloadTime=" + downloadTime
                + ", startTime=" + startTime + ", duration=" + duration + "}";
    }
}
