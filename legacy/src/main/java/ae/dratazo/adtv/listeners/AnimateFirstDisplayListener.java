/*
 * Fades an ImageView in over 500 ms the first time a given URL finishes loading into it. The set
 * of shown URLs is static, so every listener instance shares it, and it lasts for the process
 * until clearImages empties it.
 */
package ae.dratazo.adtv.listeners;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Fades an image in the first time its URL is shown; clearImages forgets the URLs shown so far. */
public class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

	private static final int FADE_MS = 500;
	private static final Set<String> displayedImages = Collections.synchronizedSet(new HashSet<String>());

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// Set.add returns false for a URL already present, so the fade runs once per URL however
		// many views show it. A failed load (null bitmap) does not mark the URL.
		if (loadedImage != null && view instanceof ImageView && displayedImages.add(imageUri)) {
			AlphaAnimation fade = new AlphaAnimation(0f, 1f);
			fade.setDuration(FADE_MS);
			view.startAnimation(fade);
		}
	}

	public static void clearImages() {
		displayedImages.clear();
	}
}
