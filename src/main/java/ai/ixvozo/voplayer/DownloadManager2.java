/*
 * Coordinates offline downloads by keeping at most three VoDownloadWrapper instances in a map
 * keyed by the MD5 hex of their manifest URI, plus an optional NanoHTTPD server that serves the
 * shared cache directory on the download port. Each wrapper it creates reports errors, info and
 * preparation back to this object. This object forwards every callback to its registered listener
 * sets and drops a wrapper from the map once it reports download completion. getInstance hands out
 * one shared instance. startDownload and getServerUrl act only on activeWrapper, the most recently
 * created wrapper, so a wrapper must be created before they do anything.
 */
package ai.ixvozo.voplayer;

import android.content.Context;
import android.widget.Toast;

import com.telvanex.exceptions.VOException;
import com.telvanex.exceptions.VOStatusCode;
import com.telvanex.vodownloader.NanoHTTPD;
import com.telvanex.vodownloader.VODownloader;
import com.telvanex.voplayer.VOPlayer;

import app.analytics.DownloadKeys;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import androidx.annotation.NonNull;

public class DownloadManager2 implements
        VoDownloadWrapper.ErrorListener,
        VoDownloadWrapper.InfoListener,
        VoDownloadWrapper.PreparedListener {
    public static final String TAG = "DownloadManager";
    /**
     * Cap on the number of wrappers in the map; getOrCreateWrapper refuses new manifests at this
     * count and getAvailableSlots subtracts from it.
     */
    public static final int MAX_CONCURRENT_DOWNLOADS = 3;
    /**
     * Wrappers keyed by computeMd5 of the manifest URI. Entries are added after full setup in
     * getOrCreateWrapper and leave on completion, removeWrapper or removeAllWrappers.
     */
    public HashMap<String, VoDownloadWrapper> wrappers = null;
    /**
     * Static, so each constructor call overwrites it; both new wrappers and the local server read
     * it as their root directory.
     */
    public static String cachePath;
    /**
     * Null whenever no server object exists; isServerRunning and startServer test this rather than
     * the server's actual listening state.
     */
    public NanoHTTPD server = null;
    /**
     * Sets, so registering the same listener twice has no extra effect, and the order in which
     * listeners are called is not defined.
     */
    public Set<VoDownloadWrapper.ErrorListener> errorListeners = null;
    public Set<VoDownloadWrapper.InfoListener> infoListeners = null;
    public Set<VoDownloadWrapper.PreparedListener> preparedListeners = null;
    /**
     * Most recently created wrapper; removing a wrapper from the map does not reset this field.
     */
    public VoDownloadWrapper activeWrapper;
    public Context context = null;
    /**
     * Set to true by a successful startDownload; nothing here resets it.
     */
    public boolean started = false;
    /**
     * Shared instance created by the first getInstance call.
     */
    public static DownloadManager2 instance;


    /**
     * Builds the cache path as the app's external files directory plus /vo_cache; the map starts
     * empty and fills through getOrCreateWrapper.
     */
    public DownloadManager2(Context context) {
        errorListeners = new HashSet<VoDownloadWrapper.ErrorListener>();
        infoListeners = new HashSet<VoDownloadWrapper.InfoListener>();
        preparedListeners = new HashSet<VoDownloadWrapper.PreparedListener>();
        cachePath = context.getExternalFilesDir(null).getAbsolutePath() + "/vo_cache";
        this.context = context;
        this.wrappers = new HashMap<>(0);
    }

    /**
     * Only the context of the first call is used; later calls return the existing instance and
     * ignore their argument.
     */
    public static DownloadManager2 getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager2(context);
        }

        return instance;
    }

    /**
     * Hashes the string's bytes, taken in the platform default charset, with MD5 and returns the
     * 16-byte digest as 32 lowercase hex characters, or null if MD5 is unavailable. The result
     * serves as the wrapper key and media id.
     */
    public static String computeMd5(String message) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(message.getBytes());
            byte byteData[] = md.digest();

            // convert the bytes to hex format
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < byteData.length; i++) {
                // Masking with 0xff stops sign extension: byte -5 would otherwise print as
                // fffffffb, but masked it becomes 251, hex fb.
                String hex = Integer.toHexString(0xff & byteData[i]);
                // Pads single-digit values so every byte takes two characters; for example, byte
                // 10 gives a, padded to 0a.
                while (hex.length() < 2) {
                    hex = "0" + hex;
                }
                sb.append(hex);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * If the wrapper limit is reached and no wrapper exists for the manifest, nothing is prepared.
     */
    public void prepareDownload(@NonNull String manifest, String bootAddress, String companyName) {
        // An existing wrapper for the same manifest is reused, so bootAddress and companyName only
        // take effect when the wrapper is newly created, and asyncPrepare runs again on a reused
        // wrapper.
        VoDownloadWrapper wrapper = this.getOrCreateWrapper(manifest, bootAddress, companyName);
        if (wrapper != null){
            wrapper.asyncPrepare();
        }
    }

    /**
     * With null boot settings, a newly created wrapper skips Verimatrix setup. This lookup can
     * still create and register a wrapper, and make it activeWrapper, when a slot is free.
     */
    public final VoDownloadWrapper getWrapper(String manifestUri) {
        return getOrCreateWrapper(manifestUri, null, null);
    }

    /**
     * Returns the registered wrapper for the manifest's MD5 key if one exists, even when all slots
     * are taken; otherwise it builds one only while fewer than three are registered. Example: with
     * three wrappers registered, a fourth manifest gets null, but asking again for one of the
     * three returns it. Any failure during setup returns null and leaves the map and activeWrapper
     * unchanged.
     */
    public final VoDownloadWrapper getOrCreateWrapper(String manifestUri, String bootAddress, String companyName) {
        String mediaId = computeMd5(manifestUri);
        VoDownloadWrapper wrapper = findWrapper(mediaId);
        if (wrapper == null) {
            // Check if we can create a new wrapper
            if (wrappers.size() < MAX_CONCURRENT_DOWNLOADS) {
                try {
                    wrapper = new VoDownloadWrapper(context, mediaId);
                    // Must run first on the fresh wrapper, because it accepts only the NEW state
                    // and hooks the wrapper onto the downloader's callbacks.
                    wrapper.initialize();
                    wrapper.setDownloadRootPath(cachePath);
                    wrapper.setLocalServerPort(DownloadKeys.downloadPort);
                    // Without these, the wrapper's callbacks would switch it to UNAVAILABLE and
                    // nothing would reach this manager or its listeners.
                    wrapper.setWrapperOnErrorListener(this);
                    wrapper.setWrapperOnInfoListener(this);
                    wrapper.setWrapperOnPreparedListener(this);
                    wrapper.assignDataSource(manifestUri);
                    // Verimatrix settings are applied only when a boot address is given and the
                    // wrapper exposes that agent; companyName is passed through even if null.
                    if (bootAddress != null) {
                        if (wrapper.getAgentVerimatrix() != null) {
                            wrapper.getAgentVerimatrix().setBootAddress(bootAddress);
                            wrapper.getAgentVerimatrix().setCompanyName(companyName);

                        }
                    }
                } catch (VOException e) {
                    // VOExceptions with other statuses also drop the partly built wrapper
                    // unregistered.
                    if (e.getStatus().equals(VOStatusCode.ERROR_FILE_ACCESS)) {
                        Toast.makeText(context, "Downloader path not accessible", Toast.LENGTH_SHORT).show();
                        e.getMessage();
                        return null;
                    }
                    return null;
                } catch (Exception e) {
                    Toast.makeText(context, "Downloader error", Toast.LENGTH_SHORT).show();
                    e.getMessage();
                    return null;
                }

                // PlayReady personalization is pointed at the bundled asset folder only for the
                // VERSION_1 DRM agent; if that fails, the built wrapper is dropped and null is
                // returned.
                if (VOPlayer.getDRMAgentVersion() == VOPlayer.DRMAgentVersion.VERSION_1) {
                    try {
                        wrapper.getAgentPlayready().setPersonalizationURL("file:///android_asset/PlayReady/");
                    } catch (VOException e) {
                        String errdetail = e.getStatus().toString();
                        return null;
                    }
                }

                // Registering only after every setup step has succeeded keeps half-configured
                // wrappers out of the map and the slot count.
                wrappers.put(mediaId, wrapper);
                // The newest wrapper becomes the target of startDownload and getServerUrl,
                // replacing any earlier one.
                activeWrapper = wrapper;
            }
        }
        return wrapper;
    }

    public final VoDownloadWrapper findWrapper(String id) {
        return wrappers.get(id);
    }

    /**
     * Forwards preparation to every registered listener; the wrapper stays in the map.
     */
    @Override
    public void onPrepared2(VoDownloadWrapper wrapper) {
        for (VoDownloadWrapper.PreparedListener listener : this.preparedListeners) {
            listener.onPrepared2(wrapper);
        }

    }

    /**
     * Listener return values are ignored and false is always returned. An error does not remove
     * the wrapper, so it keeps occupying a slot until it is removed.
     */
    @Override
    public boolean onError2(VoDownloadWrapper wrapper, int what, int extra) {
        for (VoDownloadWrapper.ErrorListener listener : this.errorListeners) {
            listener.onError2(wrapper, what, extra);
        }
        return false;
    }

    /**
     * Returns an empty string rather than null when no wrapper has been created yet.
     */
    public String getServerUrl() {
        if (activeWrapper == null){
            return "";
        }
        return activeWrapper.getLocalServerUrl();
    }

    /**
     * Completion is the only info code that frees a slot. Progress and completion also call the
     * matching hook, and every code, including these two, is forwarded to the info listeners.
     */
    @Override
    public boolean onInfo2(VoDownloadWrapper wrapper, int what, int extra) {
        boolean releaseWrapper = false;
        // info codes reported by the downloader
        switch (what) {
            case VODownloader.DOWNLOADER_INFO_DOWNLOAD_COMPLETED:
                onWrapperPrepared(wrapper);
                releaseWrapper = true;
                break;

            case VODownloader.DOWNLOADER_INFO_DOWNLOAD_PROGRESS:
                onWrapperStarted(wrapper);
                break;
        }

        for (VoDownloadWrapper.InfoListener listener : this.infoListeners) {
            listener.onInfo2(wrapper, what, extra);
        }

        // Removal happens after the fan-out so listeners can still look the wrapper up by key
        // while handling completion.
        if (releaseWrapper){
            this.removeWrapper(wrapper.getMediaId());
        }

        return false;
    }

    /**
     * Example: with two wrappers registered, 3 - 2 leaves one slot.
     */
    public int getAvailableSlots(){
        int size = this.wrappers.size();
        return MAX_CONCURRENT_DOWNLOADS - size;
    }

    /**
     * True from a successful startServer until stopServer; it does not check whether the socket is
     * still open.
     */
    public boolean isServerRunning(){
        return server != null;
    }

    // Remove all wrappers
    public void removeAllWrappers() {
        // Removing through the iterator avoids a ConcurrentModificationException while walking the
        // key set; each entry is detached before it is released.
        Iterator iterator = this.wrappers.keySet().iterator();
        while (iterator.hasNext()){
            String s = (String) iterator.next();
            VoDownloadWrapper wrapper = this.wrappers.get(s);
            iterator.remove();
            if (wrapper != null){
                this.releaseWrapper(wrapper);
            }
        }
    }

    public final boolean releaseWrapper(VoDownloadWrapper wrapper){
        boolean isRemoved = true;

        return isRemoved;
    }

    // Remove a wrapper
    public boolean removeWrapper(String mediaId){
        VoDownloadWrapper wrapper = this.wrappers.remove(mediaId);
        if (wrapper != null){
            this.releaseWrapper(wrapper);
            return true;
        }

        return false;
    }

    /**
     * Acts only on activeWrapper, the most recently created wrapper, whatever manifest the caller
     * has in mind. Returns false when no wrapper exists or start throws, leaving started
     * unchanged.
     */
    public boolean startDownload(){
        if (this.activeWrapper == null){
            return false;
        }

        // Selects the variant at index 0 before starting.
        this.activeWrapper.selectQualityByIndex(0);
        long downloadedDuration = this.activeWrapper.getDownloadedDuration();
        try {
            this.activeWrapper.start();
        }catch (Exception e){
        e.printStackTrace();
        return false;
    }

        try{
            downloadedDuration = this.activeWrapper.getDuration();
        }catch (Exception e){

    }
        started = true;
        return true;
    }

    public final void onWrapperPrepared(VoDownloadWrapper wrapper) {
    }

    public final void onWrapperStarted(VoDownloadWrapper wrapper) {
    }

    /**
     * Idempotent: an existing server is kept and true is returned. Otherwise it serves cachePath
     * on the same port the wrappers are given as their local server port, and it leaves server
     * null on failure.
     */
    public boolean startServer(){
        if (this.server == null){
            try {
                this.server = new NanoHTTPD(DownloadKeys.downloadPort, new File(cachePath));
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        return true;
    }

    /**
     * The field is cleared even when stop throws, so a later startServer always builds a new
     * server.
     */
    public void stopServer(){
        if (this.server != null){
            try {
                this.server.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        this.server = null;
    }

    /**
     * Registered listeners stay referenced by this long-lived instance until the matching
     * unregister call.
     */
    public void registerOnErrorListener(VoDownloadWrapper.ErrorListener listener){
        this.errorListeners.add(listener);
    }
    public void registerOnInfoListener(VoDownloadWrapper.InfoListener listener){
        this.infoListeners.add(listener);
    }
    public void registerOnPreparedListener(VoDownloadWrapper.PreparedListener listener){
        this.preparedListeners.add(listener);
    }

    /**
     * Removing a listener that was never registered has no effect.
     */
    public void unregisterOnErrorListener(VoDownloadWrapper.ErrorListener listener){
        this.errorListeners.remove(listener);
    }
    public void unregisterOnInfoListener(VoDownloadWrapper.InfoListener listener){
        this.infoListeners.remove(listener);
    }
    public void unregisterOnPreparedListener(VoDownloadWrapper.PreparedListener listener){
        this.preparedListeners.remove(listener);
    }
}
