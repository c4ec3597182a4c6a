/*
 * Adds a transparency level to the base display mode and color. It is stored as a char, which is
 * unsigned, so it spans 0 to 65535. The overrides only delegate to super.
 */
package com.telvanex.voplayer;

/**
 * Display mode and color with an additional transparency level.
 */
public class SubtitleStyleWithTransparency extends SubtitleStyleBase {
    private char transparencyLevel;

    public SubtitleStyleWithTransparency(byte displayMode, int color, char transparencyLevel) {
        super(displayMode, color);
        this.transparencyLevel = transparencyLevel;
    }

    @Override
    public int getColor() {
        return super.getColor();
    }

    @Override
    public byte getDisplayMode() {
        return super.getDisplayMode();
    }

    public char getTransparencyLevel() {
        return transparencyLevel;
    }
}
