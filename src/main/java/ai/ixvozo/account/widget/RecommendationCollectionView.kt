/*
 * A vertical list of titled collections, each a horizontal row of titles that toggle a tick when
 * tapped. The shared selectedIds set is the only record of what is ticked. Each bind reads it to
 * draw the tick, and each tap adds or removes the title's external id and then calls
 * onSelectionChanged. clearAll empties the set and rebinds the rows, so every tick disappears.
 */
package ai.ixvozo.account.widget

import adapter.BindingListAdapter
import ai.ixvozo.account.api.response.ProfileAvatarResponse
import ai.ixvozo.account.databinding.ViewLayoutProfileRecommendationCollectionBinding
import ai.ixvozo.account.databinding.ViewLayoutRecommendationBinding
import ai.ixvozo.account.databinding.ViewLayoutRecommendationItemBinding
import ai.ixvozo.commonlib.api.ImageUrlHelper
import ai.ixvozo.commonlib.glide.GlideUtils
import ai.ixvozo.commonlib.glide.ImageOptions
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.catalog.ItemDetail
import app.ui.setDebounceClickListener

/**
 * The recommendation collections, each a titled row of titles to tick; [selectedIds] holds the
 * external ids ticked.
 */
class RecommendationCollectionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewLayoutRecommendationBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The LinkedHashSet keeps the ids in the order they were ticked and holds each id once.
     */
    val selectedIds = LinkedHashSet<String>()
    var onSelectionChanged: (() -> Unit)? = null

    private val collections = BindingListAdapter<ProfileAvatarResponse, ViewLayoutProfileRecommendationCollectionBinding>(
        ViewLayoutProfileRecommendationCollectionBinding::inflate
    ) { row, collection, _ ->
        row.tvRecommendationCollectionTitle.text = collection.name
        row.rvRecommendationCollection.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        row.rvRecommendationCollection.adapter = BindingListAdapter<ItemDetail, ViewLayoutRecommendationItemBinding>(
            ViewLayoutRecommendationItemBinding::inflate
        ) { item, title, _ ->
            title.attachments?.firstOrNull()?.value?.let {
                GlideUtils.loadImage(item.ivRecommendationItem, context, ImageOptions.Builder().url(ImageUrlHelper.formatUrl(it)).build())
            }
            // Drawing the tick from the set on every bind stops a recycled cell from showing
            // another title's tick.
            showTicked(item, title.externalId in selectedIds)
            item.flRecommendationItem.setDebounceClickListener {
                // remove returns false when the id was absent, and the id is then added, so one
                // tap ticks and the next unticks.
                if (!selectedIds.remove(title.externalId)) selectedIds.add(title.externalId)
                showTicked(item, title.externalId in selectedIds)
                onSelectionChanged?.invoke()
            }
        }.also { it.items = collection.avatars.orEmpty() }
    }

    init {
        binding.rvRecommendation.layoutManager = LinearLayoutManager(context)
        binding.rvRecommendation.adapter = collections
    }

    fun setCollections(list: List<ProfileAvatarResponse>?) {
        // Ticks survive a new list, because selectedIds is not touched here.
        collections.items = list.orEmpty()
    }

    fun clearAll() {
        selectedIds.clear()
        // Rebinding the outer rows builds new inner adapters, which draw every tick from the now
        // empty set.
        collections.notifyDataSetChanged()
        onSelectionChanged?.invoke()
    }

    private fun showTicked(item: ViewLayoutRecommendationItemBinding, ticked: Boolean) {
        item.ivCheck.visibility = if (ticked) View.VISIBLE else View.GONE
        item.ivOverlay.visibility = if (ticked) View.VISIBLE else View.GONE
    }
}
