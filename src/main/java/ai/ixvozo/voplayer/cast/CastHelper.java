/*
 * Connects one activity to the Google Cast framework and builds the MediaInfo objects sent to a
 * receiver: movie metadata, custom data that can carry DRM URLs and request headers, and subtitle
 * tracks. The constructor fetches the shared CastContext and current session, and reports a
 * session that is already playing at once. Session events reach listeners only between
 * registerSessionListener and unregisterSessionListener. The notify methods pass connection
 * changes to one settable listener and then to a list of registered listeners, and notifyConnected
 * also keeps castSession current. loadMedia sends media through that session and opens the
 * expanded controls screen when the receiver first reports status.
 */
package ai.ixvozo.voplayer.cast;

import ai.ixvozo.commonres.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;

import app.player.config.KeyValue2;
import app.player.config.PlayerConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class CastHelper {

    public enum PlaybackState {
        PLAYING,
        PAUSED,
        BUFFERING,
        IDLE
    }

    public enum PlaybackLocation {
        LOCAL,
        REMOTE
    }

    public final static String TAG = "CastHelper";
    /**
     * Custom-data key for the description text; buildSimpleMediaInfo and buildCustomData both
     * store the subtitle under it.
     */
    public final static String KEY_DESCRIPTION = "description";

    public final Activity activity;
    public CastContext castContext;
    /**
     * Set by initCast and notifyConnected; nothing here clears it when a session ends.
     */
    public CastSession castSession;
    /**
     * Built in initCast, but attached to the session manager only by registerSessionListener.
     */
    public SessionManagerListener<CastSession> sessionListener;
    /**
     * Single-slot listener that may be null; it is notified before every entry in listeners.
     */
    public CastHelper.ConnectStatusListener listener;
    public final List<CastHelper.ConnectStatusListener> listeners = new ArrayList<>();

    /**
     * listener is assigned before initCast runs, so a session that is already playing is reported
     * to it during construction, while listeners is still empty.
     */
    public CastHelper(Activity activity, CastHelper.ConnectStatusListener listener) {
        this.activity = activity;
        this.listener = listener;
        initCast();
    }

    /**
     * onConnected follows a started or resumed session; onDisconnected follows an ended session or
     * a failed start or resume; onEnding comes before the end.
     */
    public interface ConnectStatusListener {
        void onConnected(CastSession castSession);
        void onDisconnected();
        void onEnding(CastSession castSession);
    }

    /**
     * Builds a full load description: title, subtitle and one image from url as movie metadata,
     * custom data from buildCustomData, and subtitle tracks from config. config must be non-null,
     * because buildMediaTracks reads it without a check.
     */
    public static MediaInfo buildMediaInfo(PlayerConfig config, String title, String subTitle, int progress, String mediaUrl,
                                            String mimeType, String url, boolean isLiveStream, String videoPlayInfoUrl, String channelId,
                                            String externalId, String assetExternalId, String commonToken, String deviceType) {

        MediaMetadata movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);

        movieMetadata.putString(MediaMetadata.KEY_SUBTITLE, subTitle);
        movieMetadata.putString(MediaMetadata.KEY_TITLE, title);
        movieMetadata.addImage(new WebImage(Uri.parse(url)));

        JSONObject customData = buildCustomData(config, subTitle, isLiveStream, videoPlayInfoUrl, channelId, externalId, assetExternalId, commonToken, deviceType);

        ArrayList<MediaTrack> tracks = buildMediaTracks(config);

        MediaInfo.Builder builder = new MediaInfo.Builder(mediaUrl)
                .setStreamType(isLiveStream ? MediaInfo.STREAM_TYPE_LIVE : MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(mimeType)
                .setMetadata(movieMetadata)
                .setCustomData(customData);

        // Live streams also get a stream duration of -1; buffered streams keep the builder's
        // default.
        if (isLiveStream) {
            builder.setStreamDuration(-1);
        }

        // Tracks are set only when at least one subtitle URL exists, so with no URLs the media
        // carries no track list.
        if (!tracks.isEmpty()) {
            builder.setMediaTracks(tracks);
        }

        return builder.build();
    }

    /**
     * Variant without DRM data or tracks, whose custom data holds only the description.
     */
    public static MediaInfo buildSimpleMediaInfo(String title, String subTitle, int progress, String mediaUrl,
                                                  String mimeType, String url, boolean isLiveStream) {

        MediaMetadata movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);

        movieMetadata.putString(MediaMetadata.KEY_SUBTITLE, subTitle);
        movieMetadata.putString(MediaMetadata.KEY_TITLE, title);
        movieMetadata.addImage(new WebImage(Uri.parse(url)));

        JSONObject customData = null;
        try {
            customData = new JSONObject();
            customData.put(KEY_DESCRIPTION, subTitle);
        } catch (JSONException e) {
        }

        MediaInfo.Builder builder = new MediaInfo.Builder(mediaUrl)
                .setStreamType(isLiveStream ? MediaInfo.STREAM_TYPE_LIVE : MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(mimeType)
                .setMetadata(movieMetadata)
                .setCustomData(customData);

        if (isLiveStream) {
            builder.setStreamDuration(-1);
        }

        return builder.build();
    }

    /**
     * Variant with subtitle tracks that always sends an empty custom-data object and a fixed
     * stream type, with no live or DRM handling.
     */
    public static MediaInfo buildMediaInfoWithTracks(PlayerConfig config, String title, String subTitle, String mediaUrl,
                                                      String mimeType, String url) {

        MediaMetadata movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);

        movieMetadata.putString(MediaMetadata.KEY_SUBTITLE, subTitle);
        movieMetadata.putString(MediaMetadata.KEY_TITLE, title);
        movieMetadata.addImage(new WebImage(Uri.parse(url)));

        ArrayList<MediaTrack> tracks = buildMediaTracks(config);

        MediaInfo.Builder builder = new MediaInfo.Builder(mediaUrl)
                .setStreamType(1)
                .setContentType(mimeType)
                .setMetadata(movieMetadata)
                .setCustomData(new JSONObject());

        if (!tracks.isEmpty()) {
            builder.setMediaTracks(tracks);
        }
        return builder.build();
    }

    /**
     * Starts with the description. Request headers, license and certificate URLs, the play-info
     * URL, the live flag and content ids are added only when config has a DRM config. On a
     * JSONException the object built so far is returned.
     */
    public static JSONObject buildCustomData(PlayerConfig config, String description, boolean isLiveStream, String videoPlayInfoUrl, String channelId,
                                              String externalId, String assetExternalId, String commonToken, String deviceType) {
        JSONObject customData = null;
        try {
            customData = new JSONObject();
            customData.put(KEY_DESCRIPTION, description);

            if (config != null && config.getDrmConfig() != null) {
                JSONObject headersData = new JSONObject();
                headersData.put("App-Type", "APP");
                headersData.put("Device-Type", deviceType);
                headersData.put("Device-Locale", LanguageUtils.getSystemLanguage().getLanguage());
                headersData.put("Serial-Number", DeviceUtils.getUniqueDeviceId());
                // The terminal name is a fixed prefix followed by the first five characters of the
                // same device id sent as Serial-Number.
                headersData.put("Terminal-Name", "ANDROID_APP_" + DeviceUtils.getUniqueDeviceId().substring(0, 5));
                // App-Locale follows the app's language, not the system language used for
                // Device-Locale: only ar is passed through, and any other language is sent as en.
                if (StringUtils.equals(LanguageUtils.getAppContextLanguage().getLanguage(), "ar")) {
                    headersData.put("App-Locale", "ar");
                } else {
                    headersData.put("App-Locale", "en");
                }
                String cmtk = commonToken;
                headersData.put("Common-Token", cmtk);

                customData.put("licenseUrl", config.getDrmConfig().licenseUrl);
                customData.put("serverCertificateUrl", config.getDrmConfig().getServerCertificateUrl());
                customData.put("videoPlayInfoUrl", videoPlayInfoUrl);
                customData.put("isLive", isLiveStream);
                customData.put("headers", headersData);
                // Live items carry channelId when it is non-empty. On-demand items carry
                // externalId and assetExternalId only when both are non-empty, so a lone id is
                // dropped.
                if (isLiveStream) {
                    if (!TextUtils.isEmpty(channelId)) {
                        customData.put("channelId", channelId);
                    }
                } else {
                    if (!TextUtils.isEmpty(externalId) && !TextUtils.isEmpty(assetExternalId)) {
                        customData.put("externalId", externalId);
                        customData.put("assetExternalId", assetExternalId);
                    }
                }
            }
        } catch (JSONException e) {
        }
        return customData;
    }

    /**
     * Turns config's key/value pair into subtitle tracks, with key as the Arabic content id and
     * value as the English one. Ids count from 1 in list order: key empty and value set gives one
     * English track with id 1, and both set gives Arabic 1 and English 2. Returns an empty,
     * non-null list when the pair is null or both parts are empty.
     */
    @SuppressLint("VisibleForTests")
    @NonNull
    public static ArrayList<MediaTrack> buildMediaTracks(PlayerConfig config) {
        ArrayList<MediaTrack> mediaTracks = new ArrayList<>();
        KeyValue2 keyValue = config.getKeyValue();
        if (keyValue == null) {
            return mediaTracks;
        }
        if (!TextUtils.isEmpty(keyValue.key)) {
            MediaTrack enTrack = new MediaTrack.Builder(1, MediaTrack.TYPE_TEXT)
                    .setName(Utils.getApp().getString(R.string.commonres_language_arabic))
                    .setSubtype(MediaTrack.SUBTYPE_SUBTITLES)
                    .setContentId(keyValue.key)
                    .setLanguage("ar-AR")
                    .build();

            mediaTracks.add(enTrack);
        }
        if (!TextUtils.isEmpty(keyValue.value)) {
            int id = 1;
            if (!mediaTracks.isEmpty()) {
                id = 2;
            }
            MediaTrack enTrack = new MediaTrack.Builder(id, MediaTrack.TYPE_TEXT)
                    .setName(Utils.getApp().getString(R.string.commonres_language_english))
                    .setSubtype(MediaTrack.SUBTYPE_SUBTITLES)
                    .setContentId(keyValue.value)
                    .setLanguage("en-US")
                    .build();
            mediaTracks.add(enTrack);
        }
        return mediaTracks;
    }

    @SuppressLint("VisibleForTests")
    public void initCast() {
        castContext = CastContext.getSharedInstance(activity);
        castSession = castContext.getSessionManager().getCurrentCastSession();
        if (castSession != null && castSession.getRemoteMediaClient() != null
                && castSession.getRemoteMediaClient().isPlaying()) {
            Objects.toString(castSession);
            notifyConnected(castSession);
        }

        // 监听投屏设备连接状态回调
        sessionListener = new SessionManagerListener<CastSession>() {
            @Override
            public void onSessionEnded(@NonNull CastSession session, int error) {
                Objects.toString(session);
                notifyDisconnected();
            }

            @Override
            public void onSessionEnding(@NonNull CastSession session) {
                Objects.toString(session);
                notifyEnding(session);
            }

            @Override
            public void onSessionResumeFailed(@NonNull CastSession session, int error) {
                Objects.toString(session);
                notifyDisconnected();
            }

            @Override
            public void onSessionResumed(@NonNull CastSession session, boolean wasSuspended) {
                Objects.toString(session);
                notifyConnected(session);
            }

            // Resuming, starting and suspended are not forwarded, so listeners hear only the
            // outcome of each transition.
            @Override
            public void onSessionResuming(@NonNull CastSession session, @NonNull String sessionId) {
                Objects.toString(session);
            }

            @Override
            public void onSessionStartFailed(@NonNull CastSession session, int error) {
                Objects.toString(session);
                notifyDisconnected();
            }

            @Override
            public void onSessionStarted(@NonNull CastSession session, @NonNull String sessionId) {
                Objects.toString(session);
                notifyConnected(session);
            }

            @Override
            public void onSessionStarting(@NonNull CastSession session) {
                Objects.toString(session);
            }

            @Override
            public void onSessionSuspended(@NonNull CastSession session, int reason) {
                Objects.toString(session);
            }
        };
    }

    /**
     * True only while the stored session exists and also reports itself connected; the second
     * check is needed because castSession can outlive its connection.
     */
    public boolean isConnected() {
        return castSession != null && castSession.isConnected();
    }

    /**
     * Returns silently when there is no session or no remote client. Autoplay follows
     * isLiveStream: live content starts at once, while on-demand content is loaded at
     * startPosition without autoplay.
     */
    public void loadMedia(int startPosition, MediaInfo mediaInfo, boolean isLiveStream) {
        if (castSession == null) {
            return;
        }
        final RemoteMediaClient client = castSession.getRemoteMediaClient();
        if (client == null) {
            return;
        }
        // 监听状态回调， 以便可以在检测到女影片播放后立即更新本地界面
        client.registerCallback(new RemoteMediaClient.Callback() {
            @Override
            public void onStatusUpdated() {
                Intent intent = new Intent(activity, ExpandedControlsActivity.class);
                activity.startActivity(intent);
                client.unregisterCallback(this);
            }
        });
        client.load(new MediaLoadRequestData.Builder().setMediaInfo(mediaInfo).setAutoplay(isLiveStream).setCurrentTime(startPosition).build());
    }

    /**
     * Stores the session before notifying, so a listener that calls isConnected or loadMedia
     * already sees it. The single listener goes first, then the registered ones in registration
     * order.
     */
    public final void notifyConnected(CastSession castSession) {
        this.castSession = castSession;
        if (listener != null) {
            listener.onConnected(castSession);
        }
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onConnected(castSession);
        }
    }

    /**
     * Uses the same order as notifyConnected and leaves castSession unchanged.
     */
    public final void notifyDisconnected() {
        if (listener != null) {
            listener.onDisconnected();
        }
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onDisconnected();
        }
    }

    public final void notifyEnding(CastSession castSession) {
        if (listener != null) {
            listener.onEnding(castSession);
        }
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onEnding(castSession);
        }
    }

    /**
     * Without this call no session events reach the listeners; it does nothing while castContext
     * is null.
     */
    public void registerSessionListener() {
        if (castContext != null) {
            castContext.getSessionManager().addSessionManagerListener(
                    sessionListener, CastSession.class);
        }
    }

    public void unregisterSessionListener() {
        if (castContext != null) {
            castContext.getSessionManager().removeSessionManagerListener(
                    sessionListener, CastSession.class);
        }
    }

    /**
     * 关闭当前投屏.
     */
    public void endSession() {
        // The true argument asks the framework to stop casting on the receiver too. An
        // IllegalStateException from the session manager is ignored, so a call with no active
        // session just returns.
        if (castContext != null) {
            try {
                castContext.getSessionManager().endCurrentSession(true);
            } catch (IllegalStateException e) {
            }
        }
    }

    /**
     * Replaces the single slot, which is kept apart from the list; passing null turns it off,
     * because the notify methods skip a null listener.
     */
    public void setOnConnectStatusChangeListener(ConnectStatusListener listener) {
        this.listener = listener;
    }

    /**
     * Registering a listener that is already equal to a list entry is ignored, so it is notified
     * once per event.
     */
    public void registerConnectStatusChangeListener(ConnectStatusListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterConnectStatusChangeListener(ConnectStatusListener listener) {
        listeners.remove(listener);
    }

    /**
     * Returns false when there is no CastContext, so the caller handles the key itself; otherwise
     * the framework reports whether it consumed the volume key.
     */
    public boolean dispatchVolumeKey(KeyEvent event) {
        if (castContext != null) {
            return castContext.onDispatchVolumeKeyEventBeforeJellyBean(event);
        }
        return false;
    }
}
