/*
 * Renders itemCount dots in a horizontal list and draws the current dot from shared fields: max,
 * progress and secondaryProgress. Either an internal CountdownTimer or the caller, through
 * updateProgress, moves progress; each change updates the fields and rebinds the affected dot.
 * Call setItemCount first, then startAt or a countdown for each page. pause, resume and reset act
 * on the running timer.
 */
package ai.ixvozo.commonres.widget

import ai.ixvozo.commonres.databinding.LayoutIndicatorViewWithProgressBinding
import ai.ixvozo.commonres.databinding.LayoutPbIndicatorBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Page dots of a banner. The current page's dot is a progress bar that fills while the page's time
 * (ms) runs out; the other dots are plain. The countdown also drives the caller's
 * [CountdownListener], which moves the banner on when it ends.
 */
class IndicatorWithProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = LayoutIndicatorViewWithProgressBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = DotAdapter()
    /**
     * Read by DotAdapter.getItemCount, so it must change together with a notify, as setItemCount
     * does.
     */
    private var itemCount = 0
    private var current = 0
    private var max = 0L
    private var progress = 0L
    private var secondaryProgress = 0L
    /**
     * At most one timer runs, because countdown stops the previous one before starting a new one.
     */
    private var timer: CountdownTimer? = null

    init {
        binding.lv.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.lv.adapter = adapter
    }

    fun setItemCount(count: Int) {
        itemCount = count
        // Resets the current dot to 0 but leaves progress and any running timer alone.
        current = 0
        adapter.notifyDataSetChanged()
    }

    /** Makes [index] the current dot with an empty bar for [duration] ms. */
    fun startAt(index: Int, duration: Long) {
        moveTo(index)
        max = duration
        progress = 0
        secondaryProgress = 0
        // Rebinds the new current dot; moveTo has already redrawn the previous one as a plain dot.
        adapter.notifyItemChanged(current)
    }

    /** Counts [max] ms down from the start. */
    fun startCountdown(max: Long, listener: CountdownListener) {
        countdown(max, max, listener)
    }

    /** Counts down what is left of [duration] after [position]. */
    fun seekCountdown(position: Long, duration: Long, listener: CountdownListener) {
        // For example, position 3000 of 5000 starts a 2000 ms timer with a 5000 ms bar, so the bar
        // begins 3000 ms in.
        countdown(duration, duration - position, listener)
    }

    private fun countdown(total: Long, remaining: Long, listener: CountdownListener) {
        timer?.stop()
        max = total
        timer = object : CountdownTimer(remaining) {
            override fun onTick(millisUntilFinished: Long) {
                // The bar shows elapsed time. With total 5000 and 1500 ms left, it stands at 3500.
                showProgress(total - millisUntilFinished)
                listener.onTick(millisUntilFinished)
            }

            override fun onFinish() {
                // Fills the bar in case the last tick came before the end.
                showProgress(total)
                listener.onFinish()
            }
        }.also { it.start() }
    }

    /**
     * Drives the bar without the timer. It does not stop a running timer, which keeps updating
     * progress too.
     */
    fun updateProgress(progress: Long, index: Int, secProgress: Long) {
        moveTo(index)
        this.secondaryProgress = secProgress
        showProgress(progress)
    }

    fun pause() {
        timer?.pause()
    }

    fun resume() {
        timer?.resume()
    }

    /** Stops the countdown and empties the current dot. */
    fun reset() {
        // Leaves current and max as they are; only the bar empties.
        timer?.stop()
        timer = null
        secondaryProgress = 0
        showProgress(0)
    }

    private fun moveTo(index: Int) {
        // Redraws the previous dot as plain. The new current dot is redrawn by whichever call
        // follows, showProgress or startAt.
        if (index != current) {
            val previous = current
            current = index
            adapter.notifyItemChanged(previous)
        }
    }

    private fun showProgress(value: Long) {
        progress = value
        adapter.notifyItemChanged(current)
    }

    private inner class DotAdapter : RecyclerView.Adapter<DotHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            DotHolder(LayoutPbIndicatorBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: DotHolder, position: Int) {
            val isCurrent = position == current
            holder.binding.layoutDotCurrent.visibility = if (isCurrent) VISIBLE else GONE
            holder.binding.layoutDotDefault.visibility = if (isCurrent) GONE else VISIBLE
            if (isCurrent) {
                // ProgressBar takes Int values, so the millisecond values are converted with
                // toInt.
                holder.binding.pbDot.max = max.toInt()
                holder.binding.pbDot.progress = progress.toInt()
                holder.binding.pbDot.secondaryProgress = secondaryProgress.toInt()
            }
        }

        override fun getItemCount() = this@IndicatorWithProgressView.itemCount
    }

    private class DotHolder(val binding: LayoutPbIndicatorBinding) : RecyclerView.ViewHolder(binding.root)
}
