/*
 * Shared playback controller: a lazily created instance forwards pause, resume and completion
 * events to whatever listener() returns, and releases the media player. Fullscreen state is read
 * by looking for a view with fullId under an activity's content view. On first creation the
 * instance registers itself for network changes, and it pauses playback when the network drops or
 * a non-Wi-Fi network connects while CommonUtil.onlyStreamOverWifi() is true. pause, resume and
 * release all reach the instance through getInstance(), which creates and registers it on demand.
 */
package ai.ixvozo.videoplayer;

import ai.ixvozo.videoplayer.utils.CommonUtil;
import ai.ixvozo.videoplayer.video.base.GSYVideoPlayer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.NetworkUtils;

import app.crash.Logger;

public class VideoManager extends BaseVideoManager implements NetworkUtils.OnNetworkStatusChangedListener {
    @SuppressLint("StaticFieldLeak")
    public static VideoManager INSTANCE;
    /**
     * 非全屏的tag
     */
    public final static int smallId = R.id.small_id;
    /**
     * 全屏的tag
     */
    public final static int fullId = R.id.full_id;
    public static String TAG = "GSYVideoManager";

    public VideoManager() {
        init();
    }

    /**
     * 暂停
     */
    public static void pause() {
        // Does nothing when no listener is set, and the resume helpers behave the same way.
        if (getInstance().listener() != null) {
            getInstance().listener().onVideoPause();
        }
    }

    /**
     * 重新开始
     */
    public static void resume() {
        if (getInstance().listener() != null) {
            getInstance().listener().onVideoResume();
        }
    }

    /**
     * 重新开始
     *
     * @param seek 是否产生seek动作
     */
    public static void resumeWithFlag(boolean seek) {
        if (getInstance().listener() != null) {
            getInstance().listener().onVideoResume(seek);
        }
    }

    /**
     * 页面销毁了记得调用是否所有的video
     */
    public static void release() {
        // The listener hears of completion before the player is released, and the release still
        // runs when there is no listener.
        if (getInstance().listener() != null) {
            getInstance().listener().onCompletion();
        }
        getInstance().releaseMediaPlayer();
    }

    /**
     * 是否全屏
     */
    public static boolean exitFullscreen(Context context) {
        ViewGroup vp = CommonUtil.scanForActivity(context).findViewById(android.R.id.content);
        final View oldF = vp.findViewById(VideoManager.fullId);
        boolean flag = false;
        // Presence of the fullId view is the whole test; without it nothing else runs and false is
        // returned.
        if (oldF != null) {
            flag = true;
            CommonUtil.hideNavKey(context);
            if (VideoManager.getInstance().lastListener() != null) {
                VideoManager.getInstance().lastListener().onBackFullscreen();
            }
        }
        return flag;
    }

    /**
     * Synchronized so that concurrent first calls create one instance and register one network
     * listener.
     */
    public static synchronized VideoManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new VideoManager();
            NetworkUtils.registerNetworkStatusChangedListener(INSTANCE);
        }
        return INSTANCE;
    }

    /**
     * 是否处于全屏状态
     */
    public static boolean isFullscreen(Activity activity) {
        ViewGroup vp = CommonUtil.scanForActivity(activity).findViewById(android.R.id.content);
        final GSYVideoPlayer full = vp.findViewById(VideoManager.fullId);
        return full != null;
    }

    @Override
    public void onDisconnected() {
        Logger.e("GSYVideoManager", "onDisconnected:");
        if (CommonUtil.onlyStreamOverWifi()) {
            pause();
        }
    }

    @Override
    public void onConnected(NetworkUtils.NetworkType networkType) {
        Logger.e("GSYVideoManager", "onConnected:" + networkType);
        // Example: with the flag on, connecting over a mobile network pauses, while connecting to
        // Wi-Fi does nothing; nothing here resumes playback.
        if (CommonUtil.onlyStreamOverWifi() && networkType != NetworkUtils.NetworkType.NETWORK_WIFI) {
            pause();
        }
    }


}
