/*
 * A date-of-birth field that opens a platform date dialog from any of its parts. It keeps the
 * chosen date both as the doB string and as separate day, month and year texts.
 * setSupportFragmentManager must be called before taps do anything. The dialog fragment reports
 * back through its target's onDateSet, which setDate also uses for a saved date, and every date
 * set fires the listener's onAction.
 */
package ai.ixvozo.account.widget

import ai.ixvozo.account.R
import ai.ixvozo.account.databinding.ViewLayoutDatePickerBinding
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.ui.setDebounceClickListener
import java.util.Calendar
import java.util.Locale

/**
 * Date of birth field: day, month and year are picked in a date dialog; [doB] is "yyyy-MM-dd",
 * empty until a date is chosen.
 */
class DatePickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewLayoutDatePickerBinding.inflate(LayoutInflater.from(context), this, true)
    private var fragmentManager: FragmentManager? = null
    private var listener: ActionCallback? = null

    var doB: String = ""
        private set

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.DatePickerView)
        binding.tvDatePickerTitle.text =
            a.getString(R.styleable.DatePickerView_date_picker_title) ?: context.getString(R.string.date_of_birth)
        a.recycle()
        binding.etDay.hint = context.getString(R.string.date_day_hint)
        binding.etMonth.hint = context.getString(R.string.date_month_hint)
        binding.etYear.hint = context.getString(R.string.date_year_hint)
        // The whole layout and each of the three fields open the picker, so a tap anywhere on the
        // field works.
        binding.dateLayout.setDebounceClickListener { showPicker() }
        listOf(binding.etDay, binding.etMonth, binding.etYear).forEach { it.setDebounceClickListener { showPicker() } }
    }

    fun setSupportFragmentManager(fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
    }

    fun setDatePickerListener(listener: ActionCallback?) {
        this.listener = listener
    }

    /** Shows a date as picked, for a profile that already has one ("yyyy-MM-dd"). */
    fun setDate(date: String?) {
        // Only the first ten characters are read, so a value with a time after the date still
        // parses. A part that isn't a number is dropped, and the size check below then rejects the
        // value.
        val parts = date?.take(10)?.split("-")?.mapNotNull { it.toIntOrNull() } ?: return
        // The month is lowered by one because onDateSet takes the picker's zero-based month: month
        // 5 in the string is passed as 4.
        if (parts.size == 3) onDateSet(parts[0], parts[1] - 1, parts[2])
    }

    internal fun onDateSet(year: Int, month: Int, day: Int) {
        // Adds one back to the zero-based month, so month 0 is written as 01. Locale.ROOT keeps
        // the digits ASCII whatever the device language.
        doB = String.format(Locale.ROOT, "%04d-%02d-%02d", year, month + 1, day)
        binding.etDay.text = String.format(Locale.ROOT, "%02d", day)
        binding.etMonth.text = String.format(Locale.ROOT, "%02d", month + 1)
        binding.etYear.text = year.toString()
        // Fires for setDate as well as for a pick in the dialog.
        listener?.onAction()
    }

    private fun showPicker() {
        // Without a FragmentManager, a tap does nothing.
        val manager = fragmentManager ?: return
        DatePickerFragment().also { it.target = this }.show(manager, TAG)
    }

    /** Holds the platform date dialog; picks for [target]. */
    class DatePickerFragment : DialogFragment() {
        /**
         * Set only by showPicker; while it is null, a pick is ignored.
         */
        internal var target: DatePickerView? = null

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val now = Calendar.getInstance()
            val dialog = DatePickerDialog(requireContext(), { _, y, m, d -> target?.onDateSet(y, m, d) },
                now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))
            // The dialog opens on today, and maxDate stops a later date from being picked.
            dialog.datePicker.maxDate = now.timeInMillis
            return dialog
        }
    }

    companion object {
        const val TAG = "date_picker"
    }
}
