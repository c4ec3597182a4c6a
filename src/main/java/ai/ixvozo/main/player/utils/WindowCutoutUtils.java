/*
 * Sets how a window treats the display cutout by writing the given mode into its layout params.
 */
package ai.ixvozo.main.player.utils;

import android.view.WindowManager;

/**
 * 设置刘海屏方式
 *
 */

public final class WindowCutoutUtils {

    public static void setCutoutMode(WindowManager.LayoutParams lp, int mode) {
        lp.layoutInDisplayCutoutMode = mode;
    }
}
