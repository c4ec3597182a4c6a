/*
 * Inflates the signed-in profile layout and exposes it through binding; it has no logic of its
 * own.
 */
package ai.ixvozo.main.widget

import ai.ixvozo.main.databinding.ViewLayoutProfileAuthorisedBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

/** The signed-in part of the profile page: avatars, account details, settings and sign-out. The profile fragment binds its views through [binding]. */
class ProfileAuthorisedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated into this FrameLayout when the view is built.
     */
    val binding: ViewLayoutProfileAuthorisedBinding =
        ViewLayoutProfileAuthorisedBinding.inflate(LayoutInflater.from(context), this, true)
}
