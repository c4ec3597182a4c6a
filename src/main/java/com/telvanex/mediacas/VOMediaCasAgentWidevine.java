/*
 * Widevine CAS agent that works with the platform directly. initialize creates an
 * android.media.MediaCas for the Widevine system id. The session type reported is WIDEVINE
 * whenever that object exists.
 */
package com.telvanex.mediacas;

import android.content.Context;
import android.media.MediaCas;
import android.os.Build;

public class VOMediaCasAgentWidevine extends VOMediaCasAgent
{
    private static final String TAG= "VOMediaCasAgentWidevine";
    private MediaCas mMediaCas = null;
    private byte[] mCaDescriptor = null;

    public VOMediaCasAgentWidevine(Context context)
    {
        super(context);

        mMediaCasType = MediaCasType.WIDEVINE;
        mCaSystemId = WIDEWINE_CAS_SYSTEM_ID;
    }

    @Override
    public String getDescription()
    {
        return "WIDEVINE CAS";
    }

    @Override
    public MediaCasType getMediaTypeSessionInUse()
    {
        if (mMediaCas != null)
        {
            return MediaCasType.WIDEVINE;
        }
        return MediaCasType.NONE;
    }

    @Override
    public boolean initialize()
    {
        try
        {
            // Below SDK level 0x1a nothing is created, and the method returns false unless an
            // earlier call already set mMediaCas.
            if (Build.VERSION.SDK_INT >=  0x1a)
            {
                MediaCasPreloader.preload();
                mMediaCas = MediaCasFactory.create(mCaSystemId);
            }
        }
        catch (Exception exception)
        {
            // Any failure, including an unsupported CAS id rejected by the MediaCas constructor,
            // reports false and leaves mMediaCas as it was.
            return false;
        }
        return mMediaCas != null;
    }

}
