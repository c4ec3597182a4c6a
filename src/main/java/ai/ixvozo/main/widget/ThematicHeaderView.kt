/*
 * Builds a vertical header of a full-width 16:9 picture above a horizontal card strip.
 * updateBackGround loads the picture and updateList fills the strip. A strip click is passed as
 * onWatchNowClick, with the same position, card and list, to the listener held by the IBannerView
 * base.
 */
package ai.ixvozo.main.widget

import ai.ixvozo.commonlib.glide.GlideUtils
import ai.ixvozo.commonlib.glide.ImageOptions
import ai.ixvozo.main.adapter.ImageViewLoader
import ai.ixvozo.main.banner.IBannerView
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.databinding.ViewLayoutHeaderStaticImageBinding
import ai.ixvozo.main.model.VideoCategoryItem
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.cards.listener.WatchNowListener
import device.ScreenMetrics

/**
 * Header of a thematic page: the theme's 16:9 background picture above a strip of the theme's
 * banner cards; a card reports itself to the page as a watch-now click.
 */
class ThematicHeaderView : IBannerView<WatchNowListener> {

    private lateinit var binding: ViewLayoutHeaderStaticImageBinding
    private lateinit var strip: CommonHorizontalView

    constructor(context: Context) : super(context) {
        // Both constructors run initView, which must finish before updateBackGround or updateList
        // touch the lateinit fields.
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    private fun initView(context: Context) {
        orientation = VERTICAL
        binding = ViewLayoutHeaderStaticImageBinding.inflate(LayoutInflater.from(context), this, true)
        val params = binding.bgCover.layoutParams
        params.width = ScreenMetrics.getScreenWidth(context)
        // The height is the screen width divided by 16/9; a 1080-pixel-wide screen gives a
        // 607-pixel picture.
        params.height = (ScreenMetrics.getScreenWidth(context) / 1.7777778f).toInt()
        binding.bgCover.layoutParams = params
        strip = CommonHorizontalView(context).apply { setViewAllVisible(false) }
        strip.setOnItemClickListener(object : ItemClickListener2 {
            override fun onItemClick(position: Int, entity: CardEntity, list: List<CardEntity>?) {
                // With no listener set, the click is dropped.
                listener?.onWatchNowClick(position, entity, list)
            }
        })
        addView(strip)
    }

    override fun updateBackGround(url: String?) {
        // A null url keeps whatever picture was loaded before.
        if (url != null) {
            ImageViewLoader.loadImage(ImageOptions.Builder().url(url), GlideUtils, binding.bgCover, context)
        }
    }

    override fun updateList(categoryItem: VideoCategoryItem, list: List<CardEntity>) {
        strip.setTitle(categoryItem.headerTitle)
        strip.bindItems(categoryItem, list)
    }
}
