/*
 * Binds a details-list header row made of a season spinner, a sort control and a grid button, and
 * forwards the user's choices to a DetailHeaderListener. setSeasons fills the season spinner from
 * the same list it stores in loadedSeasons, so spinner positions index straight into that list. On
 * tablets a sort spinner replaces the sort button. Both spinners push their dropdown down by their
 * own height, either at once or from a one-shot layout listener. Nothing reaches the caller until
 * setListener is called, and restoreSelection reapplies a saved season id and sort order.
 */
package ai.ixvozo.main.details.viewholder

import ai.ixvozo.commonres.R
import ai.ixvozo.main.databinding.ViewLayoutDetailHeaderViewBinding
import ai.ixvozo.main.details.domain.FetchingOrder
import ai.ixvozo.videores.api.response.Seasons
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.RecyclerView
import callback.DetailHeaderListener
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.DeviceUtils
import app.crash.Logger
import app.locale.LanguageManager
import app.ui.setDebounceClickListener
import app.ui.setSpinnerFocusable

class DetailHeaderViewHolder(val binding: ViewLayoutDetailHeaderViewBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Kept in the same order as the spinner's names, so a spinner position is also an index here;
     * left unchanged when setSeasons gets an empty list.
     */
    private var loadedSeasons = listOf<Seasons>()

    private var seasonAdapter: ArrayAdapter<String>? = null

    /**
     * Every callback goes through ?., so clicks and selections are dropped while this is null.
     */
    private var listener: DetailHeaderListener? = null

    private fun onSortButtonClick(view: View) {
        listener?.onSortClick()
    }

    private fun onGridButtonClick(view: View) {
        listener?.onGridClick()
    }

    private val seasonMenuListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(mView: AdapterView<*>?, view: View?, pos: Int, id: Long) {
            try {
                // Matches the dropdown width to the spinner's current width each time an item is
                // picked.
                binding.seasonMenu.dropDownWidth = binding.seasonMenu.width

                // An out-of-range position throws here and is logged by the catch below instead of
                // reaching the listener.
                val season = loadedSeasons[pos]
                val seasonId = season.externalId

                // Get season from id
                val availableSeason = loadedSeasons.find { it.externalId == seasonId }
                if (availableSeason != null) {
                    listener?.onSeasonChanged(availableSeason)
                }
            } catch (e: Exception) {
                Logger.error("DetailContentView", e.message)
            }
        }

        override fun onNothingSelected(mView: AdapterView<*>?) {}
    }

    /**
     * Waits until the view has a non-zero measured size, then removes itself so it runs only once
     * and opens the dropdown just below the spinner.
     */
    class SeasonMenuLayoutListener(private val view: View, private val holder: DetailHeaderViewHolder) :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                holder.binding.seasonMenu.dropDownVerticalOffset = holder.binding.seasonMenu.height
            }
        }
    }

    private val sortMenuListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(mView: AdapterView<*>?, view: View?, pos: Int, id: Long) {
            try {
                binding.sortMenu.dropDownWidth = binding.sortMenu.width

                // ArrayAdapter reports an item's position as its id, so row 0 means ascending and
                // any other row means descending, matching the 0/1 mapping in restoreSelection.
                val isAscending = id == 0L
                listener?.onSortOrderChanged(if (isAscending) FetchingOrder.ASCENDING else FetchingOrder.DESCENDING)
            } catch (e: Exception) {
                e.message
            }
        }

        override fun onNothingSelected(mView: AdapterView<*>?) {}
    }

    init {
        // On phones the sort button is hidden and a sort menu is shown instead
        if (DeviceUtils.isTablet()) {
            binding.sortButton.visibility = View.GONE
            binding.sortMenu.visibility = View.VISIBLE
            val sortModeAdapter =
                ArrayAdapter.createFromResource(binding.sortMenu.context, R.array.episode_sort_selection,
                    ai.ixvozo.main.R.layout.view_layout_season_item)
            sortModeAdapter.setDropDownViewResource(ai.ixvozo.main.R.layout.view_layout_season_dropdown_item)
            binding.sortMenu.adapter = sortModeAdapter

            // Offset the dropdown by the spinner's height once it has been measured
            if (binding.sortMenu.measuredWidth > 0 && binding.sortMenu.measuredHeight > 0) {
                binding.sortMenu.dropDownVerticalOffset = binding.sortMenu.height
            } else {
                binding.sortMenu.viewTreeObserver.addOnGlobalLayoutListener(SortMenuLayoutListener(binding.sortMenu, this))
            }
            binding.sortMenu.onItemSelectedListener = sortMenuListener
        }
        // Attached on every device, even where the button is hidden.
        binding.sortButton.setOnClickListener(::onSortButtonClick)

        // Offset the dropdown by the spinner's height once it has been measured
        if (binding.seasonMenu.measuredWidth > 0 && binding.seasonMenu.measuredHeight > 0) {
            binding.seasonMenu.dropDownVerticalOffset = binding.seasonMenu.height
        } else {
            binding.seasonMenu.viewTreeObserver.addOnGlobalLayoutListener(SeasonMenuLayoutListener(binding.seasonMenu, this))
        }
        // Both spinners get their listeners in init, so setSeasons and restoreSelection can rely
        // on them already being attached.
        binding.seasonMenu.onItemSelectedListener = seasonMenuListener

        binding.seasonMenu.setSpinnerFocusable()
        binding.sortMenu.setSpinnerFocusable()
        binding.gridButton.setDebounceClickListener(::onGridButtonClick)
    }

    class SortMenuLayoutListener(private val view: View, private val holder: DetailHeaderViewHolder) :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                holder.binding.sortMenu.dropDownVerticalOffset = holder.binding.sortMenu.height
            }
        }
    }

    fun restoreSelection(selectedSeasonId: String, fetchOrder: FetchingOrder) {
        // The season listener is removed around setSelection and reattached right after it, and
        // the sort listener is handled the same way below.
        binding.seasonMenu.onItemSelectedListener = null
        binding.seasonMenu.setSelection(loadedSeasons.indexOfFirst { it.externalId == selectedSeasonId })
        binding.seasonMenu.onItemSelectedListener = seasonMenuListener

        binding.sortMenu.onItemSelectedListener = null
        // ASCENDING maps to row 0 and any other order to row 1, following the order of
        // R.array.episode_sort_selection.
        val selection = if (fetchOrder == FetchingOrder.ASCENDING) 0 else 1
        binding.sortMenu.setSelection(selection)
        binding.sortMenu.onItemSelectedListener = sortMenuListener
    }

    /**
     * Matches the spinner's selected text against season names. For example, if "S2" is selected
     * in [S1, S2], the result is S2's externalId. If nothing matches, for instance when a blank
     * name was replaced by the formatted fallback text, it returns the first season's id, and it
     * returns "" for an empty list.
     */
    private fun getSelectedSeasonId(list: List<Seasons>): String {
        val selectedSeason = binding.seasonMenu.selectedItem
        val selectedSeasonIndex = list.indexOfFirst { selectedSeason.equals(it.name) }
        return list.getOrNull(selectedSeasonIndex)?.externalId ?: list.firstOrNull()?.externalId ?: ""
    }

    fun clearListener() {
        listener = null
    }

    fun setListener(listener: DetailHeaderListener) {
        this.listener = listener
    }

    fun setSeasons(seasons: List<Seasons> = listOf()) {
        // An empty list leaves the spinner and loadedSeasons as they were.
        if (seasons.isEmpty()) return

        loadedSeasons = seasons

        // Build the season names shown in the dropdown
        val seasonNamesArray = mutableListOf<String>()
        seasons.forEach {
            // Tablets and other devices pick names the same way, using the name when it is present
            // and otherwise the formatted season number, or "" when that is null. Only tablets
            // also switch the spinner to RTL for Arabic.
            val name = if (DeviceUtils.isTablet()) {
                if (it.name.isNotEmpty()) {
                    if (LanguageManager.isArabicLanguage()) {
                        binding.seasonMenu.textDirection = View.TEXT_DIRECTION_RTL
                    }
                    it.name
                } else {
                    val mobileName = it.seasonNumber ?: ""
                    StringUtils.getString(ai.ixvozo.main.R.string.season_dropdown_mobile, mobileName)
                }
            } else {
                if (it.name.isEmpty()) {
                    val tvName = it.seasonNumber ?: ""
                    StringUtils.getString(ai.ixvozo.main.R.string.season_dropdown_mobile, tvName)
                } else {
                    it.name
                }
            }

            seasonNamesArray.add(name)
        }
        // With one season or none, the spinner is disabled and uses a layout without the dropdown
        // arrow.
        if (seasonNamesArray.size <= 1) {
            binding.seasonMenu.setBackgroundResource(ai.ixvozo.commonres.R.drawable.bg_spinner_dropdown)
            binding.seasonMenu.isEnabled = false
        }

        seasonAdapter = if (seasonNamesArray.size <= 1) {
            ArrayAdapter(binding.seasonMenu.context, ai.ixvozo.main.R.layout.view_layout_season_item_no_dropdown, seasonNamesArray)
        } else {
            ArrayAdapter(binding.seasonMenu.context, ai.ixvozo.main.R.layout.view_layout_season_item, seasonNamesArray)
        }
        seasonAdapter?.setDropDownViewResource(ai.ixvozo.main.R.layout.view_layout_season_dropdown_item)
        binding.seasonMenu.adapter = seasonAdapter

        val selectedSeasonId = getSelectedSeasonId(seasons)

        // Seasons with an empty externalId are skipped. If several seasons match, each match calls
        // setSelection, so the last matching index ends up selected.
        seasons.forEachIndexed { index, seasonItem ->
            if (TextUtils.isEmpty(seasonItem.externalId)) return@forEachIndexed
            if (seasonItem.externalId == selectedSeasonId) {
                binding.seasonMenu.setSelection(index)
            }
        }
    }

    companion object {
        private const val TAG = "DetailHeaderViewHolder"
    }
}
