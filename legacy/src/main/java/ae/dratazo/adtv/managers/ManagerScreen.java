/*
 * Reads the default display's pixel size through the window service; the height and width helpers
 * each query it anew and return one coordinate of the Point.
 */
package ae.dratazo.adtv.managers;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

public class ManagerScreen {

	private static final String TAG = "ManagerScreen";
	
	
	 public static Point getSreenSize(Context mContext) {
		 WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		 
	     Point size = new Point();
		 Display display = wm.getDefaultDisplay();
		 // getSize fills the Point in place, with x as width and y as height.
		 display.getSize(size);
		 
	     return size;
	     
	 }
 
	 public static int getScreenHeight(Context mContext) {
		 Point size = getSreenSize(mContext);
		 
	     return size.y;
	 }
	 
	 public static int getScreenWidth(Context mContext) {
		 Point size = getSreenSize(mContext);
		 
	     return size.x;
	 }
}
