/*
 * Shows a PopUpView over an otherwise empty layout, and only its OK action does anything. That
 * action calls NavigatorImpl.restartHome and then finishes, so this confirmation screen is not
 * left in the task underneath the new home.
 */
package ai.ixvozo.main

import ai.ixvozo.commonres.base.BaseActivity
import ai.ixvozo.commonres.widget.PopUpView
import ai.ixvozo.main.databinding.ActivityExitKidsConfirmBinding
import android.os.Bundle

/**
 * Asks before leaving kids mode: confirming starts the home screen again in the account's own
 * mode; back returns to the kids home.
 */
class ExitKidsConfirmActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityExitKidsConfirmBinding.inflate(layoutInflater).root)
        PopUpView(this).apply {
            title = getString(R.string.text_home_exit_kids)
            buttonText = getString(R.string.text_home_exit_kids)
        }.withClickOkListener {
            NavigatorImpl.restartHome(this)
            finish()
        }.show()
    }
}
