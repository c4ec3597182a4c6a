package com.telvanex.voplayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import com.telvanex.drm.impl.VerimatrixAgent;
import com.telvanex.drm.impl.WidevineMediaDrmAgent;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Player facade. Most work is delegated to the native methods declared at the bottom, so the Java
 * side mainly keeps the view, surface and overlay state those calls depend on.
 */
public class VOPlayer implements PlayerApi {
	
    private static int activeInstanceCount = 0;
    
    private int currentState = -1;
    private int tunnelingMode;
    private int loadControl;
	
	private boolean isPlaying;
    private boolean isPrepared = false;
    private boolean isLooping;
    private boolean paused2;
    private boolean paused1;
    private boolean isRegistrationMessageShown;
	
    private String logTag;
    private static boolean debugEnabled = false;

    private int currentVideoTrack = -1;

    private CopyOnWriteArraySet<OnErrorListener> errorListeners;
    private final CallbackState callbackState;

    protected EventHandler eventHandler;
    private WeakReference contextRef;
    private static boolean debugConfigLoaded = false;
    private static String[] cachedProxyParameters = null;
    private static Map<DebugModule, DebugLevel> debugLevels = null;

    public enum WmkOption {
        WMK_SURFACE_CHECKED,
        ENABLE_WMK_FOR_CLEAR_CONTENT
    }

    public enum DebugLevel {
        DBG_LVL_NO,
		DBG_LVL_ERROR,
		DBG_LVL_WARNING,
		DBG_LVL_INFO,
		DBG_LVL_ENTRY,
		DBG_LVL_DEV
    }

    public static class BufferPair {
        Object entry1 = null;
        Object entry2 = null;
    }

    private boolean isOverlayEnabled = true;
    private static boolean isSurfaceReady;

    private boolean isDisplayDirty = false;

	private boolean isFullscreen = false;
    private int displayMode = 0;
    private boolean isDrmInitialized = false;
    private int maximumBitrate = -1;
    private int minimumBitrate = -1;
    private WidevineMediaDrmAgent widevineAgent;
    private VerimatrixAgent verimatrixAgent;
    private Object lockObject = null;
    private boolean isSubtitleVisible = false;
    private VOSystemInfo systemInfo = null;
    private int retryCount = 0;

    private VideoTextureView overlayStatus = null;
    private VOPlaybackSessionReport sessionReport = null;

    private boolean isDemoLicense = false;

    private Surface surfaceStatus;
    private VOSurfaceView vosurfaceview = null; //a videoview containing vosurfaceview has priority over overlayview
    private VOTIFVideoOverlayView overlayView = null;
    private VOSurfaceView oldvosurfaceview = null; //previously attached vosurfaceview
    private VOSurfaceViewOpenGL surfaceViewOpenGL = null;

    public static boolean isFeatureSupported(int flag) {
        return Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(flag);
    }

	public static boolean isDeviceSupported(Context context, boolean flag1, boolean flag2, boolean flag3) {
		return loadNativeLibrary(context, flag1, flag2, flag3);
	}

	/**
	 * Attaches or detaches the video view. Before DRM is initialised a non-null view is only
	 * recorded, and none of the surface setup below runs. Passing null drops the current view and
	 * its surface. The early returns inside the mode-0 branch also skip the final refreshSession.
	 */
	private void setSurfaceView(VOSurfaceView view, int mode) {
		if (!this.isDrmInitialized && view != null) {
			this.vosurfaceview = view;
			return;
		}

		// With no view currently attached, a null view changes nothing here apart from the
		// refreshSession at the end.
		if (view == null) {
			if (this.vosurfaceview != null) {
				if (this.vosurfaceview.isPlaying()) {
					this.refreshSession();

					this.vosurfaceview = null;
				}

				this.vosurfaceview = null;
				if (mode == 0 || 1 == mode) {
					this.surfaceViewOpenGL = null;
				}

				this.surfaceStatus = null;
				OThBQTI5QkYzNkI5NDJGNDkxRERGNzM3Qjg1RjAzODE(this.systemInfo, this.retryCount);
			}
		} else {
			// The surfaceType value decides which branch below builds the surface: 7 or 9 use the
			// subtitle controller's holder, 1 uses the overlay TextureView, and 8 uses the OpenGL
			// view's texture.
			int surfaceType = RDNEMkM2NUU0REYyNDhFNTlFMUY3NzI0OUQzRTcwMkY(this.systemInfo, this.retryCount, false);
			boolean privateSurfaceAllowed = false;
			view.isSurfaceValid();
			this.vosurfaceview = view;

			if (this.isDemoLicense) {
				view.setSurfaceVisible(true);
			}

			if (this.vosurfaceview != null) {
				showRegistrationMessage(this.isRegistrationMessageShown);
			}

			if (this.vosurfaceview.isPlaying()) {
				this.refreshSession();
			}

			boolean isTextureView = false;
			boolean isDelayed = false;
			// In modes 0 and 1, the OpenGL path is taken only when the view has a valid surface,
			// exposes an OpenGL view and isSurfaceReady is not already set. Otherwise the event
			// handler is moved to the view and the OpenGL reference is cleared.
			if (mode == 0 || 1 == mode) {
				if (view.isSurfaceValid() && view.getOpenGLView() != null && true != isSurfaceReady) {
					this.surfaceViewOpenGL = this.vosurfaceview.getOpenGLView();
					// When the renderer is deleted while the player is still alive, the surface
					// loss is reported. Exceptions are swallowed so this callback never propagates
					// a failure.
					this.surfaceViewOpenGL.setRendererDeletedListener(new VOSurfaceViewOpenGL.RendererDeletedListener() {
						@Override
						public void onRendererDeleted() {
							try {
								if (!VOPlayer.isPlayerReleased(VOPlayer.this)) {
									VOPlayer.notifySurfaceLost(VOPlayer.this);
								}
							} catch (Exception ex) {
								//no need to stop
							}
						}
					});
					// A reapply is needed only when a different view was attached before.
					isTextureView = this.oldvosurfaceview != null && this.oldvosurfaceview != this.vosurfaceview;
					isDelayed = 8 != surfaceType;
				} else {
					try {
						view.setEventHandler(this.eventHandler);
						isSurfaceReady = false;
						this.surfaceViewOpenGL = null;
						isTextureView = true;
					} catch (IllegalArgumentException ex) {
						//no need to stop
					}
				}
			}

			// Private surface creation is limited to mode 0, a systemInfo androidVersion of 16 or
			// higher, and a positive native check. In every other case privateSurfaceAllowed comes
			// from isDelayed, which is set only on the OpenGL path.
			if (mode == 0 && 16 <= this.systemInfo.androidVersion && QkUxQTcyRjI0QjU4NDMzM0IyNzlBNkExMUZDNEZFMUU(this.systemInfo, this.retryCount)) {
				if (7 == surfaceType || 9 == surfaceType) {
					this.lockObject = null;
					if (view.getSubtitleController() == null) {
						view.removeEventHandler(this.eventHandler);
					}

					if (isSurfaceValid()) {
						this.surfaceStatus = view.getSubtitleController().getHolder().getSurface();
						privateSurfaceAllowed = true;
					}
				} else if (1 == surfaceType) {
					// A lock object from an earlier attach is reused. Otherwise it is taken from
					// the overlay TextureView, and a missing TextureView or texture aborts the
					// whole attach.
					if (this.lockObject != null) {
						try {
							view.setHandlerWithToken(this.eventHandler, this.lockObject);
						} catch (IllegalArgumentException | NullPointerException ex) {
							//no need to stop
						}
					} else {
						SurfaceTexture st;
						try {
							st = ((TextureView) view.getOverlayView()).getSurfaceTexture();
							this.lockObject = st;
						} catch (NullPointerException ex) {
							return;
						}

						if (st == null) {
							return;
						}
					}

					if (isTextureViewAvailable()) {
						this.surfaceStatus = new Surface((SurfaceTexture) this.lockObject);
						privateSurfaceAllowed = true;
					}
				} else if (8 == surfaceType) {
					if (this.surfaceViewOpenGL != null) {
						VOSurfaceViewOpenGL.ResizableSurfaceTexture st = this.surfaceViewOpenGL.getResizableSurfaceTexture();
						// With no resizable texture available yet, the event handler is installed
						// on the view instead and no surface is created on this pass.
						if (st == null) {
							try {
								view.setHandler(this.eventHandler);
							} catch (IllegalArgumentException | NullPointerException ex) {
								//no need to stop
							}
						} else {
							this.lockObject = st;
							this.surfaceStatus = new Surface((SurfaceTexture) this.lockObject);
							privateSurfaceAllowed = true;
						}
					}
				} else {
					return;
				}
			} else {
				privateSurfaceAllowed = isDelayed;
			}

			if (isTextureView) {
				try {
					this.vosurfaceview.setPlaybackSpeed(this.currentVideoTrack);
				} catch (IllegalArgumentException ex) {
					//no need to stop
				}
			}

			// Only once a surface is available is the previous view released and replaced. A
			// release failure is ignored, so the swap to the new view still happens.
			if (privateSurfaceAllowed) {
				OThBQTI5QkYzNkI5NDJGNDkxRERGNzM3Qjg1RjAzODE(this.systemInfo, this.retryCount);
				VOSurfaceView previousView = this.oldvosurfaceview;
				if (previousView != null && previousView != this.vosurfaceview) {
					try {
						previousView.release();
						if (mode == 0 || 1 == mode) {
							this.isDisplayDirty = true;
						}
					} catch (Exception ex) {
						//no need to stop
					}
				}

				this.oldvosurfaceview = this.vosurfaceview;
			}

			this.changeDisplayMode(this.displayMode);
		}

		this.refreshSession();
	}

    /**
     * Overlay and watermark integrity check for one frame. Every failed condition calls
     * notifyStateChange and returns early. validateWmk runs only if all checks pass.
     */
    private void validateOverlay(Object frameInfo) {
        if (this.isSubtitleVisible && this.overlayView == null) {
            this.notifyStateChange();
            return;
        }

        Surface surface = this.surfaceStatus;
        if (surface != null && !surface.isValid()) {
            this.notifyStateChange();
            return;
        }

        VOSurfaceView surfaceView = this.vosurfaceview;
        boolean watermarkFound = false;
        VOTIFVideoOverlayView overlay;
        // frame times are compared on their low 28 bits
        if (surfaceView == null && (overlay = this.overlayView) != null) {
            // Masking keeps 28 bits, so values wrap at 0x10000000. A rendered time above the frame
            // time is treated as not late.
            int frameTime = ((int[]) frameInfo)[0] & 0xfffffff;
            int renderedTime = overlay.getFrameTime() & 0xfffffff;
            // The overlay is stale when it lags by more than 4150. For example, frame 10000
            // against rendered 5000 gives a gap of 5000, which fails, but only once
            // callbackState.deadline has also passed.
            if (renderedTime < frameTime && this.surfaceStatus != null && 4150 < frameTime - renderedTime) {
                long currentTimeMillis = System.currentTimeMillis();
                if (this.callbackState.deadline < currentTimeMillis) {
                    this.notifyStateChange();
                    return;
                }
            }

            if (this.overlayView.getVisibility() != 0) {
                this.notifyStateChange();
                return;
            }

            View contentView = this.overlayView.getContentView();
            // The content must cover at least 70% of the overlay in each dimension. With integer
            // math, an overlay 1000 wide needs content at least 700 wide.
            if (contentView.getWidth() < this.overlayView.getWidth() * 70 / 100) {
                this.notifyStateChange();
                return;
            }

            if (contentView.getHeight() < this.overlayView.getHeight() * 70 / 100) {
                this.notifyStateChange();
                return;
            }

            // Children are scanned from the topmost (last) child down. Exactly one watermark child
            // must exist and it must be visible. A second one, or a hidden one, fails the check.
            for (int index = this.overlayView.getChildCount() - 1; index >= 0; index--) {
                View child = this.overlayView.getChildAt(index);
                if (child.getClass() == WatermarkView.class
                        || child.getClass() == WatermarkSurfaceView.class
                        || child.getClass() == WatermarkTextureView.class) {
                    if (watermarkFound) {
                        this.notifyStateChange();
                        return;
                    }

                    if (child.getVisibility() != 0) {
                        this.notifyStateChange();
                        return;
                    }

                    watermarkFound = true;
                }
            }

            if (!watermarkFound) {
                this.notifyStateChange();
                return;
            }
        } else {
            if (surfaceView == null) {
                this.notifyStateChange();
                return;
            }

            int frameTime = ((int[]) frameInfo)[0] & 0xfffffff;
            int renderedTime = surfaceView.getPlaybackDuration() & 0xfffffff;
            // On the surface-view path the lag check applies without any deadline grace.
            if (renderedTime < frameTime && 4150 < frameTime - renderedTime) {
                this.notifyStateChange();
                return;
            }

            View watermarkView = null;
            // The scan runs top-down. watermarkView holds the watermark only until the next, lower
            // child is examined. That child must be one of the video surface classes and no more
            // than about 1.43 times the watermark's size in each dimension, because the watermark
            // must be at least 70% of it. Any non-watermark child then clears watermarkView, so
            // only the child directly beneath the watermark is checked.
            for (int index = this.vosurfaceview.getPlayerLayout().getChildCount() - 1; index >= 0; index--) {
                View child = this.vosurfaceview.getPlayerLayout().getChildAt(index);
                if (watermarkView != null) {
                    if (child.getClass() != VOSurfaceViewAmlogic.class
                            && child.getClass() != VOSurfaceViewOpenGL.class
                            && child.getClass() != VOSurfaceViewTexture.class
                            && child.getClass() != VOSurfaceViewStandard.class) {
                        this.notifyStateChange();
                        return;
                    }

                    if (watermarkView.getWidth() < child.getWidth() * 70 / 100) {
                        this.notifyStateChange();
                        return;
                    }

                    if (watermarkView.getHeight() < child.getHeight() * 70 / 100) {
                        this.notifyStateChange();
                        return;
                    }
                }

                if (child.getClass() != WatermarkView.class
                        && child.getClass() != WatermarkSurfaceView.class
                        && child.getClass() != WatermarkTextureView.class) {
                    watermarkView = null;
                } else {
                    if (watermarkFound) {
                        this.notifyStateChange();
                        return;
                    }

                    if (child.getVisibility() != 0) {
                        this.notifyStateChange();
                        return;
                    }

                    watermarkFound = true;
                    watermarkView = child;
                }
            }

            if (!watermarkFound) {
                this.notifyStateChange();
                return;
            }
        }

        this.validateWmk(WmkOption.WMK_SURFACE_CHECKED);
    }

	/**
	 * Replaces the whole map on every call. Entries whose module name createDebugModule cannot map
	 * are skipped. A JSONException from a missing key leaves the map only partly filled.
	 */
	private void loadDebugLevels(JSONArray levelArray) throws JSONException {
		debugLevels = new HashMap<>();

		for (int index = 0; index < levelArray.length(); ++index) {
			String moduleName = levelArray.getJSONObject(index).getString("module");
			String levelName = levelArray.getJSONObject(index).getString("level");
			DebugModule module = createDebugModule(moduleName);
			DebugLevel level = parseDebugLevel(levelName);
			if (module != null) {
				debugLevels.put(module, level);
			}
		}

	}

	public void notifyDisplayChange(boolean enabled, int value) {
		N0ZFN0EwOUQzQzQ4NEExNEI4MDQzNjIxMkRDRTIxQzc(enabled, value);
	}

    /**
     * A null array is passed on as a count of 0 with no items.
     */
    public void setSections(VOSection[] sections) {
        if (sections != null) {
        	SectionInfo[] infos = new SectionInfo[sections.length];

            for (int index = 0; index < sections.length; ++index) {
                infos[index] = new SectionInfo();
                infos[index].type = VOSection.VOSectionType.getIntValue(sections[index].type);
                infos[index].id = sections[index].id;
                infos[index].startTime = sections[index].startTime;
                infos[index].endTime = sections[index].endTime;
                infos[index].name = sections[index].name;
            }

            MTk2Q0ZGRjY4ODZCNDFCNzg2MUVBMzBCMkNFQzMxNDgK(sections.length, infos);
        } else {
            MTk2Q0ZGRjY4ODZCNDFCNzg2MUVBMzBCMkNFQzMxNDgK(0, null);
        }

    }

	/**
	 * Handles only category 20000. Known commands return true even when no view is attached or
	 * fullscreen is on, meaning "recognised", not "applied". A view that rejects the data triggers
	 * notifyStateChange. When store is set, accepted data is recorded in callbackState so it can
	 * be replayed.
	 */
	private static boolean dispatchCommand(VOPlayer player, int category, int command, Object data, boolean store) {
		boolean handled = false;
		if (20000 == category) {
			switch (command) {
				case 20001:
					if (data != null) {
						VOTIFVideoOverlayView overlay = player.overlayView;
						// The vosurfaceview takes priority over the overlay view when both exist.
						if ((overlay != null || player.vosurfaceview != null) && !player.isFullscreen) {
							Object[] items = (Object[]) data;
							int frameId = ((int[]) items[0])[0];
							int[] area = (int[]) items[1];
							int left = area[0];
							int top = area[1];
							int right = area[2];
							int bottom = area[3];
							VOSurfaceView surfaceView = player.vosurfaceview;
							if (surfaceView != null) {
								handled = surfaceView.setFrameData(frameId, (byte[]) items[2], left, top, right, bottom);
							} else if (overlay != null) {
								handled = overlay.setFrameData(frameId, (byte[]) items[2], left, top, right, bottom);
							}

							if (!handled) {
								player.notifyStateChange();
							} else if (store) {
								// Records one BufferPair per frame id. A repeated id overwrites
								// entry1 and keeps entry2.
								if (!player.callbackState.entries.containsKey(frameId)) {
									BufferPair pair = new BufferPair();
									player.callbackState.entries.put(frameId, pair);
									pair.entry1 = data;
								} else {
									player.callbackState.entries.get(frameId).entry1 = data;
								}
							}
						}
					}

					return true;
				case 20002:
				case 20003:
				case 20004:
				case 20008: {
					VOTIFVideoOverlayView overlay = player.overlayView;
					if ((overlay != null || player.vosurfaceview != null) && !player.isFullscreen) {
						int frameId = ((int[]) data)[0];
						VOSurfaceView surfaceView = player.vosurfaceview;
						if (surfaceView != null) {
							handled = surfaceView.isSizeSupported(frameId, command);
						} else if (overlay != null) {
							handled = overlay.isSizeSupported(frameId, command);
						}

						if (!handled) {
							player.notifyStateChange();
						} else if (store) {
							// 20008 clears the pending buffer, 20004 resets callback state, 20003
							// stores the data as entry2 of an already known frame, and 20002
							// clears that entry2. Unknown frame ids are ignored.
							if (20008 == command) {
								player.callbackState.pendingObject = null;
							} else if (20004 == command) {
								player.callbackState.reset2();
							} else if (20003 == command) {
								BufferPair pair = player.callbackState.entries.get(frameId);
								if (pair != null) {
									pair.entry2 = data;
								}
							} else if (20002 == command) {
								BufferPair pair = player.callbackState.entries.get(frameId);
								if (pair != null) {
									pair.entry2 = null;
								}
							}
						}
					}

					return true;
				}
				case 20007:
					if (data != null) {
						VOTIFVideoOverlayView overlay = player.overlayView;
						if ((overlay != null || player.vosurfaceview != null) && !player.isFullscreen) {
							Object[] items = (Object[]) data;
							int frameId = ((int[]) items[0])[0];
							VOSurfaceView surfaceView = player.vosurfaceview;
							if (surfaceView != null) {
								handled = surfaceView.setBufferData((byte[]) items[1], frameId);
							} else if (overlay != null) {
								handled = overlay.setBufferData((byte[]) items[1], frameId);
							}

							if (!handled) {
								player.notifyStateChange();
							} else if (store) {
								// Only the last accepted buffer is kept. A newer one replaces it.
								player.callbackState.pendingObject = data;
							}
						}
					}

					return true;
				default:
					return false;
			}
		}

		return false;
	}

	public static boolean isSurfaceAccepted(VOPlayer player, Object data) {
		return player.MTkxRTBBQjcwREQ5NDI4Q0JBRTREMTA5MjFDNTZCMDI(data);
	}

	public static class SectionInfo {
		int type;
		int id;
		long startTime;
		long endTime;
		String name;

		private SectionInfo() {
		}
	}

	public static class AdInsertionRuleHolder {
		long adMarkerSegmentNum;
		int bitrate;
		int height;
		int width;
		long adMarkerToReplaceId;
		boolean adMarkerOutOfNetworkIndicator;
		String contentUrl;
		String title;
		boolean isEncrypted;

		private AdInsertionRuleHolder() {
		}
	}
	
    public static boolean setDebugFlag(boolean enabled) {
        debugEnabled = enabled;
        return enabled;
    }

    public static String[] setCachedProxyParameters(String[] parameters) {
        cachedProxyParameters = parameters;
        return parameters;
    }

	/**
	 * Returns false for an empty parts array. A null text or part throws.
	 */
	private static boolean containsAny(String text, String[] parts) {
        for (int index = 0; index < parts.length; ++index) {
            if (text.contains(parts[index])) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns a new array one shorter without the given position. A null array or an out-of-range
     * position returns the input unchanged. For example, removing position 1 from [a,b,c] gives
     * [a,c].
     */
    private static WeakReference[] removeReference(WeakReference[] references, int position) {
        if (references != null && position >= 0 && position < references.length) {
            WeakReference[] remaining = new WeakReference[references.length - 1];
            int target = 0;

            for (int index = 0; index < references.length; ++index) {
                if (index != position) {
                    remaining[target] = references[index];
                    ++target;
                }
            }

            return remaining;
        } else {
            return references;
        }
    }

	private native void AEREMzlFM05MkY1RjY0MjlBNNEFCNTQY2QTk3QjgMDA(Buffer buffer, int offset, int size);

	private native int AEREMzlFM05MkY3QjgMDA1RjY0MjlBNNEFCNTQY2QTk(int value);

	private native int ARjY0MjlBNEREMzlFM05MkY1NEFCNTQY2QTk3QjgMDA(int value);

	private native int ARjY0MjlBNEREMzlFM0Y2QTk3QjgMDA5MkY1NEFCNTQ();

	private native void ATdmpQjM1MkVFMkQwNEI0dep1OpmQnvszMpzvnvxpfg2(Object target) throws IllegalArgumentException,
			UnsupportedOperationException;

	private native Object GyQUM4NkVGNDg3RDIy0OTYwMEJCQTU25NDMTMKTZhNEO();

	private native void I4M0RFOTlGMjk1FMTYxRDJCNDBFOURjk4NjcKQjczODB(int value) throws UnsupportedOperationException;

	private native void JarSoAlignedRkJDRjJEMkFGRTZDNDgzOUIwMEVFRjgwNTQ4Q0ZDNTc090710();

	private native void JgMDA1RjY0Mjl4EREMzlFM05MkY3QBNNEFCNTQY2QTk(Buffer buffer, int offset, int size);

	private native int Jgl4EREMzlFM05MkY3QBNNEFCNTQY2QTMDA1RjY0Mjk(int value);

	private native int M0E2Q0E3Q0IyMkVBNDFFNDhEMTFFNkExOEIyNzBGNDk();

	private native void M0E3RUFBMzFCRTU2NERCQzhGNkU3MEQ4MDVCN0Q2OUI(String value);

	private native void M0VGN0REMzk0Q0EwNERFNkI4QTY5MjkzNzNDRjk4MTg(int value);

	private native void MDA5MkY4RjY0MjlBNEREMzlFM0Y2QTk3Qjg1NEFCNTQ(Buffer buffer, int size);

	private native int MDA5MkY4RjY0MjlBNEREMzlFM0Y2QTk3Qjg1NEFCNTQSize();

	private native void MDFDRUQ1OEI5NDE3NEY4QkI2MTg5Rjg0REE2QkMwRkU(int id, boolean enabled) throws IllegalArgumentException,
			UnsupportedOperationException;

	private native int MDFGNkRBNEE1RDZCNEY4NEE1NTJFNkIwQ0QwQjM2RUY();

	private native int MDFGNkRBNEE1RDZCNEY4NEE1NTJFNkIwQ0QwQjM2RUYAbsolute();

	private native void MDQzMUY3MjVCNjI4NDIzMUFCRjg5RDQ1RDE2NEM2NkM(String value, int flags) throws IOException,
			UnsupportedOperationException;

	private native void MDY2RjAyREQzOUMwNDg3RkIwRjEyQjQ3MjQ3NDZBODQ(boolean enabled) throws IllegalStateException;

	private native void MDY4MUQ4MjQ0OUM0NDMwRUFBOUY3MDE5QzU0NjE5Mzg(Buffer buffer);

	private native void MDdBNTA0OTY3QzdCNEZFRThBMjYzNEZEQzBENzY5Mzk(String value);

	private native int MEIyMjVCN0ZEOERBNDJGRkI4OTE2RkQ4RTVDQjMxNjUK();

	private native void MEMzOTI0NkE5NThENDMxRTg0QUU4RkNBNkE4MkVCOEE(int value);

	private native void MEUyQTZFQzM5NEY3NEVGMDlGRERGQ0YxN0QyMUFFM0U(boolean enabled) throws UnsupportedOperationException;

	private native void MTBBMTY3RDU2NjBENDI2QUJGREMyODU1NTdCQjZGMkMK(String value);

	private native void MTUwRTdENjdCMDg5NERFMjg3NzBDRjcxQkUwRjg5NTI(String value);

	private native void MTc2NkVBOTEwNTVGNDgzOEJENDNBRTYwODI0MzRDMzE();

	private native boolean MTdCN0I4NEM0QkRENEMzNTg4NjQ3ODA4NUEwM0Y3Qjc();

	private native int MThFRUNFMEZFMzA2NDU3MzlGODBFNTMyMkMyRDM3MUU(int value) throws UnsupportedOperationException;

	private native void MTk2Q0ZGRjY4ODZCNDFCNzg2MUVBMzBCMkNFQzMxNDgK(int count, Object[] items);

	private native boolean MTkxRTBBQjcwREQ5NDI4Q0JBRTREMTA5MjFDNTZCMDI(Object data);

	private native int MTkxRTBBQjcwREQ5NDI4Q0JBRTREMTA5MjFDNTZCMDISize();

	private native int MUE1OEZBQTE5Q0I3NDM3MDk3MDBBNEUzRTAxNDIyOTc(boolean enabled);

	private native int MUJERjY4RTEwQjdBNDhDMjkzNzEwNTg2OUQ0NDA0NTQ();

	private native void MUU0OEQ3QTlEMjlCNDNCQTg3NTBENzg5NjhFMzM5NjE(int value);

	private native void MUUyOTVGQzNGNzhFNEE0RkEzQjU0QkYyREU3Mzk1N0E(int id, boolean enabled, int value);

	private native boolean MUY4MjFGQkJFQjUwNDA3OUE3REE5Mzg2NjkwOUM1NTc();

	private native void MjBCNDAwNEREMDYxNEMxRUI3NjlGQUExRjg4RjIyNjc(boolean enabled) throws UnsupportedOperationException;

	private native void MjEyNDdCMzA2Qzk5NEFFNkFBM0I0MjQ0NjVBNDU5NTcK();

	private native int MjNENjlBNTMzNDcyNEZFQUI1QTI3NjJDNzQ3OEMwMUQ();
}
