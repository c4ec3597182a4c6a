/*
 * A vertical list of avatar collections, each row holding its own four-column grid of avatars. The
 * outer adapter is built once. Each bind of a row builds a new inner adapter for that collection,
 * which loads each avatar's first attachment and sends taps to the stored listener. setAvatars
 * fills the view and sets that listener at the same time.
 */
package ai.ixvozo.account.widget

import adapter.BindingListAdapter
import adapter.OnAvatarSelectedListener
import ai.ixvozo.account.api.response.ProfileAvatarResponse
import ai.ixvozo.account.databinding.ViewLayoutAvatarBinding
import ai.ixvozo.account.databinding.ViewLayoutProfileAvatarBinding
import ai.ixvozo.account.databinding.ViewLayoutProfileAvatarCollectionBinding
import ai.ixvozo.commonlib.api.ImageUrlHelper
import ai.ixvozo.commonlib.glide.GlideUtils
import ai.ixvozo.commonlib.glide.ImageOptions
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.catalog.ItemDetail
import app.ui.setDebounceClickListener

/** The avatar collections, each a titled grid; a tap on an avatar goes to the listener. */
class ProfileAvatarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewLayoutProfileAvatarBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: OnAvatarSelectedListener? = null

    private val collections = BindingListAdapter<ProfileAvatarResponse, ViewLayoutProfileAvatarCollectionBinding>(
        ViewLayoutProfileAvatarCollectionBinding::inflate
    ) { row, collection, _ ->
        row.tvCollectionTitle.text = collection.name
        // Each bind replaces the row's layout manager and inner adapter, so a recycled row shows
        // only the new collection's avatars.
        row.rvAvatarCollection.layoutManager = GridLayoutManager(context, COLUMNS)
        row.rvAvatarCollection.adapter = BindingListAdapter<ItemDetail, ViewLayoutAvatarBinding>(
            ViewLayoutAvatarBinding::inflate
        ) { item, avatar, _ ->
            avatar.attachments?.firstOrNull()?.value?.let {
                // Only the first attachment's value is used, passed through
                // ImageUrlHelper.formatUrl. An avatar with no attachment starts no image load.
                GlideUtils.loadImage(item.ivAvatar, context, ImageOptions.Builder().url(ImageUrlHelper.formatUrl(it)).build())
            }
            // The listener is read at tap time, so the one from the latest setAvatars is called.
            item.flAvatar.setDebounceClickListener { listener?.onAvatarSelected(avatar) }
        }.also { it.items = collection.avatars.orEmpty() }
    }

    init {
        binding.rvProfileCollection.layoutManager = LinearLayoutManager(context)
        binding.rvProfileCollection.adapter = collections
    }

    fun setAvatars(list: List<ProfileAvatarResponse>?, listener: OnAvatarSelectedListener) {
        this.listener = listener
        // A null list shows no collections.
        collections.items = list.orEmpty()
    }

    private companion object {
        const val COLUMNS = 4
    }
}
