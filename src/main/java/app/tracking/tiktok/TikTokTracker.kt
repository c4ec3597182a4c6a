/*
 * Configures the TikTok Business SDK with fixed app IDs and debug mode, and sends one fixed
 * "testevent" with a single name property.
 */
package app.tracking.tiktok

import android.content.Context
import com.tiktok.TikTokBusinessSdk
import com.tiktok.appevents.base.TTBaseEvent

object TikTokTracker {

    fun initialize(context: Context) {
        val ttconfig = TikTokBusinessSdk.TTConfig(context)
                .setAppId("YOUR_APP_ID")
                .setTTAppId("YOUR_TIKTOK_APP_ID")
                .openDebugMode()

        TikTokBusinessSdk.initializeSdk(ttconfig)
    }

    /**
     * Nothing here checks that initialize ran first.
     */
    fun trackTestEvent() {
        TikTokBusinessSdk.trackTTEvent(TTBaseEvent.newBuilder("testevent")

                .addProperty("name", "testandroid")
                .build())

    }
}
