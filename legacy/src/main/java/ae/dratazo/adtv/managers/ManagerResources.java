/*
 * Restyles views in place through independent static helpers that share no state. They rebuild a
 * ProgressBar's determinate drawable from three flat colours, tint its indeterminate drawable,
 * give views stroked GradientDrawable backgrounds using the setter the running API level supports,
 * and slide views vertically by the action bar height.
 */
package ae.dratazo.adtv.managers;

import ae.dratazo.adtv.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.LightingColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;

public class ManagerResources {

	/**
	 * Builds a three-layer drawable, background, secondary and primary progress, each a
	 * horizontally clipped flat rectangle anchored left. The ids let ProgressBar find the layers
	 * and set the clip levels of the two progress layers from its values.
	 */
	public static void changeProgressColor(int progressFirstColor,
			int progressSecondColor, int progressBackgroundColor,
			ProgressBar progressBar) {

		GradientDrawable bgGradDrawable = new GradientDrawable(
				GradientDrawable.Orientation.TOP_BOTTOM,
				new int[] { progressBackgroundColor, progressBackgroundColor });
		bgGradDrawable.setShape(GradientDrawable.RECTANGLE);
		ClipDrawable bgclip = new ClipDrawable(bgGradDrawable, Gravity.LEFT,
				ClipDrawable.HORIZONTAL);
		// Level 10000 is the full clip range, so the background layer is always drawn across the
		// whole width.
		bgclip.setLevel(10000);

		GradientDrawable fg2GradDrawable = new GradientDrawable(
				GradientDrawable.Orientation.TOP_BOTTOM,
				new int[] { progressSecondColor, progressSecondColor });
		fg2GradDrawable.setShape(GradientDrawable.RECTANGLE);
		ClipDrawable fg2clip = new ClipDrawable(fg2GradDrawable,
				Gravity.LEFT, ClipDrawable.HORIZONTAL);

		GradientDrawable fg1GradDrawable = new GradientDrawable(
				GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
						progressFirstColor, progressFirstColor });
		fg1GradDrawable.setShape(GradientDrawable.RECTANGLE);
		ClipDrawable fg1clip = new ClipDrawable(fg1GradDrawable,
				Gravity.LEFT, ClipDrawable.HORIZONTAL);

		Drawable[] progressDrawables = { bgclip, fg2clip, fg1clip };
		LayerDrawable progressLayerDrawable = new LayerDrawable(
				progressDrawables);
		progressLayerDrawable.setId(0, android.R.id.background);
		progressLayerDrawable.setId(1, android.R.id.secondaryProgress);
		progressLayerDrawable.setId(2, android.R.id.progress);

		// The old drawable's bounds are copied onto the new one, which would otherwise have empty
		// bounds until the next layout pass.
		Rect bounds = progressBar.getProgressDrawable().getBounds();
		progressBar.setProgressDrawable(progressLayerDrawable);
		progressBar.getProgressDrawable().setBounds(bounds);

	}

	/**
	 * The multiply colour 0xFF000000 zeroes each RGB channel and the add colour then sets it, so
	 * every pixel takes the given colour. With color 0xFF3399CC, a grey pixel of red 128 becomes
	 * 0*128/255 + 0x33 = 0x33.
	 */
	public static void changeIndeterminateColor(int color,
			ProgressBar progressBar) {

		Drawable drawableLive = progressBar.getIndeterminateDrawable();
		drawableLive.setColorFilter(new LightingColorFilter(0xFF000000, color));

	}

	/**
	 * Gives the view a 5 px border in borderColor filled with backgroundColor, via setBackground
	 * on API 16 and up and the older setter below.
	 */
	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	public static void changeViewBorderColor(int borderColor,
			int backgroundColor, View mView) {

		GradientDrawable gradientDrawable = new GradientDrawable();
		gradientDrawable.setStroke(5, borderColor);
		gradientDrawable.setColor(backgroundColor);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			mView.setBackground(gradientDrawable);
		} else {
			mView.setBackgroundDrawable(gradientDrawable);
		}
	}

	/**
	 * 7 px border in the selected colour with no fill colour set, so the inside is transparent.
	 */
	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	public static void changeBorderOfSelctedEpisode(View view,
			Context mContext) {
		GradientDrawable gradientDrawable = new GradientDrawable();
		gradientDrawable.setStroke(
				7,
				mContext.getResources().getColor(R.color.selected_color));

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			view.setBackground(gradientDrawable);
		} else {
			view.setBackgroundDrawable(gradientDrawable);
		}

	}

	/**
	 * Slides the view by the action bar height: showing returns it to translation 0, and hiding
	 * moves it by the factor times that height, so with a 56 px height a default view goes to -56.
	 * A null Context keeps the distance at 0, so the view does not move.
	 */
	@SuppressLint("NewApi")
	public static void setVisibility(boolean showView, View mView, Context mContext) {
		float mActionBarSize = 0;

		if (mContext != null) {
			mActionBarSize = mContext.getResources().getDimension(
					R.dimen.action_bar_height);
		}

		// Bottom containers slide down when hidden, the rest slide up
		int mFactor = 1;
		if (showView) {
			mFactor = 0;
		} else {
			switch (mView.getId()) {

			case R.id.ll_live_options_container:
			case R.id.ll_controls_container:
				mFactor = 1;
				break;

			default:
				mFactor = -1;
				break;
			}
		}

		mView.animate().translationY(mFactor * mActionBarSize);
	}

}
