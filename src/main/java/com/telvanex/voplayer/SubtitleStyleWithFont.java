/*
 * Adds a font-style byte to the base display mode and color. The getColor and getDisplayMode
 * overrides only call super, so their results match the base class.
 */
package com.telvanex.voplayer;

/**
 * Display mode and color with an additional font style.
 */
public class SubtitleStyleWithFont extends SubtitleStyleBase{

    private byte fontStyle;


    public SubtitleStyleWithFont(byte displayMode, int color, byte fontStyle) {
        super(displayMode, color);
        this.fontStyle = fontStyle;
    }

    @Override
    public int getColor() {
        return super.getColor();
    }

    @Override
    public byte getDisplayMode() {
        return super.getDisplayMode();
    }

    public byte getFontStyle() {
        return fontStyle;
    }
}
