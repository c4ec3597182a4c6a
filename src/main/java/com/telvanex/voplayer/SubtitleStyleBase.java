/*
 * Holds a display-mode byte and an int color fixed at construction and exposed only through
 * getters.
 */
package com.telvanex.voplayer;

/**
 * Display mode and color of a subtitle style.
 */
public class SubtitleStyleBase {
    private byte displayMode;
    private int color;

    public SubtitleStyleBase(byte displayMode, int color) {
        this.displayMode = displayMode;
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public byte getDisplayMode() {
        return displayMode;
    }
}
