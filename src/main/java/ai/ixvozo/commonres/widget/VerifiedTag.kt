/*
 * Inflates the verified-tag layout into this frame and labels it with the verified string, so
 * screens only have to place the tag.
 */
package ai.ixvozo.commonres.widget

import ai.ixvozo.commonres.R
import ai.ixvozo.commonres.databinding.ViewLayoutVerifiedTagBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

/** Tag shown next to an input field whose value is verified. */
class VerifiedTag @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Passing this frame as parent with attach true adds the layout's views as children here.
     */
    private val binding = ViewLayoutVerifiedTagBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Runs after binding is set, because Kotlin runs property initializers and init blocks in
     * declaration order.
     */
    init {
        binding.ivCheck.setText(R.string.verified)
    }
}
