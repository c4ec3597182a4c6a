/*
 * Shows a profile avatar inside a bordered container. When a URL is given, the image view loads it
 * through GlideUtils; otherwise a text view shows the nickname's first character. setAvatar can be
 * called again and again, since every call sets both views' visibility and the kid tag, and it
 * returns the view for chaining. setBorderColor replaces the border drawable installed at
 * construction.
 */
package ai.ixvozo.commonres.widget

import ai.ixvozo.commonlib.glide.GlideUtils
import ai.ixvozo.commonlib.glide.ImageOptions
import ai.ixvozo.commonres.R
import ai.ixvozo.commonres.databinding.ViewLayoutProfileHomeTabBinding
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import helper.CornerRadiusHelper

class HomeTabKidsAvatarView constructor(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {
    private val binding: ViewLayoutProfileHomeTabBinding = ViewLayoutProfileHomeTabBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        binding.layoutRootImage.background =
            CornerRadiusHelper.createBorderDrawable(60f, R.color.transparent, R.color.pink_100, 1f)
    }

    /**
     * An empty URL switches to the text fallback: nickname "Mia" with no URL shows "M". An empty
     * nickname clears the text, so no letter from an earlier call remains.
     */
    fun setAvatar(avatarUrl: String, nickName: String, showKidTag: Boolean): HomeTabKidsAvatarView {
        if (TextUtils.isEmpty(avatarUrl)) {
            binding.profileIvPhoto.visibility = GONE
            binding.profileTvPhoto.visibility = VISIBLE
            if (nickName.isNotEmpty()) {
                val firstChar: String = nickName.substring(0, 1)
                binding.profileTvPhoto.text = firstChar
            } else {
                binding.profileTvPhoto.text = ""
            }
        } else {
            binding.profileIvPhoto.visibility = VISIBLE
            binding.profileTvPhoto.visibility = GONE

            GlideUtils.loadImage(
                binding.profileIvPhoto, context, ImageOptions.build {
                    url = avatarUrl
                }
            )
        }
        binding.profileTvKidTag.visibility = if (showKidTag) VISIBLE else GONE
        return this
    }

    fun setBorderColor(borderColor: Int) {
        // Keeps the 60f radius and 1f width used in init but uses a white_10 fill instead of
        // transparent, with borderColor passed where init passes the pink color resource.
        binding.layoutRootImage.background =
            CornerRadiusHelper.createBorderDrawable(60f, R.color.white_10, borderColor, 1f)
    }
}
