/*
 * Widevine variant of the VRM agent: uses the Widevine CAS id and VRM_WIDEVINE type, and reports
 * that type as the session in use only while mSessionUsage is not -1.
 */
package com.telvanex.mediacas;

import android.content.Context;

public class VOMediaCasAgentVRMWidevine extends VOMediaCasAgentVRMGeneric
{
    private static final String TAG = "VOMediaCasAgentVRMWidevine";

    public VOMediaCasAgentVRMWidevine(Context context)
    {
        super(context);
        mMediaCasType = MediaCasType.VRM_WIDEVINE;
        mCaSystemId = WIDEWINE_CAS_SYSTEM_ID;
    }

    @Override
    public String getDescription()
    {
        return "Widevine VO VRM";
    }

    @Override
    public MediaCasType getMediaTypeSessionInUse()
    {
        if (mSessionUsage != -1)
        {
            return MediaCasType.VRM_WIDEVINE;
        }
        return MediaCasType.NONE;
    }

    public void setProviderName(String providerName)
    {
        // Stored without the change test the URL setters apply, so mNeedNewVRM is left untouched.
        mProviderName = providerName;
    }
}
