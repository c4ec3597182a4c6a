/*
 * Shows a seven-day guide for a set of channel cards read from the arguments. A horizontal tab row
 * labels each day from today on. Selecting a tab records it in selectedDay and asks the view model
 * for that day's programmes of all channel ids. The view model answers through programList with
 * the day index and its programmes. Only the answer for the selected day is built into a schedule
 * and placed, as a fresh guide view, in the page container.
 */
package ai.ixvozo.main.epg

import ai.ixvozo.commonres.base.mvvm.BaseMvvmFragment
import ai.ixvozo.commonres.felipecsl.adapter.EpgItemAdapter
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.databinding.FragmentLayoutEpgBinding
import ai.ixvozo.main.viewmodel.EPGViewModel
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.helper.DateUtils
import app.json.JsonUtils
import model.ProgramItem2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The live guide: a week of day tabs over one day's schedule of the channels it is given
 * (LiveEPGActivity's extras, or the arguments a thematic page passes: title, page type and the
 * channel cards as JSON).
 */
class LiveEPGFragment : BaseMvvmFragment<FragmentLayoutEpgBinding, EPGViewModel>() {

    /**
     * Filled once in onViewCreated from the JSON argument; a missing or unparsable argument leaves
     * it empty, and the request then carries no ids.
     */
    var channels: List<CardEntity> = emptyList()
    val weekAdapter = WeekAdapter()
    /**
     * Index of the shown day, from 0 for today up to DAYS - 1; the programList observer checks
     * each answer against it.
     */
    var selectedDay = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments ?: Bundle()
        binding.tvTitle.text = args.getString(LiveEPGActivity.EXTRA_TITLE)
        channels = args.getString(LiveEPGActivity.EXTRA_CHANNELS)
            ?.let { JsonUtils.parseList(it, CardEntity::class.java) } ?: emptyList()
        binding.ivBack.setOnClickListener { requireActivity().onBackPressed() }

        val format = SimpleDateFormat("EEE dd", Locale.getDefault())
        // One label per day from the start of today, DAY_MILLIS apart, as short weekday and day of
        // month; index 3 is three days after today.
        val days = Array(DAYS) { format.format(Date(DateUtils.startOfToday() + it * DAY_MILLIS)) }
        val tabs = TabMobileAdapter(days)
        tabs.setOnTabSelectedListener(object : TabMobileAdapter.OnTabSelectedListener {
            override fun onTabSelected(position: Int) = loadDay(position)
            override fun onTabUnselected(position: Int) {}
        })
        binding.weekTablayout.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.weekTablayout.adapter = tabs
        // Every guide view built in showSchedule gets this listener; its callbacks do nothing
        // here.
        weekAdapter.setItemSelectedListener(object : EpgItemAdapter.OnItemSelectedListener {
            override fun onItemFocused(programItem: ProgramItem2, channelCode: Int) {}
            override fun onItemUnfocused(programItem: ProgramItem2, channelCode: Int) {}
            override fun onItemClicked(programItem: ProgramItem2, channelCode: Int) {}
        })

        // Registered before the first loadDay, so the first answer is observed.
        viewModel.programList.observe(viewLifecycleOwner) { day ->
            // A late answer for a day that is no longer selected is dropped.
            if (day == null || day.first != selectedDay) return@observe
            showSchedule(EpgScheduleBuilder.buildSchedule(day.first.toLong(), day.second, channels), day.first)
        }
        // Today, index 0, is loaded at start.
        loadDay(0)
    }

    fun loadDay(position: Int) {
        selectedDay = position
        // Cards without a channel id are skipped, so ids 12 and 40 go as "12;40". selectedDay is
        // set first, so an answer still pending for the previous day is dropped.
        viewModel.loadPrograms(channels.mapNotNull { it.channelId }.joinToString(";"), position)
    }

    /** Shows the day's schedule in the page container, in the guide view the week adapter makes. */
    private fun showSchedule(info: model.EpgInfo2, day: Int) {
        val container = binding.viewPager
        // Each shown day replaces the previous guide view instead of rebinding it.
        container.removeAllViews()
        val holder = WeekAdapter.createHolder(container)
        container.addView(holder.itemView)
        holder.bindWithListener(info, day, weekAdapter.itemSelectedListener)
    }

    companion object {
        const val DAYS = 7
        /**
         * 86,400,000 ms, one day.
         */
        const val DAY_MILLIS = 24 * 60 * 60 * 1000L
    }
}
