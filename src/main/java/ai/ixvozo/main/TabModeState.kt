/*
 * Holds one app-wide, mutable TabMode and derives from it whether the audience is "kids" or
 * "adults".
 */
package ai.ixvozo.main

import ai.ixvozo.main.widget.TabMode

/**
 * 全应用单一 TabMode。
 */
object TabModeState {
    var tabMode: TabMode = TabMode.ADULT_GUEST

    val audience: String
        get() = if (tabMode != TabMode.ADULT_AUTHORISED && tabMode != TabMode.ADULT_GUEST) "kids" else "adults"
}
