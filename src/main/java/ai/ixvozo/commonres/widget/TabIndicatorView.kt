/*
 * A plain view whose background is the indicator drawable. The selected look follows the view's
 * selected state, which changes through setSelected.
 */
package ai.ixvozo.commonres.widget

import ai.ixvozo.commonres.R
import android.content.Context
import android.util.AttributeSet
import android.view.View

/** Line under a tab; its drawable shows the selected look while the view is selected. */
class TabIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    init {
        setBackgroundResource(R.drawable.ic_tab_indictor_select)
    }
}
