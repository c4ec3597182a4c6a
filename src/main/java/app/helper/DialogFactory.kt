/*
 * Each call makes a new PopUpView tied to the given activity. The three texts are assigned as
 * passed, nulls included, and no defaults are filled in here.
 */
package app.helper

import ai.ixvozo.commonres.widget.PopUpView
import android.app.Activity

/** Builds the app's single-button message popups (the player's no-Wi-Fi notice among them). */
object DialogFactory {

    /** A popup with a title, a message and one button that closes it; call show() to show it. */
    @JvmStatic
    fun createMessageDialog(activity: Activity, title: String?, message: String?, buttonText: String?): PopUpView =
        PopUpView(activity).apply {
            this.title = title
            this.message = message
            this.buttonText = buttonText
        }
}
