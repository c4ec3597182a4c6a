/*
 * Defines the player contract wrapped around a VOPlayer. It receives completion, error and
 * prepared events as a listener and reports state to a StateListener. It also covers setup,
 * surface binding, playback control, seeking, buffering and volume. PlayerHolder creates and
 * caches implementations of it.
 */
package app.player3;

import android.content.Context;

import app.player.config.PlayerConfig;
import app.player2.StateListener;

import com.telvanex.voplayer.VOPlayer;
import com.telvanex.voplayer.VOSurfaceView;

/**
 *
 * 播放器
 */
public interface VideoPlayer extends VOPlayer.OnCompletionListener,
  VOPlayer.OnErrorListener,
  VOPlayer.OnPreparedListener {

  void init(Context context, PlayerConfig cameraConfig);

  VOPlayer getPlayer();

  void setCallback(StateListener callback);

  void setSpeed(float speed, boolean emit);

  void setSpeedPlaying(float speed, boolean emit);

  void prepareAsync();

  void setDisplay(VOSurfaceView voSurfaceView);

  void start();

  /**
   * 从给定的毫秒位置开始播放
   */
  void startAt(long mSec);

  void pause();

  void stop();

  void release();

  void releaseSurface(VOSurfaceView voSurfaceView);

  void seekTo(long mSec);

  int getBufferedPercentage();

  long getCurrentPosition();

  long getDuration();

  boolean isPlaying();

  int getVideoHeight();

  int getVideoWidth();

  long getNetSpeed();

  /**
   * Receives buffering progress from the given VOPlayer as a percentage.
   */
  void onBufferingUpdate(VOPlayer voPlayer, int percent);

  void setMuted(boolean muted);

  void setVolume(float left, float right);
}
