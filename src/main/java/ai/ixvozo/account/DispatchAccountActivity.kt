/*
 * Relays the account flow to a caller: it launches AccountActivity for a result and reports the
 * outcome to one AccountCallback held statically. Callers register the callback before starting
 * this activity. On RESULT_OK the callback gets the current account from AccountManager; any other
 * result calls onCancelled. Either way this activity then finishes.
 */
package ai.ixvozo.account

import ai.ixvozo.account.databinding.ActivityDispatchAccountBinding
import ai.ixvozo.commonres.base.mvvm.BaseMvvmActivity
import ai.ixvozo.database.account.AccountManager
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import account.AccountCallback
import account.keys.ExtraKeys

class DispatchAccountActivity : BaseMvvmActivity<ActivityDispatchAccountBinding, AccountViewModel>() {

    companion object {
        // Notified once with the outcome of the account flow, then cleared
        private var callback: AccountCallback? = null
        fun register(callback: AccountCallback) {
            Companion.callback = callback
        }

        private fun handleResult(activity: DispatchAccountActivity, result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) callback?.onAccountReady(AccountManager.getInstance().getCurrentAccount())
            else callback?.onCancelled()
            // Clearing the callback makes each registration fire at most once; a later result with
            // no new register call notifies nobody.
            callback = null
            activity.finish()
        }

    }

    private val startForResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            handleResult(this@DispatchAccountActivity, result)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This launches only on first creation. After recreation the pending result still arrives
        // through startForResult, which is registered when the activity is constructed.
        if (savedInstanceState == null) Intent(this, AccountActivity::class.java).apply {
            // No destination extra is set, so AccountActivity takes its else branch and uses
            // account_navigation, with isForResult set to true.
            putExtras(Bundle().apply { putBoolean(ExtraKeys.EXTRA_FOR_RESULT, true) })
            startForResult.launch(this)
        }
    }
}
