package ai.ixvozo.account

import ai.ixvozo.account.databinding.ActivityAccountDetailsBinding
import ai.ixvozo.commonres.base.mvvm.BaseMvvmActivity

/** Hosts the account settings graph (details_navigation): details, mobile, password, parental code. */
class AccountDetailsActivity : BaseMvvmActivity<ActivityAccountDetailsBinding, AccountViewModel>()
