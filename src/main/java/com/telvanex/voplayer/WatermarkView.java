/*
 * Plain-view watermark with only a Context constructor, so it is made in code rather than inflated
 * from XML.
 */
package com.telvanex.voplayer;

import android.content.Context;
import android.view.View;

/**
 * A watermark drawn over the video; the player keeps it on top of the video views.
 */
public class WatermarkView extends View {
    public WatermarkView(Context context) {
        super(context);
    }
}
