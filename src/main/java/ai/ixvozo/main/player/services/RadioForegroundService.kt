package ai.ixvozo.main.player.services

import ai.ixvozo.commonlib.glide.GlideUtils
import ai.ixvozo.main.HomeContainerActivity
import ai.ixvozo.main.R
import ai.ixvozo.videoplayer.utils.MainDispatcher
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.IBinder
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import q1.TaskRemoveListener
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import device.DeviceHelper
import app.crash.Logger

/**
 * A foreground service that displays a notification related to an online radio streaming to ensure
 * the operating system does not kill this service if the app goes in the background.
 */
class RadioForegroundService : Service() {

	override fun onBind(intent: Intent): IBinder? {
		return null
	}

	override fun onCreate() {
		super.onCreate()
		Logger.e(LOG_TAG, "onCreate:")
	}

	override fun onDestroy() {
		Logger.e(LOG_TAG, "onDestroy:")
		// true also removes the notification when the service stops.
		stopForeground(true)
		super.onDestroy()
	}

	override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
		// Every start, including repeated starts of a running service, rebuilds the notification
		// and calls startForeground again. The startForegroundService calls below depend on this
		// to promote the service on API 26+.
		updateNotification(intent)
		// Returns whatever the default start mode of Service is.
		return super.onStartCommand(intent, flags, startId)
	}

	fun updateNotification(intent: Intent?) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Create the NotificationChannel, but only on API 26+ because
			// the NotificationChannel class is new and not in the support library
			val channel = NotificationChannel(
				CHANNEL_ID,
				"radio",
				NotificationManager.IMPORTANCE_LOW
			)
			// Public visibility lets the full notification show on the lock screen.
			channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
			channel.setShowBadge(false)
			// The manager is only fetched on API 26+, so the field stays null on older versions.
			notificationManager = Utils.getApp().getSystemService(NotificationManager::class.java)
			notificationManager?.createNotificationChannel(channel)
		}

		// Create the remote views. They are made anew for each update: RemoteViews keeps every
		// action set on it, so views reused across updates would grow with each one.
		remoteViews = RemoteViews(packageName, R.layout.player_live_radio_notify)

		// Radio actions.
		val startIntent = createStartPendingIntent()
		// The click always targets RadioPlayerService with the action "start", whatever the
		// current play state is.
		remoteViews?.setOnClickPendingIntent(R.id.start, startIntent)

		// Get data from intent.
		if (intent != null) {
			// Missing boolean extras default to false, so a start without extras shows the pause
			// drawable.
			isLive = intent.getBooleanExtra(EXTRA_IS_LIVE_NAME, false)
			if (intent.hasExtra(EXTRA_CHANNEL_NAME)) {
				intent.getStringExtra(EXTRA_CHANNEL_NAME)?.let { channelName = it }
			} else {
				// A missing extra clears the name. An extra that is present but null keeps the
				// previous value from the companion field.
				channelName = ""
			}
			if (intent.hasExtra(EXTRA_PROGRAM_NAME)) {
				intent.getStringExtra(EXTRA_PROGRAM_NAME)?.let { programName = it }
			} else {
				programName = ""
			}
			isPlaying = intent.getBooleanExtra(EXTRA_STATE_NAME, false)

			// Set radio name and program.
			remoteViews?.setTextViewText(R.id.title, channelName)
			remoteViews?.setTextViewText(R.id.subtitle, programName)
			// TextUtils.isEmpty treats null and "" alike, so an unset name hides its view.
			remoteViews?.setViewVisibility(R.id.title, if(!TextUtils.isEmpty(channelName)) View.VISIBLE else View.GONE)
			remoteViews?.setViewVisibility(R.id.subtitle, if(!TextUtils.isEmpty(programName)) View.VISIBLE else View.GONE)
			// The divider shows only when both the channel name and the program name are
			// non-empty.
			remoteViews?.setViewVisibility(R.id.title_divider, if(!TextUtils.isEmpty(channelName) && !TextUtils.isEmpty(programName)) View.VISIBLE else View.GONE)

			// Set start/stop drawable.
			remoteViews?.setImageViewResource(
				R.id.start,
				if (isPlaying) ai.ixvozo.videoplayer.R.drawable.video_click_play_selector else if (isLive) ai.ixvozo.videoplayer.R.drawable.live_click_pause_selector else ai.ixvozo.videoplayer.R.drawable.video_click_pause_selector
			)
		}

		// Build the intent notification to open the app when pressed.
		val notificationIntent = Intent(this, HomeContainerActivity::class.java)
		// Build the notification pending intent. FLAG_UPDATE_CURRENT flag means if there will be
		// pending intent in system, the extra data will be updated. Else a new pending intent will
		// be created having the given extra data.
		val notificationPendingIntent = TaskStackBuilder.create(this).run {
			addNextIntentWithParentStack(notificationIntent)
			// Request code 0 with FLAG_UPDATE_CURRENT makes every rebuild reuse one pending
			// intent. FLAG_IMMUTABLE keeps its contents fixed.
			getPendingIntent(
				0,
				PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
			)
		}

		// Build the notification.
		val notification = NotificationCompat.Builder(
			Utils.getApp(),
			CHANNEL_ID
		).apply {
			setContentTitle(channelName)
			setCustomBigContentView(remoteViews)
			// Only on that one tablet model is the notification tinted and given the alternate
			// small icon.
			setSmallIcon(if (isSamsungX906B()) ai.ixvozo.commonres.R.drawable.ic_adtv else ai.ixvozo.commonres.R.drawable.adtv_smaill_notification_logo)
			if (isSamsungX906B()) {
				setColor(Color.parseColor("#222127"))
			}
			setVisibility(Notification.VISIBILITY_PUBLIC)
			setContentIntent(notificationPendingIntent)
			setAutoCancel(true)
		}.build()

		// Run in the foreground with the notification.
		startForeground(NOTIFICATION_ID, notification)

		// If intent has extra data, bind it with the notification.
		intent?.let {
			// This local isLive shadows the companion field. It reads the same extra with the same
			// default, so both always agree for one intent.
			val isLive = intent.getBooleanExtra(EXTRA_IS_LIVE_NAME, false)
			// Logo size depends on live mode and on the device helper's flag.
			val logoWidth =
				if (isLive || !DeviceHelper.useSmallLogo()) SizeUtils.dp2px(72f) else SizeUtils.dp2px(40f)
			val logoHeight =
				if (isLive || DeviceHelper.useSmallLogo()) SizeUtils.dp2px(40f) else SizeUtils.dp2px(72f)
			// Update the icon.
			if (remoteViews != null) {
				val url = intent.getStringExtra(EXTRA_LOGO)
				if (url != null) {
					logoUrl = url
					GlideUtils.loadLogo(
						Utils.getApp(),
						logoWidth,
						logoHeight,
						remoteViews!!,
						R.id.iv_channel_logo,
						notification,
						NOTIFICATION_ID,
						url
					)
				} else {
					// No logo: show the placeholder.
					remoteViews?.setImageViewResource(
						R.id.iv_channel_logo,
						ai.ixvozo.commonres.R.drawable.ic_placeholder_small
					)
				}
			}
		}
	}


	/**
	 * Creates a play/pause pending intent for the player to resume/pause live radio.
	 */
	private fun createStartPendingIntent(): PendingIntent {
		// Build the start intent. This will be received by the RadioPlayerService
		val startIntent = Intent(
			this,
			RadioPlayerService::class.java
		).setAction("start").let {
			// Create the pending intent.
			PendingIntent.getService(
				this,
				1001,
				it,
				PendingIntent.FLAG_MUTABLE
			)
		}
		return startIntent
	}

	/**
	 * 判断是否为三星X906B平板，在该设备上直接用setSmallIcon设置台标图标
	 */
	fun isSamsungX906B(): Boolean {
		// The tablet check, the model "SM-X906B" and the manufacturer "samsung" must all match.
		// The string comparisons ignore case.
		return DeviceUtils.isTablet() && "SM-X906B".equals(
			DeviceUtils.getModel(),
			ignoreCase = true
		) && "samsung".equals(Build.MANUFACTURER, ignoreCase = true)
	}

	override fun onTaskRemoved(rootIntent: Intent?) {
		super.onTaskRemoved(rootIntent)
		// The listener is static and outlives the service until setOnTaskRemove replaces it or
		// clears it with null.
		taskRemoveListener?.onTaskRemove()
	}



	companion object {
		private const val LOG_TAG = "RadioForegroundService"
		const val CHANNEL_ID = "channel_radio"
		const val NOTIFICATION_ID = 100
		fun setOnTaskRemove(listener: TaskRemoveListener?) {
			taskRemoveListener = listener
		}
		var taskRemoveListener: TaskRemoveListener? = null
			private set
		const val EXTRA_LOGO = "extra.logo"
		const val EXTRA_CHANNEL_NAME = "extra.channel.name"
		const val EXTRA_PROGRAM_NAME = "extra.program.name"
		const val EXTRA_STATE_NAME = "extra.state.name"
		const val EXTRA_IS_LIVE_NAME = "extra.isLive.name"
		var remoteViews: RemoteViews? = null
		var logoUrl: String? = null
		var channelName: String? = null
		var programName: String? = null
		var isPlaying = false
		var isLive = false
		var notificationManager: NotificationManager? = null

		fun startPlainServiceOnUi(context: Context) {
			// Posting to the UI thread lets callers start the service from any thread.
			MainDispatcher.runOnUI { startPlainService2(context) }
		}

		/**
		 * Starts the Radio foreground service with the given notification values on the UI thread.
		 */
		fun startWithExtrasOnUi(
			context: Context,
			logoUrl: String?,
			channelName: String?,
			programName: String?,
			isPlaying: Boolean = false,
			isLive: Boolean = false
		) {
			MainDispatcher.runOnUI {
				startWithExtras(
					context,
					logoUrl,
					channelName,
					programName,
					isPlaying,
					isLive
				)
			}
		}

		private fun startPlainService2(context: Context) {
			val serviceIntent = Intent(context, RadioForegroundService::class.java)
			// From API 26, startForegroundService requires that the service call startForeground
			// soon, which onStartCommand does.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				context.startForegroundService(serviceIntent)
			} else {
				context.startService(serviceIntent)
			}
		}

		/**
		 * Starts the foreground service with data
		 */
		fun startWithExtras(
			context: Context,
			logoUrl: String?,
			channelName: String?,
			programName: String?,
			isPlaying: Boolean,
			isLive: Boolean
		) {
			val serviceIntent = Intent(context, RadioForegroundService::class.java)
			// Add extra data to the intent only if they are provided.
			logoUrl?.let {
				serviceIntent.putExtra(EXTRA_LOGO, it)
				// The companion cache is written here, before the service starts, and again when
				// the service reads the extra.
				Companion.logoUrl = logoUrl
			}
			// Null names are left out of the intent, so the service clears that field rather than
			// keeping the old one.
			channelName?.let { serviceIntent.putExtra(EXTRA_CHANNEL_NAME, channelName) }
			programName?.let { serviceIntent.putExtra(EXTRA_PROGRAM_NAME, programName) }
			serviceIntent.putExtra(EXTRA_STATE_NAME, isPlaying)
			serviceIntent.putExtra(EXTRA_IS_LIVE_NAME, isLive)

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				context.startForegroundService(serviceIntent)
			} else {
				context.startService(serviceIntent)
			}
		}

		/**
		 * Stops the Radio foreground service.
		 */
		fun stop(context: Context) {
			// stopService works without a running instance and simply has no effect then.
			context.stopService(Intent(context, RadioForegroundService::class.java))
		}
	}
}
