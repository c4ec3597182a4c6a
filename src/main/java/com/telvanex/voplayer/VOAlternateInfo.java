/*
 * An immutable value describing one rendition. All four values are fixed at construction and read
 * through getters; IsSelected keeps its capital letter.
 */
package com.telvanex.voplayer;

/**
 * One alternate (rendition) of the stream the engine plays: its bitrate, video size and whether
 * it is the selected one.
 */
public class VOAlternateInfo {
    /**
     * Units are those the caller passes in; nothing here converts or checks them.
     */
    private final int bitrate;
    private final int videoWidth;
    private final int videoHeight;
    private final boolean selected;

    public VOAlternateInfo(int bitrate, int videoWidth, int videoHeight, boolean selected) {
        this.bitrate = bitrate;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.selected = selected;
    }

    public int getBitrate() {
        return bitrate;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public boolean IsSelected() {
        return selected;
    }
}
