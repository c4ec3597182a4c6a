/*
 * Read-only holder of subtitle placement values: eleven private fields, each with a getter. There
 * is no setter or constructor, so a newly created object reads 0 and false throughout.
 */
package com.telvanex.voplayer;

/**
 * Placement settings the engine attaches to a WebVTT, DVB or Teletext subtitle: the cue position,
 * size, line and alignment (WebVTT) and the bitmap rectangle within the display (DVB, Teletext).
 */
public class VOSubtitleSettingsAttributes {
    private int position;
    private int size;
    private int line;
    private boolean snapToLine;
    private int alignType;
    /**
     * The two points of the DVB or Teletext rectangle; widthDisplay and heightDisplay give the
     * display they are measured against.
     */
    private int positionX1;
    private int positionY1;
    private int positionX2;
    private int positionY2;
    private int widthDisplay;
    private int heightDisplay;

    public int getPosition() {
        return position;
    }

    public int getSize() {
        return size;
    }

    public int getLine() {
        return line;
    }

    /**
     * Named getSnapToLine rather than isSnapToLine.
     */
    public boolean getSnapToLine() {
        return snapToLine;
    }

    public int getAlignType() {
        return alignType;
    }

    public int getPositionX1() {
        return positionX1;
    }

    public int getPositionY1() {
        return positionY1;
    }

    public int getPositionX2() {
        return positionX2;
    }

    public int getPositionY2() {
        return positionY2;
    }

    public int getWidthDisplay() {
        return widthDisplay;
    }

    public int getHeightDisplay() {
        return heightDisplay;
    }
}
