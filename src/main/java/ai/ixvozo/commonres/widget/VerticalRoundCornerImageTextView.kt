package ai.ixvozo.commonres.widget

import ai.ixvozo.commonres.databinding.ViewLayoutVerticalImageTextBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

/** Round-cornered picture above a name (profile avatars); the views come from its layout. */
class VerticalRoundCornerImageTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        ViewLayoutVerticalImageTextBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
