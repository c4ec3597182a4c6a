/*
 * Builds an Android NotificationChannel from an id, a display name and an importance level.
 */
package app.notify;

import android.app.NotificationChannel;

//通知渠道
public final class NotificationChannels {

  public static NotificationChannel createChannel(String id, CharSequence name, int importance) {
    return new NotificationChannel(id, name, importance);
  }
}
