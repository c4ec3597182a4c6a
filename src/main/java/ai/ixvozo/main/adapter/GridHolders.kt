/*
 * Holders for the grid-style rows. Only GridCardHolder binds itself: on each bind it wraps its
 * view in ViewLayoutItemGridBinding and hands the card to bindGridItem. The other holders just
 * keep their root view for their adapters to fill.
 */
package ai.ixvozo.main.adapter

import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.databinding.ViewLayoutItemGridBinding
import ai.ixvozo.main.model.VideoCategoryItem
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.cardbind.bindGridItem

/** Two-column grid card (GRID and TRENDING rows); bound by the card bind helper. */
class GridCardHolder(val view: View, categoryItem: VideoCategoryItem?) :
    VideoItemHolder(view, categoryItem) {
    override fun bindCard(position: Int, cardEntity: CardEntity) {
        // bind() looks up the child views again on every call, because nothing is cached on the
        // holder.
        ViewLayoutItemGridBinding.bind(view).bindGridItem(view.context, cardEntity)
    }
}

/** Holders of MultipleGridAdapter, ContinueWatchingListAdapter and TabSongsAdapter: the adapters bind them. */
class OverLayGridHolder(val view: View) : RecyclerView.ViewHolder(view)

class RadioViewAllHolder(val view: View) : RecyclerView.ViewHolder(view)

class TitleGridHolder(val view: View) : RecyclerView.ViewHolder(view)

class ContinueWatchingHolder(val vv: View) : RecyclerView.ViewHolder(vv)

class TabSongsHolder(val vv: View) : RecyclerView.ViewHolder(vv)
