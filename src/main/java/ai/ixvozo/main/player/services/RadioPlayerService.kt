/*
 * A service whose binder is a single PlayerController made with the service, so every client that
 * binds shares one controller. A start command with action "start" toggles play and pause, and
 * START_NOT_STICKY keeps the system from recreating the service after it is killed.
 */
package ai.ixvozo.main.player.services

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * The bound service behind radio and podcast playback: its binder is the PlayerController that
 * the player views attach to, and the notification's play button ("start") toggles it.
 */
class RadioPlayerService : Service() {

    /**
     * One instance for the service's life; every onBind returns this same object.
     */
    val controller = PlayerController(this)

    override fun onBind(intent: Intent): IBinder = controller

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (ACTION_START == intent?.action) {
            controller.togglePlayPause()
        }
        return START_NOT_STICKY
    }

    companion object {
        const val ACTION_START = "start"
    }
}
