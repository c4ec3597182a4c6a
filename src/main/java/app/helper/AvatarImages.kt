/*
 * Builds image-loading options for a user's avatar. The profile's avatar URL is formatted, a
 * target size is set, and a default drawable chosen from the profile index shows while the image
 * loads. The small variant also uses that drawable on error and rounds the corners.
 */
package app.helper

import ai.ixvozo.commonlib.api.ImageUrlHelper
import ai.ixvozo.commonlib.glide.ImageOptions
import ai.ixvozo.commonres.R
import ai.ixvozo.database.account.UserProfile
import com.blankj.utilcode.util.SizeUtils
import kotlin.math.max
import kotlin.math.min

object AvatarImages {

    /**
     * The default size is 92, passed through SizeUtils.dp2px like the other sizes in this file.
     */
    fun buildAvatarRequest(
        userProfile: UserProfile,
        width: Int = SizeUtils.dp2px(92f),
        height: Int = SizeUtils.dp2px(92f)
    ): ImageOptions {
        val builder = ImageOptions.Builder()
            .url(ImageUrlHelper.formatUrl(userProfile.avatar))
        builder.width = width
        builder.height = height
        builder.placeholder = getDefaultAvatarRes(userProfile.index)
        return ImageOptions(builder)
    }

    fun buildSmallAvatarRequest(
        userProfile: UserProfile,
    ): ImageOptions {
        val builder = ImageOptions.Builder()
            .url(ImageUrlHelper.formatUrl(userProfile.avatar))
        builder.width = SizeUtils.dp2px(24f)
        builder.height = SizeUtils.dp2px(24f)
        builder.placeholder = getDefaultAvatarRes(userProfile.index)
        builder.error = getDefaultAvatarRes(userProfile.index)
        // A radius of 12dp is half the 24dp side, so the corners round into a full circle.
        builder.cornerRadius = SizeUtils.dp2px(12f)
        return ImageOptions(builder)
    }


    fun getAvatarRes(index: Int): Int {
        return getDefaultAvatarRes(index)
    }

    fun getDefaultAvatarRes(index: Int): Int {
        // Clamps the index into 0..4, so index 7 gives 4 and -3 gives 0. Each clamped value maps
        // to one of five drawables.
        val avatarIndex = min(max(index, 0), 4)
        return when (avatarIndex) {
            0 -> R.drawable.ic_default_avatar_blue
            1 -> R.drawable.ic_default_avatar_red
            2 -> R.drawable.ic_default_avatar_teal
            3 -> R.drawable.ic_default_avatar_purple
            4 -> R.drawable.ic_default_avatar_yellow
            else -> R.drawable.ic_default_avatar_blue
        }
    }
}
