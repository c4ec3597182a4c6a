/*
 * Generic VRM agent that keeps the server URLs, SSL context, PMT, rights and VRM information a
 * concrete VRM agent needs, setting mNeedNewVRM whenever a URL or the SSL context changes. Rights
 * and information come back through getters as plain holder objects, and the refresh methods
 * return the stored refresh time without contacting anything. Readiness is signalled to waiting
 * threads through mLock. Session use is tracked by mSessionUsage, which the subclasses read to
 * report the session type.
 */
package com.telvanex.mediacas;

import android.content.Context;

import analytics.StringUtils2;

import com.telvanex.exceptions.VOException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import javax.net.ssl.SSLContext;

/**
 * Viaccess-Orca VRM Media CAS Agent
 * It must be derived in order to customize its behavior depending on the VRM CAS used,
 * either Viaccess-Orca VRM or Widevine VRM.
 */
public class VOMediaCasAgentVRMGeneric extends VOMediaCasAgent
{
    private static final String TAG = "VOMediaCasAgentVRMGeneric";

    /**
     * -1 means no session in use; subclasses report NONE in that case, and closeAllSessions and
     * closeVrm restore -1.
     */
    protected int mSessionUsage = -1;
    protected String mProvisioningUrl = null;
    protected String mRightUrl = null;
    protected String mLoginUrl = null;
    protected String mLicenserUrl = null;
    protected String mNotificationUrl = null;
    protected String mProviderName = null;
    protected byte[] mPmt = null;
    protected boolean mLoginOk = false;
    protected boolean mReady = false;
    /**
     * -1 means no refresh time is known, and getRefreshRightsDate then returns null.
     */
    protected int mRefreshUnixEpoc = -1;
    protected ArrayList<Integer> mReceivedEvent;
    protected VOVRMInformation mCurrentVRMInformation = null;
    protected VOVRMRights mCurrentVRMRight = null;
    /**
     * Set to true by the URL and SSL setters when their value changes; nothing in this class
     * clears it.
     */
    protected boolean mNeedNewVRM = false;
    protected SSLContext mSSLContext = null;
    protected String mIPTVTunerRecorderPath = "";
    protected int mSessionIdPlayback = -1;
    protected int mSessionIdRecorder = -1;
    protected final String CRO_FILE_NAME = "cro";
    /**
     * Monitor guarding mReady; setReady notifies threads waiting on it.
     */
    protected Object mLock;

    public VOMediaCasAgentVRMGeneric(Context context)
    {
        super(context);
        mLock = new Object();
    }

    private void setReady(boolean mReady) {
        // Writing under the lock and then calling notifyAll wakes every thread blocked in wait on
        // mLock so it can recheck mReady.
        synchronized (mLock)
        {
            this.mReady = mReady;
            mLock.notifyAll();
        }
    }

    private void writeCroFile(byte[] bytes) {
        try {
            // The file lives in the directory built by setIPTVTunerRecorderPath; with the default
            // empty path it resolves to /cro.
            File file = new File(mIPTVTunerRecorderPath + "/" + CRO_FILE_NAME);
            if (!file.exists()) {
                file.createNewFile();
            }
            // FileOutputStream truncates, so each call replaces the whole file content; any
            // IOException is ignored and the method just returns.
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(bytes);
            fileOutputStream.close();
        } catch (IOException ioException) {
        }
    }

    @Override
    public void closeAllSessions()
    {
        super.closeAllSessions();
        // Marks that no session is in use once the mapped sessions are closed.
        mSessionUsage = -1;
    }

    public void closeVrm()
    {
        mSessionUsage = -1;
        if (mReceivedEvent != null)
        {
            // The list is emptied before the reference is dropped, so any other holder of the same
            // list also sees it empty.
            mReceivedEvent.removeAll(mReceivedEvent);
            mReceivedEvent = null;
        }
        mLock = null;
        mCurrentVRMInformation = null;
        mCurrentVRMRight = null;
    }

    @Override
    public String getDescription()
    {
        return "VO VRM";
    }

    @Override
    public MediaCasType getMediaTypeSessionInUse()
    {
        return MediaCasType.NONE;
    }

    /**
     * @return null if right Data not already set
     */
    public Date getRefreshRightsDate()
    {

        if (mRefreshUnixEpoc != -1)
        {
            // java.util.Date reads the value as milliseconds since the epoch, so 1000 gives one
            // second after it.
            return new Date(mRefreshUnixEpoc);
        }
        return null;
    }

    public long getRefreshRightsEpoc()
    {
        // Always -1 here, so refreshRights(int) also returns -1 whatever its argument.
        return -1;
    }

    public VOVRMRights getRights() throws VOException
    {
        // Returns the stored object, or null if none was set or closeVrm has run; nothing here
        // throws despite the signature.
        return mCurrentVRMRight;
    }

    public VOVRMInformation getVrmInformation() throws VOException
    {
        return mCurrentVRMInformation;
    }

    @Override
    public boolean initialize()
    {
        return false;
    }

    /**
     * Like the base class this returns false when no current session is set.
     */
    @Override
    public boolean isReady()
    {
        // Gives the same result as the base class check; the mReady field is not consulted.
        return mVOMediaCasSession != null && mVOMediaCasSession.isReady();
    }

    public long refreshRights(int i) throws VOException
    {
        return getRefreshRightsEpoc();
    }

    public void refreshRightsAsynch() throws VOException
    {

    }

    public void setIPTVTunerRecorderPath(String path) {
        // getFilesDir gives the app's private files directory; if it is null the prefix passed to
        // concat stays empty.
        File file = mContext.getFilesDir();
        String iptvTunerRecorderPath = "";
        if (null != file)
        {
            iptvTunerRecorderPath = file.getAbsolutePath();
        }
        mIPTVTunerRecorderPath = StringUtils2.concat(iptvTunerRecorderPath, path);
    }

    public void setLicenserUrl(String url)
    {
        // Flags a new VRM when the URL changes in any way: different text, null to a value, or a
        // value to null. For example, "a" to "b" sets the flag, while null to null or "a" to "a"
        // does not.
        if ((url != null && this.mLicenserUrl != null && !(this.mLicenserUrl.equals(url)))
                || (url != null && this.mLicenserUrl == null)
                || (url == null && this.mLicenserUrl != null) ) {
            mNeedNewVRM = true;
        }
        this.mLicenserUrl = url;
    }

    public void setLoginUrl(String loginUrl)
    {
        // Same change test as setLicenserUrl, applied to the login URL.
        if ((loginUrl != null && this.mLoginUrl != null && !(this.mLoginUrl.equals(loginUrl)))
                || (loginUrl != null && this.mLoginUrl == null)
                || (loginUrl== null && this.mLoginUrl != null))
        {
            mNeedNewVRM = true;
        }
        this.mLoginUrl = loginUrl;
    }

    public void setNotificationUrl(String notificationUrl)
    {
        // Same change test as setLicenserUrl, applied to the notification URL.
        if ((notificationUrl != null && this.mNotificationUrl != null && !(this.mNotificationUrl.equals(notificationUrl)))
           || (notificationUrl != null && this.mNotificationUrl == null)
           || (notificationUrl == null && this.mNotificationUrl != null))
        {
            mNeedNewVRM = true;
        }
        this.mNotificationUrl = notificationUrl;
    }

    public void setPmt(byte[] pmt)
    {
        // Stores the array reference without copying, so later changes the caller makes to that
        // array are seen here.
        this.mPmt = pmt;
    }

    public void setProvisioningUrl(String url)
    {
        // Same change test as setLicenserUrl, applied to the provisioning URL.
        if ((url != null && this.mProvisioningUrl != null && !(this.mProvisioningUrl.equals(url)))
                || (url != null && this.mProvisioningUrl == null)
                || (url == null && this.mProvisioningUrl != null))
        {
            mNeedNewVRM = true;
        }
        this.mProvisioningUrl = url;
    }

    public void setRightUrl(String url)
    {
        // Same change test as setLicenserUrl, applied to the rights URL.
        if ((url != null && this.mRightUrl != null && !(this.mRightUrl.equals(url)))
                ||(url != null && this.mRightUrl == null)
                ||(url == null && this.mRightUrl != null))
        {
            mNeedNewVRM = true;
        }
        this.mRightUrl = url;
    }

    public void setSSLContext(SSLContext SSLcontext)
    {
        // Only a change from null to non-null or from non-null to null sets the flag; replacing
        // one non-null context with another leaves mNeedNewVRM as it was, because contexts are not
        // compared.
        if ((SSLcontext != null && this.mSSLContext == null)
                || (SSLcontext == null && this.mSSLContext != null))
        {
            mNeedNewVRM = true;
        }
        this.mSSLContext = SSLcontext;
    }

    public void setVrmFlags(int i)
    {
    }

    public Date refreshRights() throws VOException
    {
        // Returns the stored refresh date, or null while mRefreshUnixEpoc is -1; no request is
        // made.
        return getRefreshRightsDate();
    }

    /**
     * Inner (non-static) class, so each instance needs an enclosing agent; with the no-argument
     * constructor both strings start as null.
     */
    public class VOVRMRights
    {
        private String rights;
        private String vrmState;

        public VOVRMRights()
        {
            this.rights = null;
            this.vrmState = null;
        }

        public VOVRMRights(String rights, String vrmState)
        {
            this.rights = rights;
            this.vrmState = vrmState;
        }

        public String getRights()
        {
            return rights;
        }

        public String getVrmState()
        {
            return vrmState;
        }

        public void setRights(String rights)
        {
            this.rights = rights;
        }

        public void setVrmState(String vrmState)
        {
            this.vrmState = vrmState;
        }
    }

    /**
     * Inner class like VOVRMRights, holding device and user information strings, which both start
     * as null with the no-argument constructor.
     */
    public class VOVRMInformation
    {
        private String deviceInformation;
        private String userInformation;

        public VOVRMInformation()
        {
            this.deviceInformation = null;
            this.userInformation = null;
        }

        public VOVRMInformation(String deviceInformation, String userInformation)
        {
            this.deviceInformation = deviceInformation;
            this.userInformation = userInformation;
        }

        public String getDeviceInformation()
        {
            return deviceInformation;
        }

        public String getUserInformation()
        {
            return userInformation;
        }

        public void setDeviceInformation(String deviceInformation)
        {
            this.deviceInformation = deviceInformation;
        }

        public void setUserInformation(String userInformation)
        {
            this.userInformation = userInformation;
        }
    }
}
