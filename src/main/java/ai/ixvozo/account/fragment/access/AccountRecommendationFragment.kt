/*
 * The toolbar shows only skip. The personalize block shows only when the navigation arguments say
 * an account was just created. The recommendation view's selection drives the clear-all button.
 * Continue goes to profiles directly when nothing is ticked; otherwise it asks AccountViewModel to
 * like the ticked ids for args.profileId and waits for recommendationsLiked. Observers are
 * registered before loadRecommendationCollections, and the collections reach the view through
 * recommendationCollections.
 */
package ai.ixvozo.account.fragment.access

import ai.ixvozo.account.AccountViewModel
import ai.ixvozo.account.databinding.FragmentAccountRecommendationBinding
import ai.ixvozo.commonres.base.BaseToolbarFragment
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.setDebounceClickListener

/**
 * "Make it yours": the recommendation collections to tick after sign-up or a new profile; continue
 * likes the ticked titles for the profile, then goes on to profile selection (skip goes on at once).
 */
class AccountRecommendationFragment :
    BaseToolbarFragment<FragmentAccountRecommendationBinding, AccountViewModel>() {

    /**
     * This is lazy, so the arguments are parsed on first use; requireArguments throws if the
     * fragment has none.
     */
    private val args by lazy { AccountRecommendationFragmentArgs.fromBundle(requireArguments()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.toolbar.ivBack.visibility = View.GONE
        viewBinding.toolbar.ivClose.visibility = View.GONE
        viewBinding.toolbar.tvSkip.visibility = View.VISIBLE
        viewBinding.toolbar.tvSkip.setDebounceClickListener { toProfiles() }
        contentBinding.clPersonalizeExperience.visibility = if (args.isAccountCreated) View.VISIBLE else View.GONE
        contentBinding.recommendationView.onSelectionChanged = {
            contentBinding.clearAllButton.isEnabled = contentBinding.recommendationView.selectedIds.isNotEmpty()
        }
        // Nothing is ticked when the screen opens, so clear-all stays disabled until
        // onSelectionChanged enables it.
        contentBinding.clearAllButton.isEnabled = false
        contentBinding.clearAllButton.setDebounceClickListener { contentBinding.recommendationView.clearAll() }
        contentBinding.continueButton.setDebounceClickListener {
            val ids = contentBinding.recommendationView.selectedIds
            // An empty selection makes no network call and navigates at once.
            if (ids.isEmpty()) toProfiles() else viewModel.likeRecommendations(ids, args.profileId)
        }
        viewModel.recommendationsLiked.observe(viewLifecycleOwner) { liked ->
            if (liked) {
                // LiveData hands its latest value to a new observer, so the flag is reset to false
                // to stop a recreated view from navigating again.
                viewModel.recommendationsLiked.postValue(false)
                toProfiles()
            }
        }
        viewModel.recommendationCollections.observe(viewLifecycleOwner) {
            contentBinding.recommendationView.setCollections(it)
        }
        viewModel.loadRecommendationCollections()
    }

    private fun toProfiles() {
        findNavController().navigate(RecommendationFragmentDirections.toProfileDestFromRecommendationAction())
    }
}
