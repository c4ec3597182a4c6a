/*
 * Draws a label that has two states: a coloured countdown while a CountDownTimer runs, and a
 * finish text otherwise. Styled attributes fix the duration, tick interval, texts and colours
 * once, at construction. startCountDown and resetCountDown share the single timer field. The
 * timer's callbacks and reset all end in showRemaining or showFinished, and these two also switch
 * isEnabled.
 */
package ai.ixvozo.account.widget

import ai.ixvozo.account.R
import ai.ixvozo.account.databinding.ViewLayoutCountDownBinding
import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

/**
 * "Resend in N s" countdown: while it runs the view is disabled and shows prefix, seconds and
 * suffix; when it ends (or is reset) it shows finishString and takes clicks again.
 */
class CountDownTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewLayoutCountDownBinding.inflate(LayoutInflater.from(context), this, true)
    private var timer: CountDownTimer? = null
    private val duration: Long
    private val interval: Long
    private val prefixText: String
    private val suffixText: String
    private val finishString: String
    private val prefixColor: Int
    private val suffixColor: Int
    private val timeColor: Int
    private val finalColor: Int

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CountDownTextView)
        // When the layout sets neither attribute, the countdown lasts 60 000 ms and ticks every 1
        // 000 ms.
        duration = a.getInt(R.styleable.CountDownTextView_duration, 60_000).toLong()
        interval = a.getInt(R.styleable.CountDownTextView_interval, 1_000).toLong()
        prefixText = a.getString(R.styleable.CountDownTextView_prefixText) ?: context.getString(R.string.resend_code_prefix)
        suffixText = a.getString(R.styleable.CountDownTextView_suffixText) ?: context.getString(R.string.resend_code_suffix)
        finishString = a.getString(R.styleable.CountDownTextView_finishString)
            ?: context.getString(R.string.account_verification_resend_code)
        prefixColor = a.getColor(R.styleable.CountDownTextView_prefixColor, Color.LTGRAY)
        suffixColor = a.getColor(R.styleable.CountDownTextView_suffixColor, Color.LTGRAY)
        timeColor = a.getColor(R.styleable.CountDownTextView_countDownTimeColor, Color.WHITE)
        finalColor = a.getColor(R.styleable.CountDownTextView_finalColor, Color.WHITE)
        a.recycle()
        binding.progressBar.visibility = View.GONE
        // The view starts in the finished, clickable state, so the finish text shows before any
        // countdown.
        showFinished()
    }

    /** Starts (or restarts) the countdown; clicks are ignored until it ends. */
    fun startCountDown() {
        // Cancelling the old timer first stops two timers from writing the label at once when
        // start is called again during a count.
        timer?.cancel()
        isEnabled = false
        // The first label is set at once, before the timer delivers its first tick.
        showRemaining(duration)
        timer = object : CountDownTimer(duration, interval) {
            override fun onTick(millisUntilFinished: Long) = showRemaining(millisUntilFinished)
            override fun onFinish() = showFinished()
        }.start()
    }

    /** Stops any countdown and shows the finished state at once. */
    fun resetCountDown() {
        timer?.cancel()
        timer = null
        showFinished()
    }

    private fun showRemaining(millis: Long) {
        val text = SpannableStringBuilder()
        append(text, prefixText, prefixColor)
        // Rounds up to whole seconds: 59 001 ms shows 60, 59 000 ms shows 59 and 1 ms shows 1. A
        // positive remainder never shows 0.
        append(text, ((millis + 999) / 1000).toString(), timeColor)
        append(text, suffixText, suffixColor)
        binding.tvCountDown.text = text
    }

    private fun showFinished() {
        isEnabled = true
        binding.tvCountDown.text = SpannableStringBuilder().also { append(it, finishString, finalColor) }
    }

    /**
     * Colours only the part just appended, from the old length to the new one.
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over later appends, so each part keeps
     * its own colour.
     */
    private fun append(text: SpannableStringBuilder, part: String, color: Int) {
        val start = text.length
        text.append(part)
        text.setSpan(ForegroundColorSpan(color), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    override fun onDetachedFromWindow() {
        // Cancels the running timer when the view leaves the window, so no tick updates a detached
        // view.
        timer?.cancel()
        super.onDetachedFromWindow()
    }
}
