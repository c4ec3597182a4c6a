/*
 * Inflates the guest profile layout and exposes it through binding; it has no logic of its own.
 */
package ai.ixvozo.main.widget

import ai.ixvozo.main.databinding.ViewLayoutProfileGuestBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

/** The guest part of the profile page: why to sign in, with sign-in and create-account links. The profile fragment binds its views through [binding]. */
class ProfileGuestView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated into this FrameLayout when the view is built.
     */
    val binding: ViewLayoutProfileGuestBinding =
        ViewLayoutProfileGuestBinding.inflate(LayoutInflater.from(context), this, true)
}
