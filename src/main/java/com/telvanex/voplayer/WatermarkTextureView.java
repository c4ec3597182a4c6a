/*
 * Texture counterpart of the surface watermark; its single Context constructor means it is created
 * in code, not from XML.
 */
package com.telvanex.voplayer;

import android.content.Context;
import android.view.TextureView;

/**
 * A watermark drawn on a texture over the video; the player keeps it on top of the video views.
 */
public class WatermarkTextureView extends TextureView {
    public WatermarkTextureView(Context context) {
        super(context);
    }
}
