/*
 * Binds a CardEntity's layout config and content to three view-binding layouts: a single card, a
 * plain grid cell and a multiple-grid card. Sizing and content are set by separate functions.
 * applyCardAttr sets the top container's margin, size and corner radius from dimension resources
 * picked by card type and size. bindCardItem and bindMultipleGridItem fill titles, tags, progress
 * and the cover, and style circle cards. bindGridItem works out a two-column cell size from the
 * screen width before it fills text, cover and the plus or live badge.
 */
package app.cardbind

import ai.ixvozo.commonlib.glide.GlideUtils
import ai.ixvozo.commonlib.glide.ImageOptions
import ai.ixvozo.main.R
import ai.ixvozo.main.adapter.RoundCornerImageLoader
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.card.CardLayoutConfig
import ai.ixvozo.main.card.CardSize
import ai.ixvozo.main.card.CardType
import ai.ixvozo.main.card.FootLocation
import ai.ixvozo.main.databinding.ViewLayoutItemCardBinding
import ai.ixvozo.main.databinding.ViewLayoutItemGridBinding
import ai.ixvozo.main.databinding.ViewLayoutMultipleGridItemCardBinding
import ai.ixvozo.main.util.PageUtils
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import helper.CornerRadiusHelper
import device.ScreenMetrics
import device.DeviceHelper.isTablet
import app.helper.FontCache

/**
 * Reads type and size from the entity's layout config, then passes them to applyCardAttr, which
 * does all the sizing work.
 */
fun ViewLayoutItemCardBinding.bindCardLayout(
    context: Context,
    cardEntity: CardEntity,
    rank: Int
) {
    val cardType = cardEntity.layoutConfig.cardType
    val cardSize = cardEntity.layoutConfig.cardSize
    applyCardAttr(context, cardType, cardSize, rank)
}

/**
 * Sets only the top container's layout params and the corner radius of the container and the
 * cover. It leaves text, images and visibility untouched.
 */
fun ViewLayoutItemCardBinding.applyCardAttr(
    context: Context,
    cardType: CardType,
    cardSize: CardSize,
    rank: Int
) {
    // The cast needs layoutVideoTop's parent to supply MarginLayoutParams; any other params type
    // throws ClassCastException here.
    val params = layoutVideoTop.layoutParams as ViewGroup.MarginLayoutParams
    val cardAttr = CardLayoutConfig.getCardAttr(cardType, cardSize)
    // A marginStart of 0 means the attribute has no dimension resource, so no lookup is made and
    // the margin is set to 0. Writing 0 explicitly also clears a margin left by an earlier bind.
    if (cardAttr.marginStart != 0) {
        params.marginStart =
            context.resources.getDimensionPixelOffset(cardAttr.marginStart)
    } else params.marginStart = 0

    // On a TOP_TEN card whose rank equals 9, a dedicated dimension replaces the normal start
    // margin. This happens only when the card type gives a margin at all.
    if (rank == 9 && cardType == CardType.TOP_TEN && cardAttr.marginStart != 0) {
        params.marginStart =
            context.resources.getDimensionPixelOffset(R.dimen.start_margin_top_ten_9)
    }
    // The same radius is applied to the container and to the cover inside it, so both shapes
    // match.
    CornerRadiusHelper.setCornerRadius(layoutVideoTop, cardAttr.radius)
    CornerRadiusHelper.setCornerRadius(ivVideoCover, cardAttr.radius)

    // width and height are dimension resource ids. getDimensionPixelOffset turns each into whole
    // pixels by truncating.
    params.width = context.resources.getDimensionPixelOffset(cardAttr.width)
    params.height = context.resources.getDimensionPixelOffset(cardAttr.height)
    // Assigning the params back to the view makes it request a new layout, so the new margin and
    // size take effect.
    layoutVideoTop.layoutParams = params
}

fun ViewLayoutMultipleGridItemCardBinding.prepareMultipleGridCard(
    context: Context,
    category: CardEntity,
    rank: Int
) {
    val params = layoutVideoTop.layoutParams as ViewGroup.MarginLayoutParams
    val cardType = category.layoutConfig.cardType
    val cardSize = category.layoutConfig.cardSize
    val cardAttr = CardLayoutConfig.getCardAttr(cardType, cardSize)
}

/**
 * Fills a single card's content: footer titles, progress bar, tags, cover image, the rank badge
 * for TOP_TEN, and extra styling for CIRCLE cards. The rank parameter is used only for the rank
 * badge.
 */
fun ViewLayoutItemCardBinding.bindCardItem(
    rank: Int,
    context: Context,
    category: CardEntity
) {
    // With a null or empty titleType, the whole footer is hidden and no title view is touched.
    if (!category.layoutConfig.titleType.isNullOrEmpty()) {
        layoutVideoBottom.visibility = View.VISIBLE
        val footLocation = category.layoutConfig.footLocation
        // With no footLocation, the footer uses FootLocation.START's gravity.
        footLocation?.let {
            layoutVideoBottom.gravity = footLocation.gravity
        } ?: run {
            val defaultLocation = FootLocation.START
            layoutVideoBottom.gravity = defaultLocation.gravity
        }
        // Maps titleType positions to the three fixed slots. Entries past index 2 find no view, so
        // the safe calls below skip them.
        val titleTextViews = mapOf(
            0 to tvVideoTitleTop,
            1 to tvVideoTitleMiddle,
            2 to tvVideoTitleBottom
        )
        // All slots are hidden first, so only positions named in titleType become visible. For
        // example, ["subtitle", "title"] shows the subtitle in the top slot and the title in the
        // middle slot, and leaves the bottom slot gone.
        titleTextViews.forEach { (_, textView) ->
            textView.visibility = View.GONE
        }
        category.layoutConfig.titleType?.forEachIndexed { index, type ->
            val titleTextView = titleTextViews[index]
            titleTextView?.visibility = View.VISIBLE
            when (type) {
                "title" -> {
                    titleTextViews[index]?.text = category.elements.title
                    // textSize set from Kotlin is in sp. On tablets the title is 14 sp in the
                    // regular font, and on phones it is 16 sp in bold.
                    titleTextViews[index]?.textSize = if (isTablet()) 14f else 16f
                    titleTextViews[index]?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            ai.ixvozo.commonres.R.color.white_text_87
                        )
                    )
                    if (isTablet()) {
                        titleTextViews[index]?.typeface = FontCache.getRegularFont()
                    } else {
                        titleTextViews[index]?.typeface = FontCache.getBoldFont()
                    }
                    // isAllCaps is reset here because the same slot may have shown an uppercase
                    // subtitle in an earlier bind.
                    titleTextViews[index]?.isAllCaps = false
                    titleTextViews[index]?.maxLines = 1
                }

                "subtitle" -> {
                    titleTextViews[index]?.text = category.elements.subTitle
                    titleTextViews[index]?.textSize = if (isTablet()) 12f else 14f
                    titleTextViews[index]?.isAllCaps = true
                    titleTextViews[index]?.typeface = FontCache.getRegularFont()
                    titleTextViews[index]?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            ai.ixvozo.commonres.R.color.white_text_50
                        )
                    )
                }

                "description" -> {
                    titleTextViews[index]?.text = category.elements.extraInfo
                    titleTextViews[index]?.textSize = if (isTablet()) 12f else 14f
                    titleTextViews[index]?.isAllCaps = false
                    titleTextViews[index]?.typeface = FontCache.getRegularFont()
                    titleTextViews[index]?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            ai.ixvozo.commonres.R.color.white_text_50
                        )
                    )
                }

                else -> {}
            }
        }
    } else {
        layoutVideoBottom.visibility = View.GONE
    }

    // The progress value is passed through toInt, so any fractional part is dropped. For example,
    // 42.9 becomes 42.
    if (category.layoutConfig.showProgress) {
        pbVideo.visibility = View.VISIBLE
        pbVideo.progress = category.elements.progress.toInt()
    } else pbVideo.visibility = View.GONE

    // A non-empty kind takes precedence: the centred tag shows textTag, and showTagStart is
    // ignored. TextUtils.isEmpty treats null the same as an empty string.
    if (!TextUtils.isEmpty(category.layoutConfig.kind)) {
        tvVideoTag.visibility = View.GONE
        tvVideoTagCenter.visibility = View.VISIBLE
        tvVideoTagCenter.text = category.elements.textTag
    } else {
        tvVideoTagCenter.visibility = View.GONE
        if (category.layoutConfig.showTagStart) {
            tvVideoTag.visibility = View.VISIBLE
            tvVideoTag.text = category.elements.textTag
        } else {
            tvVideoTag.visibility = View.GONE
        }
    }
    // Plus is checked before live, so an item flagged both shows the plus icon. With showTagEnd on
    // but neither flag set, the badge ends up hidden.
    if (category.layoutConfig.showTagEnd) {
        tvVideoTagPlus.visibility = View.VISIBLE
        if (category.elements.isPlus) {
            tvVideoTagPlus.visibility = View.VISIBLE
            tvVideoTagPlus.setImageResource(ai.ixvozo.commonres.R.drawable.ic_tag_plus)
        } else if (category.elements.isLive) {
            tvVideoTagPlus.visibility = View.VISIBLE
            tvVideoTagPlus.setImageResource(R.drawable.ic_tag_live_small)
        } else {
            tvVideoTagPlus.visibility = View.GONE
        }
    } else {
        tvVideoTagPlus.visibility = View.GONE
    }
    // The cover loads only when a horizontal URL exists. Otherwise no load starts and ivVideoCover
    // is left as it is.
    category.elements?.getHorizontalUrl()?.let {
        RoundCornerImageLoader.loadRoundImage(
            ImageOptions.Builder().url(it),
            GlideUtils,
            ivVideoCover,
            context
        )
    }
    // The rank badge is hidden first, then shown only for TOP_TEN. Its icon comes from PageUtils
    // for the given rank.
    ivVideoRate.visibility = View.GONE
    if (category.layoutConfig.cardType == CardType.TOP_TEN) {
        ivVideoRate.setImageResource(PageUtils.getRankIconRes(context, rank))
        ivVideoRate.visibility = View.VISIBLE
    }
    // Circle cards get a white_10 background, centred footer and titles, up to two lines per
    // title, and FIT_CENTER so the whole image stays visible. Every other type uses CENTER_CROP,
    // which fills the frame and crops the overflow.
    if (CardType.CIRCLE == category.layoutConfig.cardType) {
        SizeUtils.dp2px(8f)
        layoutVideoTop.setBackgroundColor(
            ContextCompat.getColor(
                context,
                ai.ixvozo.commonres.R.color.white_10
            )
        )
        layoutVideoBottom.gravity = Gravity.CENTER
        tvVideoTitleMiddle.gravity = Gravity.CENTER
        tvVideoTitleTop.gravity = Gravity.CENTER
        tvVideoTitleBottom.gravity = Gravity.CENTER
        tvVideoTitleMiddle.maxLines = 2
        tvVideoTitleTop.maxLines = 2
        tvVideoTitleBottom.maxLines = 2
        ivVideoCover.scaleType = ImageView.ScaleType.FIT_CENTER
    } else ivVideoCover.scaleType = ImageView.ScaleType.CENTER_CROP
}

/**
 * Sizes the grid cell's cover, then writes title, extra info and tag text directly, with no
 * visibility changes for those views.
 */
fun ViewLayoutItemGridBinding.bindGridItem(context: Context, category: CardEntity) {
    // The cover's existing layout params are reused and only their width and height are
    // overwritten.
    val params = layoutCover.layoutParams
    // two columns across the screen, cover kept at a 336:189 ratio
    val width = (ScreenMetrics.getScreenWidth(root.context) - SizeUtils.dp2px(96f)) / 2
    // The width is multiplied before dividing, so integer division loses less. For example, a 1080
    // px screen with 96 dp equal to 288 px gives a width of (1080 - 288) / 2 = 396 and a height of
    // 396 * 189 / 336 = 222.
    val height = width * 189 / 336
    params.width = width
    params.height = height
    layoutCover.layoutParams = params

    tvVideoTitleMiddle.text = category.elements.title
    tvVideoTitleBottom.text = category.elements.extraInfo
    tvVideoTag.text = category.elements.textTag

    category.elements?.getHorizontalUrl()?.let {
        RoundCornerImageLoader.loadRoundImage(
            ImageOptions.Builder().url(it),
            GlideUtils,
            ivVideoCover,
            context
        )
    }
    // This badge has no showTagEnd switch: plus wins over live, and with neither flag set the
    // badge is hidden.
    if (category.elements.isPlus) {
        tvVideoTagPlus.visibility = View.VISIBLE
        tvVideoTagPlus.setImageResource(ai.ixvozo.commonres.R.drawable.ic_tag_plus)
    } else if (category.elements.isLive) {
        tvVideoTagPlus.visibility = View.VISIBLE
        tvVideoTagPlus.setImageResource(R.drawable.ic_tag_live_small)
    } else {
        tvVideoTagPlus.visibility = View.GONE
    }
}


/**
 * Binds the same way as bindCardItem, with three differences: the title is always bold whatever
 * the device, there is no rank badge, and the cover's scale type is never set.
 */
fun ViewLayoutMultipleGridItemCardBinding.bindMultipleGridItem(
    rank: Int,
    context: Context,
    category: CardEntity
) {
    if (!category.layoutConfig.titleType.isNullOrEmpty()) {
        layoutVideoBottom.visibility = View.VISIBLE
        val footLocation = category.layoutConfig.footLocation
        footLocation?.let {
            layoutVideoBottom.gravity = footLocation.gravity
        } ?: run {
            val defaultLocation = FootLocation.START
            layoutVideoBottom.gravity = defaultLocation.gravity
        }
        val titleTextViews = mapOf(
            0 to tvVideoTitleTop,
            1 to tvVideoTitleMiddle,
            2 to tvVideoTitleBottom
        )
        titleTextViews.forEach { (_, textView) ->
            textView.visibility = View.GONE
        }
        category.layoutConfig.titleType?.forEachIndexed { index, type ->
            val titleTextView = titleTextViews[index]
            titleTextView?.visibility = View.VISIBLE
            when (type) {
                "title" -> {
                    titleTextViews[index]?.text = category.elements.title
                    titleTextViews[index]?.textSize = if (isTablet()) 14f else 16f
                    titleTextViews[index]?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            ai.ixvozo.commonres.R.color.white_text_87
                        )
                    )
                    // Unlike bindCardItem, there is no tablet check here, so the title font is
                    // bold on every device.
                    titleTextViews[index]?.typeface = FontCache.getBoldFont()
                    titleTextViews[index]?.isAllCaps = false
                    titleTextViews[index]?.maxLines = 1
                }

                "subtitle" -> {
                    titleTextViews[index]?.text = category.elements.subTitle
                    titleTextViews[index]?.textSize = if (isTablet()) 12f else 14f
                    titleTextViews[index]?.isAllCaps = true
                    titleTextViews[index]?.typeface = FontCache.getRegularFont()
                    titleTextViews[index]?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            ai.ixvozo.commonres.R.color.white_text_50
                        )
                    )
                }

                "description" -> {
                    titleTextViews[index]?.text = category.elements.extraInfo
                    titleTextViews[index]?.textSize = if (isTablet()) 12f else 14f
                    titleTextViews[index]?.isAllCaps = false
                    titleTextViews[index]?.typeface = FontCache.getRegularFont()
                    titleTextViews[index]?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            ai.ixvozo.commonres.R.color.white_text_50
                        )
                    )
                }

                else -> {}
            }
        }
    } else {
        layoutVideoBottom.visibility = View.GONE
    }

    if (category.layoutConfig.showProgress) {
        pbVideo.visibility = View.VISIBLE
        pbVideo.progress = category.elements.progress.toInt()
    } else pbVideo.visibility = View.GONE

    // The same precedence applies as in the single card: a non-empty kind shows the centred tag
    // and hides the start tag.
    if (!TextUtils.isEmpty(category.layoutConfig.kind)) {
        tvVideoTag.visibility = View.GONE
        tvVideoTagCenter.visibility = View.VISIBLE
        tvVideoTagCenter.text = category.elements.textTag
    } else {
        tvVideoTagCenter.visibility = View.GONE
        if (category.layoutConfig.showTagStart) {
            tvVideoTag.visibility = View.VISIBLE
            tvVideoTag.text = category.elements.textTag
        } else {
            tvVideoTag.visibility = View.GONE
        }
    }
    if (category.layoutConfig.showTagEnd) {
        tvVideoTagPlus.visibility = View.VISIBLE
        if (category.elements.isPlus) {
            tvVideoTagPlus.visibility = View.VISIBLE
            tvVideoTagPlus.setImageResource(ai.ixvozo.commonres.R.drawable.ic_tag_plus)
        } else if (category.elements.isLive) {
            tvVideoTagPlus.visibility = View.VISIBLE
            tvVideoTagPlus.setImageResource(R.drawable.ic_tag_live_small)
        } else {
            tvVideoTagPlus.visibility = View.GONE
        }
    } else {
        tvVideoTagPlus.visibility = View.GONE
    }
    category.elements?.getHorizontalUrl()?.let {
        RoundCornerImageLoader.loadRoundImage(
            ImageOptions.Builder().url(it),
            GlideUtils,
            ivVideoCover,
            context
        )
    }
    // Circle styling here does not set the scale type, so the cover keeps whatever scale type it
    // already has.
    if (CardType.CIRCLE == category.layoutConfig.cardType) {
        SizeUtils.dp2px(8f)
        layoutVideoTop.setBackgroundColor(
            ContextCompat.getColor(
                context,
                ai.ixvozo.commonres.R.color.white_10
            )
        )
        layoutVideoBottom.gravity = Gravity.CENTER
        tvVideoTitleMiddle.gravity = Gravity.CENTER
        tvVideoTitleTop.gravity = Gravity.CENTER
        tvVideoTitleBottom.gravity = Gravity.CENTER
        tvVideoTitleMiddle.maxLines = 2
        tvVideoTitleTop.maxLines = 2
        tvVideoTitleBottom.maxLines = 2
    }
}
