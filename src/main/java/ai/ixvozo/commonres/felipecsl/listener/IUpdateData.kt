/*
 * Base class for the per-day guide views. A host sets onItemSelectedListener and offset, then
 * hands over a day's data through updateData.
 */
package ai.ixvozo.commonres.felipecsl.listener

import ai.ixvozo.commonres.felipecsl.adapter.EpgItemAdapter
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import model.EpgInfo2

/**
 * A guide view that the week pagers fill with one day's EpgInfo2; offset is the day's distance
 * from today, and focus, loss of focus and clicks on programs go to onItemSelectedListener.
 */
abstract class IUpdateData @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var onItemSelectedListener: EpgItemAdapter.OnItemSelectedListener? = null

    var offset: Int = 0

    /**
     * The base class never writes the offset argument into offset. A subclass that needs the field
     * must store it itself.
     */
    abstract fun updateData(epgInfo: EpgInfo2, offset: Int)
}
