/*
 * DetailAdapter creates this holder when grid mode is off and binds it through EpisodeBinder.
 */
package ai.ixvozo.main.details.viewholder

import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.databinding.ViewLayoutEpisodeItemBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.setDebounceClickListener

/**
 * Binds one episode as a list row: its title, description, duration in minutes and watch progress;
 * the list counterpart of GridViewHolder.
 */
class EpisodeViewHolder(val binding: ViewLayoutEpisodeItemBinding) : RecyclerView.ViewHolder(binding.root), EpisodeBinder {

    override fun bindEpisode(episode: CardEntity, seasonAttachmentUrl: String, isList: Boolean) {
        // A null selection counts as unselected; the first episode of a loaded season is the one
        // marked.
        binding.clEpisodeCard.isSelected = episode.isSelected == true
        binding.tvEpisodeTitle.text = episode.displayName ?: episode.name ?: ""
        binding.tvEpisodeDescription.text = episode.description ?: ""
        // The duration is divided by 60 before " min" is added; with no duration the text is
        // empty.
        binding.tvEpisodeDuration.text = episode.duration?.let { "${it / 60} min" } ?: ""
        // Missing progress shows as 0.
        binding.episodeProgress.progress = episode.elements?.progress?.toInt() ?: 0
    }

    override fun setActionCallback(isSubscribed: Boolean, callback: () -> Unit) {
        // The whole card and the play button run the same callback.
        binding.clEpisodeCard.setDebounceClickListener { callback() }
        binding.playButton.setDebounceClickListener { callback() }
    }
}
