/*
 * Binds one card into the thumbnail-with-progress layout. It picks a single tag icon, loads the
 * horizontal cover through the round-corner loader or shows a placeholder, and then fills in the
 * title, the progress bar and a title text size that depends on the device. The tag and cover
 * branches set visibility in every outcome, so a recycled view does not keep a stale tag or
 * placeholder.
 */
package ai.ixvozo.main.adapter

import ai.ixvozo.commonlib.glide.GlideUtils
import ai.ixvozo.commonlib.glide.ImageOptions
import ai.ixvozo.main.R
import ai.ixvozo.main.databinding.LayoutItemThumbnailWithProgressBinding
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.model.VideoCategoryItem
import android.view.View
import android.widget.ImageView
import helper.CornerRadiusHelper
import device.DeviceHelper

class ProgressCardHolder(
    val view: View,
    categoryItem: VideoCategoryItem?
) : VideoItemHolder(view, categoryItem) {

    override fun bindCard(position: Int, cardEntity: CardEntity) {
        // The binding is rebuilt from the held view on every call, and bind() looks up the child
        // views by id each time.
        val binding = LayoutItemThumbnailWithProgressBinding.bind(view)

        // 图片缩放方式
        binding.ivVideoCover.scaleType = ImageView.ScaleType.CENTER_CROP
        
        // 为 layoutVideoTop 应用 8dp 圆角
        CornerRadiusHelper.setCornerRadius(binding.layoutVideoTop, 8f)

        // Live 标签
        if (cardEntity.elements.isLive) {
            // Live takes precedence, so when isLive and showPlusLabel are both true only the live
            // icon is shown.
            binding.tvVideoTagPlus.visibility = View.VISIBLE
            binding.tvVideoTagPlus.setImageResource(R.drawable.ic_tag_live_small) // 使用 main 包的资源
        } else if (cardEntity.elements.showPlusLabel) {
            binding.tvVideoTagPlus.visibility = View.VISIBLE
            binding.tvVideoTagPlus.setImageResource(ai.ixvozo.commonres.R.drawable.ic_tag_plus)
        } else {
            binding.tvVideoTagPlus.visibility = View.GONE
        }
        // 图片
        cardEntity.elements?.horizontalUrl?.let {
            binding.icPlaceholder.visibility = View.GONE
            RoundCornerImageLoader.loadRoundImage(
                ImageOptions.Builder().url(it),
                GlideUtils, binding.ivVideoCover, binding.ivVideoCover.context
            )
        } ?: run {
            // Setting resource 0 clears any cover left from a previous card before the placeholder
            // appears.
            binding.ivVideoCover.setImageResource(0)
            binding.icPlaceholder.visibility = View.VISIBLE
        }
        
        // 标题
        binding.tvVideoTitleTop.text = cardEntity.elements?.title
        // 进度条 = 视频进度 第二个参数不传
        cardEntity.elements?.progress?.let {
            // The progress value goes through toInt(), so a fractional value such as 42.7 becomes
            // 42. When progress is null the bar keeps whatever value it already had.
            binding.pbVideo.progress = (it).toInt()
        }
        binding.tvVideoTitleTop.text = cardEntity.elements?.title

        // 根据手机分辨率设置文字大小
        val textSize = if (DeviceHelper.isMobile()) 14f else 16f
        // TextView.textSize is in sp, so the title is 14sp on mobile and 16sp otherwise.
        binding.tvVideoTitleTop.textSize = textSize
    }
}
