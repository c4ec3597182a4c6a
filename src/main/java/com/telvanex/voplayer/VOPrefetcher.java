package com.telvanex.voplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.telvanex.common.VOLibraryLoader;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * VOPrefetcher enables the VOPlayer prefetching mechanism to be used by a third party.
 * It offers basic API to allow easy feeding of contents for prefetching.
 *<p>
 * A valid prefetcher instance has to be created before any call to the configuration methods.
 * Once every contents have been prefetched, listener is called (<code>PREFETCHER_INFO_DOWNLOAD_ENDED</code>).
 * Do not forget to call <code>stop()</code> to stop the prefetcher properly.
 *
 */
public class VOPrefetcher {
    /**
     * This is used for its cache directory in configure, so configure needs an instance built with
     * the public constructor.
     */
    private Context context = null;

    /// Structure to provide configuration parameters to VOPrefetcher
    public static class PrefetcherConfig {
        PrefetcherConfig() {
            // The type is passed to native code as the enum's ordinal, so reordering
            // VOPrefetchType changes the values native code receives.
            prefetchType = VOPrefetchType.PREFETCH_TYPE_ADVERTISEMENT.ordinal();
            maxCacheSize = 0;
            cacheDir = null;
        }
        int prefetchType;  ///< Type of content to be prefetched
        int maxCacheSize;  ///< Maximum cache size (default: 0)
        String cacheDir;   ///< Directory path to store prefetched contents
    }

    /** Represents an already prefetched content */
    public static class VOPrefetchedContent {
        /** VOPrefetchedContent constructor */
        public VOPrefetchedContent(String path, long size) {
            this.path = path;
            this.size = size;
        }
        public String path; ///< Absolute file path of the prefetched content
        public long   size; ///< Size of the prefetched content
    }
    
    /** Describes the different VOPrefetchType available */
    public enum VOPrefetchType    {
        PREFETCH_TYPE_ADVERTISEMENT
    }

    /** Encapsulates prefetch parameters to be used with a 'VOPrefetcher' */
    public static class VOPrefetchParameters {
        public VOPrefetchType prefetchType = VOPrefetchType.PREFETCH_TYPE_ADVERTISEMENT; ///< Type of content to be prefetched
        public int maxCacheSize = 0; ///< Maximum cache size (default: 0)
    }

    /** OnInformation events */
    public static final int PREFETCHER_INFO_DOWNLOAD_STARTED          = 1001;
    public static final int PREFETCHER_INFO_DOWNLOAD_PROGRESS_CHANGED = 1002;
    public static final int PREFETCHER_INFO_DOWNLOAD_ENDED            = 1003;

    /** VOPrefetcher callback interface. */
    public interface OnInformationListener {
        /**
         * Called as soon as some new information become available
         * @param prefetcher VOPrefetcher of origin
         * @param what Descriptor for the information
         * @param aux auxiliary data
         * @return true if the method handled the information, false if it didn't
         */
        public boolean onInformation(VOPrefetcher prefetcher, int what, int aux);
    };

    /**
     * The private constructor leaves context and handler null, so an instance built this way
     * cannot configure or post events.
     */
    private VOPrefetcher() {
        this.context = null;
        this.activeSession = 0;
    }

    /**
     * VOPrefetcher constructor. 
     * Creates a prefetcher object to be used with the VOPlayer library.
     * @param context Android Context for any file handling operations
     */
    public VOPrefetcher(Context context) {
        this.context = context;
         // Save the current VOPrefetcher to allow access from the native plugin in statics methods callbacks.
        instance = new WeakReference(this);
        // The weak self reference is stored statically before native setup, so postInformation can
        // resolve this instance without keeping it alive.
        Q0ZEQzdFOTAzMUFCNDM2N0I3NUVCMUFFOEExM0FDRDgK(instance, context.getApplicationInfo().dataDir);
        
        // Set listener to null (its default value).
        this.listener = null;

        // Get the main looper to handle the event handler.
        Looper looper = Looper.getMainLooper();

        // Create the event handler to post events.
        this.handler = (looper != null ? new EventHandler(this, looper, "VOPrefetcher$EventHandler") : null);
        // Without a main looper no event could be delivered, so construction fails here instead of
        // failing later on the first callback.
        if (this.handler == null) {
            throw new IllegalStateException();
        }
    }

    /**
     * Configures the prefetcher with the given parameters
     * @param prefetchParam parameters describing the prefetch parameters
     */
    public void configure(VOPrefetchParameters prefetchParam) {
        PrefetcherConfig config = new PrefetcherConfig();
        config.maxCacheSize = prefetchParam.maxCacheSize;
        config.prefetchType = prefetchParam.prefetchType.ordinal();
        // The cache always lives under the app's cache directory; only the per-type subfolder is
        // derived natively, as deleteCache shows.
        config.cacheDir = context.getCacheDir().getAbsolutePath();

        RkE0Nzc5Q0JCRTUzNDcxNkE3Q0I1NkVGRDZFODZGOEMK(config);
    }

    /**
     * Adds a new content to the content to be prefetched.
     * @param url String representation of the content to be prefetched
     */
    public void addContent(String url) {
        RkYwRDE5NzU0Q0YwNEZFMjg0NkI1MTY1MjlCMjI0NjUK(url);
    }

    /**
     * Sets the listener to be used to get information on prefetching operations.
     * @param listener Listener to be used as OnInformationListener
     */
    public void setOnInformationListener(OnInformationListener listener) {
        this.listener = listener;
    }

    private EventHandler handler;

    /**
     * Event handler which posts the received VOPrefetcher event to the listener.
     */
    public class EventHandler extends Handler {
        /**
         * This constructor is here only to keep a reference on the VOPrefetcher of
         * reference and looper name. 
         */
        public EventHandler(VOPrefetcher prefetcher, Looper looper,
                            String looperName) {
            super(looper);
            this.prefetcher  = prefetcher;
            this.looperName = looperName;
        }

        @Override
        public void handleMessage(Message msg) {
            // Events are dropped while activeSession is 0. Nothing shown here ever changes it from
            // 0, so this check decides whether the listener fires at all.
            if (getActiveSession(this.prefetcher) == 0) {
                return;
            }
            // The listener is read twice, so a concurrent setOnInformationListener(null) between
            // the two reads could cause a null dereference.
            if (getListener(VOPrefetcher.this) != null) {
                getListener(VOPrefetcher.this).onInformation(this.prefetcher, msg.arg1, msg.arg2);
            }
        }

        private VOPrefetcher prefetcher;
        private String        looperName;
    }

    private long activeSession = 0;
    private OnInformationListener listener = null;

    public static OnInformationListener getListener(VOPrefetcher prefetcher) {
        return prefetcher.listener;
    }

    public static long getActiveSession(VOPrefetcher prefetcher) {
        return prefetcher.activeSession;
    }

    /**
     * The field is static, so a newer prefetcher replaces the previous one, and finalizing an
     * instance clears it only when it no longer refers to a live prefetcher.
     */
    private static WeakReference instance = null;
    
    /**
     * Starts the prefetching operation.
     */
    public void start() {
        NDk4QjNCMjA2MkExNDVDMzhERjI5QTUxRUVBRjAxMEMK();
    }

    /**
     * Stops the prefetching operation.
     */
    public void stop() {
        NUMwODkwRjhCRTQyNEMzQkFCM0M3MkE0NUZFRjg1QzkK();
    }

    /**
     * Deletes the prefetching cache. 
     */
    static public void deleteCache(Context context, VOPrefetchType type) {
        // Only plain files are deleted. Subdirectories and their contents stay, and a missing
        // folder is silently ignored.
        String cacheDir = RThCMzk4N0ZCQTJFNDQwQUEzNzg1MDMwMUQxMjQyQTgK(context.getCacheDir().getPath(), type.ordinal());
        File cachFolder = new File(cacheDir);
        if (cachFolder.listFiles() != null) {
            File[] files = cachFolder.listFiles();
            for (File file : files) {
                if (!file.isDirectory()) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Returns the list of prefetched contents, with their size.
     * @return the list of prefetched contents.
     */
    static public VOPrefetchedContent[] getPrefetchedContent(Context context, VOPrefetchType type)  {
        String cacheDir = RThCMzk4N0ZCQTJFNDQwQUEzNzg1MDMwMUQxMjQyQTgK(context.getCacheDir().getPath(), type.ordinal());
        ArrayList<VOPrefetchedContent> list  = new ArrayList<VOPrefetchedContent>();
        File cachFolder = new File(cacheDir);
        if (cachFolder.listFiles() != null) {
            File[] files = cachFolder.listFiles();
            for (File file : files) {
                if (!file.isDirectory()) {
                    list.add(new VOPrefetchedContent(file.getAbsolutePath(), file.length()));
                }
            }

            // An empty folder and a missing folder both return null rather than an empty array.
            if (list.size() > 0) {
                VOPrefetchedContent[] prefetchedContentArray = new VOPrefetchedContent[list.size()];
                list.toArray(prefetchedContentArray);
                return prefetchedContentArray;
            }
        }
        return null;
    }

    @Override
    public void finalize() throws Throwable {

        // Clearing the static reference first makes postInformation ignore callbacks that arrive
        // during native teardown.
        if (instance != null && instance.get() == null) {
            instance = null;
        }
        MzhFMEQyODZDREQ0NDJFREE3OUFFQTM4M0NBMERCRTYK();
    }

    // Native API for VOPrefetcher
    private static native void MTMxOTVGN0RFNDA5NEQwMDg5MkUxRTYyNjEzRDY4RkIK(); 
    private native void MzhFMEQyODZDREQ0NDJFREE3OUFFQTM4M0NBMERCRTYK();
    private native void NDk4QjNCMjA2MkExNDVDMzhERjI5QTUxRUVBRjAxMEMK();
    private native void NUMwODkwRjhCRTQyNEMzQkFCM0M3MkE0NUZFRjg1QzkK();
    private native void Q0ZEQzdFOTAzMUFCNDM2N0I3NUVCMUFFOEExM0FDRDgK(Object prefetcherRef, String dataDir);
    private static native String RThCMzk4N0ZCQTJFNDQwQUEzNzg1MDMwMUQxMjQyQTgK(String cacheDir, int prefetchType);
    private native void RkE0Nzc5Q0JCRTUzNDcxNkE3Q0I1NkVGRDZFODZGOEMK(Object prefetchConfig);
    private native void RkYwRDE5NzU0Q0YwNEZFMjg0NkI1MTY1MjlCMjI0NjUK(String url);

    //----------------------------------------------------------------
    // Static initialization.
    //----------------------------------------------------------------
    static private boolean   libraryLoaded = VOLibraryLoader.loadLibrary();
    
    static {
        // If the native library fails to load, the static native setup is skipped, and any later
        // native call fails with UnsatisfiedLinkError.
        if (libraryLoaded) {
            MTMxOTVGN0RFNDA5NEQwMDg5MkUxRTYyNjEzRDY4RkIK();
        }
    } 
    
    /**
     * Posts the information to the application.
     * @param prefetcher_weak Weak reference to the <code>VOPrefetcher</code> that spawns the event information.
     * @param what What type of notification as information.
     * @param auxilliaryData Additional data (type of information dependent).
     */
    static private void postInformation(Object prefetcher_weak, int what, int auxilliaryData) {
        // This is checked before the weak reference is dereferenced, so callbacks arriving after
        // finalize are discarded.
        if (instance == null) {
            // VOPrefetcher has been finalized.
            return;
        }
        VOPrefetcher prefetcher = (VOPrefetcher)((WeakReference)prefetcher_weak).get();
        if (prefetcher == null) {
            return;
        }
        // The status code and its auxiliary data travel in arg1 and arg2, which handleMessage
        // forwards to the listener as what and aux.
        Message message = prefetcher.handler.obtainMessage(VOPrefetchStatusMessageType, what, auxilliaryData);
        prefetcher.handler.sendMessage(message);
    }

    /// Message type used for status messages posted to the event handler (value 0).
    private static final int VOPrefetchStatusMessageType = 0;
     
}
