/*
 * Shows one episode as a grid tile, with its episode number as the title, a progress bar and a
 * background for the selection state. The adapter calls bindEpisode to fill the tile and
 * setActionCallback to send taps on the card to its callback.
 */
package ai.ixvozo.main.details.viewholder

import ai.ixvozo.commonres.R
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.databinding.ViewLayoutEpisodeItemGridBinding
import android.annotation.SuppressLint
import android.util.TypedValue.COMPLEX_UNIT_SP
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.setDebounceClickListener

class GridViewHolder(val binding: ViewLayoutEpisodeItemGridBinding) : RecyclerView.ViewHolder(binding.root), EpisodeBinder {

    @SuppressLint("SetTextI18n")
    override fun bindEpisode(
        episode: CardEntity,
        seasonAttachmentUrl: String,
        isList: Boolean
    ) {
        binding.clEpisodeCard.run {
            // The background is picked on every bind, so a recycled tile shows the current
            // episode's selection, not the previous one's.
            background = ContextCompat.getDrawable(context, if (episode.isSelected) R.drawable.bg_shape_grid_selected else R.drawable.bg_shape_grid_unselected)

        }
        binding.tvEpisodeTitle.text = episode.elements.episodeNumber.toString()
        binding.episodeProgress.progress = episode.elements.progress.toInt()
        // Long episode numbers get a smaller title text size
        if (episode.elements.episodeNumber.toString().length > 4)
            // For example, episode number 12345 becomes the string "12345" of length 5, so the
            // title drops to 24sp, while 1234 has length 4 and skips this call.
            binding.tvEpisodeTitle.setTextSize(COMPLEX_UNIT_SP,24f)

    }

    override fun setActionCallback(
        isSubscribed: Boolean,
        callback: () -> Unit
    ) {
        binding.clEpisodeCard.setDebounceClickListener {
            callback()
        }
    }



}
