/*
 * With only a Context constructor, this surface can be built in code but not inflated from XML.
 */
package com.telvanex.voplayer;

import android.content.Context;
import android.view.SurfaceView;

/**
 * A watermark drawn on its own surface over the video; the player keeps it on top of the video views.
 */
public class WatermarkSurfaceView extends SurfaceView {
    public WatermarkSurfaceView(Context context) {
        super(context);
    }
}
