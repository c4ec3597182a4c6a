package com.telvanex.voplayer;

import android.content.Context;
import android.view.View;

/**
 * A control view laid over the video; the surface layout keeps it directly above the video layer.
 */
public class OverlayControlView extends View {
    public OverlayControlView(Context context) {
        super(context);
    }
}
