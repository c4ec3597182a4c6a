/*
 * Base media CAS agent that holds one current session, a map of further sessions, a concurrent set
 * of event listeners, a started handler thread, and the CAS type and system id that subclasses set
 * in their constructors. ECM data and readiness queries go to the current session when one exists.
 * Close and reset drop that session, while closeAllSessions only empties the map. Events passed to
 * onMediaCasEvent are fanned out to every registered listener.
 */
package com.telvanex.mediacas;

import android.content.Context;
import android.media.MediaCas;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.EventListener;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;

/**
 * Viaccess-Orca Media CAS Agent
 * It must be derived in order to customize its behavior depending on the CAS used,
 * either Viaccess-Orca VRM or Widevine.
 */
public abstract class VOMediaCasAgent
{
    private final static String TAG        = "VOMediaCasAgent";
    /**
     * Subclasses copy one of these two values into mCaSystemId; both Widevine agents use the
     * second.
     */
    protected static int VODRM_CAS_SYTEM_ID   = 0x500;
    protected static int WIDEWINE_CAS_SYSTEM_ID = 0x4AD4;
    /**
     * Current session: processEcm and isReady forward to it, and they do nothing or return false
     * while it is null.
     */
    protected MediaCasSession mVOMediaCasSession = null;
    /**
     * Copy-on-write set: the loop in onMediaCasEvent walks a snapshot, so a listener may add or
     * remove listeners during dispatch, and adding the same listener twice keeps one entry.
     */
    protected final CopyOnWriteArraySet<MediaCasEventListener> mMediaCasEventsListener = new CopyOnWriteArraySet<>();
    protected EcmListener mEcmListener;
    protected int mCaSystemId;
    /**
     * NONE until a subclass constructor overwrites it; subclass constructors run after this base
     * constructor finishes.
     */
    protected MediaCasType mMediaCasType = MediaCasType.NONE;
    protected HandlerThread mHandlerThread;
    protected Handler mHandler = null;
    protected boolean mVOMediaCasAgentKeepActive;
    protected final Context mContext;
    protected HashMap<Integer, MediaCasSession> mVOMediaCasSessionHashMap = null;


    public VOMediaCasAgent(Context context)
    {
        // The thread is started before getLooper is called because HandlerThread gives no looper
        // for a thread that is not running; the handler then runs posted work on that thread.
        mHandlerThread = new HandlerThread("VOMediaCasAgent");
        mVOMediaCasAgentKeepActive = false;
        mContext = context;
        mVOMediaCasSession = null;
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper());
        mVOMediaCasSessionHashMap = new HashMap<>();
    }

    public static void listMediaCasPlugins()
    {
        // Starts as an empty array so that on SDK levels below 0x1a, where MediaCas offers no
        // enumeratePlugins, the call is skipped and nothing is iterated.
        MediaCas.PluginDescriptor[] mediaCasPlugins = new MediaCas.PluginDescriptor[0];
        if (Build.VERSION.SDK_INT >=  0x1a)
        {
            mediaCasPlugins =   MediaCas.enumeratePlugins();
        }
        if (mediaCasPlugins != null)
        {
            for (MediaCas.PluginDescriptor plugin:mediaCasPlugins)
            {}
        }
    }

    public void addMediaCasEventsListener(MediaCasEventListener listener)
    {
        mMediaCasEventsListener.add(listener);
    }

    /**
     * Closes the current CAS session
     */
    public void close()
    {
        if (mVOMediaCasSession != null)
        {
            mVOMediaCasSession.close();
            mVOMediaCasSession = null;
        }
    }

    /**
     * Close all Cas sessions
     */
    public void closeAllSessions()
    {
        // Closes only the mapped sessions and then clears the map; mVOMediaCasSession is left
        // untouched, so close or reset is still needed for it.
        for (MediaCasSession session: mVOMediaCasSessionHashMap.values())
        {
            session.close();
        }
        mVOMediaCasSessionHashMap.clear();
    }

    /**
     *
     * @return the name of the cas Type
     */
    public abstract String getDescription();

    public Executor getExecutor()
    {
        // Runs each task directly on the thread that submits it, with no queue or handoff to
        // mHandler.
        return Runnable::run;
    }

    public boolean getKeepActive()
    {
        return mVOMediaCasAgentKeepActive;
    }

    public MediaCasType getMediaCasType()
    {
        return mMediaCasType;
    }

    public abstract MediaCasType getMediaTypeSessionInUse();

    /**
     * Initializes the CAS
     */
    public abstract boolean initialize();

    /**
     *
     * @return true if the current session is ready
     */
    public boolean isReady()
    {
        // Readiness depends only on the current session, never on the sessions held in the map.
        if (mVOMediaCasSession != null)
        {
            return mVOMediaCasSession.isReady();
        }
        return false;
    }

    public void onEvent(int event, int arg, byte[] data)
    {}

    public void onMediaCasEvent(MediaCasEvent mediaCasEvent, Object obj)
    {
        if (mMediaCasEventsListener != null)
            for (MediaCasEventListener stubListener : mMediaCasEventsListener)
            {
                stubListener.onMediaCasEvent(mediaCasEvent, obj);
            }
    }

    public void onPluginStatusUpdate(int value1, int value2)
    {}

    /**
     * @param emmData to be send to CAS
     */
    public void processEcm(byte[] emmData)
    {
        if (mVOMediaCasSession != null)
        {
            // Bytes are forwarded unchanged; with no current session they are dropped without any
            // error.
            mVOMediaCasSession.processEcm(emmData);
        }
    }

    public void removeMediaCasEventsListener(MediaCasEventListener listener)
    {
        mMediaCasEventsListener.remove(listener);
    }

    /*
     * Resets CAS: closes and drops the current session
     */
    public void reset()
    {
        // Same steps as close: the session is closed before the field is cleared so that it is not
        // left open.
        if (mVOMediaCasSession != null)
        {
            mVOMediaCasSession.close();
            mVOMediaCasSession = null;
        }
    }

    public void setEcmListener(EcmListener ecmListener)
    {}

    public void setKeepActive(boolean active)
    {
        mVOMediaCasAgentKeepActive = active;
    }

    /**
     * Initializes the CAS in use.
     */
    public void useMediaCas()
    {
        // The boolean from initialize is discarded; call initialize directly to learn whether
        // setup worked.
        initialize();
    }


    public enum MediaCasEvent
    {
        INDIVIDUALIZATION_COMPLETE, WAITING_FOR_LICENSE, DESCRAMBLING_OK, REFRESH_OK, REFRESH_SCHEDULED, ACCESS_DENIED_BY_PARENTAL_CONTROL, AGE_RESTRICTION_UPDATED, CAS_ERROR, CAS_NOT_PROVISIONED, INDIVIDUALIZATION_FAILED, REFRESH_FAILED, REFRESH_STARTED, CAS_INITIALIZED, USER_AGE_SETUP_ERROR, CAS_NETWORK_ERROR
    }

    public interface EcmListener extends EventListener
    {}

    public interface MediaCasEventListener extends EventListener
    {
        void onMediaCasEvent(MediaCasEvent mediaCasEvent, Object data);
    }

    public enum MediaCasType
    {
        NONE, VRM_VODRM, VRM_WIDEVINE, WIDEVINE
    }
}
