/*
 * VODRM variant of the VRM agent. It sets the VODRM CAS id and type, and reports VRM_VODRM as the
 * session in use only while mSessionUsage is not -1. It owns one parental-control object that
 * stores user and content age levels and an auto-unlock flag.
 */
package com.telvanex.mediacas;

import android.content.Context;

/**
 * Viaccess-Orca VRM Media CAS Agent for the VODRM CAS system
 */
public class VOMediaCasAgentVRMVODRM extends VOMediaCasAgentVRMGeneric
{

    private final static String TAG = "VOMediaCasAgentVRMVODRM";
    private VOParentalControl mParentalControl = null;

    public VOMediaCasAgentVRMVODRM(Context context)
    {
        super(context);

         // Runs after the base constructors, so it replaces the NONE type they leave.
         mMediaCasType = MediaCasType.VRM_VODRM;
        mCaSystemId = VODRM_CAS_SYTEM_ID;
        mParentalControl = new VOParentalControl();
    }

    @Override
    public String getDescription()
    {
        return "VODRM VO VRM";
    }

    @Override
    public MediaCasType getMediaTypeSessionInUse()
    {
        if (mSessionUsage != -1)
        {
            return MediaCasType.VRM_VODRM;
        }
        return MediaCasType.NONE;
    }

    public VOParentalControl getParentalControl()
    {
        return mParentalControl;
    }

    @Override
    public boolean
    initialize()
    {
        // The result always equals the generic initialize result, and the generic version returns
        // false, so this returns false too.
        boolean status = super.initialize();
        if (!status)
        {
            return false;
        }
        return true;
    }


    public class VOParentalControl
    {
        /**
         * Starts at 0, not -1, so getUserAgeLevel returns "0" until it is set; minAgeLevel and
         * contentAgeLevel use -1 for unset.
         */
        private byte userAgeLevel = 0;
        private int minAgeLevel = -1;
        private int contentAgeLevel = -1;
        private boolean autoUnlockEnabled = false;

        public VOParentalControl()
        {
        }

        public VOParentalControl(int minAgeLevel, byte userAgeLevel, byte contentAgeLevel)
        {
            this.userAgeLevel = userAgeLevel;
            this.minAgeLevel = minAgeLevel;
            this.contentAgeLevel = contentAgeLevel;
        }

        public String getContentAgeLevel()
        {
            // -1 means unset and yields null; any other value is returned as decimal text, for
            // example 12 gives "12".
            if (-1 == contentAgeLevel)
            {
                return null;
            }
            return String.valueOf(contentAgeLevel);
        }

        public String getUserAgeLevel()
        {
            if (-1 == userAgeLevel)
            {
                return null;
            }
            return String.valueOf(userAgeLevel);
        }

        public boolean isAutoUnlockEnabled()
        {
            return autoUnlockEnabled;
        }

        public void setParentalControlAgeLevel(String ageLevel, boolean autoUnlock)
        {
            // A null level becomes 15. Otherwise the parsed int is cut to a byte, so "300" stores
            // 44 and "-1" makes getUserAgeLevel return null. Non-numeric text throws
            // NumberFormatException.
            userAgeLevel = (null != ageLevel) ? (byte) Integer.parseInt(ageLevel) : (byte) 15;
            autoUnlockEnabled = autoUnlock;
        }

        public void unlockSession()
        { }
    }
}
