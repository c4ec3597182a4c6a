/*
 * Keeps at most one floating window, held in a static field. show() closes any earlier window,
 * wraps the view in a DragFrame and adds it through the WindowManager; dismiss() removes it.
 * DragFrame passes taps through to the hosted view, and once a gesture moves past the touch slop
 * it takes the gesture over and shifts the window.
 */
package floatwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * The floating window: one small window (WindowManager.addView) that holds a view over the
 * screen and moves where it is dragged; dismiss() closes it. From an activity it is a window of
 * that activity; from another context an overlay window.
 */
public final class FloatWindowController {

    private static DragFrame window;

    private FloatWindowController() {
    }

    /** Shows view in a window of width x height pixels at the bottom right corner, closing an earlier one. */
    public static void show(View view, int width, int height) {
        dismiss();
        Context context = view.getContext();
        // Activity windows use TYPE_APPLICATION; any other context needs TYPE_APPLICATION_OVERLAY,
        // which requires the draw-over-apps permission. FLAG_NOT_FOCUSABLE leaves key input with
        // the window underneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height,
                context instanceof Activity ? WindowManager.LayoutParams.TYPE_APPLICATION
                        : WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        window = new DragFrame(context, params);
        window.addView(view);
        window.windowManager.addView(window, params);
    }

    public static void dismiss() {
        if (window != null) {
            DragFrame closing = window;
            window = null;
            closing.windowManager.removeViewImmediate(closing);
            // removeAllViews detaches the hosted view, so it has no parent and can be passed to
            // show() again.
            closing.removeAllViews();
        }
    }

    /** The window's root: a drag past the touch slop moves the window instead of reaching the view. */
    private static final class DragFrame extends FrameLayout {
        final WindowManager windowManager;
        final WindowManager.LayoutParams params;
        final int touchSlop;
        float downX, downY;
        int startX, startY;
        boolean dragging;

        DragFrame(Context context, WindowManager.LayoutParams params) {
            super(context);
            this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            this.params = params;
            this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            // Returns true once a drag starts; the child then gets ACTION_CANCEL, and the rest of
            // the gesture comes to onTouchEvent.
            return track(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            track(ev);
            // Always consumes the event, so the frame keeps receiving the gesture even when the
            // hosted view did not take the down event.
            return true;
        }

        /** Follows a drag from its down event; past the touch slop it moves the window. */
        private boolean track(MotionEvent ev) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = ev.getRawX();
                downY = ev.getRawY();
                startX = params.x;
                startY = params.y;
                dragging = false;
            } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
                // The |= keeps the drag on once the slop is passed, even if the finger moves back
                // near its start point.
                dragging |= Math.abs(ev.getRawX() - downX) > touchSlop || Math.abs(ev.getRawY() - downY) > touchSlop;
                // Example: down at rawX 500 with params.x 40 and a slop of 24. A move to rawX 530
                // is 30 away, so it counts as a drag, and x becomes 40 - 30 = 10, moving the
                // window right.
                if (dragging) {
                    // Gravity BOTTOM|RIGHT counts x and y from the bottom right corner, so they grow the other way.
                    params.x = startX - (int) (ev.getRawX() - downX);
                    params.y = startY - (int) (ev.getRawY() - downY);
                    windowManager.updateViewLayout(this, params);
                }
            }
            return dragging;
        }
    }
}
