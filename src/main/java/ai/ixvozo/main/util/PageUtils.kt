/*
 * Small helpers for rows, banners and players that do not depend on each other: the kids-mode
 * test, opening and sharing links, on-screen and right-to-left checks, rank badges, item spacing,
 * and picking image URLs from a card's attachments. Every image URL getter goes through urlOf. It
 * takes the first attachment whose name matches the image type and turns its value into a full URL
 * through ImageUrlHelper.
 */
package ai.ixvozo.main.util

import ai.ixvozo.commonlib.api.ImageUrlHelper
import ai.ixvozo.main.R
import ai.ixvozo.main.player.utils.RightSpacesItemDecoration
import ai.ixvozo.main.widget.TabMode
import ai.ixvozo.videores.api.response.ImageType
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.model.catalog.AssetAttachment
import app.ui.isRtl
import app.web.WebViewHelper
import com.blankj.utilcode.util.SizeUtils

/**
 * Small page helpers shared by the home rows, banners and players.
 */
object PageUtils {
    /** Width over height of a 16:9 banner. */
    const val RATIO_16_9 = 16f / 9f

    /**
     * Indexed by zero-based rank position. getRankIconRes returns 0, meaning no drawable, for any
     * position outside 0..9, such as 10 or -1.
     */
    private val rankIcons = intArrayOf(
        R.drawable.ic_numbers_0, R.drawable.ic_numbers_1, R.drawable.ic_numbers_2,
        R.drawable.ic_numbers_3, R.drawable.ic_numbers_4, R.drawable.ic_numbers_5,
        R.drawable.ic_numbers_6, R.drawable.ic_numbers_7, R.drawable.ic_numbers_8,
        R.drawable.ic_numbers_9
    )

    /** True for the two kids modes. */
    @JvmStatic
    fun isKidsMode(mode: TabMode): Boolean = mode == TabMode.KID_GUEST || mode == TabMode.KID_AUTHORISED

    /** Opens a card's link (its api path) outside the app. */
    @JvmStatic
    fun openLink(activity: Activity, url: String) = WebViewHelper.openUrl(activity, url)

    /** Offers the share URL to other apps, under the chooser title given. */
    @JvmStatic
    fun share(activity: Activity, url: String, title: String) {
        // A plain-text send intent: the title goes in the subject and the URL is the body text.
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, title)
            .putExtra(Intent.EXTRA_TEXT, url)
        // The chooser lets the user pick the target app, and the title is also shown as the
        // chooser's heading.
        activity.startActivity(Intent.createChooser(intent, title))
    }

    /** True while some part of the view is on screen. */
    @JvmStatic
    fun isVisibleOnScreen(view: View): Boolean = view.isShown && view.getGlobalVisibleRect(Rect())

    /**
     * Delegates to the view extension of the same name.
     */
    @JvmStatic
    fun isRtl(view: View): Boolean = view.isRtl

    /** Rank badge of a top-ten card; position is zero-based (0 is the first rank). */
    @JvmStatic
    fun getRankIconRes(context: Context, position: Int): Int =
        if (position in rankIcons.indices) rankIcons[position] else 0

    /** Puts [dp] of space after each item of the list. */
    @JvmStatic
    fun applyItemSpacing(recyclerView: RecyclerView, dp: Float) {
        // The dp value is converted to pixels once, when this is called. Each call adds another
        // decoration, so calling it twice on one list doubles the gap.
        recyclerView.addItemDecoration(RightSpacesItemDecoration(SizeUtils.dp2px(dp)))
    }

    /**
     * Square image, or null when the list is null or has no square attachment.
     */
    @JvmStatic
    fun coverUrl(attachments: List<AssetAttachment>?): String? = urlOf(attachments, ImageType.SQUARE)

    /**
     * Also the square image, the same as coverUrl.
     */
    fun getSeasonLogoUrl(attachments: List<AssetAttachment>?): String? = urlOf(attachments, ImageType.SQUARE)

    fun getRecommendationLogoUrl(attachments: List<AssetAttachment>?): String? = urlOf(attachments, ImageType.SQUARE)

    /**
     * Logo image, or null when there is none.
     */
    fun getLogoUrl(attachments: List<AssetAttachment>?): String? = urlOf(attachments, ImageType.LOGO)

    /**
     * Same result as getLogoUrl.
     */
    fun getImageUrl(attachments: List<AssetAttachment>?): String? = urlOf(attachments, ImageType.LOGO)

    /** The first attachment of that image type, as a full image URL. */
    private fun urlOf(attachments: List<AssetAttachment>?, type: ImageType): String? =
        attachments?.firstOrNull { it.name == type.type }?.value?.let { ImageUrlHelper.formatUrl(it) }
}
