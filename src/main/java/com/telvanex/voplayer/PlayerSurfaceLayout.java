/*
 * Hosts the video rendering views and stacks subtitle, demo, error and bitmap overlay views on top
 * of them. The rendering view is an Amlogic surface, a texture view, a SurfaceView overlay, an
 * OpenGL view or a bitmap-drawing video layer. setDisplayType creates the view for a display type,
 * and setDisplayMode shows it, falling back to the OpenGL view when no dedicated view fits. Video
 * size and scale go through applyVideoSize or applyVideoLayout into the active view. The
 * main-looper handler then copies that view's offsets into padding, relays out subtitles and
 * finally updates the video layer bounds. Surface readiness goes to a caller-supplied handler as
 * message codes 12000 to 12002, and subtitle events are routed by type to a TextView, a web view
 * layer or a pool of two ImageViews.
 */
package com.telvanex.voplayer;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvanex.common.VOLibraryLoader;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class PlayerSurfaceLayout extends RelativeLayout {

	/**
	 * Mode passed to every rendering view's geometry call. In relayoutSubtitleViews only mode 0
	 * computes letterbox offsets; any other mode zeroes them. applyVideoSize sets it only for a
	 * non-negative type, and createSubtitleViews resets it to 0.
	 */
	private int displayMode;

	/**
	 * Replaced in init by this base string followed by a per-instance number taken from
	 * instanceCount.
	 */
	private String tag = "VOSurfaceViewVideo";
	private Context context = null;
	/**
	 * Stays 0 until the first onConfigurationChanged. Because 0 is not ORIENTATION_PORTRAIT, the
	 * initial state takes the non-portrait branches: the subtitle limits are swapped and the
	 * overrides apply.
	 */
	private int orientation = 0;
	private AttributeSet attrs = null;
	/**
	 * Supplied from outside through setSurfaceView. It is used for ad banner refreshes, as the
	 * object of surface-created messages and for the sizes in animateQuarter.
	 */
	private VOSurfaceView surfaceView = null;
	private VOSurfaceViewAmlogic amlogicView = null;
	/**
	 * Typed as View but only ever assigned a VideoTextureView by attachTextureSurface, which is
	 * why other methods cast it back.
	 */
	private View textureView = null;
	private VOSurfaceViewOpenGL openGlView = null;
	private VideoSurfaceView overlayView = null;
	/**
	 * Child at index 0 that draws frames passed to renderFrame and writeVideoFrame; its bounds
	 * follow updateVideoLayerBounds.
	 */
	private OverlayCallbackHandler videoLayer = null;

	/**
	 * Created once in init and shrunk offscreen; getHolder hands out its holder.
	 */
	private SurfaceView mainSurface = null;
	/**
	 * Full-size black SurfaceView added in init at alpha 0.01. setOverlayAlpha and
	 * hidePlayerLayouts raise it, and setDisplayMode makes it invisible.
	 */
	private SurfaceView overlaySurface = null;
	private boolean mainSurfaceCreated = false;

	/**
	 * Bitmap shown by bitmapOverlay; showBitmapOverlay replaces it on each call that has pixels.
	 */
	private Bitmap frameBitmap = null;
	private ImageView bitmapOverlay = null;
	private TextView demoText = null;
	private TextView errorText = null;

	/**
	 * Set only by setPlaybackActive; onResume resumes the OpenGL view only while this is true.
	 */
	private boolean playing = true;
	/**
	 * Typed Object because both the TextureView listener and the OpenGL view's own listener store
	 * into it. While it is non-null, size-change and update callbacks stop re-reporting the
	 * surface.
	 */
	private Object surfaceTexture = null;

	/**
	 * Multiplier for the demo, error and bitmap overlay box sizes.
	 */
	private float textScale = 1.0f;
	/**
	 * Aspect factor handed to the rendering views and used in the subtitle math; setScale maps 0
	 * to 1, so the divisions by scale always have a non-zero divisor.
	 */
	private float scale = 1.0f;
	/**
	 * Alpha given to overlaySurface and to each new OpenGL view, and reapplied by
	 * hidePlayerLayouts.
	 */
	private float overlayAlpha = 1.0f;

	private static int instanceCount = 0;
	/**
	 * -1 means unset. In non-portrait layouts this value replaces screenWidth as the height limit,
	 * and subtitleHeightOverride replaces screenHeight as the width limit.
	 */
	private int subtitleWidthOverride = -1;
	private int subtitleHeightOverride = -1;

	// As applyVideoSize and setVideoSize receive them, videoHeight holds the video's width and
	// videoWidth its height.
	private int videoHeight;
	private int videoWidth;

	private boolean subtitleEnabled = false;
	private String subtitleText = null;
	private int subtitleOffset = 0;
	/**
	 * Bound to the main looper so all relayout work runs on the UI thread. Message 0 always queues
	 * message 1, so the bounds update reads the padding that message 0 has just set.
	 */
	protected Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// apply the offsets of the video view as padding, then relayout the subtitles
			case 0: {
				if (textureView != null) {
					final VideoTextureView tex = (VideoTextureView) textureView;
					setPadding(tex.getOffsetLeft(), tex.getOffsetTop(), tex.getOffsetRight(),
							tex.getOffsetBottom());
				} else if (overlayView != null) {
					setPadding(overlayView.getOffsetLeft(), overlayView.getOffsetTop(),
							overlayView.getOffsetRight(), overlayView.getOffsetBottom());
					overlayView.requestSurfaceLayout();
				}
				relayoutSubtitleViews(PlayerSurfaceLayout.this);

				// Queued rather than called directly, so subtitle relayout and padding are in
				// place before updateVideoLayerBounds reads getPaddingLeft and getPaddingTop.
				Message msg2 = handler.obtainMessage(1);
				handler.sendMessage(msg2);
				break;
			}

			// update the bounds of the video layer
			case 1: {
				updateVideoLayerBoundsFrom(PlayerSurfaceLayout.this);
				break;
			}
			}
		}
	};
	/**
	 * True between onAttachedToWindow and onDetachedFromWindow; isSurfaceValid reports it.
	 */
	private boolean attached = false;
	/**
	 * Last value passed to setSecure. setDisplayType and recreateOpenGlView reapply it so newly
	 * created views get the same setting.
	 */
	private boolean secureSurface = true;
	/**
	 * When false, setSecure leaves the activity window's FLAG_SECURE untouched.
	 */
	private boolean secureWindow = true;
	private boolean demoMode = false;
	/**
	 * Follows window focus. A configuration change only relays out while focused, and regaining
	 * focus relays out again.
	 */
	private boolean layoutEnabled = true;
	/**
	 * Chooses how a new overlay view is hidden: alpha 0 when true, otherwise the 2×1 offscreen
	 * shrink.
	 */
	private boolean overlayAlphaMode = false;

	private boolean zOrderMediaOverlay = false;
	/**
	 * Once any z-order has been set, every setDisplayMode call applies it again to whichever views
	 * exist by then.
	 */
	private boolean zOrderDirty = false;

	/**
	 * Plain text view used only for CEA-608 captions.
	 */
	private TextView subtitleView = null;
	private SubtitleWebView subtitleLayer = null;
	/**
	 * DVB bitmap subtitles currently shown, keyed by subtitle id. Each image is in exactly one of
	 * this map or recycledImages.
	 */
	private Map<Integer, ImageView> activeImages = null;
	/**
	 * Pool of idle subtitle images. Exactly two are created, so at most two DVB regions can show
	 * at once.
	 */
	private List<ImageView> recycledImages = null;

	/**
	 * -1 when system info retrieval fails, which turns off the clamping to screen size in
	 * relayoutSubtitleViews.
	 */
	private int screenWidth = -1;
	private int screenHeight = -1;

	/**
	 * Records each subtitle id's type on begin, so the end event knows which view to clear.
	 */
	private HashMap<Integer, Integer> subtitleTypes = null;

	public PlayerSurfaceLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	/**
	 * A negative videoType keeps the previous mode and dimensions and only reapplies layout. The
	 * Amlogic path relays out subtitles directly. Texture and overlay views compute their layout
	 * and then queue message 0, which sets padding from their offsets. The OpenGL path, or having
	 * no view at all, leaves done false, so the bounds are updated at once.
	 */
	public void applyVideoSize(int videoType, int frameHeight, int frameWidth) {
		if (videoType >= 0) {
			displayMode = videoType;
			this.videoWidth = frameWidth;

			videoHeight = frameHeight;
		}
		boolean done = false;
		if (amlogicView != null) {
			amlogicView.setVideoScale(scale);
			amlogicView.setVideoGeometry(displayMode, videoHeight, videoWidth);
			relayoutSubtitleViews();
		} else {
			if (textureView != null) {
				final VideoTextureView tex = (VideoTextureView) textureView;
				tex.setAspectRatio(scale);
				tex.computeLayout(displayMode, videoHeight, videoWidth);
				done = true;
			} else if (overlayView != null) {
				overlayView.setAspectRatio(scale);
				overlayView.computeLayout(displayMode, videoHeight, videoWidth);
				done = true;
			} else {
				if (openGlView != null) {
					openGlView.setVideoScale(scale);
					openGlView.setVideoGeometry(displayMode, videoHeight, videoWidth);
				}
			}
			if (done) {
				// Drops any pending message 0 or 1 on this handler, so only one
				// padding-then-bounds chain runs for the latest geometry.
				handler.removeCallbacksAndMessages(null);
				Message msg2 = handler.obtainMessage(0);
				handler.sendMessage(msg2);
			}
		}

		// Reached for the Amlogic and OpenGL paths, where no offsets feed the padding, so the
		// video layer bounds can be updated synchronously.
		if (!done) {
			updateVideoLayerBounds();
		}

		if (surfaceView != null) {
			surfaceView.refreshAdBanner();
		}
	}

	private boolean isAndroidQOrLater() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
	}

	/**
	 * true hands the display to OpenGL: the texture view is hidden, the overlay view is shrunk
	 * offscreen, and the OpenGL view is made opaque, raised above the other video views and
	 * resumed. false stops OpenGL rendering, shrinks the view and pauses it.
	 */
	private void setPlaybackActive(boolean activate) {
		if (true == activate) {
			playing = true;

			if (textureView != null) {
				textureView.setVisibility(View.INVISIBLE);
			}
			if (overlayView != null) {
				hideViewOffscreen(overlayView);
			}

			if (openGlView != null) {
				openGlView.setAlpha(1.0f);
				openGlView.setRenderingEnabled(true);
				bringChildrenToFront(openGlView);
				openGlView.onResume();
			}
		}

		else {
			if (openGlView != null) {
				openGlView.setRenderingEnabled(false);
				hideViewOffscreen((View) openGlView);
				openGlView.onPause();
			}

			playing = false;
		}
	}

	/**
	 * Does nothing until createSubtitleViews has run, so the call from init has no effect. The
	 * video is fitted to the layout to get outHeight (horizontal extent) and outWidth (vertical
	 * extent). Example: a 1920×1200 layout, 1920×1080 video and scale 1 give ratioHeight 1.11 and
	 * ratioWidth 1.0. That yields outHeight 1920 and outWidth 1080; with mode 0 the videoRatio
	 * 0.5625 is below the screenRatio 0.625, so subtitleOffset is (1200−1080)/2 = 60 and the text
	 * size is 1080/15×0.85 ≈ 61 px.
	 */
	private void relayoutSubtitleViews() {
		if (subtitleLayer == null) {
			return;
		}
		// subtitles are fitted into the video area only when neither a texture nor an overlay view renders
		boolean layoutInVideo = textureView == null && overlayView == null;

		final int height = getHeight();
		final int width = getWidth();

		// Float division, so a zero width before the first layout yields Infinity or NaN instead
		// of an exception.
		float screenRatio = (float) height / (float) width;
		int outHeight = 0;
		int outWidth = 0;

		subtitleOffset = 0;
		// With either dimension 0 the whole fitting block is skipped, and outWidth stays 0, so the
		// caption text size becomes 0 px.
		if (videoWidth != 0 && videoHeight != 0) {
			float videoRatio = (float) videoWidth / (float) videoHeight / scale;

			float ratioHeight = (float) height / (float) videoWidth;
			float ratioWidth = (float) width / ((float) videoHeight * scale);

			if (ratioHeight < ratioWidth) {
				outHeight = (int) ((float) videoHeight * ratioHeight * scale);
				outWidth = (int) ((float) videoWidth * ratioHeight);
			} else {
				outHeight = (int) ((float) videoHeight * ratioWidth * scale);
				outWidth = (int) ((float) videoWidth * ratioWidth);
			}

			int horizMargin = 0;

			// Clamps the fitted size to the screen and turns half of any excess into a margin.
			// Example: in portrait with screenHeight 1920 and outWidth 2000, subtitleOffset
			// becomes 40 and outWidth 1920.
			if (screenHeight > 0 && screenWidth > 0) {

				int maxHeight = screenHeight;
				int maxWidth = screenWidth;
				if (orientation != Configuration.ORIENTATION_PORTRAIT) {
					maxHeight = (subtitleWidthOverride > 0) ? subtitleWidthOverride : screenWidth;
					maxWidth = (subtitleHeightOverride > 0) ? subtitleHeightOverride : screenHeight;
				}

				if (outWidth > maxWidth) {
					// The subtraction and halving are integer operations, so the value is already
					// truncated before Math.round: an excess of 81 gives 40.
					subtitleOffset = Math.round((outWidth - maxWidth) / 2);
					outWidth = maxWidth;

				}

				if (outHeight > maxHeight) {
					horizMargin = Math.round((outHeight - maxHeight) / 2);
					outHeight = maxHeight;

				}
			}

			// Without a texture or overlay view nothing pads this layout, so subtitle views get
			// margins matching the letterbox bars themselves.
			if (layoutInVideo) {
				if (displayMode == 0) {

					if (videoRatio < screenRatio) {
						subtitleOffset = Math.round((height - outWidth) / 2);
					} else {

						horizMargin = Math.round((width - outHeight) / 2);
					}
				} else {
					subtitleOffset = 0;
					horizMargin = 0;
				}

				subtitleView.setPadding(horizMargin, subtitleOffset, horizMargin, subtitleOffset);

				MarginLayoutParams p;
				p = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

				p.setMargins(horizMargin, subtitleOffset, horizMargin, subtitleOffset);

				subtitleLayer.setLayoutParams(p);

				for (final ImageView image : activeImages.values()) {
					p = (RelativeLayout.LayoutParams) image.getLayoutParams();
					// Top margin stays 0 because each DVB image places itself with its own top
					// padding in handleSubtitleEvent. Only the side and bottom margins follow the
					// letterbox.
					p.setMargins(horizMargin, 0, horizMargin, subtitleOffset);
					image.setLayoutParams(p);

				}

				for (final ImageView image : recycledImages) {
					p = (RelativeLayout.LayoutParams) image.getLayoutParams();
					p.setMargins(horizMargin, 0, horizMargin, subtitleOffset);
					image.setLayoutParams(p);

				}

				requestLayout();

			} else {
				// Texture and overlay views publish their offsets as this layout's padding through
				// message 0. A negative padding means the video reaches past the layout on that
				// side, and its magnitude replaces the computed margin.
				int botPadding = subtitleOffset;
				int topPadding = subtitleOffset;
				int leftPadding = horizMargin;
				int rightPadding = horizMargin;

				if (getPaddingBottom() < 0) {
					botPadding = -getPaddingBottom();
				}
				if (getPaddingTop() < 0) {
					topPadding = -getPaddingTop();
				}
				if (getPaddingLeft() < 0) {
					leftPadding = -getPaddingLeft();
				}
				if (getPaddingRight() < 0) {
					rightPadding = -getPaddingRight();
				}
				MarginLayoutParams p =
						new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

				p.setMargins(leftPadding, topPadding, rightPadding, botPadding);

				subtitleLayer.setLayoutParams(p);
			}
		}
		float messageSize = (float) ((float) outWidth / 15.0 * 0.85);

		int intMessageSize = (int) messageSize;

		subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, intMessageSize);
		// Re-run so the UI-on-top flag follows the subtitleOffset just computed.
		this.setSubtitleEnabled(subtitleEnabled);
	}

	public static void relayoutSubtitleViews(PlayerSurfaceLayout v) {
		v.relayoutSubtitleViews();
	}

	/**
	 * Creates each subtitle view only if it is missing. The views are added on top of the earlier
	 * children, above the video views, which are added at index 0. The web layer starts hidden,
	 * transparent and non-interactive, and takes any style text set before it existed.
	 */
	private void createSubtitleViews() {
		displayMode = 0;
		subtitleTypes = new HashMap<Integer, Integer>(0);
		RelativeLayout.LayoutParams lp =
				new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		lp.width = LayoutParams.MATCH_PARENT;
		lp.height = LayoutParams.MATCH_PARENT;
		if (subtitleLayer == null) {
			subtitleLayer = new SubtitleWebView(context);
			addView(subtitleLayer, lp);
			subtitleLayer.setClickable(false);
			subtitleLayer.setFocusable(false);
			subtitleLayer.setEnabled(false);
			subtitleLayer.setBackgroundColor(Color.TRANSPARENT);
			subtitleLayer.clearFocus();
			subtitleLayer.setVisibility(View.GONE);
			subtitleLayer.setCustomStyle(subtitleText);
		}
		if (subtitleView == null) {
			subtitleView = new TextView(context);
			subtitleView.setVisibility(View.GONE);
			addView(subtitleView);
		}
		if (activeImages == null && recycledImages == null) {
			activeImages = new HashMap<Integer, ImageView>(2);
			recycledImages = new ArrayList<ImageView>(2);
			lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
			for (int i = 0; i < 2; i++) {
				final ImageView imageView = new ImageView(context);
				imageView.setVisibility(View.GONE);
				imageView.setImageBitmap(null);
				imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				// Each image gets its own copy of the params, so changing one image's margins or
				// size never moves the other.
				addView(imageView, new RelativeLayout.LayoutParams(lp));
				recycledImages.add(imageView);
			}
		}

	}

	/**
	 * Guarded by subtitleLayer, so repeated calls, such as the one at the start of every subtitle
	 * event, create the views only once.
	 */
	public void initSubtitleViews() {
		if (subtitleLayer == null) {
			createSubtitleViews();
			relayoutSubtitleViews();
		}
	}

	/**
	 * Added at index 0 so it sits beneath existing children. Message 1 then sizes it from the
	 * current padding or video geometry. From Android Q on, the XML attributes are not passed to
	 * the new view.
	 */
	public void addVideoLayer() {
		if(videoLayer == null) {
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) generateDefaultLayoutParams();

			lp.width = LayoutParams.MATCH_PARENT;
			lp.height = LayoutParams.MATCH_PARENT;

			videoLayer = isAndroidQOrLater() ? new OverlayCallbackHandler(context, null) : new OverlayCallbackHandler(context, attrs);
			videoLayer.setSecure(secureSurface);
			videoLayer.setLayoutParams(lp);
			addView(videoLayer, 0);

			Message msg2 = handler.obtainMessage(1);
			handler.sendMessage(msg2);

		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Stored before anything else so applyVideoLayout and relayoutSubtitleViews see the new
		// orientation.
		orientation = newConfig.orientation;
		super.onConfigurationChanged(newConfig);
		if (layoutEnabled) {
			applyVideoLayout();
		}
	}

	/**
	 * Relays out on every size change, regardless of window focus.
	 */
	@Override
	public void onSizeChanged(int w, int h, int oldW, int oldH) {
		applyVideoLayout();
	}

	/**
	 * Only the Amlogic, OpenGL and overlay views have pause hooks; the texture view is left as is.
	 */
	public void onPause() {
		if (amlogicView != null) {
			amlogicView.onPause();
		}
		if (openGlView != null) {
			openGlView.onPause();
		}
		if (overlayView != null) {
			overlayView.onPause();
		}

	}

	public void onResume() {
		if (amlogicView != null) {
			amlogicView.onResume();
		}
		// The OpenGL view resumes only while it is the active renderer, so one paused by
		// setPlaybackActive(false) stays paused.
		if (openGlView != null && playing) {
			openGlView.onResume();
		}
		if (overlayView != null) {
			overlayView.onResume();
		}

	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		layoutEnabled = hasWindowFocus;
		if (hasWindowFocus) {
			applyVideoLayout();
		}
	}

	/**
	 * Forwards the drawable to each rendering view that exists, then applies it to this layout
	 * too.
	 */
	@Override
	public void setBackground(Drawable b) {
		if (amlogicView != null) {
			amlogicView.setBackground(b);
		}
		if (overlayView != null) {
			overlayView.setBackgroundDrawable(b);
		}

		if (openGlView != null) {
			openGlView.setBackgroundDrawable(b);
		}
		super.setBackground(b);
	}

	/**
	 * On release string "4.2" the views keep their current secure setting, but the window flag is
	 * still updated. A context that is not an Activity makes the cast fail, and the window step is
	 * skipped. The flag is stored last, so views created later receive it.
	 */
	public void setSecure(boolean secure) {
		boolean skip = Build.VERSION.RELEASE.equals("4.2");
		if (!skip) {
			if (amlogicView != null) {
				amlogicView.setSecure(secure);
			}
			if (openGlView != null) {
				openGlView.setSecure(secure);
			}
			if (overlayView != null) {
				overlayView.setSecure(secure);
			}

			if (videoLayer != null) {
				videoLayer.setSecure(secure);
			}
		}
		if (secureWindow) {
			try {

				if (secure) {
					((Activity) context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
							WindowManager.LayoutParams.FLAG_SECURE);

				} else {
					((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
				}
			} catch (ClassCastException cce) {
			}
		}
		secureSurface = secure;
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		attached = true;
	}

	@Override
	public void onDetachedFromWindow() {
		attached = false;
		super.onDetachedFromWindow();
	}

	@Override
	public String toString() {
		return this.getClass().getName() + " - super=" + super.toString();
	}

	/**
	 * Only a real change acts. Entering demo mode shows "DEMO" because setDemoText turns null into
	 * that text; leaving it removes the text view.
	 */
	public void setDemoMode(boolean isDemo) {
		if (isDemo != demoMode) {
			demoMode = isDemo;
			setDemoText(null);
		}
	}

	/**
	 * Null text removes the view; non-null text creates it once and later only updates its text,
	 * so the box keeps the size taken at creation. Example: a 1920×1080 layout with textScale 1
	 * gives a 1632×1058 box, 21 px from the top and 38 px from the left.
	 */
	public void setDemoText(String text) {
		if (demoMode && text == null) {
			text = "DEMO";
		}

		if (demoText != null && text == null) {
			this.removeView(demoText);
			demoText = null;
		} else if (demoText == null && text != null) {
			int boxWidth = (getWidth() * 85) / 100;
			int boxHeight = (getHeight() * 98) / 100;
			int scaleWidth = Math.round(boxWidth * textScale);

			int scaleHeight = Math.round(boxHeight * textScale);
			demoText = new TextView(context);
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) generateDefaultLayoutParams();
			lp.width = scaleWidth;
			lp.height = scaleHeight;
			lp.topMargin = (getHeight() * 2) / 100;
			lp.leftMargin = (getWidth() * 2) / 100;
			demoText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
			demoText.setTextColor(Color.WHITE);
			demoText.setShadowLayer(1f, 0, 0, Color.BLACK);
			demoText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
			this.addView(demoText, lp);
		}
		if (text != null) {
			demoText.setText(text);
		}
	}

	/**
	 * Raises overlaySurface to overlayAlpha and stops OpenGL rendering, fading the OpenGL view to
	 * the same alpha.
	 */
	public void hidePlayerLayouts() {

		if (overlaySurface != null) {
			overlaySurface.setAlpha(overlayAlpha);
			overlaySurface.setVisibility(View.VISIBLE);
			if (openGlView != null) {
				openGlView.setRenderingEnabled(false);
				openGlView.setAlpha(overlayAlpha);
			}
		}
	}

	/**
	 * Returns 0 when there is no video layer.
	 */
	public int getVideoLayerState() {
		if(videoLayer != null) {
			return videoLayer.getState();
		}

		return 0;
	}

	public void removeVideoLayer() {
		if(videoLayer != null) {
			videoLayer.setVisibility(View.GONE);
			this.removeView(videoLayer);
			videoLayer = null;
		}
	}

	/**
	 * The handler parameter shadows the field, so surface messages go to the caller's handler.
	 * Type 6 creates the Amlogic view only when the library reports support; otherwise it matches
	 * nothing and only the OpenGL view is prepared. Type 1 creates a texture view, and types 7 or
	 * 9 create an overlay view. The OpenGL view is created whenever it is missing, and type 8
	 * wires its surface texture.
	 */
	public void setDisplayType(int displayType, final Handler handler) {
		RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) generateDefaultLayoutParams();

		p.width = LayoutParams.MATCH_PARENT;
		p.height = LayoutParams.MATCH_PARENT;

		boolean closeTexture = false;
		boolean closeOverlay = false;

		if (VOLibraryLoader.isAmlogicAvailable() && 6 == displayType) {
			if (amlogicView == null) {
				amlogicView = new VOSurfaceViewAmlogic(context, attrs);
				amlogicView.setLayoutParams(p);
				addView(amlogicView, 0);
			}
		}else {
			if (1 == displayType) {
				if (textureView == null) {
					attachTextureSurface(handler, null);
					// Set only when a texture view is newly created here, so an existing overlay
					// view survives repeated calls with type 1.
					closeOverlay = true;
				}
			} else if (7 == displayType || 9 == displayType) {
				if (overlayView == null) {
					createOverlayView(handler);
					closeTexture = true;
				}
			}
		}

		if (openGlView == null) {
			createOpenGlView();
			if(openGlView != null) {
				openGlView.setAlpha(overlayAlpha);
				openGlView.setLayoutParams(p);
				addView(openGlView, 0);
			}
		}

		if (8 == displayType) {
			attachOpenGlSurface(handler);
			closeOverlay = true;
			closeTexture = true;
		}

		// Hides the replaced view and drops the reference without removing it from the children.
		if (closeTexture && textureView != null) {
			textureView.setVisibility(View.INVISIBLE);
			textureView = null;
		}

		if (closeOverlay && overlayView != null) {
			overlayView.setVisibility(View.INVISIBLE);
			overlayView = null;
		}

		// Posted so the remeasure runs on a later main-loop pass, after the added children are
		// attached.
		post(new Runnable() {

			@Override
			public void run() {
				requestLayoutPass(PlayerSurfaceLayout.this);
			}
		});
		setSecure(secureSurface);
	}


	/**
	 * Clearing the stored texture lets the listener report the next surface. A texture that
	 * already exists is reported immediately. The destroy callback returns true only when no
	 * texture is stored.
	 */
	public void attachOpenGlSurface(final Handler handler) {
		surfaceTexture = null;
		if (openGlView != null) {
			openGlView.setSurfaceTextureListener(new VOSurfaceViewOpenGL.SurfaceTextureListener() {

				@Override
				public void onSurfaceTextureAvailable(Object surface, int width, int height) {
					forwardSurfaceTexture(PlayerSurfaceLayout.this, handler, surface);
				}

				@Override
				public boolean onSurfaceTextureDestroyed(Object surface) {
					return (peekSurfaceTexture(PlayerSurfaceLayout.this) == null);
				}

				@Override
				public void onSurfaceTextureSizeChanged(Object surface, int width, int height) {
					if (peekSurfaceTexture(PlayerSurfaceLayout.this) == null) {
						forwardSurfaceTexture(PlayerSurfaceLayout.this, handler, surface);
					}
				}

				@Override
				public void onSurfaceTextureUpdated(Object surface) {
					if (peekSurfaceTexture(PlayerSurfaceLayout.this) == null) {
						forwardSurfaceTexture(PlayerSurfaceLayout.this, handler, surface);
					}
				}
			});
			Object texture = openGlView.getSurfaceTexture();
			if (texture != null) {
				notifySurfaceReady(handler, texture);
			}
		}
	}

	/**
	 * Replaces any earlier texture view. A non-null texture is handed to the new view before it is
	 * attached.
	 */
	public void attachTextureSurface(final Handler handler, Object texture) {
		if (textureView != null) {
			removeView(textureView);
		}
		final VideoTextureView tex = new VideoTextureView(context);
		if (texture != null) {
			tex.setSurfaceTexture((SurfaceTexture) texture);
		}
		tex.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {

			@Override
			public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
				forwardSurfaceTexture(PlayerSurfaceLayout.this, handler, surface);
			}

			@Override
			public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
				return (peekSurfaceTexture(PlayerSurfaceLayout.this) == null);
			}

			@Override
			public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
				if (peekSurfaceTexture(PlayerSurfaceLayout.this) == null) {
					forwardSurfaceTexture(PlayerSurfaceLayout.this, handler, surface);
				}
			}

			@Override
			public void onSurfaceTextureUpdated(SurfaceTexture surface) {
				if (peekSurfaceTexture(PlayerSurfaceLayout.this) == null) {
					forwardSurfaceTexture(PlayerSurfaceLayout.this, handler, surface);
				}
			}
		});
		// A view that already has its surface may not fire onSurfaceTextureAvailable again, so the
		// surface is reported here unless one is already stored.
		if (tex.isAvailable() && surfaceTexture == null) {
			notifySurfaceReady(handler, tex.getSurfaceTexture());
		}
		final RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) generateDefaultLayoutParams();

		p.width = LayoutParams.MATCH_PARENT;
		p.height = LayoutParams.MATCH_PARENT;

		tex.setLayoutParams(p);
		tex.setScaleX(1.00001f);
		addView(tex, 0);
		textureView = tex;
		// Applies geometry and then remeasures synchronously, so the new view is sized before the
		// next frame.
		applyVideoLayout();

		remeasureAndLayout();
	}

	/**
	 * Any construction failure is swallowed. Both callers null the field first, so it stays null
	 * and they check before using it.
	 */
	private void createOpenGlView() {
		try {
			openGlView = isAndroidQOrLater() ? new VOSurfaceViewOpenGL(context, null) : new VOSurfaceViewOpenGL(context, attrs);
		} catch (Exception e) {
		}

	}

	/**
	 * The new view starts hidden, either transparent or shrunk offscreen, until setDisplayMode
	 * raises it. Its surface-created callback runs the caller's handler synchronously through
	 * dispatchMessage.
	 */
	public void createOverlayView(final Handler handler) {
		if (overlayView == null) {
			overlayView = isAndroidQOrLater() ? new VideoSurfaceView(context, null) : new VideoSurfaceView(context, attrs);

			if (overlayAlphaMode) {
				overlayView.setAlpha(0);
			} else {
				hideViewOffscreen(overlayView);
			}
			overlayView.getHolder().addCallback(new SurfaceHolder.Callback() {

				@Override
				public void surfaceCreated(final SurfaceHolder sh) {
					// 12002: overlay surface created
					Message message = handler.obtainMessage(12002,
							peekSurfaceView(PlayerSurfaceLayout.this));
					handler.dispatchMessage(message);
				}

				@Override
				public void surfaceChanged(SurfaceHolder sh, int i, int i1, int i2) {

				}

				@Override
				public void surfaceDestroyed(SurfaceHolder sh) {

				}
			});
			overlayView.setAspectRatio(scale);
			int boundsWidth = getWidth();
			int boundsHeight = getHeight();
			// The width and height read in this block are discarded, so setViewSize always
			// receives the layout's current size.
			if ((orientation != Configuration.ORIENTATION_PORTRAIT || getHeight() >= getWidth())
					&& orientation != Configuration.ORIENTATION_PORTRAIT) {
				getWidth();
				getHeight();
			}
			overlayView.setViewSize(boundsWidth, boundsHeight);

			addView(overlayView, 0);
			remeasureAndLayout();

		}

	}

	/**
	 * Also pauses the OpenGL path through setPlaybackActive(false).
	 */
	public void removeTextureView() {
		if (textureView != null) {
			removeView(textureView);
			textureView = null;
		}
		setPlaybackActive(false);
	}

	/**
	 * Does nothing without a handler. The old view is hidden now and removed on a later main-loop
	 * pass. The runnable's field captures that old view when the runnable is constructed, before
	 * the field is cleared below.
	 */
	public final void recreateOpenGlView(final Handler handler) {
		if (handler == null) {
			return;

		}
		if (openGlView != null) {
			openGlView.setVisibility(View.INVISIBLE);
			post(new Runnable() {
				final VOSurfaceViewOpenGL view = peekOpenGlView(PlayerSurfaceLayout.this);

				@Override
				public void run() {
					removeView(view);
				}
			});
		}
		openGlView = null;
		createOpenGlView();
		if (openGlView != null) {
			openGlView.setAlpha(overlayAlpha);
			openGlView.getHolder().addCallback(new SurfaceHolder.Callback() {

				@Override
				public void surfaceCreated(final SurfaceHolder sh) {
					// 12000: OpenGL surface created
					Message message = handler.obtainMessage(12000,
							peekSurfaceView(PlayerSurfaceLayout.this));
					handler.dispatchMessage(message);
				}

				@Override
				public void surfaceChanged(SurfaceHolder sh, int i, int i1, int i2) {

				}

				@Override
				public void surfaceDestroyed(SurfaceHolder sh) {

				}
			});
		}
		final RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) generateDefaultLayoutParams();

		p.width = LayoutParams.MATCH_PARENT;
		p.height = LayoutParams.MATCH_PARENT;

		addView(openGlView, 0, p);
		remeasureAndLayout();
		setSecure(secureSurface);
	}

	public static VOSurfaceViewOpenGL peekOpenGlView(PlayerSurfaceLayout v) {
		return v.openGlView;
	}

	/**
	 * The mode selects which view becomes visible; a missing view or an unmatched mode leaves
	 * useOpenGl true, and the OpenGL view takes over. Any exception thrown inside is swallowed.
	 */
	public void setDisplayMode(int mode) {
		try {
			if (zOrderDirty) {

				setZOrderMediaOverlay(zOrderMediaOverlay);
			}

			// stays true when no dedicated view takes the display, so OpenGL rendering is used
			boolean useOpenGl = true;
			if (1 == mode) {
				if (textureView != null) {
					textureView.setVisibility(View.VISIBLE);
					useOpenGl = false;
				}
			} else if (7 == mode || 9 == mode) {
				if (overlayView != null) {
					bringChildrenToFront(overlayView);
					useOpenGl = false;
				}
			} else if (6 == mode) {
				if (amlogicView != null) {
					amlogicView.setVisibility(View.VISIBLE);
					useOpenGl = false;
				}
			}

			if (overlaySurface != null) {

				overlaySurface.setVisibility(View.INVISIBLE);
			}

			setPlaybackActive(useOpenGl);

			if (useOpenGl) {
				setDemoMode(false);
			}

			post(new Runnable() {

				@Override
				public void run() {
					requestLayoutPass(PlayerSurfaceLayout.this);
				}
			});
		} catch (Exception e) {
		}

	}

	/**
	 * Also records the value so setDisplayMode can reapply it to views created afterwards.
	 */
	public void setZOrderMediaOverlay(boolean mediaOverlay) {
		if (overlayView != null) {
			overlayView.setZOrderMediaOverlay(mediaOverlay);
		}
		if (openGlView != null) {
			openGlView.setZOrderMediaOverlay(mediaOverlay);
		}
		zOrderMediaOverlay = mediaOverlay;
		zOrderDirty = true;
	}

	/**
	 * A begin event with a subtitle records its type and shows it in the view for that type,
	 * hiding the other views. A begin without a subtitle hides everything. An end event clears
	 * only the view that the recorded type names. Images that are hidden return to the pool.
	 */
	public final void handleSubtitleEvent(int event, int id, VOSubtitle subtitle) {
		initSubtitleViews();
		// 2100: show a subtitle, 2200: remove it
		if (VOPlayer.MEDIA_INFO_SUBTITLE_BEGIN == event) {
			if (subtitle != null) {
				subtitleTypes.put(id, subtitle.getType());
				if (subtitle.getType() == VOSubtitle.Type_CC_CEA608) {
					SubtitleRenderer.displaySubtitle(subtitle, subtitleView);
					subtitleLayer.setVisibility(View.GONE);
					for (ImageView image : activeImages.values()) {
						image.setVisibility(View.GONE);
						recycledImages.add(image);
					}
					activeImages.clear();
					subtitleView.setVisibility(View.VISIBLE);
				} else if (VOSubtitle.Type_DVB == subtitle.getType()) {
					Iterator<ImageView> iterator = recycledImages.iterator();
					ImageView image;
					if (iterator.hasNext()) {
						image = iterator.next();
					} else {
						image = null;
					}
					// With both pooled images in use the DVB subtitle is dropped, though its type
					// was already recorded, so its end event still finds nothing to remove.
					if (image != null) {
						recycledImages.remove(image);
						VOSubtitleSettingsAttributes attributes = subtitle.getSettingsAttributes();
						// The region size comes from the subtitle's corner positions. The raw
						// bytes are read as 4 bytes per pixel and must hold at least
						// width×height×4 bytes.
						int bitmapWidth = attributes.getPositionX2() - attributes.getPositionX1();
						int bitmapHeight = attributes.getPositionY2() - attributes.getPositionY1();
						Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
						int pixelCount = bitmapWidth * bitmapHeight;
						ByteBuffer buffer = ByteBuffer.wrap(subtitle.getRAWText());
						((Buffer) buffer).clear();
						// pixels starting with the bytes 0x00 0x88 are made fully transparent
						for (int pixel = 0; pixel < pixelCount; pixel++) {
							int offset = pixel * 4;
							byte first = buffer.get(offset);
							byte second = buffer.get(offset + 1);
							if (first == 0 && -120 == second) {
								buffer.put(offset + 1, (byte) 0);
								buffer.put(offset + 2, (byte) 0);
								buffer.put(offset + 3, (byte) 0);
							}
						}
						// The buffer's position is still 0 after clear, so the copy starts at the
						// first pixel.
						bitmap.copyPixelsFromBuffer(buffer);
						double rightMargin = (double) attributes.getWidthDisplay() - attributes.getPositionX2();
						double bottomMargin = (double) attributes.getHeightDisplay() - attributes.getPositionY2();
						// The denominator adds up to X1 + width + (display width − X2), which is
						// the display width, so scaleX is layout width over display width.
						// Example: display 720×576, region 100..620 by 450..530, and layout
						// 1920×1080. That gives scaleX 2.667 and scaleY 1.875, left 266 and top
						// 843, and view size 1652×993.
						double scaleX = (double) getWidth()
								/ ((double) attributes.getPositionX1() + (double) bitmapWidth + rightMargin);
						double scaleY = (double) getHeight()
								/ ((double) attributes.getPositionY1() + (double) bitmapHeight + bottomMargin);
						int left = (int) (attributes.getPositionX1() * scaleX);
						int top = (int) (attributes.getPositionY1() * scaleY);
						ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
						layoutParams.width = (int) (bitmapWidth * scaleX) + left;
						layoutParams.height = (int) (bitmapHeight * scaleY) + top;
						image.setLayoutParams(layoutParams);
						// The view is sized to reach from the layout corner to the region's far
						// edge, and the padding pushes the bitmap to its scaled position.
						image.setPadding(left, top, 0, 0);
						image.setImageBitmap(bitmap);
						activeImages.put(id, image);
						subtitleView.setVisibility(View.GONE);
						subtitleLayer.setVisibility(View.GONE);
						image.setVisibility(View.VISIBLE);
						StringBuffer ids = new StringBuffer();
						for (Integer key : activeImages.keySet()) {
							ids.append(key);
							ids.append(", ");
						}
					}
				} else {
					// Every non-bitmap type is converted to HTML. TTML uses its styling buffer
					// when present, and Teletext and WebVTT also pass line-snapping and line
					// position.
					if (VOSubtitle.Type_TTML == subtitle.getType()) {
						SubtitleRenderer.SubtitleHtml cue = SubtitleRenderer.convertToHtml(subtitle);
						if (subtitle.getTtmlStylingBuffer() != null) {
							String styling = subtitle.getTtmlStylingBuffer();
							subtitleLayer.showTtmlSubtitle(id, cue, styling);
						} else {
							subtitleLayer.showSubtitle(id, cue);
						}
						subtitleView.setVisibility(View.GONE);
						for (ImageView image : activeImages.values()) {
							image.setVisibility(View.GONE);
							recycledImages.add(image);
						}
					} else if (VOSubtitle.Type_TELETEXT == subtitle.getType()) {
						SubtitleRenderer.SubtitleHtml cue = SubtitleRenderer.convertToHtml(subtitle);
						VOSubtitleSettingsAttributes attributes = subtitle.getSettingsAttributes();
						subtitleLayer.showWebVttSubtitle(id, cue, attributes.getSnapToLine(), attributes.getLine());
						subtitleView.setVisibility(View.GONE);
						for (ImageView image : activeImages.values()) {
							image.setVisibility(View.GONE);
							recycledImages.add(image);
						}
					} else if (VOSubtitle.Type_WEBVTT == subtitle.getType()) {
						SubtitleRenderer.SubtitleHtml cue = SubtitleRenderer.convertToHtml(subtitle);
						VOSubtitleSettingsAttributes attributes = subtitle.getSettingsAttributes();
						subtitleLayer.showWebVttSubtitle(id, cue, attributes.getSnapToLine(), attributes.getLine());
						subtitleView.setVisibility(View.GONE);
						for (ImageView image : activeImages.values()) {
							image.setVisibility(View.GONE);
							recycledImages.add(image);
						}
					} else {
						SubtitleRenderer.SubtitleHtml cue = SubtitleRenderer.convertToHtml(subtitle);
						subtitleLayer.showSubtitle(id, cue);
						subtitleView.setVisibility(View.GONE);
						for (ImageView image : activeImages.values()) {
							image.setVisibility(View.GONE);
							recycledImages.add(image);
						}
					}
					activeImages.clear();
					subtitleLayer.setVisibility(View.VISIBLE);
				}
			} else {
				subtitleView.setVisibility(View.GONE);
				subtitleLayer.setVisibility(View.GONE);
				for (ImageView image : activeImages.values()) {
					image.setVisibility(View.GONE);
					recycledImages.add(image);
				}
				activeImages.clear();
			}
		} else if (VOPlayer.MEDIA_INFO_SUBTITLE_END == event) {
			// An id with no recorded begin is only removed from the map; no view changes.
			Integer type = subtitleTypes.get(id);
			if (type != null) {
				if (VOSubtitle.Type_CC_CEA608 == type.intValue()) {
					subtitleView.setVisibility(View.GONE);
				} else if (VOSubtitle.Type_DVB == type.intValue()) {
					ImageView image = activeImages.remove(Integer.valueOf(id));
					if (image != null) {
						image.setVisibility(View.GONE);
						recycledImages.add(image);
					}
					StringBuffer ids = new StringBuffer();
					for (Integer key : activeImages.keySet()) {
						ids.append(key);
						ids.append(", ");
					}
				} else {
					subtitleLayer.removeSubtitle2(id);
				}
			}
			subtitleTypes.remove(Integer.valueOf(id));
		}
	}

	/**
	 * Shown only when no error text exists yet, so later calls leave the first message in place.
	 * The box uses the same 85%×98% and 2% margin rule as the demo text.
	 */
	public void showErrorText(String errorString) {
		if (errorText == null && errorString != null) {
			int boxWidth = (getWidth() * 85) / 100;
			int boxHeight = (getHeight() * 98) / 100;
			int scaleWidth = Math.round(boxWidth * textScale);

			int scaleHeight = Math.round(boxHeight * textScale);
			errorText = new TextView(context);
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) generateDefaultLayoutParams();
			lp.width = scaleWidth;
			lp.height = scaleHeight;
			lp.topMargin = (getHeight() * 2) / 100;
			lp.leftMargin = (getWidth() * 2) / 100;
			errorText.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
			errorText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
			errorText.setTextColor(Color.RED);
			errorText.setShadowLayer(2f, 0, 0, Color.BLACK);
			this.addView(errorText, lp);

			errorText.setText(errorString);
		}

	}

	/**
	 * Always removes the previous overlay; a null buffer just clears it. The percentages position
	 * the top and left margins within the layout. The buffer must hold width×height×4 bytes for
	 * the ARGB_8888 copy.
	 */
	public void showBitmapOverlay(final ByteBuffer pixelBuffer, int width, int height, int heightPct,
			int widthPct) {
		if (bitmapOverlay != null) {
			this.removeView(bitmapOverlay);
			bitmapOverlay = null;
		}
		if (pixelBuffer != null) {
			int scaleWidth = Math.round(width * textScale);

			int scaleHeight = Math.round(height * textScale);
			bitmapOverlay = new ImageView(context);
			bitmapOverlay.setImageBitmap(null);
			RelativeLayout.LayoutParams lp =
					(RelativeLayout.LayoutParams) generateDefaultLayoutParams();
			lp.width = scaleWidth;
			lp.height = scaleHeight;
			lp.topMargin = (getHeight() * heightPct / 100);
			lp.leftMargin = (getWidth() * widthPct / 100);

			addView(bitmapOverlay, lp);
			frameBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			frameBitmap.copyPixelsFromBuffer(pixelBuffer);
			bitmapOverlay.setImageBitmap(frameBitmap);
		}
	}

	/**
	 * Texture and overlay views publish their placement as padding, so only the padding origin and
	 * layout size are passed. Otherwise the layer gets the mode, both stored dimensions and scale
	 * to compute its own placement.
	 */
	private void updateVideoLayerBounds() {
		if (videoLayer != null) {
			if (textureView != null || overlayView != null) {
				videoLayer.updateBounds(getPaddingLeft(), getPaddingTop(), getWidth(), getHeight());
			} else {
				videoLayer.updateVideoGeometry(displayMode, videoWidth, videoHeight, scale, getWidth(), getHeight());
			}
		}
	}

	/**
	 * dispatchMessage runs the handler's handleMessage on the current thread before returning. The
	 * message carries no object; the texture is stored in the field first.
	 */
	private void notifySurfaceReady(final Handler handler, Object texture) {
		SurfaceTexture oldTex = (SurfaceTexture) surfaceTexture;

		surfaceTexture = texture;
		// 12001: surface texture available
		Message msg = handler.obtainMessage(12001, null);
		handler.dispatchMessage(msg);
	}

	/**
	 * Forces a measure and layout at the current size right away, so children added or resized
	 * just before are placed without waiting for the next layout traversal.
	 */
	private void remeasureAndLayout() {
		int widthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
		int heightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
		measure(widthSpec, heightSpec);
		layout(getLeft(), getTop(), getRight(), getBottom());
	}

	/**
	 * Takes effect at the next relayoutSubtitleViews, and only in non-portrait orientation.
	 */
	public void setSubtitleSize(int width, int height) {
		subtitleWidthOverride = width;
		subtitleHeightOverride = height;
	}

	/**
	 * The flag is also stored so relayoutSubtitleViews can reapply it after subtitleOffset
	 * changes.
	 */
	public void setSubtitleEnabled(boolean enabled) {
		subtitleEnabled = enabled;
		if (subtitleLayer != null) {
			// Subtitles make room for the UI on top only while the vertical subtitle offset stays below 50 px.
			subtitleLayer.setUiOnTop(enabled && subtitleOffset < 50);
		}
	}

	/**
	 * Stored so that a subtitle layer created later receives the same style in
	 * createSubtitleViews.
	 */
	public void setSubtitleText(String text) {
		subtitleText = text;
		if (subtitleLayer != null) {
			subtitleLayer.setCustomStyle(text);
		}
	}

	/**
	 * The subtitle layer must already exist, through initSubtitleViews or a subtitle event,
	 * because it is used without a null check.
	 */
	public final void setSubtitleTrack(int typ) {
		subtitleLayer.endAdBanner(typ);
	}

	public void setSubtitlePosition(int top, int left) {
		if (subtitleLayer != null) {
			subtitleLayer.setMaxResolution(top, left);

		}
	}

	/**
	 * Same precondition as setSubtitleTrack; it also makes the layer visible.
	 */
	public final void showAdInfo(VOPlayer.AdInformation adInfo) {
		subtitleLayer.showAdBanner(adInfo);
		subtitleLayer.setVisibility(View.VISIBLE);
	}

	/**
	 * Each part is checked, so this is safe to call before any subtitle view exists. The type map
	 * is cleared too, so later end events for earlier ids do nothing.
	 */
	public final void clearSubtitles() {
		if (subtitleLayer != null) {
			subtitleLayer.clearSubtitles();
			subtitleLayer.setVisibility(View.GONE);

		}

		if (subtitleView != null) {
			subtitleView.setVisibility(View.GONE);

		}

		if (activeImages != null) {

			for (ImageView i : activeImages.values()) {
				i.setVisibility(View.GONE);
				recycledImages.add(i);
			}

			activeImages.clear();
		}

		if (subtitleTypes != null) {
			subtitleTypes.clear();
		}
	}

	public static void updateVideoLayerBoundsFrom(PlayerSurfaceLayout l) {
		l.updateVideoLayerBounds();
	}

	public static void requestLayoutPass(PlayerSurfaceLayout l) {
		l.remeasureAndLayout();
	}

	/**
	 * Restores the view to full size if it differs from the padded layout, as after
	 * hideViewOffscreen, and makes it opaque. Children from v onward are scanned. openGlView and
	 * overlayView match the second class test themselves, so move is set whenever they are
	 * children. Then v, the video layer, and the non-video children that followed v are brought to
	 * the front in that order, so those other children end above the video.
	 */
	private void bringChildrenToFront(View v) {
		boolean needSize =
				(getWidth() - getPaddingLeft() - getPaddingRight()) != (v.getWidth() + v.getPaddingLeft()
						+ v.getPaddingRight());
		if (!needSize) {
			needSize = (getHeight() - getPaddingTop() - getPaddingBottom()) != (v.getHeight()
					+ v.getPaddingTop()
					+ v.getPaddingBottom());
		}
		if (needSize) {
			RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) generateDefaultLayoutParams();

			p.width = LayoutParams.MATCH_PARENT;
			p.height = LayoutParams.MATCH_PARENT;
			v.setLayoutParams(p);
		}
		if (v.getAlpha() < 1.0f) {
			v.setAlpha(1.0f);
		}
		int childCount = getChildCount();
		boolean move = false;
		boolean reachedView = false;
		List<View> rightOrder = new ArrayList<View>();
		View lastChild = null;
		for (int i = 0; i < childCount; i++) {
			View child = getChildAt(i);
			if (child == v) {
				reachedView = true;

			}
			if (reachedView) {
				if (child.getClass() == (OverlayControlView.class)
						|| child.getClass() == OverlayCallbackHandler.class
						|| child.getClass() == (AuxiliaryVideoView.class)) {
					// A control-type child directly after v is already in place; any later one
					// forces a reorder.
					if (lastChild != v) {
						move = true;
					}
				} else if (child.getClass() == (VOSurfaceViewAmlogic.class)
						|| child.getClass() == (VOSurfaceViewOpenGL.class)
						|| child.getClass() == (VideoSurfaceView.class)
						|| child.getClass() == (VideoTextureView.class)
						|| child.getClass() == (OverlayControlView.class)
						|| child.getClass() == OverlayCallbackHandler.class
						|| child.getClass() == (AuxiliaryVideoView.class)) {
					move = true;
				} else {
					rightOrder.add(child);
				}
			}
			lastChild = child;
		}
		if (move) {
			bringChildToFront(v);

			bringChildToFront(videoLayer);
			for (int i = 0; i < rightOrder.size(); i++) {
				View reordered = rightOrder.get(i);
				bringChildToFront(reordered);
			}
		}
		rightOrder.clear();
	}

	/**
	 * Sizes and lays out whichever one rendering view exists, checked in Amlogic, texture, overlay
	 * order. Message 0 is always queued afterwards, so padding, subtitles and video layer bounds
	 * follow.
	 */
	private void applyVideoLayout() {
		if (amlogicView != null) {
			amlogicView.setVideoScale(scale);
			amlogicView.setVideoGeometry(displayMode, videoHeight, videoWidth);
		}else if (textureView != null) {
			final VideoTextureView tex = (VideoTextureView) textureView;
			tex.setAspectRatio(scale);
			tex.setViewSize(getWidth(), getHeight());
			tex.computeLayout(displayMode, videoHeight, videoWidth);
		} else if (overlayView != null) {
			overlayView.setAspectRatio(scale);
			int boundsWidth = getWidth();
			int boundsHeight = getHeight();
			// The width and height read in this block are discarded; setViewSize always gets the
			// layout's current size.
			if ((orientation != Configuration.ORIENTATION_PORTRAIT || getHeight() >= getWidth())
					&& orientation != Configuration.ORIENTATION_PORTRAIT) {
				getWidth();
				getHeight();
			}
			overlayView.setViewSize(boundsWidth, boundsHeight);
			overlayView.computeLayout(displayMode, videoHeight, videoWidth);

		}
		handler.removeCallbacksAndMessages(null);
		Message msg2 = handler.obtainMessage(0);
		handler.sendMessage(msg2);
	}

	/**
	 * Shrinks the view to a 2×1 transparent box, or a full-width 1 px strip on devices whose model
	 * starts with "SEI-S90". A view that is already 1 px high is left alone, while one never laid
	 * out (height 0) is still shrunk.
	 */
	private void hideViewOffscreen(View out) {
		if (1 != out.getHeight()) {
			RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) generateDefaultLayoutParams();
			p.width = ((Build.MODEL).startsWith("SEI-S90") ? LayoutParams.MATCH_PARENT : 2);
			p.height = 1;
			out.setLayoutParams(p);
			out.setAlpha(0.0f);
		}
	}

	@SuppressLint("NewApi")
	private void init(Context context, AttributeSet attrs) {
		// Post-increment, so the first instance is numbered 0.
		tag = "VOSurfaceViewVideo#" + instanceCount++;
		this.context = context;
		this.attrs = attrs;
		try {
			VOSystemInfo info = new VOSystemInfo();
			VOSystemInfoRetriever.retrieveSystemInfo(context, info);
			screenWidth = info.screenWidth;
			screenHeight = info.screenHeight;
		} catch (Exception e) {
			screenWidth = -1;
			screenHeight = -1;
		}
		try {
			overlayAlphaMode = VOSystemInfoRetriever.needsTransparentOverlay(context);
		} catch (Exception e) {
			overlayAlphaMode = false;
		}
		// Has no effect here because the subtitle views do not exist yet.
		relayoutSubtitleViews();
		VOLibraryLoader.loadLibraries();
		secureSurface = true;
		if (!mainSurfaceCreated) {
			mainSurface = new SurfaceView(this.context, this.attrs);
			hideViewOffscreen(mainSurface);
			mainSurface.getHolder().addCallback(new SurfaceHolder.Callback() {

				@Override
				public void surfaceChanged(SurfaceHolder sh, int i, int i1, int i2) {

				}

				@Override
				public void surfaceCreated(SurfaceHolder sh) {

				}

				@Override
				public void surfaceDestroyed(SurfaceHolder sh) {

				}
			});
			// Each index-0 insert goes below earlier children, so overlaySurface, added next, ends
			// up beneath mainSurface.
			addView(mainSurface, 0);
			mainSurfaceCreated = true;
			// Enables hardware acceleration on the activity window; a non-Activity context is
			// skipped.
			try {
				((Activity) this.context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
						WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
			} catch (ClassCastException cce) {
			}
		}
		if (overlaySurface == null) {
			RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) generateDefaultLayoutParams();
			p.width = LayoutParams.MATCH_PARENT;
			p.height = LayoutParams.MATCH_PARENT;
			overlaySurface = new SurfaceView(this.context, this.attrs);
			overlaySurface.setLayoutParams(p);
			overlaySurface.setAlpha(0.01f);
			overlaySurface.setBackgroundColor(Color.BLACK);
			addView(overlaySurface, 0);
		}
	}

	public static View peekTextureView(PlayerSurfaceLayout l) {
		return l.textureView;
	}

	public static VideoSurfaceView peekOverlayView(final PlayerSurfaceLayout l) {
		return l.overlayView;
	}

	public static Object peekSurfaceTexture(PlayerSurfaceLayout l) {
		return l.surfaceTexture;
	}

	public static VOSurfaceView peekSurfaceView(PlayerSurfaceLayout v) {
		return v.surfaceView;
	}

	public void setSecureWindowEnabled(boolean enabled) {
		secureWindow = enabled;
	}

	public static void forwardSurfaceTexture(PlayerSurfaceLayout surfaceView, Handler handler, Object texture) {
		surfaceView.notifySurfaceReady(handler, texture);
	}

	public void setSurfaceView(VOSurfaceView view) {
		surfaceView = view;
	}

	/**
	 * Stores height then width, the same order as applyVideoSize. Unlike that method it touches
	 * only the subtitle layout and the ad banner, not the rendering views.
	 */
	public final void setVideoSize(int height, int width) {
		this.videoWidth = width;
		this.videoHeight = height;
		relayoutSubtitleViews();
		if (surfaceView != null) {
			surfaceView.refreshAdBanner();
		}
	}

	/**
	 * Returns whether a video layer existed to receive the frame size.
	 */
	public boolean setVideoLayerSize(int width, int height) {
		if(videoLayer != null) {
			videoLayer.setFrameSize(width, height);
			return true;
		}
		return false;
	}

	public View getVideoLayer() {
		return videoLayer;
	}

	public VideoSurfaceView getOverlayView() {
		return overlayView;
	}

	public Object getSurfaceTexture() {
		return surfaceTexture;
	}

	public SurfaceHolder getHolder() {
		if(mainSurface != null) {
			return mainSurface.getHolder();
		}
		return null;
	}

	/**
	 * Always returns true. The stored alpha also applies to later OpenGL views and to
	 * hidePlayerLayouts.
	 */
	public boolean setOverlayAlpha(float alpha) {
		overlayAlpha = alpha;
		if(overlaySurface != null) {
			overlaySurface.setAlpha(alpha);
		}
		return true;
	}

	public View getTextureView() {
		return textureView;
	}

	public VOSurfaceViewOpenGL getOpenGlView() {
		return openGlView;
	}

	/**
	 * With an OpenGL view the surface must also be ready; otherwise attachment alone decides.
	 */
	public boolean isSurfaceValid() {
		if(openGlView != null) {
			return openGlView.isSurfaceReady() && attached;
		}
		return attached;
	}

	/**
	 * The size parameters shadow the fields. Returns false without a video layer and throws while
	 * a texture view exists. Media type 2 copies frameData as RGB_565, which needs width×height×2
	 * bytes. Other types read little-endian ints as ARGB pixels: bytes 11 22 33 44 become
	 * 0x44332211, that is alpha 0x44, red 0x33, green 0x22 and blue 0x11.
	 */
	public boolean renderFrame(int videoType, byte[] frameData, int videoWidth, int videoHeight, int frameIndex, int mediaType) {
		if(videoLayer != null) {
			if(textureView != null) {
				throw new UnsupportedOperationException();
			}else {
				Bitmap rgba = null;
				if (2 == mediaType) {
					rgba =  Bitmap.createBitmap(videoWidth, videoHeight, Bitmap.Config.RGB_565);
					rgba.copyPixelsFromBuffer(ByteBuffer.wrap(frameData));
					videoLayer.drawBitmap(videoType, rgba, frameIndex);
				}else {
					final int[] pixels = new int[videoWidth * videoHeight];

					ByteBuffer.wrap(frameData).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer().get(pixels);

					rgba = Bitmap.createBitmap(pixels, videoWidth, videoHeight, Bitmap.Config.ARGB_8888);
					videoLayer.drawBitmap(videoType, rgba, -1);
				}


			}

			return true;
		}
		return false;
	}

	/**
	 * Same rules as renderFrame: false without a layer, an exception while a texture view exists.
	 */
	public boolean writeVideoFrame(byte[] frameData, int videoType)
	{
		if(videoLayer != null) {
			if(textureView != null) {
				throw new UnsupportedOperationException();
			}else {
				videoLayer.writeFrame(frameData, videoType);
			}
			return true;
		}
		return false;
	}

	/**
	 * surfaceView must be set whenever an overlay view exists. Example: with the default center
	 * pivot, a 1920×1080 overlay matching surfaceView and zero offsets, TOP_LEFT scales to 2 and
	 * moves by (960, 540). That maps the top-left quarter onto the full view. FULL animates back
	 * to scale 1. An unmatched value zooms to 2 about the center.
	 */
	public void animateQuarter(VOPlayer.VOQuarterInfo quarterInfo) {
		if (overlayView != null) {
			int leftPadding = overlayView.getOffsetLeft();
			int rightPadding = overlayView.getOffsetRight();
			overlayView.getOffsetBottom();
			overlayView.getOffsetTop();
			int halfWidth = surfaceView.getWidth() / 2;
			int halfHeight = surfaceView.getHeight() / 2;
			float x;
			float y;
			float scaleStart = 1;

			float scaleEnd = 2;
			if (quarterInfo.quarter == VOPlayer.VOPlayerQuarterDisplay.TOP_LEFT) {
				x = halfWidth - leftPadding;
				y = halfHeight;
			} else if (quarterInfo.quarter == VOPlayer.VOPlayerQuarterDisplay.TOP_RIGHT) {
				x = -halfWidth + rightPadding;
				y = halfHeight;
			} else if (quarterInfo.quarter == VOPlayer.VOPlayerQuarterDisplay.BOTTOM_LEFT) {
				x = halfWidth - leftPadding;
				y = -halfHeight;
			} else if (quarterInfo.quarter == VOPlayer.VOPlayerQuarterDisplay.BOTTOM_RIGHT) {
				x = -halfWidth + rightPadding;
				y = -halfHeight;
			} else if (quarterInfo.quarter == VOPlayer.VOPlayerQuarterDisplay.FULL) {
				x = 0;
				y = 0;
				scaleStart = 2;
				scaleEnd = 1;
			} else {
				x = 0;
				y = 0;
			}

			if (quarterInfo.isAnimationEnable) {
				// Single-value translations animate from the current offset, so moving between
				// quarters starts where the last one ended.
				ObjectAnimator.ofFloat(overlayView, "scaleX", scaleStart, scaleEnd).setDuration(quarterInfo.animationDuration).start();
				ObjectAnimator.ofFloat(overlayView, "scaleY", scaleStart, scaleEnd).setDuration(quarterInfo.animationDuration).start();
				ObjectAnimator.ofFloat(overlayView, "translationX", x).setDuration(quarterInfo.animationDuration).start();
				ObjectAnimator.ofFloat(overlayView, "translationY", y).setDuration(quarterInfo.animationDuration).start();
			} else {
				overlayView.setScaleX(scaleEnd);
				overlayView.setScaleY(scaleEnd);

				overlayView.setTranslationX(x);
				overlayView.setTranslationY(y);
			}
		}
	}

	public float getVideoScale() {
		return scale;
	}

	/**
	 * 0 is stored as 1, keeping the subtitle ratio divisions finite.
	 */
	public void setScale(float s) {
		scale = s;
		if (0f == s)
			scale = 1f;
		relayoutSubtitleViews();
	}

	public int getVideoWidth() {
		return videoWidth;
	}

	public int getVideoHeight() {
		return videoHeight;
	}

	public boolean hasAmlogicView() {
		return amlogicView != null;
	}

}
