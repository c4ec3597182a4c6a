/*
 * Sends events to the Facebook SDK's internal logger only if this process was sampled and the
 * event name contains "gps"; others are dropped.
 */
package app.analytics.facebook

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.InternalAppEventsLogger
import kotlin.random.Random

class FacebookLogger(context: Context) {

    @JvmField
    val logger = InternalAppEventsLogger(context)

    companion object {
        const val GPS_SOURCE = "gps"
        // nextDouble() lies in [0, 1), so about one process in 10,000 logs.
        const val SAMPLE_RATE = 0.0001

        // Decided once per process: only a small fraction of processes log these events
        @JvmField
        val sampled = Random.nextDouble() <= SAMPLE_RATE
    }

    fun logEvent(eventName: String?, params: Bundle?) {
        if (sampled && isGpsEvent(eventName))
            logger.logEventImplicitly(eventName, params)
    }

    fun isGpsEvent(eventName: String?) = eventName?.contains(GPS_SOURCE) ?: false

}
