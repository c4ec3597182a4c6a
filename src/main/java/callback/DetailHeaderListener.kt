/*
 * Button taps arrive without arguments, while menu picks carry the chosen Seasons item or
 * FetchingOrder, so the page learns the choice straight from the callback.
 */
package callback

import ai.ixvozo.main.details.domain.FetchingOrder
import ai.ixvozo.videores.api.response.Seasons

/**
 * What the season header of a show's details page (DetailHeaderViewHolder) reports to the page:
 * the sort and grid buttons, a season picked in the season menu and an order picked in the sort menu.
 */
interface DetailHeaderListener {
    fun onSortClick()

    fun onGridClick()

    fun onSeasonChanged(season: Seasons)

    fun onSortOrderChanged(order: FetchingOrder)
}
