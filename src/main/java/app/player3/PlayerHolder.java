/*
 * Holds one lazily created VideoPlayer behind static access; setPlayerClass must run before the
 * first getInstance, which builds the player reflectively.
 */
package app.player3;

import com.telvanex.voplayer.VOPlayer;

/**
 * 播放器容器
 */
public class PlayerHolder {
  public static VideoPlayer instance;
  public static Class<? extends VideoPlayer> playerClass;

  public static void reset() {
    if (instance != null) {
      VOPlayer player = instance.getPlayer();

      // An idle player is skipped; any other is reset, then released, before the reference is
      // dropped.
      if (player != null && player.getState() != VOPlayer.PlayerState.IDLE) {
        player.reset();
        player.release();
      }
    }

    instance = null;
  }
  /**
   * 容器获取实例
   */
  public static VideoPlayer getInstance() {
    if (instance != null) {
      return instance;
    }

    try {
      instance = playerClass.newInstance();
      return instance;
    } catch (InstantiationException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    }
    // Reached when reflection fails; instance stays null, so the next call tries again.
    return null;
  }

  public static void setPlayerClass(Class<? extends VideoPlayer> playerClass) {
    PlayerHolder.playerClass = playerClass;
  }
}
