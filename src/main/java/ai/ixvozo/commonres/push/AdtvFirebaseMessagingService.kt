/*
 * Handles Firebase Cloud Messaging callbacks: each incoming message becomes a system notification
 * that opens the splash activity, and each new token is saved and reported when a user is logged
 * in. The notification manager comes from the application context at construction. On API 26 and
 * up the channel is created in the init block, which runs after the field initializers, so the
 * manager already exists. Every notification uses one id and one channel, so a new message
 * replaces the one still shown.
 */
package ai.ixvozo.commonres.push

import ai.ixvozo.commonres.R
import ai.ixvozo.database.account.AccountManager
import account.GlobalDbUtil
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import app.crash.Logger
import config.DeviceConfig
import com.blankj.utilcode.util.Utils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import token.PushTokenReporter

class AdtvFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * The same id is used by createChannel and by the builder in showNotification, so both must
     * keep it.
     */
    private val channelId = "ae.dratazo.adtv"
    private val id = 1012
    private var notificationManager: NotificationManager = Utils.getApp().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    init {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            createChannel()
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChannel() {
        val notificationChannel = NotificationChannel(channelId, "pop_push", NotificationManager.IMPORTANCE_DEFAULT)
        notificationChannel.enableVibration(true)
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        notificationManager.createNotificationChannel(notificationChannel)
    }

    private fun showNotification(body: String, title: String, message: String) {
        val smallIcon = R.drawable.adtv_smaill_notification_logo
        val context = Utils.getApp()
        try {
            // The splash activity is looked up by name at runtime; if the class is missing,
            // Class.forName throws, the catch logs it and nothing is posted. Flags are 0 when
            // DeviceConfig.usesDefaultPendingFlags() is true, and otherwise UPDATE_CURRENT with
            // IMMUTABLE.
            val contentIntent = PendingIntent.getActivity(context, 0, Intent(this,
                Class.forName("ai.ixvozo.adtv.SplashActivity")),
                if (DeviceConfig.usesDefaultPendingFlags()) 0 else PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE);
            val notification: Notification = NotificationCompat.Builder(this, channelId)
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(contentIntent)
                .setSmallIcon(smallIcon)
                .setAutoCancel(true)
                .build()
            notificationManager.notify(id, notification)
        } catch (e: Exception) {
            Logger.debug(TAG, "Splash activity is not found")
        }
        // Runs whether or not the notification was posted; message is used only here.
        Logger.debug(TAG, "send notification body $body, title $title message $message")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Without a notification payload both values are null and toString() turns them into the
        // text "null"; the data map is only logged.
        val title = remoteMessage.notification?.title
        val content = remoteMessage.notification?.body
        showNotification(content.toString(), title.toString(), content.toString())
        val data = remoteMessage.data
        Logger.debug(TAG, "on message received title $title  content $content $data")
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The token is stored before the login check, so it is kept even when no one is logged in
        // and reporting is skipped.
        GlobalDbUtil.putValue(TOKEN_KEY, token)
        if (AccountManager.getInstance().isLoginSuccess()) {
            PushTokenReporter.report()
        }
        Logger.debug(TAG, "onNewToken")
    }

    companion object {
        const val TAG = "AdtvFirebaseMessagingService"
        const val TOKEN_KEY = "fms_third_push_token"
        const val TIME_KEY = "&time%"
    }
}
