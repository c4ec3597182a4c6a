/*
 * Bundles a subtitle character's foreground style (display mode, color, font-style flags) and
 * background style (display mode, color, transparency) into two objects built once in the
 * constructor. The getters read from those objects, and both setters have empty bodies, so an
 * instance keeps its construction-time values.
 */
package com.telvanex.voplayer;

public class VOSubtitleCharAttributes {

    /**
     * Font styles are distinct bits, so underline plus bold is 1 | 4 = 5 and each flag can be
     * tested with a mask.
     */
    public final static byte FontStyle_None = 0;
    public final static byte FontStyle_Underline = 1;
    public final static byte FontStyle_Italic = 2;
    public final static byte FontStyle_Bold = 4;
    public final static byte FontStyle_Strikethrough = 8;


    public final static byte DisplayMode_Caption_Off = 0;
    public final static byte DisplayMode_Caption_On = 1;
    public final static byte DisplayMode_Caption_On_Flash = 2;

    /**
     * Transparency runs over 0–255 in a char, with Medium at 128, roughly half of Full.
     */
    public final static char Transparency_None = 0;
    public final static char Transparency_Full = 255;
    public final static char Transparency_Medium = 128;

    //Character attributes
    private SubtitleStyleWithFont foregroundAttributes 	= null;
    private SubtitleStyleWithTransparency backgroundAttributes 	= null;

    public VOSubtitleCharAttributes(byte foreground_DisplayMode, int foreground_Color, byte foreground_FontStyle,
                                    byte background_DisplayMode, int background_Color, char background_TransparencyLevel)
    {
        // Both style objects are created here and never replaced, so the getters never see a null
        // object.
        this.foregroundAttributes = new SubtitleStyleWithFont(foreground_DisplayMode, foreground_Color, foreground_FontStyle);
        this.backgroundAttributes = new SubtitleStyleWithTransparency(background_DisplayMode, background_Color, background_TransparencyLevel);
    }


    // foreground attributes
    public void setSubtitleStyleWithFont(byte foreground_DisplayMode, int foreground_Color, byte foreground_FontStyle) {
    }

    public byte getForegroundDisplayMode(){ return foregroundAttributes.getDisplayMode(); }
    public int getForegroundColor(){ return foregroundAttributes.getColor(); }
    public byte getForegroundFontStyle(){ return foregroundAttributes.getFontStyle(); }


    // Background attributes
    public void setSubtitleStyleWithTransparency(byte background_DisplayMode, int background_Color, char background_TransparencyLevel) {
    }

    public byte getBackgoundDisplayMode(){ return backgroundAttributes.getDisplayMode();}
    public int getBackgoundColor(){ return backgroundAttributes.getColor();}
    public char getBackgoundTransparencyLevel(){ return backgroundAttributes.getTransparencyLevel();}
}
