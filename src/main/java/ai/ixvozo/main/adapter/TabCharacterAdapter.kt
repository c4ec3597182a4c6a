/*
 * Binds each character card to a tile and reports taps through the listener lambda, with the
 * tile's position and card. The list is a public var with no notify call, so whoever changes it
 * must tell the adapter.
 */
package ai.ixvozo.main.adapter

import ai.ixvozo.commonlib.glide.GlideUtils
import ai.ixvozo.commonlib.glide.ImageOptions
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.databinding.ViewItemPageCharacterTabBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** The kids' Characters tab: one tile a character (its picture, or the placeholder, and its name). */
class TabCharacterAdapter(
    val context: Context,
    var list: List<CardEntity>,
    val listener: (position: Int, item: CardEntity) -> Unit
) : RecyclerView.Adapter<TabCharacterHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TabCharacterHolder(ViewItemPageCharacterTabBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: TabCharacterHolder, position: Int) {
        val entity = list[position]
        val binding = holder.binding
        binding.tv.text = entity.elements?.title ?: ""
        val url = entity.elements?.horizontalUrl
        // With no horizontal url the placeholder shows and the image is cleared, since a reused
        // holder could still show the previous character's picture; otherwise the placeholder
        // hides and the image loads with round corners.
        binding.icPlaceholder.visibility = if (url == null) View.VISIBLE else View.GONE
        if (url == null) {
            binding.iv.setImageResource(0)
        } else {
            RoundCornerImageLoader.loadRoundImage(ImageOptions.Builder().url(url), GlideUtils, binding.iv, context)
        }
        binding.root.setOnClickListener { listener(position, entity) }
    }

    override fun getItemCount() = list.size
}

class TabCharacterHolder(val binding: ViewItemPageCharacterTabBinding) : RecyclerView.ViewHolder(binding.root)
