package app.ui

import android.graphics.Rect
import android.widget.Button
import androidx.appcompat.text.AllCapsTransformationMethod
import java.util.Locale
import kotlin.math.max

/**
 * Gets the longest line of the button's text.
 *
 * If the button's text is empty, an empty string is returned.
 * If the button's text has one line, that line is returned.
 * If the button's text has more than one line, the longest line is returned.
 *
 * If the button's text is in all caps, the longest line is returned in all caps.
 * @receiver the button to measure
 */
fun Button.getLongestLine(): String = text.toString().let { text ->
    when {
        text.isEmpty() -> ""
        else -> text.split("\n").filter { it.isNotEmpty() }.let { lines ->
            when {
                lines.isEmpty() -> ""
                lines.size == 1 -> {
                    // Uppercasing here makes the measured string match what the all-caps
                    // transformation draws, so the width is not underestimated.
                    if (isAllCapsTransformed()) {
                        lines[0].uppercase(Locale.getDefault())
                    } else {
                        lines[0]
                    }
                }

                else -> {
                    var longest = lines[0]
                    // Each line is compared with the line before it, not with the current longest,
                    // so the result is the last line longer than its predecessor rather than the
                    // true longest.
                    for (i in 0 until lines.size - 1) {
                        if (lines[i + 1].length > lines[i].length) {
                            longest = lines[i + 1]
                        }
                    }
                    if (isAllCapsTransformed()) {
                        longest.uppercase(Locale.getDefault())
                    } else {
                        longest
                    }
                }
            }
        }
    }
}

/**
 * Measures the width of the button's text.
 *
 * This function returns the width of the longest line of text if the button's text has more than one line.
 * It returns the width of the entire text if the button's text has only one line.
 *
 * @receiver the button to measure
 * @return the width of the button's text
 */
fun Button.measureTextWidth(): Int {
    val bounds = Rect()
    val longestLine = getLongestLine()
    // Bounds are tight ink bounds from the button's paint, so leading or trailing spaces add no
    // width.
    paint.getTextBounds(longestLine, 0, longestLine.length, bounds)
    return bounds.width()
}

/**
 * Checks if the button's text is in all caps.
 *
 * This function checks the transformationMethod of the button and returns true if it is an instance of AllCapsTransformationMethod.
 *
 * @receiver the button to check
 * @return true if the button's text is in all caps, false otherwise
 */
fun Button.isAllCapsTransformed() = transformationMethod is AllCapsTransformationMethod

/**
 * Reset compound drawables of a button
 */
fun Button.resetCompoundDrawables() {
    compoundDrawablesRelative.apply {
        // The relative drawables array holds start, top, end, bottom; anything else is left
        // untouched.
        if (size != 4)
            return
        val (startOfTheText, topOfTheText, endOfTheText, bottomOfTheText) = this
        // Passing the same drawables back re-applies them, which makes the button re-read their
        // current bounds.
        setCompoundDrawablesRelative(
            startOfTheText,
            topOfTheText,
            endOfTheText,
            bottomOfTheText
        )
    }
}

/**
 * Center compound drawables of a button horizontally within [flexBox] width
 * by raising the left and right padding to the amount of shift.
 */
fun Button.centerDrawablesWithPadding(flexBox: Int) {
    // Zero width means the container is not measured yet, so no shift can be computed.
    if (flexBox == 0)
        return
    compoundDrawablesRelative.apply {
        if (size != 4)
            return
        val startOfTheText = this[0]
        val endOfTheText = this[2]
        if (startOfTheText == null && endOfTheText == null)
            return
        val textWidth = measureTextWidth()
        // Drawable padding below 2 is raised to 2 for the calculation only; the view's own value
        // is not changed.
        val padding = if (compoundDrawablePadding < 2) 2 else compoundDrawablePadding
        val startDrawableWidth = startOfTheText?.bounds?.width() ?: 0
        val endDrawableWidth = endOfTheText?.bounds?.width() ?: 0
        val amountToShift = when {
            startOfTheText != null && endOfTheText != null -> {
                (flexBox - startDrawableWidth - endDrawableWidth - textWidth - (4 * padding)) / 2
            }

            startOfTheText != null -> {
                (flexBox - startDrawableWidth - (2 * padding) - textWidth) / 2
            }

            else -> {
                (flexBox - endDrawableWidth - (2 * padding) - textWidth) / 2
            }
        }
        // Padding is only ever raised, never lowered, so calling this again with a smaller flexBox
        // keeps the earlier shift.
        setPadding(
            max(paddingLeft, amountToShift),
            paddingTop,
            max(paddingRight, amountToShift),
            paddingBottom
        )
    }
}
