/*
 * initialize() has an empty body, so calling it does nothing.
 */
package app.notify;

// 通知帮助类
public final class NotificationHelper {

  public static void initialize() {}
}
