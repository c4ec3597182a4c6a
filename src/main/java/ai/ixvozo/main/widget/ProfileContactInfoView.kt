/*
 * Inflates the contact-info layout and exposes it through binding; it has no logic of its own.
 */
package ai.ixvozo.main.widget

import ai.ixvozo.main.databinding.ViewLayoutProfileContactInfoBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

/** Contact and legal links at the foot of the profile page. The profile fragment binds its views through [binding]. */
class ProfileContactInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated into this FrameLayout when the view is built.
     */
    val binding: ViewLayoutProfileContactInfoBinding =
        ViewLayoutProfileContactInfoBinding.inflate(LayoutInflater.from(context), this, true)
}
