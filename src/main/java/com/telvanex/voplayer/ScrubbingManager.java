/*
 * Builds and serves scrubbing thumbnails for a VOPlayer, either from a DASH thumbnail track or
 * from a WebVTT playlist whose cues point at regions of sprite images. configure,
 * setThumbnailContext and start2 set up the source and leave the state at CONFIGURED. prepare then
 * queues one ThumbnailRequest per sprite image, starts a HeadCheckThread probe and hands the queue
 * to a ThumbnailBatchThread, which runs ThumbnailFetchTasks in fixed-size pools. Each task waits
 * until the probe has ended STARTING, decodes its sprite, cuts it into tiles stored in bitmapCache
 * by start time, and moves the state towards AVAILABLE and COMPLETE; transitionTo reports each
 * change to the player's event handler. getThumbnail maps a playback time to a cache key and
 * returns a scaled copy. State, caches and lists are shared across threads, guarded partly by the
 * instance monitor and partly by a ReentrantLock with two conditions.
 */
package com.telvanex.voplayer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Message;
import android.util.Pair;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * @see VOPlayer
 */
class ScrubbingManager implements VOPlayer.OnBufferingUpdateListener {
	/**
	 * Set by start2 to defaults 1, 3, 5 and 15, or to configured values below 30. BitrateProfile
	 * passes them as its first constructor argument, downloadThreads, and reads them only once,
	 * when that enum is first initialized.
	 */
	private static int lowThreadPriority;
	private static int mediumLowThreadPriority;
	private static int mediumThreadPriority;
	private static int highThreadPriority;

	/**
	 * Bitrate limits compared on every getProfile call, with defaults 5000000, 7000000 and
	 * 10000000 reset by each start2.
	 */
	private static int lowBandwidthThreshold;
	private static int mediumBandwidthThreshold;
	private static int highBandwidthThreshold;

	private final VOPlayer player;

	/**
	 * The HeadCheckThread probe; reset interrupts it.
	 */
	private Thread workerThread;
	/**
	 * Chosen by prepare from the current stream bitrate; it sets pool size and task priority.
	 */
	private BitrateProfile bitrateProfile;

	/**
	 * DASH segment template or WebVTT playlist URL, as handed to start2.
	 */
	private String baseUrl;
	private SourceType sourceType = SourceType.UNDEFINED;
	/**
	 * When non-null, each fetch task rebuilds its request URL from this template and the request's
	 * startTime.
	 */
	private String segmentTemplate;
	/**
	 * First DASH segment number, taken from a context only while still 0; tile keys count tiles
	 * from this segment on.
	 */
	private Integer startNumber = 0;
	/**
	 * Cache key of the last thumbnail returned, made relative to the seekable start for live DASH.
	 */
	private int lastRequestedTime = 0;
	private VOPlayer.ThumbnailContext thumbnailContext;

	/**
	 * Tile bitmaps keyed by their start time; getThumbnail looks keys up here and reset recycles
	 * every entry.
	 */
	private Hashtable<Long,Bitmap> bitmapCache;
	/**
	 * Submitted tasks with their Futures, keyed by request index within the current batch run.
	 */
	private Hashtable<Integer, Pair<CancellableTask, Future<?>>> pendingTasks;
	/**
	 * Requests not yet settled; a request leaves on success, or on failure during the retry round,
	 * and an empty list means COMPLETE.
	 */
	private ArrayList<ThumbnailRequest> pendingRequests;
	/**
	 * URLs already settled; prepare skips these when it queues DASH segments again.
	 */
	private ArrayList<String> requestedUrls;
	private VOPlayer.ScrubbingSpriteInfo spriteInfo;
	private VOPlayer.ScrubbingConfiguration configuration;

	/**
	 * Cues parsed from the WebVTT playlist, in file order.
	 */
	private ArrayList<SpriteCue> spriteCues;
	private ExecutorService downloadPool;
	private Thread batchThread;
	/**
	 * Set when a different context object arrives; a DASH COMPLETE then calls configure again.
	 */
	private Boolean contextChanged;
	private boolean deferredStart;
	/**
	 * True while every parsed cue has the same duration as the first, which lets getThumbnail
	 * compute the key instead of searching.
	 */
	private boolean uniformCues;
	/**
	 * Set once a context's first track has a segment timeline and never cleared; switches the URL
	 * token to $Time$ and key lookup to a nearest-key search.
	 */
	private boolean usesTimeline;
	/**
	 * True during the single retry round for requests that failed.
	 */
	private boolean pendingUpdate;
	/**
	 * Gate the AVAILABLE and COMPLETE events in transitionTo.
	 */
	private boolean sendAvailable;
	private boolean sendComplete;

	// Current manager state
	private ManagerState state = ManagerState.INIT;
	/**
	 * Last connections opened by the probe, playlist fetch and segment tasks, kept so
	 * ConnectionCloser can disconnect them.
	 */
	HttpURLConnection headConnection;
	HttpURLConnection manifestConnection;
	HttpURLConnection segmentConnection;

	public enum ManagerState {
		INIT,
		CONFIGURED,
		STARTING,
		CHECKED,
		AVAILABLE,
		COMPLETE,
		NOT_AVAILABLE,
		NETWORK_ERROR
	}

	public enum SourceType {
		UNDEFINED,
		WEBVTT,
		SERVER,
		DASH
	}

	// Thread coordination
	private final Lock lock = new ReentrantLock();
	private Thread fetchThread;
	private Thread startThread;
	/**
	 * Created by start2 and signalled by HeadCheckThread; fetch tasks wait on it while the state
	 * is STARTING.
	 */
	private Condition threadCondition;
	/**
	 * Signalled when a playlist fetch ends; prepare waits on it until cues exist.
	 */
	private Condition cuesCondition;
	/**
	 * HTTP and decode failures; above 20 the manager gives up with NOT_AVAILABLE.
	 */
	private int failureCount = 0;
	

	/**
	 * One WebVTT cue: absolute sprite URL, start and duration in milliseconds, and a rect whose
	 * right and bottom hold the tile width and height rather than edges.
	 */
	public class SpriteCue {
		private String url;
		private int startTime;
		private int duration;
		private Rect rect;

		private SpriteCue() {
		}
	}

	// Thumbnail request holder
	public class ThumbnailRequest {
		/**
		 * For DASH, startTime is a segment number or timeline time and the other two come from the
		 * timeline or are -1; WebVTT requests use 0, -1, -1.
		 */
		private String url;
		private long startTime;
		private long normalizedTime;
		private long duration;

		public ThumbnailRequest(String url, long startTime, long normalizedTime, long duration) {
			this.url = url;
			this.startTime = startTime;
			this.normalizedTime = normalizedTime;
			this.duration = duration;
		}
	}

	// WebVTT fetcher and parser thread
	
	public class PlaylistFetchThread extends Thread {
		private final String url;
		/**
		 * Each instance takes a new id from the shared counter.
		 */
		private final String tag = "VOScrubbingManager#" + nextThreadId();

		public PlaylistFetchThread(final String url) {
			this.url = url;
		}

		/**
		 * Downloads the playlist, parses it into spriteCues, starts prepare when the start is
		 * deferred, and always signals cuesCondition so a waiting prepare wakes even after a
		 * failure.
		 */
		@Override
		public void run() {
			InputStream response = null;

			try {
				try {
					URL urlConn = new URL(url);
					// Stored on the manager so resetSession can disconnect it from another thread.
					manifestConnection = (HttpURLConnection)urlConn.openConnection();
					manifestConnection.setInstanceFollowRedirects(true);
					response = new BufferedInputStream(manifestConnection.getInputStream(), 8192);
				} catch (Exception e) {
					// transitionTo ignores this while the state is INIT.
					transitionTo(ScrubbingManager.this, ManagerState.NOT_AVAILABLE);
					return;
				}

				try {
					// Throws IllegalStateException when a reset happened during the download,
					// which the catch below swallows.
					ScrubbingManager.parseVttStatic(ScrubbingManager.this, response);
					response.close();
					response = null;

					if (isDeferred(ScrubbingManager.this)) {
						runStart(ScrubbingManager.this);
					}
				} catch (IOException e) {
					transitionTo(ScrubbingManager.this, ManagerState.NOT_AVAILABLE);
				} catch (IllegalStateException e) {
					// Manager is no longer configured
				} finally {
					if (response != null) {
						try {
							response.close();
						} catch (Exception e) {
							// ignore
						}
					}
				}
			} finally {
				// Taken in the outer finally so the signal is sent on every path, including an
				// early return.
				getLock(ScrubbingManager.this).lock();
				try {
					if (getCuesCondition(ScrubbingManager.this) != null) {
						getCuesCondition(ScrubbingManager.this).signal();
					}
				} finally {
					getLock(ScrubbingManager.this).unlock();
				}
			}
		}
	}

	// Probe request for the first sprite, redirects are not followed
	public class HeadCheckThread extends Thread {
		private final String url;
		private int responseCode = 0;
		private String location = null;
		private final String tag = "VOScrubbingManager#" + nextThreadId();

		public HeadCheckThread(final String url) {
			this.url = url;
		}

		@Override
		public void run() {
			try {
				URL urlConn = new URL(url);
				headConnection = (HttpURLConnection)urlConn.openConnection();
				// Redirects are not followed, so a redirect status is what gets recorded.
				headConnection.setInstanceFollowRedirects(false);
				// getResponseCode sends the request and reads the status line.
				responseCode = headConnection.getResponseCode();
				location = headConnection.getHeaderField("Location");
			}
			catch (Exception e) {
				transitionTo(ScrubbingManager.this, ManagerState.NOT_AVAILABLE);
			}
			finally {
				// Runs whether the probe succeeded or not: any state other than COMPLETE becomes
				// CHECKED, and all tasks blocked on threadCondition are woken.
				getLock(ScrubbingManager.this).lock();
				try {
					if (ScrubbingManager.getState(ScrubbingManager.this) != ManagerState.COMPLETE) {
						setState(ScrubbingManager.this, ManagerState.CHECKED);
					}
					if (getThreadCondition(ScrubbingManager.this) != null) {
						getThreadCondition(ScrubbingManager.this).signalAll();
					}
				} finally {
					getLock(ScrubbingManager.this).unlock();
				}
			}
		}
	}

	// Schedules thumbnail downloads in batches
	public class ThumbnailBatchThread extends Thread {
		private int remaining;
		private ArrayList<ThumbnailRequest> pending;
		private final String tag = "VOScrubbingManager#" + nextThreadId();

		/**
		 * Copies the list, so later removals from the manager's pendingRequests do not shift the
		 * indices this batch reads.
		 */
		public ThumbnailBatchThread(final ArrayList<ThumbnailRequest> pendingRequests) {
			remaining = pendingRequests.size();
			pending = new ArrayList<ThumbnailRequest>();

			for (ThumbnailRequest request : pendingRequests) {
				pending.add(request);
			}
		}

		/**
		 * Submits requests in batches of at most downloadThreads, waits for each batch to finish,
		 * then may queue one retry round for requests still unsettled.
		 */
		@Override
		public void run() {
			try {
				int todo;

				// A fresh task table per run; reset and cancelPendingTasks cancel what it holds.
				pendingTasks = new Hashtable<Integer, Pair<CancellableTask, Future<?>>>();

				int requestIndex = 0;

				while (remaining > 0 && (ManagerState.STARTING == state ||
					ManagerState.CHECKED == state ||
					ManagerState.AVAILABLE == state ||
					ManagerState.COMPLETE == state)) {
					// Batch size is min(remaining, downloadThreads); with 7 requests and 3 threads
					// the batches are 3, 3 and 1, and remaining goes 7, 4, 1, -2.
					if (remaining >= bitrateProfile.downloadThreads) {
						todo = bitrateProfile.downloadThreads;
					}
					else {
						todo = remaining;
					}

					downloadPool = Executors.newFixedThreadPool(todo);
					// Subtracts the full thread count, so remaining can go negative and end the
					// loop after a short final batch.
					remaining -= bitrateProfile.downloadThreads;
					int threads = 0;

					while (threads < todo && ManagerState.NETWORK_ERROR != state) {
						try {
							ThumbnailFetchTask thumbnailTask = new ThumbnailFetchTask(pending.get(requestIndex), spriteInfo);
							pendingTasks.put(requestIndex, new Pair<CancellableTask, Future<?>>(thumbnailTask, downloadPool.submit(thumbnailTask)));
							++threads;
							++requestIndex;
						}
						catch (Exception e) {
							setFailureCount(ScrubbingManager.this, getFailureCount(ScrubbingManager.this) + 1);
							if (getFailureCount(ScrubbingManager.this) > 20) {
								transitionTo(ScrubbingManager.this, ManagerState.NOT_AVAILABLE);
								break;
							}
						}
						catch (OutOfMemoryError e) {
							transitionTo(ScrubbingManager.this, ManagerState.NOT_AVAILABLE);
						}
					}
					// Each batch is fully awaited before the next pool is built; an interrupt ends
					// the thread.
					downloadPool.shutdown();
					try {
						downloadPool.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
					}
					catch (InterruptedException e) {
						downloadPool = null;
						return;
					}
					// One round trip for missing pieces then settle with what we find
					if (getPendingRequests(ScrubbingManager.this).size() > 0 && getFailureCount(ScrubbingManager.this) > 0 && !isPendingUpdate(ScrubbingManager.this) && remaining <= 0) {
						// The retry round starts only after all batches, when requests remain and
						// failures happened, and pendingUpdate stops it from starting twice.
						setPendingUpdate(ScrubbingManager.this, true);
						setFailureCount(ScrubbingManager.this, 0);
						remaining = getPendingRequests(ScrubbingManager.this).size();
						pending.clear();
						for (ThumbnailRequest request : (ArrayList<ThumbnailRequest>) getPendingRequests(ScrubbingManager.this)) {
							pending.add(request);
						}
						requestIndex = 0;
					}
				}
			}
			catch (Exception e) {
				// ignore
			}
		}
	}


	// Asynchronous fetching of one thumbnail
	public interface CancellableTask extends Runnable {
		/**
		 * Sets a flag the task checks between steps; the Future is cancelled separately.
		 */
		void cancel();
	}

	public class ThumbnailFetchTask implements CancellableTask {
		private ThumbnailRequest request;
		private final VOPlayer.ScrubbingSpriteInfo spriteInfo;
		/**
		 * Checked before decoding and between tiles so a cancelled task stops cutting.
		 */
		private AtomicBoolean cancelled = new AtomicBoolean(false);
		private InputStream stream = null;
		private final String tag = "VOScrubbingManager#" + nextThreadId();

		public ThumbnailFetchTask(final ThumbnailRequest request, final VOPlayer.ScrubbingSpriteInfo spriteInfo) {
			this.request = request;
			this.spriteInfo = spriteInfo;
		}

		@Override
		public void cancel() {
			cancelled.set(true);
		}

		/**
		 * Blocks while STARTING, fetches one sprite image, cuts it into tiles in bitmapCache, then
		 * settles its request and may move the state to AVAILABLE or COMPLETE.
		 */
		@Override
		public void run() {
			// Uses the manager's lock so the probe's signalAll reaches this wait.
			getLock(ScrubbingManager.this).lock();
			try {
				while (ManagerState.STARTING == getState(ScrubbingManager.this)) {
					getThreadCondition(ScrubbingManager.this).await();
				}
			}
			catch (InterruptedException e) {
				// falls through
			}
			finally {
				getLock(ScrubbingManager.this).unlock();
			}

			// Any state other than CHECKED, AVAILABLE or COMPLETE, for example INIT after a reset
			// or NOT_AVAILABLE, ends the task without fetching.
			synchronized (ScrubbingManager.this) {
				if (getState(ScrubbingManager.this) != ManagerState.CHECKED && getState(ScrubbingManager.this) != ManagerState.AVAILABLE && getState(ScrubbingManager.this) != ManagerState.COMPLETE) {
					return;
				}
			}

			if (getSegmentTemplate(ScrubbingManager.this) != null) {
				request.url = buildSegmentUrl(ScrubbingManager.this, getSegmentTemplate(ScrubbingManager.this), request.startTime);
			}

			// Android nice values: 19 for LOW and MEDIUM_LOW, 0 for MEDIUM, -4 for HIGH, where a
			// lower value runs with higher priority.
			android.os.Process.setThreadPriority(getBitrateProfile(ScrubbingManager.this).threadPriority);

			// caching marks a decoded sprite; recycle stays true unless a tile turned out to be
			// the source bitmap itself.
			boolean caching = false;
			boolean recycle = true;
			Bitmap cuesMap = null;

			try {
				HttpURLConnection segmentConnection = (HttpURLConnection) new URL(request.url).openConnection();
				ScrubbingManager.this.segmentConnection = segmentConnection;

				if (segmentConnection.getResponseCode() >= 400) {
					// Note a dropped segment
					failureCount++;

					// During the retry round a failed request is settled here, so it no longer
					// holds back COMPLETE.
					if (true == isPendingUpdate(ScrubbingManager.this)) {
						getPendingRequests(ScrubbingManager.this).remove(request);
						getRequestedUrls(ScrubbingManager.this).add(request.url);
					}
					// Too many failures
					if (getFailureCount(ScrubbingManager.this) > 20)
					{
						// More than 20 failures stop every task and the batch thread.
						cancelPendingTasks();
						transitionTo(ScrubbingManager.this, ManagerState.NOT_AVAILABLE);
					}
					// Nothing left to fetch
					else if (getPendingRequests(ScrubbingManager.this).size() == 0) {
						// The last outstanding request failing still completes the session with
						// what is cached.
						transitionTo(ScrubbingManager.this, ManagerState.COMPLETE);
						setFailureCount(ScrubbingManager.this, 0);
						setPendingUpdate(ScrubbingManager.this, false);
					}

					if (null != getPendingTasks(ScrubbingManager.this)) {
						getPendingTasks(ScrubbingManager.this).remove(request.startTime);
					}
					return;
				}

				stream = new BufferedInputStream(segmentConnection.getInputStream(), 8192);

				if (!cancelled.get() && getSourceType(ScrubbingManager.this) == SourceType.DASH) {
					cuesMap = BitmapFactory.decodeStream(stream);
					if (cuesMap != null) {
						// Tile size is sprite size over the grid; a 1600x900 sprite with 10
						// columns and 5 lines gives 160x180 tiles.
						float spriteSquareWidth = (float) cuesMap.getWidth() / spriteInfo.mSpriteColums;
						float spriteSquareHeight = (float) cuesMap.getHeight() / spriteInfo.mSpriteLines;
						// Tiles held by earlier segments; with startNumber 1, segment 4 and a 10x5
						// grid this is 3 * 50 = 150.
						long previousTileCount = (request.startTime - startNumber) * spriteInfo.mSpriteColums * spriteInfo.mSpriteLines;

						if (request.normalizedTime != -1 && request.duration > 0) {
							// Timeline segments derive the tile spacing from their own duration;
							// 50000 over 50 tiles gives 1000.
							spriteInfo.mInterval = (int) (request.duration / ((long) spriteInfo.mSpriteColums * spriteInfo.mSpriteLines));
						}

						// Split cuesMap in grid and compute Bitmap for each sprite
						for (int line = 0, spriteCount = 0; !cancelled.get() && line < spriteInfo.mSpriteLines; line++) {
							// spriteCount counts tiles row by row across the whole grid.
							for (int column = 0; !cancelled.get() && column < spriteInfo.mSpriteColums; column++, spriteCount++) {
								// Duplicate sprite region into recyclable bitmap
								Bitmap bmp = Bitmap.createBitmap(cuesMap, (int)(column * spriteSquareWidth), (int)(line * spriteSquareHeight), (int)spriteSquareWidth, (int)spriteSquareHeight);

								// Keep the source bitmap when it is returned as the tile itself
								if (bmp == cuesMap) {
									// Bitmap.createBitmap can return its source when the region
									// covers all of it; that bitmap is then cached, so it must not
									// be recycled below.
									recycle = false;
								}

								// Lock up queue while editing
								synchronized (ScrubbingManager.this) {
									Hashtable<Long, Bitmap> thumbCache = getBitmapCache(ScrubbingManager.this);

									if (thumbCache != null) {
										// Without a timeline the key is (tile + previousTileCount)
										// * interval; tile 7 of the segment above with interval
										// 2000 gives (7 + 150) * 2000 = 314000.
										long key = spriteCount + previousTileCount;
										key *= spriteInfo.mInterval;
										if (request.normalizedTime != -1) {
											key = request.normalizedTime + ((long) spriteCount * spriteInfo.mInterval);
										}

										getBitmapCache(ScrubbingManager.this).put(key, bmp);
									}
								}            
							}
						}

						caching = true;
					}
				}
				// This is a WebVTT cache building with multiple files & spritemaps
				else if (!cancelled.get() && getSourceType(ScrubbingManager.this) == SourceType.WEBVTT) {
					// One sprite can serve several cues; each cue naming this URL whose rect fits
					// inside the image is cut out and stored under the cue's start time.
					cuesMap = BitmapFactory.decodeStream(stream);

					if (cuesMap != null) {
						for (int i = 0; !cancelled.get() && i < getSpriteCues(ScrubbingManager.this).size(); i++) {
							SpriteCue cue = (SpriteCue) getSpriteCues(ScrubbingManager.this).get(i);
							// rect.right and rect.bottom hold width and height, so left + right is
							// the tile's right edge.
							if (request.url.equals(cue.url) && cue.rect.left + cue.rect.right <= cuesMap.getWidth() && cue.rect.top + cue.rect.bottom <= cuesMap.getHeight()) {
								Bitmap bmp = Bitmap.createBitmap(cuesMap, cue.rect.left, cue.rect.top, cue.rect.right, cue.rect.bottom);

								// Lock up queue while editing
								synchronized (ScrubbingManager.this) {
									Hashtable<Long, Bitmap> thumbCache = getBitmapCache(ScrubbingManager.this);

									if (thumbCache != null) {
										getBitmapCache(ScrubbingManager.this).put((long)cue.startTime, bmp);
									}
								}            
							}
						}

						caching = true;
					}
				}
			}
			catch (InterruptedIOException e) {
				// The request stays in pendingRequests, so it can be picked up by the retry round.
				failureCount++;
			}
			catch (Exception e) {
				failureCount++;
			}
			finally {
				if (cuesMap != null && true == recycle) {
					// The source is recycled once its tiles are copied out, unless one tile is the
					// source itself.
					cuesMap.recycle();
				}

				if (!cancelled.get() && null != stream) {
					try {
						stream.close();
						stream = null;
					}
					catch (IOException e) {
						// ignore
					}
				}
			}

			// Skip complete if already moved to network error
			if (ManagerState.INIT != getState(ScrubbingManager.this) && ManagerState.NOT_AVAILABLE != getState(ScrubbingManager.this) && ManagerState.NETWORK_ERROR != getState(ScrubbingManager.this)) {
				// Requests are settled under the monitor so the emptiness check and the transition
				// to COMPLETE see one consistent list.
				synchronized (ScrubbingManager.this) {
					if (caching) {
						getPendingRequests(ScrubbingManager.this).remove(request);
						getRequestedUrls(ScrubbingManager.this).add(request.url);
						if (ManagerState.CHECKED == getState(ScrubbingManager.this)) {
							// Only the first success moves CHECKED to AVAILABLE; clearing
							// sendAvailable afterwards mutes later AVAILABLE events.
							transitionTo(ScrubbingManager.this, ManagerState.AVAILABLE);
							setSendAvailable(ScrubbingManager.this, false);
						}
						if (getPendingRequests(ScrubbingManager.this).size() == 0) {
							transitionTo(ScrubbingManager.this, ManagerState.COMPLETE);
							setFailureCount(ScrubbingManager.this, 0);
							setPendingUpdate(ScrubbingManager.this, false);
						}
					}
					else if (isPendingUpdate(ScrubbingManager.this) && getPendingRequests(ScrubbingManager.this).remove(request)) {
						// After the retry round a failed request is settled, so COMPLETE can be reached
						getRequestedUrls(ScrubbingManager.this).add(request.url);
						if (getPendingRequests(ScrubbingManager.this).size() == 0) {
							transitionTo(ScrubbingManager.this, ManagerState.COMPLETE);
							setFailureCount(ScrubbingManager.this, 0);
							setPendingUpdate(ScrubbingManager.this, false);
						}
					}

					if (null != getPendingTasks(ScrubbingManager.this)) {
						getPendingTasks(ScrubbingManager.this).remove(request.startTime);
					}
				}
			}
		}
	}

	// Thread starting the thumbnail fetching
	public class StartThread extends Thread {
		/**
		 * Private so only this manager creates it.
		 */
		private StartThread() {
		}

		@Override
		public void run() {
			// Runs prepare only if the state is still CONFIGURED; any exception ends the thread
			// silently.
			try {
				if ( ScrubbingManager.getState(ScrubbingManager.this) == ManagerState.CONFIGURED) {
					runStart(ScrubbingManager.this);
				}
			}
			catch (Exception e) {
				// ignore
			}
		}
	}

	// Disconnects the open connections
	public class ConnectionCloser extends Thread {
		private HttpURLConnection headConnection;
		private HttpURLConnection manifestConnection;
		private HttpURLConnection segmentConnection;

		/**
		 * Captures the connection references at construction, so later reassignments by running
		 * threads do not change which ones get closed.
		 */
		public ConnectionCloser() {
			headConnection = ScrubbingManager.this.headConnection;
			manifestConnection = ScrubbingManager.this.manifestConnection;
			segmentConnection = ScrubbingManager.this.segmentConnection;
		}

		/**
		 * Disconnects on this thread, so resetSession's caller does not wait for it.
		 */
		@Override
		public void run() {
			disconnectStatic(ScrubbingManager.this, headConnection);
			disconnectStatic(ScrubbingManager.this, manifestConnection);
			disconnectStatic(ScrubbingManager.this, segmentConnection);
		}
	}

	/**
	 * Arguments are (downloadThreads, threadPriority): the pool size comes from the static
	 * priority values and the nice value is fixed per profile.
	 */
	public enum BitrateProfile {
		LOW(ScrubbingManager.getLowThreadPriority(), 19),
		MEDIUM_LOW(ScrubbingManager.getMediumLowThreadPriority(), 19),
		MEDIUM(ScrubbingManager.getMediumThreadPriority(), 0),
		HIGH(ScrubbingManager.getHighThreadPriority(), -4);

		int downloadThreads;
		int threadPriority;

		BitrateProfile(final int downloadThreads, final int threadPriority) {
			this.downloadThreads = downloadThreads;
			this.threadPriority = threadPriority;
		}

		/**
		 * Example with default limits: 6000000 is not below 5000000 but is below 7000000, giving
		 * MEDIUM_LOW; 10000000 and up gives HIGH.
		 */
		public static BitrateProfile getProfile(final int bitRate) {
			BitrateProfile bitrateProfile = BitrateProfile.HIGH;

			// Pick the download profile depending on stream bitrate
			if (bitRate < ScrubbingManager.getLowBandwidthThreshold()) {
				bitrateProfile = BitrateProfile.LOW;
			}
			else if (bitRate < ScrubbingManager.getMediumBandwidthThreshold()) {
				bitrateProfile =  BitrateProfile.MEDIUM_LOW;
			}
			else if (bitRate < ScrubbingManager.getHighBandwidthThreshold()) {
				bitrateProfile =  BitrateProfile.MEDIUM;
			}

			return bitrateProfile;
		}
	}

	/**
	 * Registers for buffering updates at once; a null configuration is replaced by a default one
	 * with isRedirectAsPermanent false and liveStartPosition 0.
	 */
	public ScrubbingManager(final VOPlayer player, final VOPlayer.ScrubbingConfiguration configuration, final boolean deferredStart)
	{
		this.player = player;
		player.setOnBufferingUpdateListener(this);

		this.configuration = new VOPlayer.ScrubbingConfiguration();

		if (configuration != null) {
			 this.configuration = configuration;
		}
		else {
			this.configuration.isRedirectAsPermanent = false;
			this.configuration.liveStartPosition = 0;
		}

		this.deferredStart = deferredStart;

		this.sourceType = SourceType.UNDEFINED;
		this.thumbnailContext = null;
		this.contextChanged = false;
		this.requestedUrls = new ArrayList<String>();
		this.pendingRequests = new ArrayList<ThumbnailRequest>();
		this.bitmapCache = new Hashtable<Long,Bitmap>();
		this.sendAvailable = true;
		this.sendComplete = true;
		this.pendingUpdate = false;
		this.usesTimeline = false;
	}

	public static int getLowThreadPriority() {
		return lowThreadPriority;
	}

	public static int getMediumLowThreadPriority() {
		return mediumLowThreadPriority;
	}

	public static int getMediumThreadPriority() {
		return mediumThreadPriority;
	}

	public static int getHighThreadPriority() {
		return highThreadPriority;
	}

	public static int getLowBandwidthThreshold() {
		return lowBandwidthThreshold;
	}

	public static int getMediumBandwidthThreshold() {
		return mediumBandwidthThreshold;
	}

	public static int getHighBandwidthThreshold() {
		return highBandwidthThreshold;
	}

	/**
	 * Returns the current value then increments, starting at 0.
	 */
	public static int nextThreadId() {
		return threadCounter++;
	}

	private static int threadCounter = 0;

	/**
	 * These static accessors and setters take the manager explicitly and are used by the inner
	 * thread and task classes.
	 */
	public static ArrayList getPendingRequests(final ScrubbingManager manager) {
		return manager.pendingRequests;
	}

	public static Condition getCuesCondition(final ScrubbingManager manager) {
		return manager.cuesCondition;
	}

	public static String getSegmentTemplate(final ScrubbingManager manager) {
		return manager.segmentTemplate;
	}

	public static ArrayList getRequestedUrls(final ScrubbingManager manager) {
		return manager.requestedUrls;
	}

	public static Integer getStartNumber(final ScrubbingManager manager) {
		return manager.startNumber;
	}

	public static Hashtable getBitmapCache(final ScrubbingManager manager) {
		return manager.bitmapCache;
	}

	public static ArrayList getSpriteCues(final ScrubbingManager manager) {
		return manager.spriteCues;
	}

	public static ManagerState getState(final ScrubbingManager manager) {
		return manager.state;
	}

	/**
	 * Called by StartThread and, when the start is deferred, by the playlist fetch thread.
	 */
	public static void runStart(final ScrubbingManager manager) {
		manager.prepare();
	}

	/**
	 * Returns the last key and resets it to 0, so a second call without a new thumbnail returns 0.
	 */
	public int takeLastRequestedTime() {
		int lastRequestedTime = this.lastRequestedTime;
		this.lastRequestedTime = 0;
		return lastRequestedTime;
	}

	public ManagerState getCurrentState() {
		return state;
	}

	/**
	 * A StartThread is started only without deferred start, at 100 percent buffering, and while
	 * CONFIGURED.
	 */
	@Override
	public void onBufferingUpdate(final VOPlayer player, final int percent) {
		// Handle deferred on simple condition
		if (deferredStart == false && percent == 100 && state == ManagerState.CONFIGURED) {
			startThread = new StartThread();
			startThread.start();
		}
	}

	/**
	 * Each setter returns the value it stored.
	 */
	public static int setFailureCount(final ScrubbingManager manager, final int failureCount) {
		manager.failureCount = failureCount;
		return failureCount;
	}

	public static ManagerState setState(final ScrubbingManager manager, final ManagerState state) {
		manager.state = state;
		return state;
	}

	public static Condition getThreadCondition(final ScrubbingManager manager) {
		return manager.threadCondition;
	}

	public static Hashtable getPendingTasks(final ScrubbingManager manager) {
		return manager.pendingTasks;
	}

	public static BitrateProfile getBitrateProfile(final ScrubbingManager manager) {
		return manager.bitrateProfile;
	}

	public static ExecutorService getDownloadPool(final ScrubbingManager manager) {
		return manager.downloadPool;
	}

	public static VOPlayer.ScrubbingSpriteInfo getSpriteInfo(final ScrubbingManager manager) {
		return manager.spriteInfo;
	}

	public static int getFailureCount(final ScrubbingManager manager) {
		return manager.failureCount;
	}

	/**
	 * Builds the request queue for the configured source and starts the probe and batch threads; a
	 * manager not in CONFIGURED becomes NOT_AVAILABLE instead.
	 */
	private synchronized void prepare() {
		// Not configured yet
		if (state != ManagerState.CONFIGURED) {
			transitionTo(ManagerState.NOT_AVAILABLE);
			return;
		}

		state = ManagerState.STARTING;

		try {
			// The player throws IllegalStateException when it cannot report a bitrate, and the
			// start is then abandoned.
			bitrateProfile = BitrateProfile.getProfile(player.getHttpStreamingCurrentBitrate());
		}
		catch (IllegalStateException e) {
			transitionTo(ManagerState.NOT_AVAILABLE);
			return;
		}

		// Clearing this allows a new retry round in the batch thread started below.
		pendingUpdate = false;

		if (sourceType == SourceType.DASH) {
			// Probes the first segment; fetch tasks stay blocked until it finishes.
			workerThread = new HeadCheckThread(formatSegmentUrl(baseUrl, thumbnailContext.startNumber));
			workerThread.start();

			// A duration of 0 is handled as a live stream with a moving seekable range.
			int videoDuration = player.getPrimaryDuration();
			boolean isLive = player.isHttpStreamingEventPlaylistEnabled();
			float interval;

			if (0 == videoDuration) {
				// Variable number of segments on live TV
				int seekableRange[] = player.getHttpStreamingSeekableRange();
				// Segment count is the seekable span over thumbnailContext.duration * 1000; a span
				// of 600000 with duration 60 gives 10.
				interval = (float)(seekableRange[1] - seekableRange[0]) / ((float)thumbnailContext.duration * 1000);
				// A live range keeps growing, so COMPLETE events are muted until setSendComplete
				// re-enables them.
				sendComplete = false;

				// Without a timeline, tiles keyed before the start of the seekable range are
				// recycled and dropped.
				if (bitmapCache != null && usesTimeline == false) {
					getLock(ScrubbingManager.this).lock();
					try {
						synchronized (bitmapCache) {
							for (Iterator<Map.Entry<Long, Bitmap>> it = bitmapCache.entrySet().iterator(); it.hasNext();) {
								Map.Entry<Long, Bitmap> element = it.next();

								if (element.getKey() < seekableRange[0]) {
									Bitmap bmp = bitmapCache.get(element.getKey());
									if (null != bmp) {
										bmp.recycle();
									}
									it.remove();
								}
							}
						}
					}
					catch(Exception e) {
						// ignore
					}
					finally {
						getLock(ScrubbingManager.this).unlock();
					}
				}
			}
			else {
				// Example: duration 605000 with duration 60 gives 10.083 segments.
				interval = (float)videoDuration / ((float)thumbnailContext.duration * 1000);

				// Event live will increase duration
				if (isLive) {
					sendComplete = false;
				}
			}

			// Adjust last partial to new page
			float deltaInterval = interval - (int)interval;
			// Rounds up only when the fraction exceeds one tile's share; with a 10x5 grid 10.083
			// has 0.083 > 1/50 and becomes 11, while 10.01 stays 10.
			int segments = (int)(deltaInterval > 1.0F / (spriteInfo.mSpriteColums * spriteInfo.mSpriteLines) ? (float)Math.ceil(interval) : interval);

			if (sourceType == SourceType.DASH) {
				VOPlayer.ThumbnailTrackInfo[] thumbnailTrackInfo = thumbnailContext.thumbnailTrackInfo;
				VOPlayer.ThumbnailTrackInfo track = thumbnailTrackInfo[0];

				// Timeline mode queues one request per timeline entry, addressed by its start
				// time.
				if (usesTimeline) {
					VOPlayer.ThumbnailSegmentTimeline[] thumbnailSegmentTimeline = track.thumbnailSegmentTimeline;
					for(VOPlayer.ThumbnailSegmentTimeline timeLine : thumbnailSegmentTimeline) {
						String url = formatSegmentUrl(baseUrl, timeLine.startTime);
						// Skipping settled URLs means a repeated prepare fetches only new
						// segments.
						if (!requestedUrls.contains(url)) {
							pendingRequests.add(new ThumbnailRequest(url, timeLine.startTime, timeLine.normalizedTime, timeLine.duration));
						}
                    }
                }
                else {
                    // Number mode queues segments startNumber .. startNumber + segments - 1.
                    for (int i = 0; i < segments; i++) {
                        String url = formatSegmentUrl(baseUrl, thumbnailContext.startNumber + i);
                        if (!requestedUrls.contains(url)) {
                            pendingRequests.add(new ThumbnailRequest(url, thumbnailContext.startNumber + i, -1, -1));
                        }
                    }
                }
            }
		}
		else if (sourceType == SourceType.WEBVTT) {
			getLock(ScrubbingManager.this).lock();
			try {
				// Make sure playlist fetching has completed prior to testing status.
				while (spriteCues.size() == 0) {
					// Waits until the fetch thread has added cues; reset sets INIT and signals,
					// which breaks the wait.
					if (cuesCondition != null) {
						// Stop waiting after a reset
						if (ManagerState.INIT == state) {
							break;
						}
						else {
							cuesCondition.await();
						}
					}
				}
			}
			catch (InterruptedException e) {
			}
			finally {
				getLock(ScrubbingManager.this).unlock();
			}

			if (ManagerState.INIT == state) {
				return;
			}

			// Probes the playlist URL itself.
			workerThread = new HeadCheckThread(baseUrl);
			workerThread.start();

			String lastCueUrl = "";

			// Queue one request per distinct sprite URL
			for (SpriteCue cue : spriteCues) {
				// Only consecutive cues sharing a URL are collapsed into one request.
				String cueUrl = cue.url;
				if (cueUrl != null && !cueUrl.equals(lastCueUrl)) {
					pendingRequests.add(new ThumbnailRequest(cueUrl, 0, -1, -1));
					lastCueUrl = cueUrl;
				}
			}
		}

		// A reset during setup leaves nothing to start.
		if (ManagerState.INIT == state) {
			return;
		}

		if (pendingRequests.size() > 0) {
			batchThread = new ThumbnailBatchThread(pendingRequests);
			batchThread.start();
		}
		else {
			// Set directly, so no COMPLETE event is sent for an empty queue.
			state = ManagerState.COMPLETE;
		}
	}


	public static boolean isPendingUpdate(final ScrubbingManager manager) {
		return manager.pendingUpdate;
	}

	public static boolean isDeferred(final ScrubbingManager manager) {
		return manager.deferredStart;
	}

	private void interruptStartThread() {
		if (null != startThread) {
			startThread.interrupt();
			startThread = null;
		}
	}

	/**
	 * Stops every thread and task, empties and drops the request lists and cache, and recycles
	 * cached bitmaps; start2 recreates the dropped collections.
	 */
	private synchronized void reset() {
		state = ManagerState.INIT;
		failureCount = 0;

		// cuesCondition is signalled before being dropped so a prepare waiting on it wakes and
		// sees INIT.
		if (fetchThread != null) {
			fetchThread.interrupt();
			if (cuesCondition != null) {
				getLock(ScrubbingManager.this).lock();
				try {
					cuesCondition.signal();
				} finally {
					getLock(ScrubbingManager.this).unlock();
				}
				cuesCondition = null;
			}
			fetchThread = null;
		}

		if (workerThread != null) {
			workerThread.interrupt();
			// signalAll wakes every task blocked in STARTING so it can see the new state and
			// return.
			if (threadCondition != null) {
				getLock(ScrubbingManager.this).lock();
				try {
					threadCondition.signalAll();
				} finally {
					getLock(ScrubbingManager.this).unlock();
				}
				threadCondition = null;
			}
			workerThread = null;
		}

		if (pendingTasks != null) {
			synchronized (pendingTasks) {
				for (Integer key : pendingTasks.keySet()) {
					// Cancels the Future with interrupt and also sets the task's own flag checked
					// between tiles.
					pendingTasks.get(key).second.cancel(true);
					pendingTasks.get(key).first.cancel();
				}
			}
			pendingTasks.clear();
			pendingTasks = null;
		}

		if (batchThread != null) {
			batchThread.interrupt();
			batchThread = null;
		}

		if (pendingRequests != null) {
			pendingRequests.clear();
			pendingRequests = null;
		}

		if (requestedUrls != null) {
			requestedUrls.clear();
			requestedUrls = null;
		}

		interruptStartThread();

		if (bitmapCache != null) {
			synchronized (bitmapCache) {
				for (Long key : bitmapCache.keySet()) {
					Bitmap bmp = bitmapCache.get(key);
					if (null != bmp) {
						bmp.recycle();
					}
				}
			}
			bitmapCache.clear();
			bitmapCache = null;
		}

		// Cues are cleared but the list object is kept.
		if (spriteCues != null) {
			spriteCues.clear();
		}
	}

	public boolean isDeferredStart() {
		return deferredStart;
	}

	/**
	 * Stops the batch thread and all tasks without changing the state.
	 */
	public synchronized void cancelPendingTasks() {
		if (null != batchThread) {
			batchThread.interrupt();
			batchThread = null;
		}

		if (pendingTasks != null) {
			synchronized (pendingTasks) {
				for (Integer key : pendingTasks.keySet()) {
					pendingTasks.get(key).second.cancel(true);
					pendingTasks.get(key).first.cancel();
				}
				pendingTasks.clear();
				pendingTasks = null;
			}
		}
	}

	/**
	 * Also resets source type and event flags, and closes open connections on a separate thread
	 * before reset runs.
	 */
	public void resetSession() {
		state = ManagerState.INIT;
		sourceType = SourceType.UNDEFINED;
		sendAvailable = true;
		sendComplete = true;
		pendingUpdate = false;

		ConnectionCloser closer = new ConnectionCloser();
		closer.start();

		interruptStartThread();

		reset();
	}

	public static Lock getLock(final ScrubbingManager manager) {
		return manager.lock;
	}

	/**
	 * DASH keys are computed from the tile interval or found as the nearest lower key; WebVTT keys
	 * come from uniform cue durations or the same search, with a last-cue fallback once COMPLETE.
	 */
	public Bitmap getThumbnail(int time) {
		long bucket = 0; // hash bucket for cue/thumbnail storage

		if (sourceType == SourceType.DASH) {
			// spriteInfo is created by configure, so DASH lookups return null before it.
			if (null == spriteInfo) {
				return null;
			}

			if (player.getPrimaryDuration() == 0 && !usesTimeline) {
				// Live times are relative to the seekable start, while cache keys are absolute.
				int seekableRange[] = player.getHttpStreamingSeekableRange();
				time += seekableRange[0];
			}

			if (!usesTimeline) {
				// Rounds up to a multiple of the interval: interval 2000 and time 4500 give
				// ceil(2.25) * 2000 = 6000.
				bucket = (long)Math.ceil((double)time/spriteInfo.mInterval) * spriteInfo.mInterval;
			}
			else {
				// Picks the largest key strictly below time; keys 0, 2000 and 4000 with time 4500
				// give 4000.
				getLock(ScrubbingManager.this).lock();
				try {
					synchronized (bitmapCache) {
						for (Long key : bitmapCache.keySet()) {
							if (time > key && key > bucket) {
								bucket = key;
							}
						}
					}
				} finally {
					getLock(ScrubbingManager.this).unlock();
				}
			}
		}
		else if (uniformCues == true && sourceType == SourceType.WEBVTT) {
			// Both operands are int, so the division truncates before ceil; duration 5000 and time
			// 12300 give 2 * 5000 = 10000.
			if (spriteCues.size() > 0) {
				bucket = (int)Math.ceil(time / spriteCues.get(0).duration) * spriteCues.get(0).duration;
			}
			else {
				return null;
			}
		}
		else if (sourceType == SourceType.WEBVTT) {
			// Same nearest-lower-key search as for timeline DASH.
			getLock(ScrubbingManager.this).lock();
			try {
				synchronized (bitmapCache) {
					for (Long key : bitmapCache.keySet()) {
						if (time > key && key > bucket) {
							bucket = key;
						}
					}
				}
			} finally {
				getLock(ScrubbingManager.this).unlock();
			}
		}
		else {
			return null;
		}


		Bitmap bitmap = null;
		if (bitmapCache != null) {
			bitmap = bitmapCache.get(bucket);
		}

		// Check for last thumbnail after playback is complete and ended is sent
		if (null == bitmap && sourceType == SourceType.WEBVTT && getState(ScrubbingManager.this) == ManagerState.COMPLETE && time <= player.getPrimaryDuration()) {
			// Once COMPLETE, a miss within the media duration falls back to the last cue's tile.
			bucket = spriteCues.get(spriteCues.size() - 1).startTime;

			bitmap = bitmapCache.get(bucket);
		}

		if (null != bitmap) {
			if (sourceType == SourceType.DASH && player.getPrimaryDuration() == 0 && !usesTimeline) {
				// Turns the absolute key back into a time relative to the seekable start.
				bucket -= player.getHttpStreamingSeekableRange()[0];
			}

			float playRate = player.getPlaybackRate();
			int newWidth = bitmap.getWidth();
			int newHeight = bitmap.getHeight();

			// Adjust thumbnail zoom for fast forward playback
			if (playRate > 1.0) {
				// Above rate 1 the height is divided, otherwise the width: rate 2 turns 160x180
				// into 160x90, rate 0.5 turns it into 320x180.
				newHeight = (int)(newHeight/playRate);
			}
			else {
				newWidth = (int)(newWidth/playRate);
			}

			// Return a scaled copy of the cached thumbnail
			if (!bitmap.isRecycled()) {
				// A recycled bitmap is returned unscaled.
				bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false);
			}

			lastRequestedTime = (int)bucket;
		}

		return bitmap;
	}

	public static SourceType getSourceType(final ScrubbingManager manager) {
		return manager.sourceType;
	}

	/**
	 * @param deferredStart whether to start immediately or after media stream is fully buffered
	 * @see VOPlayer
	 */
	public void configure(final boolean deferredStart) {
		// Needs a context with at least one thumbnail track.
		if (thumbnailContext == null || thumbnailContext.thumbnailTrackInfo == null || thumbnailContext.thumbnailTrackInfo.length == 0) {
			return;
		}

        // Clearing contextChanged here means only a context set after this call triggers the next
        // reconfigure.
        this.deferredStart = deferredStart;
        this.contextChanged = false;

		if (this.spriteInfo == null) {
			this.spriteInfo = new VOPlayer.ScrubbingSpriteInfo();
		}

		// Forcing DASH here keeps start2 off the WebVTT path.
		if (sourceType == SourceType.UNDEFINED) {
			sourceType = SourceType.DASH;
		}

		VOPlayer.ThumbnailTrackInfo[] thumbnailTrackInfo = thumbnailContext.thumbnailTrackInfo;
		VOPlayer.ThumbnailTrackInfo thumbnailTrack = thumbnailTrackInfo[0];

		String value = thumbnailTrack.value;
		// The track value is either "columns x lines" or a single column count with one line.
		String[] calNbr = value.split("x");
		if (calNbr.length == 2) {
			spriteInfo.mSpriteColums = Integer.parseInt(calNbr[0],10);
			spriteInfo.mSpriteLines = Integer.parseInt(calNbr[1],10);
		} else {
			spriteInfo.mSpriteColums = Integer.parseInt(value,10);
			spriteInfo.mSpriteLines = 1;
		}

		// Tile spacing is segment duration * 1000 over the tile count; duration 100 with a 10x5
		// grid gives 100000 / 50 = 2000.
		spriteInfo.mInterval = Math.round((float)(thumbnailContext.duration * 1000L) / (spriteInfo.mSpriteColums * spriteInfo.mSpriteLines));

		start2(thumbnailTrack.thumbnailURL, spriteInfo);
	}

	public static String buildSegmentUrl(final ScrubbingManager manager, final String template, long number) {
		return manager.formatSegmentUrl(template, number);
	}

	public static boolean setSendAvailable(final ScrubbingManager manager, final boolean sendAvailable) {
		manager.sendAvailable = sendAvailable;
		return sendAvailable;
	}

	/**
	 * Replaces $Time$ or $Number$ with the number; "seg_$Number$.jpg" and 12 give "seg_12.jpg".
	 * Without spriteInfo, a template or a DASH source it returns null and moves to NOT_AVAILABLE.
	 */
	private String formatSegmentUrl(final String template, long number) {
		String url = null;

		if (spriteInfo != null && template != null && sourceType == SourceType.DASH) {
			url = template.replace((usesTimeline ? "$Time$" : "$Number$"), Long.toString(number));
		}
		else {
			transitionTo(ManagerState.NOT_AVAILABLE);
		}

		return url;
	}

	public static Hashtable setPendingTasks(final ScrubbingManager manager, final Hashtable pendingTasks) {
		manager.pendingTasks = pendingTasks;
		return pendingTasks;
	}

	public static ExecutorService setDownloadPool(final ScrubbingManager manager, final ExecutorService downloadPool) {
		manager.downloadPool = downloadPool;
		return downloadPool;
	}

	/**
	 * @param newContext the context relevant to frame fetching
	 * @see VOPlayer.ThumbnailContext
	 * @see VOPlayer
	 */
	public void setThumbnailContext(final VOPlayer.ThumbnailContext newContext) {
		// Compares by reference, so passing the same object again does not mark a change.
		if (newContext != thumbnailContext) {
			contextChanged = true;
		}

		thumbnailContext = newContext;

		if (startNumber == 0) {
			startNumber = thumbnailContext.startNumber;
		}

		// Only the first track decides timeline mode.
		if (thumbnailContext.thumbnailTrackInfo.length > 0 && thumbnailContext.thumbnailTrackInfo[0].nbSegmentsTimeline > 0) {
			usesTimeline = true;
		}
	}

	/**
	 * Changes state and posts message 200 with MEDIA_INFO_SCRUBBING to the player's handler;
	 * AVAILABLE and COMPLETE are sent only if their flags allow, and other states are sent with
	 * arg2 unset.
	 */
	private void transitionTo(final ManagerState newState) {
		// A change from INIT to NOT_AVAILABLE is ignored
		if (state != newState && !(ManagerState.INIT == state && ManagerState.NOT_AVAILABLE == newState)) {
			// Same-state requests and INIT to NOT_AVAILABLE change nothing and send nothing.
			state = newState;

			// Thumbnail manager status event
			Message m = player.eventHandler.obtainMessage();
			m.what = 200;
			m.arg1 = VOPlayer.MEDIA_INFO_SCRUBBING;
			boolean sendEvent = true;

			switch (state) {
				case AVAILABLE:
					m.arg2 = VOPlayer.MEDIA_INFO_SCRUBBING_AVAILABLE;
					sendEvent = sendAvailable;
					break;
				case COMPLETE:
					m.arg2 = VOPlayer.MEDIA_INFO_SCRUBBING_COMPLETE;

					// Reconfigure if the thumbnail context changed meanwhile
					if (sourceType == SourceType.DASH) {
						// configure sets CONFIGURED before the COMPLETE message is sent, so
						// listeners get COMPLETE while a new cycle is already set up.
						if (true == contextChanged) {
							configure(true);
						}
					}
					sendEvent = sendComplete;
					break;
				case NOT_AVAILABLE:
					m.arg2 = VOPlayer.MEDIA_INFO_SCRUBBING_NOT_AVAILABLE;
					break;
				default:
					break;
			}

			if (sendEvent) {
				player.eventHandler.sendMessage(m);
			}
		}
	}

	public static void transitionTo(final ScrubbingManager manager, final ManagerState state) {
		manager.transitionTo(state);
	}

	public static void parseVttStatic(final ScrubbingManager manager, final InputStream response) throws IOException {
		manager.parseVtt(response);
	}

	public static void disconnectStatic(final ScrubbingManager manager, final HttpURLConnection connection) {
		manager.disconnect(connection);
	}

	/**
	 * Holds the manager lock for the whole parse, so prepare cannot test the cues until parsing
	 * ends or fails.
	 */
	private void parseVtt(InputStream response) throws IOException {
		String line = null;
		int timing = -1;
		boolean hasTiming = false;
		SpriteCue cue = null;
		boolean begin = true;
		uniformCues = true;
		BufferedReader reader = new BufferedReader(new InputStreamReader(response));

		getLock(ScrubbingManager.this).lock();
		try {
			// Parsing only runs for a configured or starting manager. A reset during the fetch makes
			// the fetch thread catch this and stop quietly.
			if (state != ManagerState.CONFIGURED && state != ManagerState.STARTING) {
				// Caught by the fetch thread, which then stops without a transition.
				throw new IllegalStateException("ScrubbingManager state invalid");
			}

			while ((line = reader.readLine()) != null) {
				if (begin == true) {
					// The first line must be exactly WEBVTT; it then falls through and is ignored,
					// since it has no arrow and no timing is pending.
					if (line.equals("WEBVTT") == false) {
						transitionTo(ManagerState.NOT_AVAILABLE);
						break;
					}
					else {
						begin = false;
					}
				}

				if (!line.isEmpty()) {
					// A timing line becomes a new cue; the payload on a later line completes it.
					if (line.contains(" --> ")) {
						cue = new SpriteCue();
						String times[] = line.split(" --> ");

						if (times.length == 2) {
							String start[] = times[0].split("\\.");
							String hrs[] = (start[0]).split(":");
							if (start.length == 2 && hrs.length == 3) {
								// HH:MM:SS.mmm to milliseconds; 00:01:05.250 gives 0 + 60000 +
								// 5000 + 250 = 65250.
								int startTime = Integer.parseInt(hrs[0]) * 3600000; // Hrs
								startTime += Integer.parseInt(hrs[1]) * 60000; // mins
								startTime += Integer.parseInt(hrs[2]) * 1000; // secs
								startTime += Integer.parseInt(start[1]); // msec

								String end[] = times[1].split("\\.");
								String ehrs[] = (end[0]).split(":");
								int endTime = Integer.parseInt(ehrs[0]) * 3600000; // Hrs
								endTime += Integer.parseInt(ehrs[1]) * 60000; // mins
								endTime += Integer.parseInt(ehrs[2]) * 1000; // secs
								endTime += Integer.parseInt(end[1]); // msec

								int duration = endTime - startTime;
								// Cues are uniform while all durations match the first one
								if (timing == -1) {
									timing = duration;
								}
								else {
									if (timing != duration) {
										uniformCues = false;
									}
								}

								cue.duration = duration;
								cue.startTime = startTime;
								hasTiming = true;
							}
							else {
								transitionTo(ScrubbingManager.this, ManagerState.NOT_AVAILABLE);
								return;
							}
						}
						else {
							transitionTo(ScrubbingManager.this, ManagerState.NOT_AVAILABLE);
							return;
						}
					}
					else if (hasTiming) {
						// A payload line is a sprite path, then #xywh= and four integers.
						String url[] = (line).split("#xywh=");
						if (url.length == 2) {
							String relativePath;
							if (url[0].startsWith("http") == true) {
								relativePath = url[0];
							}
							else {
								// Relative to the playlist location
								String spriteBasePath[] = (baseUrl).split("/");
								StringBuilder sb = new StringBuilder(spriteBasePath[0]);
								sb.append("/");

								for (int i = 1 ; i<spriteBasePath.length - 1;  i++) {
									sb.append(spriteBasePath[i]);
									sb.append("/");
								}
								sb.append(url[0]);
								relativePath = sb.toString();
							}

							cue.url = relativePath;

							url = (url[1]).split(",");
							if (url.length == 4) {
								cue.rect = new Rect();
								cue.rect.set(Integer.parseInt(url[0]), Integer.parseInt(url[1]), Integer.parseInt(url[2]), Integer.parseInt(url[3]));
								spriteCues.add(cue);
								// The cue is added only when its payload is complete; hasTiming
								// then waits for the next timing line.
								hasTiming = false;
							}
							else {
								transitionTo(ScrubbingManager.this, ManagerState.NOT_AVAILABLE);
								return;
							}
						}
						else {
							transitionTo(ScrubbingManager.this, ManagerState.NOT_AVAILABLE);
							return;
						}
					}
				}
			}
		} finally {
			try {
				reader.close();
			} catch (Exception e) {
				// ignore
			}
			getLock(ScrubbingManager.this).unlock();
		}
	}

	/**
	 * Resets collections and tuning values, sets CONFIGURED with a new threadCondition, then
	 * either starts the WebVTT playlist fetch or, for a deferred DASH start, a StartThread.
	 */
	public synchronized void start2(final String spriteMap, final VOPlayer.ScrubbingSpriteInfo spriteInfo) {
		baseUrl = spriteMap;
		failureCount = 0;

		// Recreates what reset dropped, so start2 must run before a new prepare.
		if (requestedUrls == null) {
			requestedUrls = new ArrayList<String>();
		}
		if (pendingRequests == null) {
			pendingRequests = new ArrayList<ThumbnailRequest>();
		}
		if (bitmapCache == null) {
			bitmapCache = new Hashtable<Long,Bitmap>();
		}

		lowThreadPriority = 1;
		mediumLowThreadPriority = 3;
		mediumThreadPriority = 5;
		highThreadPriority = 15;

		if(configuration.threadPriority != null) {
			for(VOPlayer.ThreadPriority key: configuration.threadPriority.keySet()) {
				if (key == VOPlayer.ThreadPriority.SCRUBBING_THREAD_LOW ) {
					// Configured priorities take effect only when below 30; other values keep the
					// default.
					lowThreadPriority = (configuration.threadPriority.get(key) < 30 ? configuration.threadPriority.get(key) : lowThreadPriority);
				} else if (key == VOPlayer.ThreadPriority.SCRUBBING_THREAD_MEDIUM_LOW) {
					mediumLowThreadPriority = (configuration.threadPriority.get(key) < 30 ? configuration.threadPriority.get(key) : mediumLowThreadPriority);
				} else if (key == VOPlayer.ThreadPriority.SCRUBBING_THREAD_MEDIUM) {
					mediumThreadPriority = (configuration.threadPriority.get(key) < 30 ? configuration.threadPriority.get(key) : mediumThreadPriority);
				} else if (key == VOPlayer.ThreadPriority.SCRUBBING_THREAD_HIGH) {
					highThreadPriority = (configuration.threadPriority.get(key) < 30 ? configuration.threadPriority.get(key) : highThreadPriority);
				}
			}
		}

		lowBandwidthThreshold = 5000000;
		mediumBandwidthThreshold = 7000000;
		highBandwidthThreshold = 10000000;

		if(configuration.bandwidthThreshold != null) {
			for(VOPlayer.BandwidthThreshold key: configuration.bandwidthThreshold.keySet()) {
				if (key == VOPlayer.BandwidthThreshold.SCRUBBING_BANDWIDTH_LOW) {
					lowBandwidthThreshold = configuration.bandwidthThreshold.get(key);
				} else if (key == VOPlayer.BandwidthThreshold.SCRUBBING_BANDWIDTH_MEDIUM) {
					mediumBandwidthThreshold = configuration.bandwidthThreshold.get(key);
				}else if (key == VOPlayer.BandwidthThreshold.SCRUBBING_BANDWIDTH_HIGH) {
					highBandwidthThreshold = configuration.bandwidthThreshold.get(key);
				}

			}
		}

		state = ManagerState.CONFIGURED;
		threadCondition = getLock(ScrubbingManager.this).newCondition();

		// Nothing known yet: default to DASH
		if (null == spriteMap && null == spriteInfo && sourceType == SourceType.UNDEFINED && thumbnailContext == null) {
			// With nothing to configure the manager returns to INIT with a DASH source type.
			state = ManagerState.INIT;
			sourceType = SourceType.DASH;
		}
		else if (sourceType == SourceType.UNDEFINED) {
			// Parse VTT manifest data
			if (spriteMap.startsWith("http")) {
				// VTT playlist obtained via sprite map
				sourceType = SourceType.WEBVTT;
				// Both are created before the fetch thread starts, since it adds cues and signals
				// the condition.
				spriteCues = new ArrayList<SpriteCue>();
				cuesCondition = getLock(ScrubbingManager.this).newCondition();
				fetchThread = new PlaylistFetchThread(spriteMap);
				fetchThread.start();
			}
			else {
				// Unsupported sprite map source
				transitionTo(ManagerState.NOT_AVAILABLE);
			}
		}
		else if (sourceType == SourceType.DASH && deferredStart) {
			// A deferred DASH start begins here rather than waiting for full buffering.
			startThread = new StartThread();
			startThread.start();
		}
	}

	private void disconnect(final HttpURLConnection connection) {
		// Null connections are skipped and disconnect errors are ignored.
		if (null != connection) {
			try {
				connection.disconnect();
			}
			catch (Exception e) {
				// ignore
			}
		}
	}

	/**
	 * @param sendComplete re-enables complete events for DASH when true
	 * @see VOPlayer
	 */
	public void setSendComplete(final boolean sendComplete) {
		// Only re-enables COMPLETE events for DASH; false leaves the flag as it is.
		if (sourceType == SourceType.DASH) {
			if (true == sendComplete) {
				this.sendComplete = true;
			}
		}
	}

	public static boolean setPendingUpdate(final ScrubbingManager manager, boolean pendingUpdate) {
		manager.pendingUpdate = pendingUpdate;
		return pendingUpdate;
	}
}
