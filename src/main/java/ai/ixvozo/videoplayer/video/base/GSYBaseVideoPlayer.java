/*
 * Moves playback between this player and a full-screen copy. The copy receives this player's
 * fields through cloneParams, the render view is moved, and the video manager's listener is
 * switched so events go to whichever player is on screen. On the way back, the copy's fields are
 * cloned into the normal player, the copy is removed, and the listener is restored from
 * lastListener. The bars and system UI flags are hidden on entry and restored from saved values on
 * exit.
 */
package ai.ixvozo.videoplayer.video.base;

import ai.ixvozo.videoplayer.R;
import ai.ixvozo.videoplayer.utils.CommonUtil;
import ai.ixvozo.videoplayer.utils.OrientationUtils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.reflect.Constructor;

/**
 * Full-screen support: startWindowFullscreen puts a copy of this player (same class, built with
 * its (Context, Boolean) constructor) over the activity content, tagged getFullId(), and moves the
 * playback to it; backToNormal removes it and gives the playback back to this player.
 */
public abstract class GSYBaseVideoPlayer extends GSYVideoControlView {

    /**
     * Which bars startWindowFullscreen hid, so clearFullscreen shows the same ones again; the copy
     * gets the same values.
     */
    public boolean mActionBar;
    public boolean mStatusBar;
    public boolean mNeedOrientationUtils = true;
    /**
     * System UI flags read before full screen was entered, handed to showNavKey on exit.
     */
    public int mSystemUiVisibility;
    public OrientationUtils mOrientationUtils;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract int getFullId();

    public abstract int getSmallId();

    /** The class of the full-screen copy. */
    public Class<? extends GSYBaseVideoPlayer> getFullScreenClass() {
        // An override must name a class with a public (Context, Boolean) constructor, since
        // getConstructor finds only public ones.
        return getClass();
    }

    public ViewGroup getViewGroup() {
        Activity activity = CommonUtil.scanForActivity(getContext());
        // The activity's content frame, which the full-screen copy is added to; null when the
        // context has no activity.
        return activity == null ? null : (ViewGroup) activity.findViewById(android.R.id.content);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fullscreen) {
            // The same button leaves full screen on the copy and enters it on a normal player.
            if (mIfCurrentIsFullscreen) {
                onBackFullscreen();
            } else {
                startWindowFullscreen(getContext(), true, true);
            }
            return;
        }
        super.onClick(v);
    }

    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // Read before hideNavKey overwrites the flags, so the exit can restore them.
        mSystemUiVisibility = CommonUtil.scanForActivity(context).getWindow().getDecorView().getSystemUiVisibility();
        CommonUtil.hideSupportActionBar(context, actionBar, statusBar);
        CommonUtil.hideNavKey(context);
        mActionBar = actionBar;
        mStatusBar = statusBar;
        ViewGroup vp = getViewGroup();
        // A copy left from an earlier entry is removed, so the content frame holds only one view
        // with the full-screen id.
        View old = vp.findViewById(getFullId());
        if (old != null) {
            vp.removeView(old);
        }
        if (mTextureViewGroup != null && mRenderView != null) {
            // This player's render view is detached before the copy calls addTextureView, so only
            // the copy draws the video.
            mTextureViewGroup.removeView(mRenderView);
            mRenderView = null;
        }
        GSYBaseVideoPlayer full;
        try {
            Constructor<? extends GSYBaseVideoPlayer> constructor =
                    getFullScreenClass().getConstructor(Context.class, Boolean.class);
            // Any constructor or access failure becomes an IllegalStateException.
            full = constructor.newInstance(getContext(), true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create the full-screen player", e);
        }
        full.setId(getFullId());
        full.mIfCurrentIsFullscreen = true;
        full.mActionBar = actionBar;
        full.mStatusBar = statusBar;
        full.mSystemUiVisibility = mSystemUiVisibility;
        cloneParams(this, full);
        vp.addView(full, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        full.addTextureView();
        full.updateFullScreenButtonRes();
        // From here the manager's events go to the copy. The player it replaced is kept as
        // lastListener for onBackFullscreen and resolveNormalVideoShow.
        getGSYVideoManager().setLastListener(this);
        getGSYVideoManager().setListener(full);
        full.setStateAndUi(mCurrentState);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, full);
        }
        return full;
    }

    /** As startWindowFullscreen, turning the activity to landscape. */
    public GSYBaseVideoPlayer startFullscreenByRotation(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = CommonUtil.scanForActivity(context);
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        return startWindowFullscreen(context, actionBar, statusBar);
    }

    /** Called on the full-screen copy: leaves full screen. */
    @Override
    public void onBackFullscreen() {
        if (mIfCurrentIsFullscreen) {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickBackFullscreen(mOriginUrl, mTitle, this);
            }
            // The normal player is found through the manager's lastListener. If that player has
            // been collected or is not a player, only the copy's frame and the bars are cleaned
            // up.
            GSYBaseVideoPlayer normal = getGSYVideoManager().lastListener() instanceof GSYBaseVideoPlayer
                    ? (GSYBaseVideoPlayer) getGSYVideoManager().lastListener() : null;
            if (normal != null) {
                normal.backToNormal();
            } else {
                clearFullscreen(getViewGroup());
            }
        }
    }

    /** Called on the normal player: removes the full-screen copy and takes the playback back. */
    public void backToNormal() {
        ViewGroup vp = getViewGroup();
        if (vp == null) {
            return;
        }
        View oldF = vp.findViewById(getFullId());
        GSYVideoPlayer full = oldF instanceof GSYVideoPlayer ? (GSYVideoPlayer) oldF : null;
        // oldF may be null or not a GSYVideoPlayer; resolveNormalVideoShow still restores the bars
        // and the listener in that case.
        resolveNormalVideoShow(oldF, vp, full);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
        }
    }

    public void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (oldF != null && oldF.getParent() != null) {
            if (gsyVideoPlayer != null) {
                // Copied back, so what changed in full screen, such as the state or title, carries
                // over to the normal player.
                cloneParams(gsyVideoPlayer, this);
                if (gsyVideoPlayer.mTextureViewGroup != null && gsyVideoPlayer.mRenderView != null) {
                    gsyVideoPlayer.mTextureViewGroup.removeView(gsyVideoPlayer.mRenderView);
                    gsyVideoPlayer.mRenderView = null;
                }
            }
            vp.removeView(oldF);
        }
        clearFullscreen(vp);
        // lastListener was set to this player on entry, so the manager's events return here and
        // the slot is then emptied.
        getGSYVideoManager().setListener(getGSYVideoManager().lastListener());
        getGSYVideoManager().setLastListener(null);
        addTextureView();
        setStateAndUi(mCurrentState);
    }

    private void clearFullscreen(ViewGroup vp) {
        if (vp != null) {
            // Looked up again, so the call also works when no copy was found or it was already
            // removed.
            View full = vp.findViewById(getFullId());
            if (full != null) {
                vp.removeView(full);
            }
        }
        Context context = getContext();
        // These are this player's saved values; the copy carries the same ones, so calling from
        // either restores the same bars and flags.
        CommonUtil.showSupportActionBar(context, mActionBar, mStatusBar);
        CommonUtil.showNavKey(context, mSystemUiVisibility);
        if (mOrientationUtils != null) {
            // Turns the activity back to portrait when orientation handling turned it.
            mOrientationUtils.backToProtVideo();
        }
    }

    /** Copies what is playing, and how, from one player to another. */
    public void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        // Fields are assigned, so object fields such as mMapHeadData and mVideoAllCallBack end up
        // shared by both players.
        to.mUrl = from.mUrl;
        to.mOriginUrl = from.mOriginUrl;
        to.mTitle = from.mTitle;
        to.mCache = from.mCache;
        to.mLooping = from.mLooping;
        to.mSpeed = from.mSpeed;
        to.mNeedMute = from.mNeedMute;
        to.mHadPlay = from.mHadPlay;
        to.mHadPrepared = from.mHadPrepared;
        to.mPlayTag = from.mPlayTag;
        to.mPlayPosition = from.mPlayPosition;
        to.mSeekOnStart = from.mSeekOnStart;
        to.extra = from.extra;
        to.primaryDuration = from.primaryDuration;
        to.mMapHeadData = from.mMapHeadData;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mNeedShowWifiTip = from.mNeedShowWifiTip;
        to.mCurrentState = from.mCurrentState;
        // The title view is set directly, since copying mTitle alone does not change the text
        // shown.
        if (to.mTitleTextView != null) {
            to.mTitleTextView.setText(from.mTitle);
        }
    }

    /** Shows the shrink icon in full screen and the enlarge icon otherwise. */
    public void updateFullScreenButtonRes() {
        if (mFullscreenButton != null) {
            // Called on entry to full screen and by OrientationUtils.backToProtVideo.
            mFullscreenButton.setImageResource(mIfCurrentIsFullscreen ? R.drawable.video_shrink : R.drawable.video_enlarge);
        }
    }

    public void setNeedOrientationUtils(boolean needOrientationUtils) {
        mNeedOrientationUtils = needOrientationUtils;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }
}
