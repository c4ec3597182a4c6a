/*
 * Wraps one PlayerSurfaceLayout child, created in the constructor to fill this RelativeLayout, and
 * forwards nearly every public call to it, such as surfaces, frames, subtitles, sizing, overlay
 * alpha and secure mode, returning a fixed default when no layout exists. It also places an ad
 * banner image with close and report buttons directly below the video. setAdBannerBitmap,
 * enableAdBanner, a close click and size changes all end in layoutAdBanner: bitmap and close
 * requests go through a main-looper Handler, and size changes go through post. layoutAdBanner
 * shrinks or re-centres the video to free a band of height width*11/140, then reports the
 * resulting geometry to the VOAdBannerManager, which also receives link and report clicks. The
 * banner shows only while it is enabled and not hidden; otherwise its views are removed and the
 * video fills the view again.
 */
package com.telvanex.voplayer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.nio.ByteBuffer;

import util.AspectRatio;

public class VOSurfaceView extends RelativeLayout
{   
	/**
	 * Shared by every instance; each init takes the next value, so every instance gets a distinct
	 * tag.
	 */
	private static int instanceCount = 0;
	
	private String tag = "VOSurfaceView";	
	
	/**
	 * Kept so init can build the player layout and layoutAdBanner can create the banner and button
	 * ImageViews with the same context.
	 */
	private Context context = null;
	private AttributeSet attrs = null;	
	private PlayerSurfaceLayout playerLayout = null;
	
	private ImageView adBannerImage = null;
	private ImageView closeButton = null;
	private ImageView reportButton = null;
	private VOAdBannerManager adBannerManager = null;
	private Bitmap adBitmap = null;
	/**
	 * The banner is laid out only while adBannerEnabled is true and adBannerHidden is false.
	 * Hidden starts true, is cleared by setAdBannerBitmap with a non-null bitmap and is set again
	 * by a close click.
	 */
	private boolean adBannerEnabled = false;
	private boolean adBannerHidden = true;
	
	public VOSurfaceView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		init(context, attrs);
	}

	public VOSurfaceView(Context context)
	{
		super(context);
		
		init(context, null);
	}

	@SuppressLint("NewApi")
	private void init(Context context, AttributeSet attrs)
	{
		// Post-increment: the first instance gets suffix 0, the next 1, and so on.
		tag = "VOSurfaceView#" + instanceCount++;
		
		this.context = context;
		this.attrs = attrs;
		
		if (null != playerLayout)
		{
			this.removeView(playerLayout);
			playerLayout = null;
		}
		
		playerLayout = new PlayerSurfaceLayout(this.context, this.attrs);
		// The superclass constructor can already have applied a background from attrs while
		// playerLayout was still null, so that background is copied onto the new layout here.
		playerLayout.setBackground(getBackground());
		playerLayout.setSurfaceView(this);
		
		// Ensure the player layout fills its parent (LayoutParams.MATCH_PARENT)
		RelativeLayout.LayoutParams params;
		params = (RelativeLayout.LayoutParams)this.generateDefaultLayoutParams();
		params.width = LayoutParams.MATCH_PARENT;
		params.height = LayoutParams.MATCH_PARENT;
		playerLayout.setLayoutParams(params);
		
		// Index 0 keeps the player layout beneath the banner and button views that layoutAdBanner
		// adds later.
		addView(playerLayout, 0);
	}

	public VOSurfaceViewOpenGL getOpenGLView()
	{
		VOSurfaceViewOpenGL vo = null;
		if (null != playerLayout)
		{
			vo = playerLayout.getOpenGlView();
		}
		return vo;
	}
	
	public VideoSurfaceView getSubtitleController()
	{
		VideoSurfaceView vo = null;
		if (null != playerLayout)
		{
			vo = playerLayout.getOverlayView();
		}
		return vo;
	}
	
	public View getOverlayView()
	{
		View vo = null;
		if (null != playerLayout)
		{
			vo = playerLayout.getTextureView();
		}
		return vo;
	}
	
	public RelativeLayout getPlayerLayout()
	{
		return playerLayout;
	}
	
	public SurfaceHolder getHolder()
	{
		SurfaceHolder sh = null;
		if (null != playerLayout)
		{
			sh = playerLayout.getHolder();
		}
		return sh;
	}
	
	public void hidePlayerLayouts()
	{
		if (null != playerLayout)
		{
			playerLayout.hidePlayerLayouts();
		}
	}
	
	public Object getOutputObject()
	{
		Object obj = null;
		if (null != playerLayout)
		{
			obj = playerLayout.getSurfaceTexture();
		}
		return obj;
	}
	
	public boolean isSurfaceValid()
	{
		boolean res = false;
		if (null != playerLayout)
		{
			res = playerLayout.isSurfaceValid();
		}
		return res;
	}
	
	public boolean isSizeSupported(int width, int height)
	{
		boolean res = false;
		if (null != playerLayout)
		{
			// The answer comes from setVideoLayerSize, so asking also applies the size to the
			// video layer.
			res = playerLayout.setVideoLayerSize(width, height);
		}
		return res;
	}
	
	@Override
	public void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		
		// Called when this View is attached to a window (i.e. it can handle Android Surface)
	}

	@Override
	public void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
	}

	@Override
	public void setBackground(Drawable background)
	{
		super.setBackground(background);
		// The null check matters because the superclass constructor can call this override before
		// init has created playerLayout.
		if (null != playerLayout)
		{
			playerLayout.setBackground(background);
		}
	}

	public void pauseInternal()
	{
		if (null != playerLayout)
		{
			playerLayout.initSubtitleViews();
		}
	}
	
	public boolean setUIOnTop(boolean doOnTop)
	{
		if (null != playerLayout)
		{
			playerLayout.setSubtitleEnabled(doOnTop);
		}
		
		return true;
	}
	
	public void removeEventHandler(Handler handler)
	{
		if (null != playerLayout)
		{
			playerLayout.createOverlayView(handler);
		}
	}
	
	public final void setEventHandler(Handler handler)
	{
		if (null != playerLayout)
		{
			playerLayout.recreateOpenGlView(handler);
		}
	}
	
	public void setHandlerForEvent(int flags, Handler handler)
	{
		if (null != playerLayout)
		{
			playerLayout.setDisplayType(flags, handler);
		}
	}
	
	public boolean setBufferData(byte[] buffer, int size)
	{
		// Without a layout this reports true; otherwise it is the result of writeVideoFrame.
		boolean res = true;
		if (null != playerLayout)
		{
			res = playerLayout.writeVideoFrame(buffer, size);
		}
		return res;
	}
	
	public void setVideoSize(int width, int height, int sar)
	{
		if (null != playerLayout)
		{
			playerLayout.applyVideoSize(width, height, sar);
		}
	}
	
	public void showDebugInfo(String errorText)
	{
		if (null != playerLayout)
		{
			playerLayout.showErrorText(errorText);
		}
	}
	
	public final void displayAd(VOPlayer.AdInformation adInfo)
	{
		if (null != playerLayout)
		{
			playerLayout.showAdInfo(adInfo);
		}
	}
	
	public void applySurfaceMode(int displaySize)
	{
		if (null != playerLayout)
		{
			playerLayout.setDisplayMode(displaySize);
		}
	}
	
	public final void removeAd(int lSeekPos)
	{
		if (null != playerLayout)
		{
			playerLayout.setSubtitleTrack(lSeekPos);
		}
	}
	
	public final void addSubtitle(int code, int extra_buffer_length, VOSubtitle subtitle)
	{
		if (null != playerLayout)
		{
			playerLayout.handleSubtitleEvent(code, extra_buffer_length, subtitle);
		}
	}
	
	public void setAdBannerBitmap(Bitmap adBitmap)
	{
		// A null bitmap is ignored: it neither clears the current bitmap nor changes the hidden
		// state.
		if (adBitmap != null)
		{
			this.adBitmap = adBitmap;
			adBannerHidden = false;
			
			// Message.obtain(null, null) has what 0, so removing what-0 messages first collapses a
			// burst of requests into one pending refresh, which then runs on the main thread.
			uiHandler.removeMessages(0);
			uiHandler.sendMessage(Message.obtain(null, null));
		}
	}
	
	public boolean setAdBannerManager(VOAdBannerManager adBannerManager)
	{
		// Must be set before the banner is laid out while enabled, because the layout path and the
		// click listeners call it without a null check.
		this.adBannerManager = adBannerManager;
		
		return true;
	}
	
	public void enableAdBanner(boolean enabled)
	{
		// Unlike setAdBannerBitmap, this lays the banner out at once on the calling thread.
		adBannerEnabled = enabled;
		
		refreshAdBanner();
	}
	
	public void refreshAdBanner()
	{
		layoutAdBanner();
	}
	
	/**
	 * Either tears the banner down and gives the video the whole view, or sizes the video and
	 * banner together from this view's size and the video size and scale reported by playerLayout.
	 */
	private void layoutAdBanner() 
	{
		if (!adBannerEnabled || adBannerHidden) 
		{
			if (closeButton != null) 
			{
				// The three views are removed and their fields nulled, so the next visible layout
				// recreates them with fresh listeners.
				removeView(closeButton);
				closeButton = null;
			}
			if (reportButton != null) 
			{
				removeView(reportButton);
				reportButton = null;
			}
			if (adBannerImage != null) 
			{
				removeView(adBannerImage);
				adBannerImage = null;
			}
			
			RelativeLayout.LayoutParams params;
			params = (RelativeLayout.LayoutParams)this.generateDefaultLayoutParams();
			params.width = LayoutParams.MATCH_PARENT;
			params.height = LayoutParams.MATCH_PARENT;
			playerLayout.setLayoutParams(params);
		} 
		else 
		{	
			int availableWidth = getWidth();
			int availableHeight = getHeight();
			int videoHeight = playerLayout.getVideoHeight();
			int videoWidth = playerLayout.getVideoWidth();
			float videoScale = playerLayout.getVideoScale();
			
			// The video size, scale or this view's size is not known yet. The layout is left
			// unchanged until a later refresh.
			if (videoWidth == 0 || videoHeight == 0 || 0.0f == videoScale || availableWidth == 0 || availableHeight == 0) 
			{
				return;
			}
			
			// Fit the scaled video into the available area
			float heightFactor = (float) availableHeight / videoWidth;
			float widthFactor = availableWidth / (videoHeight * videoScale);
			// Example: with getVideoHeight 1280, getVideoWidth 720 and scale 1 in a 1920 by 1080
			// view, both factors are 1.5, giving a viewport 1920 wide and 1080 high. The scaled
			// getVideoHeight sets the horizontal extent and getVideoWidth the vertical one.
			int viewportWidth = (int) (Math.min(heightFactor, widthFactor) * videoHeight * videoScale);
			int viewportHeight = (int) (Math.min(heightFactor, widthFactor) * videoWidth);
			
			float videoRatio = (float) viewportWidth / viewportHeight;
			
			boolean leaveSpaceBelow = false;
			boolean fitsInHeight;
			// A band of viewportWidth*11/140 is what the banner needs. Example: the same video in
			// a 1080 by 1920 view gives 1080 by 607, leaving 1313, which is more than 84, so the
			// video keeps its size and space is left below.
			if (viewportHeight < availableHeight) 
			{
				if (availableHeight - viewportHeight > viewportWidth * 11.0 / 140.0) 
				{
					leaveSpaceBelow = true;
				}
				fitsInHeight = true;
			}
			else
			{
				fitsInHeight = false;
			}
			
			RelativeLayout.LayoutParams videoParams = (RelativeLayout.LayoutParams)generateDefaultLayoutParams();
			RelativeLayout.LayoutParams bannerParams = (RelativeLayout.LayoutParams)generateDefaultLayoutParams();
			
			RelativeLayout.LayoutParams closeBannerParams = (RelativeLayout.LayoutParams)generateDefaultLayoutParams();
			RelativeLayout.LayoutParams reportBannerParams = (RelativeLayout.LayoutParams)generateDefaultLayoutParams();
			
			// Otherwise the video is shrunk so that its height plus the band equals the height it
			// may use, keeping videoRatio.
			if (!leaveSpaceBelow) 
			{
				if (fitsInHeight)
				{
					// Shrink the video so that video and banner share the available height
					viewportHeight = (int) ((float) availableHeight / (11.0f * videoRatio / 140.0f + 1.0));
					// The preceding line solves h + 11*(ratio*h)/140 = availableHeight for h; the
					// width then follows from the ratio.
					viewportWidth = (int) (videoRatio * viewportHeight);
				}
				else
				{
					// Shrink the video so that the banner fits below it
					int shrunkWidth = viewportWidth * 140 * viewportHeight / (viewportHeight * 140 + viewportWidth * 11);
					// Example from the 1920 by 1080 case: shrunkWidth = 1920*140*1080 / (151200 +
					// 21120) = 1684, height 1080*1684/1920 = 947, and 947 plus the 132 band fills
					// the original 1080.
					viewportHeight = viewportHeight * shrunkWidth / viewportWidth;
					viewportWidth = shrunkWidth;
				}
			}

			videoParams.width = viewportWidth;
			videoParams.height = viewportHeight;
			bannerParams.width = videoParams.width;
			// The banner always spans exactly the video's width.
			bannerParams.height = AspectRatio.scale(videoParams.width, 11, 140, 1);
			
			if (leaveSpaceBelow) 
			{
				// Centres video plus banner vertically; viewportHeight is reused as the margin,
				// and leftMargin stays at its default 0.
				viewportHeight = (availableHeight - (videoParams.height + bannerParams.height)) / 2;
				videoParams.topMargin = viewportHeight;
			} 
			else 
			{
				// Centres horizontally with top margin 0. Example: 1684 wide in 1920 gives
				// leftMargin 118.
				videoParams.leftMargin = (availableWidth - videoParams.width) / 2;
			}
			
			// The banner sits directly under the video and shares its left edge.
			bannerParams.topMargin = videoParams.topMargin + videoParams.height;	
			bannerParams.leftMargin = videoParams.leftMargin;

			playerLayout.setLayoutParams(videoParams);
			
			// Created once and reused; later layouts only update its params and bitmap.
			if (adBannerImage == null) 
			{
				adBannerImage = new ImageView(context);
				adBannerImage.setImageBitmap(null);
				addView(adBannerImage, bannerParams);
				adBannerImage.setScaleType(ImageView.ScaleType.FIT_XY);
				adBannerImage.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) 
					{
						adBannerManager.eventClickedLink();
					}
				});
			}	
			adBannerImage.setLayoutParams(bannerParams);
			adBannerImage.setImageBitmap(adBitmap);

			// Buttons are squares a fifth of the banner height; for example, a 132 high banner
			// gives side 26.
			viewportWidth = bannerParams.height / 5;
			viewportHeight = viewportWidth;
			
			// closeBannerParams : these closeBannerParams are used to place the close button of Banner View (if it is present)
			closeBannerParams.width = viewportWidth;
			closeBannerParams.height = viewportHeight;
			// The close button sits 2 px inside the banner's top-right corner.
			closeBannerParams.topMargin = bannerParams.topMargin + 2;
			closeBannerParams.leftMargin = (bannerParams.leftMargin + bannerParams.width) - viewportHeight - 2;
			
			if (adBannerManager.isClosable()) 
			{
				if (closeButton == null) 
				{
					closeButton = new ImageView(context);
					closeButton.setScaleType(ImageView.ScaleType.FIT_XY);
					addView(closeButton, closeBannerParams);
					try
					{
						// If the asset cannot be opened, the exception is swallowed and the button
						// stays with no image but still clickable.
						Drawable closeBannerButton = Drawable.createFromStream(getContext().getAssets().open("closeAdBannerButton.png"), "closeAdBannerButton.png");
						closeButton.setImageDrawable(closeBannerButton);
					}
					catch (Exception e)
					{
						
					}
					
					closeButton.setOnClickListener(new OnClickListener() 
					{
						public void onClick(View v) 
						{
							// Hides through the handler, so the next layout takes the removal
							// path. The banner stays hidden until another non-null bitmap arrives.
							adBannerHidden = true;
							
							uiHandler.removeMessages(0);
							uiHandler.sendMessage(Message.obtain(null, null));
						}
					});
				}
				
				closeButton.setLayoutParams(closeBannerParams);
				
				viewportWidth = bannerParams.height / 5;
				viewportHeight = viewportWidth;
				
				// reportBannerParams : these reportBannerParams are used to place report button of Banner View (if ti is present)
				reportBannerParams.width = viewportWidth;
				reportBannerParams.height = viewportHeight;
				reportBannerParams.topMargin = bannerParams.topMargin + 2;
				// This matches the close button's position; the shared adjustment below then moves
				// the report button further left, so with side 26 the close button starts 28 px
				// and the report button 56 px from the banner's right edge.
				reportBannerParams.leftMargin = (bannerParams.leftMargin + bannerParams.width) - viewportHeight - 2;
			}
			else
			{
				viewportWidth = bannerParams.height / 5;
				viewportHeight = viewportWidth;
				
				// reportBannerParams : these reportBannerParams are used to place report button of Banner View (if ti is present)
				reportBannerParams.width = viewportWidth;
				reportBannerParams.height = viewportHeight;
				reportBannerParams.topMargin = bannerParams.topMargin + 2;
				// Without a close button, this starts at the right edge so the shared adjustment
				// below lands it 2 px inside the corner.
				reportBannerParams.leftMargin = (bannerParams.leftMargin + bannerParams.width);
			}
			
			reportBannerParams.leftMargin -= reportBannerParams.width + 2;
			
			if (reportButton == null) 
			{
				reportButton = new ImageView(context);
				reportButton.setScaleType(ImageView.ScaleType.FIT_XY);
				addView(reportButton, reportBannerParams);
				try
				{
					// Load failure is handled as for the close button: no image, and the click
					// still reaches eventClickedReport.
					Drawable closeBannerButton = Drawable.createFromStream(getContext().getAssets().open("reportAdBannerButton.png"), "reportAdBannerButton.png");
					reportButton.setImageDrawable(closeBannerButton);
				}
				catch (Exception e)
				{
					
				}
				
				reportButton.setOnClickListener(new OnClickListener() 
				{
					public void onClick(View v) 
					{
						adBannerManager.eventClickedReport();
					}
				});
				
				
			}
			reportButton.setLayoutParams(reportBannerParams);
			
			// Send dimensions to the ad banner manager
			adBannerManager.eventDimensionsUpdate(videoParams.height, videoParams.width, videoParams.topMargin, videoParams.leftMargin,
												  bannerParams.height, bannerParams.width, bannerParams.topMargin, bannerParams.leftMargin);
		}
	}

	/**
	 * Bound to the main looper; any message, whatever its content, triggers refreshAdBanner.
	 */
	protected Handler uiHandler = new Handler(Looper.getMainLooper()) 
	{
		public void handleMessage(Message msg) 
		{		
			refreshAdBanner();
		}
	};

	public void start()
	{
		if (null != playerLayout)
		{
			playerLayout.addVideoLayer();
		}
	}
	
	public void stop()
	{
		if (null != playerLayout)
		{
			playerLayout.removeVideoLayer();
		}
	}

	public int getPlaybackPosition()
	{
		int position = 0;
		if (null != playerLayout)
		{
			position = playerLayout.getVideoLayerState();
		}
		return position;
	}
	
	public int getPlaybackDuration()
	{
		int duration = 0;
		if (null != playerLayout)
		{
			// Reads the same video layer state as getPlaybackPosition; 0 without a layout.
			duration = playerLayout.getVideoLayerState();
		}
		return duration;
	}
	
	public View getVideoView()
	{
		View resultView = null;
		
		if (null != playerLayout)
		{
			resultView = playerLayout.getVideoLayer();
		}
		
		return resultView;
	}
	
	public void onPause()
	{
	}
	
	public void onResume()
	{
	}
	
	public void setActivitySecureAllowed(boolean pluginReady)
	{
		if (null != playerLayout)
		{
			playerLayout.setSecureWindowEnabled(pluginReady);
		}
	}
	
	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		// Relayout the ad banner once the new size is applied
		this.post(new Runnable() 
		{
			@Override
			public void run() 
			{
				// Posting defers the layout until after the size change has been applied, so
				// getWidth and getHeight report the new size.
				layoutAdBanner();
			}
		});
	}
	
	public final void setSurfaceSize(int width, int height)
	{
		if (null != playerLayout)
		{
			playerLayout.setVideoSize(width, height);
		}
	}
	
	public final void clearAllSubtitles()
	{
		if (null != playerLayout)
		{
			playerLayout.clearSubtitles();
		}
	}

	public String toString()
	{
		// The class name followed by the superclass's own string.
		return this.getClass().getName() + " - super=" + super.toString();
	}

	public void release()
	{
		if (playerLayout != null)
		{
			playerLayout.removeTextureView();
		}
	}
	
	public boolean isPlaying() 
	{
		boolean isPlaying = false;
		if (playerLayout != null)
		{
			isPlaying = playerLayout.hasAmlogicView();
		}
		return isPlaying;
	}
	
	public boolean setSubtitleMaxDisplayAreaSize(int width, int height)
	{
		if (null != playerLayout)
		{
			playerLayout.setSubtitleSize(width, height);
		}
		
		return true;
	}
	
	public void setMessage(String urlFontCSS)
	{
		if (null != playerLayout)
		{
			playerLayout.setDemoText(urlFontCSS);
		}
	}
	
	public void setViewportSize(int width, int height)
	{
		if (null != playerLayout)
		{
			playerLayout.setSubtitlePosition(width, height);
		}
		
	}
	
	// Told the video codec type when the player swaps in a texture view; the engine draws into the
	// view as it is, so the view keeps nothing of it.
	public void setPlaybackSpeed(int videoCodecType)
	{
	}

	public boolean setPlaybackRate(float alpha)
	{
		if (playerLayout != null)
		{
			// Clamps the value: exactly 0 becomes 0.01, anything above 1 becomes 1, and negatives
			// pass through unchanged.
			if (0.f == alpha)
			{
				alpha = 0.01f;
			}
			else
			{
				if (1.f < alpha)
				{
					alpha = 1.f;
				}
			}
			playerLayout.setOverlayAlpha(alpha);
		}
		
		return true;
	}
	
	public void applyBlackFrameAlpha(float alpha)
	{
		if (playerLayout != null)
		{
			playerLayout.setScale(alpha);
		}
	}
	
	public void setHandler(Handler handler)
	{
		if (playerLayout != null)
		{
			playerLayout.attachOpenGlSurface(handler);
		}
	}
	
	public void setHandlerWithToken(Handler handler, Object token)
	{
		if (playerLayout != null)
		{
			playerLayout.attachTextureSurface(handler, token);
		}
	}

	public void setSurfaceVisible(boolean surfaceVisible)
	{
		if (playerLayout != null)
		{
			playerLayout.setDemoMode(surfaceVisible);
		}
	}
	
	public boolean setZOrderMediaOverlay(boolean visible)
	{
		if (playerLayout != null)
		{
			playerLayout.setZOrderMediaOverlay(visible);
		}
		
		return true;
	}
	
	public boolean setQuarterInfo(VOPlayer.VOQuarterInfo qInfo)
	{
		if (playerLayout != null)
		{
			playerLayout.animateQuarter(qInfo);
		}
		
		return true;
	}
	
	public boolean setFrameData(int dataType, byte[] buffer, int offset, int size, int width, int height)
	{
		boolean isSet = false;
		if (playerLayout != null)
		{
			// Without a layout the frame counts as set; with one, only a true result from
			// renderFrame does.
			if (playerLayout.renderFrame(dataType, buffer, offset, size, width, height))
			{
				isSet = true;
			}
		}
		else
		{
			isSet = true;
		}
		
		return isSet;
	}
	
	public boolean setSubtitleCustomCSSStyling(String customCSSStyling)
	{
		if (playerLayout != null)
		{
			playerLayout.setSubtitleText(customCSSStyling);
		}
		
		return true;
	}
	
	public boolean setSecure(boolean secure)
	{
		if (playerLayout != null)
		{
			playerLayout.setSecure(secure);
		}
		
		return true;
	}

	public void setVideoFrame(ByteBuffer dataBuffer, int width, int height, int stride, int flip)
	{
		if (playerLayout != null)
		{
			playerLayout.showBitmapOverlay(dataBuffer, width, height, stride, flip);
		}
	}

	public void setDemoMode(boolean demo)
	{
		if (null != playerLayout)
		{
			playerLayout.setDemoMode(demo);
		}
	}

	/**
	 * Re-applies the scale and geometry of the current video size to the render view.
	 */
	public void refresh()
	{
		if (null != playerLayout)
		{
			playerLayout.applyVideoSize(-1, 0, 0);
		}
	}

	/**
	 * Makes sure the layer that shows ad banners exists before an ad begins or ends on it.
	 */
	public void clearAd()
	{
		if (null != playerLayout)
		{
			playerLayout.initSubtitleViews();
		}
	}
}
