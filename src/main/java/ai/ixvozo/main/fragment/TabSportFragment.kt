/*
 * Sports tab of the home page. Its category name is always "sports", but its content type switches
 * to the kid-songs feed when the tab view model reports kids mode.
 */
package ai.ixvozo.main.fragment

import ai.ixvozo.main.R
import ai.ixvozo.main.util.PageUtils
import android.text.TextUtils
import com.blankj.utilcode.util.SizeUtils

class TabSportFragment : BaseHomeFragment() {

    override fun getCategoryName(): String {
        return "sports"
    }

    override fun getContentType(): String {
        // The !! throws if viewModel or its tabMode is null, so this must only run after the base
        // fragment has set up the view model.
        return if (PageUtils.isKidsMode(viewModel?.tabMode!!)) {
            "kid-songs"
        } else {
            "sports"
        }
    }

    override fun getBottomMargin(): Int {
        // Both branches return the same value; when the fragment is detached, the fallback is 40
        // dp converted by SizeUtils.dp2px.
        return if (TextUtils.equals(getContentType(), "kid-songs")) {
            context?.resources?.getDimensionPixelOffset(R.dimen.margin_bottom_item_vertical_page_view) ?: SizeUtils.dp2px(40.0f)
        } else {
            context?.resources?.getDimensionPixelOffset(R.dimen.margin_bottom_item_vertical_page_view) ?: SizeUtils.dp2px(40.0f)
        }
    }

}
