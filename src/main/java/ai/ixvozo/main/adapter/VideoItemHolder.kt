/*
 * Base view holder for video rows; subclasses fill a row in bindCard from its position and card
 * data.
 */
package ai.ixvozo.main.adapter

import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.model.VideoCategoryItem
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class VideoItemHolder(itemView: View,
                      var categoryItem: VideoCategoryItem?
) :
    RecyclerView.ViewHolder(itemView) {
    abstract fun bindCard(position: Int, cardEntity: CardEntity)

}
