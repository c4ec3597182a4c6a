/*
 * Shows the cast container with the actors' names joined by commas, but only when showCast is true
 * and the list is non-empty.
 */
package ai.ixvozo.main.details.viewholder

import ai.ixvozo.main.databinding.ViewLayoutCastViewBinding
import ai.ixvozo.videores.api.response.UnifyContributor
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CastViewHolder(val binding: ViewLayoutCastViewBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindCast(showCast: Boolean, seasonCast: List<UnifyContributor>?) {
        // Visibility is never set back to hidden here, so a false flag or empty list leaves it as
        // before.
        if (!seasonCast.isNullOrEmpty() && showCast) {
            binding.castContainer.visibility = View.VISIBLE
            // Only contributors whose role equals "Actor" are listed; two actors give "First Last,
            // First Last".
            binding.castContent.text = seasonCast.filter { it.role == "Actor" }
                .joinToString(", ") { "${it.firstName} ${it.lastName}" }
        }
    }
}
