/*
 * Lets the user drag a video player view by rewriting its FrameLayout margins from raw screen
 * coordinates, keeping each margin between 0 and maxX or maxY. It moves the player passed to the
 * constructor, not the view handed to onTouch.
 */
package videoplayer;

import ai.ixvozo.videoplayer.video.base.GSYBaseVideoPlayer;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class DragTouchListener  implements View.OnTouchListener{
	
    public int downX;
    public int downY;
    public int maxX;
    public int maxY;
    public int offsetX;
    public int offsetY;
    public GSYBaseVideoPlayer v;

    public DragTouchListener(GSYBaseVideoPlayer v,int maxX,int maxY) {
        this.maxX = maxX;
        this.maxY = maxY;
        this.v=v;
    }

    @SuppressWarnings("deprecation")
	@Override
    public boolean onTouch(View v, MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        int action = event.getAction()& MotionEvent.ACTION_MASK;
        switch (action) {
        case MotionEvent.ACTION_DOWN:
            downX = rawX;
            downY = rawY;
            FrameLayout.LayoutParams lp = (android.widget.FrameLayout.LayoutParams) this.v.getLayoutParams();
            // Stores the distance from the finger to the view's corner. Example: with leftMargin
            // 100 and a touch at 150, offsetX is 50, so moving to 300 sets leftMargin to 250 and
            // the grab point stays under the finger.
            offsetX=rawX-lp.leftMargin;
            offsetY=rawY-lp.topMargin;
            break;
        case MotionEvent.ACTION_MOVE:
            int distanceX = rawX - this.offsetX;
            int distanceY = rawY - this.offsetY;
            // This cast throws if the player's layout params are not FrameLayout ones.
            FrameLayout.LayoutParams myLayoutParams = (android.widget.FrameLayout.LayoutParams) this.v.getLayoutParams();
            myLayoutParams.leftMargin = distanceX;
            myLayoutParams.topMargin = distanceY;
            // Upper bounds are applied first, then the lower bound of 0, so the result is never
            // negative.
            if (myLayoutParams.leftMargin >= this.maxX) {
                myLayoutParams.leftMargin = this.maxX;
            }
            if (myLayoutParams.topMargin >= this.maxY) {
                myLayoutParams.topMargin = this.maxY;
            }
            if (myLayoutParams.leftMargin <= 0) {
                myLayoutParams.leftMargin = 0;
            }
            if (myLayoutParams.topMargin <= 0) {
                myLayoutParams.topMargin = 0;
            }
            this.v.setLayoutParams(myLayoutParams);
            break;
        case MotionEvent.ACTION_UP:
            int endx = (int) event.getRawX();
            int endy = (int) event.getRawY();
            // consume the release only when the view was actually dragged
            if (Math.abs(downY - endy) < 5&&Math.abs(downX - endx) < 5) {
            	// Example: down at (100,100) and up at (103,98) stays under 5 px on both axes and
            	// returns false.
            	return false;
            }
        	 return true;
        default:
            break;
        }
        return false;
    }

}
