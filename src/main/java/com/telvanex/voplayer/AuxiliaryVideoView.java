/*
 * Adds no behaviour to SurfaceView. Only the context constructor exists, so it cannot be inflated
 * from XML attributes.
 */
package com.telvanex.voplayer;

import android.content.Context;
import android.view.SurfaceView;

/**
 * A second video surface (picture in picture); the surface layout keeps it directly above the video layer.
 */
public class AuxiliaryVideoView extends SurfaceView {
    public AuxiliaryVideoView(Context context) {
        super(context);
    }
}
