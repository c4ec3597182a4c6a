/*
 * Builds image options for a profile's avatar; a null profile or a null or empty avatar skips
 * formatUrl and passes a null url.
 */
package helper

import ai.ixvozo.commonlib.api.ImageUrlHelper
import ai.ixvozo.commonlib.glide.ImageOptions
import ai.ixvozo.database.account.UserProfile

object ProfileImageHelper {
    /** The profile's avatar (a path on the image host); no url when it has none. */
    @JvmStatic
    fun profileImageOptions(profile: UserProfile?): ImageOptions =
        ImageOptions.Builder().url(profile?.avatar?.takeIf { it.isNotEmpty() }?.let { ImageUrlHelper.formatUrl(it) }).build()
}
