/*
 * Supplies the Cast framework's configuration. getCastOptions builds notification, media and
 * launch options and combines them with RECEIVER_APP_ID into one CastOptions. The media
 * notification and the expanded controller both open ExpandedControlsActivity, and CastImagePicker
 * chooses artwork from the media metadata.
 */
package ai.ixvozo.voplayer.cast

import android.content.Context

import com.google.android.gms.cast.LaunchOptions
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.ImageHints
import com.google.android.gms.cast.framework.media.ImagePicker
import com.google.android.gms.cast.framework.media.MediaIntentReceiver
import com.google.android.gms.cast.framework.media.NotificationOptions
import com.google.android.gms.common.images.WebImage

class CastOptionsProvider : OptionsProvider {
    override fun getCastOptions(context: Context): CastOptions {
        val buttonActions = listOf(
            MediaIntentReceiver.ACTION_SKIP_NEXT,
            MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK,
            MediaIntentReceiver.ACTION_STOP_CASTING)
        // Indices into buttonActions for the compact notification view: 1 and 2 select toggle
        // playback and stop casting, so skip next appears only in the expanded notification.
        val compatButtonActionsIndices = intArrayOf(1, 2)
        val notificationOptions = NotificationOptions.Builder()
            .setActions(buttonActions, compatButtonActionsIndices)
            .setTargetActivityClassName(ExpandedControlsActivity::class.java.name)
            .build()
        val mediaOptions = CastMediaOptions.Builder()
            .setImagePicker(CastImagePicker())
            .setNotificationOptions(notificationOptions)
            .setExpandedControllerActivityClassName(ExpandedControlsActivity::class.java.name)
            .build()

        // Builds launch options marked as Android-receiver compatible; they are attached to the
        // CastOptions below.
        val launchOptions = LaunchOptions.Builder().setAndroidReceiverCompatible(true).build()

        return CastOptions.Builder()
            .setLaunchOptions(launchOptions)
            .setReceiverApplicationId(RECEIVER_APP_ID)
            .setCastMediaOptions(mediaOptions)
            .build()
    }

    /**
     * Returning null adds no session providers beyond the default Cast one.
     */
    override fun getAdditionalSessionProviders(appContext: Context): List<SessionProvider>? {
        return null
    }

    companion object {
        const val RECEIVER_APP_ID = "YOUR_RECEIVER_APP_ID"

    }

    class CastImagePicker : ImagePicker() {
        /**
         * Returns null when the metadata has no images, and a single image serves every hint.
         * Otherwise hint type 0 gets the first image and any other type gets the second. For
         * example, with three images and type 1, images[1] is returned.
         */
        override fun onPickImage(mediaMetadata: MediaMetadata?, type: ImageHints): WebImage? {
            if (!mediaMetadata!!.hasImages()) {
                return null
            }
            val images = mediaMetadata.images
            return if (images.size == 1) {
                images[0]
            } else {
                if (type.type == 0) {
                    images[0]
                } else images[1]
            }
        }
    }
}
