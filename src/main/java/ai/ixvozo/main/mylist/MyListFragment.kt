/*
 * The My List tab builds its page in code when the view is created: it inflates the shared my-list
 * layout into the container, then adds a card grid, an empty-list text and a guest sign-in block.
 * For the view's lifetime it watches ProfileWishes.wishes, turns each wish into a card and hands
 * the list to show. AccountPageFragment calls showAccount on every resume and whenever the tab is
 * unhidden. showAccount switches between the guest and signed-in blocks and, for a signed-in
 * profile, asks ProfileWishes to fetch again. The grid changes only when the watched wishes
 * change.
 */
package ai.ixvozo.main.mylist

import ai.ixvozo.commonres.widget.PrimaryButtonBig
import ai.ixvozo.main.R
import ai.ixvozo.main.adapter.MultipleGridAdapter
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.card.CardLayoutConfig
import ai.ixvozo.main.databinding.FragmentBaseMylistLayoutBinding
import ai.ixvozo.main.databinding.FragmentMyListBinding
import ai.ixvozo.main.model.PageType
import ai.ixvozo.main.profileWishes.ProfileWishes
import ai.ixvozo.main.profile.AccountPageFragment
import ai.ixvozo.main.util.CardEntityHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.route.AppNavigator
import device.DeviceHelper

/**
 * The My List tab: the current profile's wishes (ProfileWishes) as a grid, or, for a guest, the
 * invitation to sign in.
 */
class MyListFragment : AccountPageFragment<FragmentMyListBinding>() {

    /**
     * Set in onViewCreated; reading them earlier throws, which is why showAccount must only run
     * after the view exists.
     */
    lateinit var content: FragmentBaseMylistLayoutBinding
    lateinit var grid: RecyclerView
    lateinit var emptyText: TextView
    /**
     * Built on first use in onViewCreated, when requireContext() is safe; a tapped card opens with
     * PageType.TYPE_MY_LIST as its origin.
     */
    val adapter by lazy {
        MultipleGridAdapter(requireContext(), ArrayList()) { _, card ->
            CardEntityHelper.openCardFromActivity(requireActivity(), viewModel, card, PageType.TYPE_MY_LIST)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached straight into binding.containerVp (attachToParent true), so no further addView
        // is needed for the base layout.
        content = FragmentBaseMylistLayoutBinding.inflate(LayoutInflater.from(context), binding.containerVp, true)
        grid = RecyclerView(requireContext())
        // Four columns on a tablet, two on a phone; for example, nine wishes fill three rows on a
        // tablet and five on a phone.
        grid.layoutManager = GridLayoutManager(requireContext(), if (DeviceHelper.isTablet()) 4 else 2)
        grid.adapter = adapter
        emptyText = TextView(requireContext()).apply { setText(R.string.text_empty_my_list) }
        content.rowsFragmentContainer.addView(grid, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        content.layoutAuthorised.addView(emptyText)
        content.layoutGuest.addView(guestView())
        // Wishes are shown in the search grid's card layout.
        ProfileWishes.wishes.observe(viewLifecycleOwner) {
            show(it.map { wish -> CardEntity.with(wish).apply { layoutConfig = CardLayoutConfig.searchInstance() } })
        }
    }

    /** A guest sees the sign-in invitation; a signed-in profile its wishes, fetched again. */
    override fun showAccount(signedIn: Boolean) {
        // The guest block shows only when signed out, while the signed-in block and the grid show
        // only when signed in.
        content.layoutGuest.visibility = if (signedIn) View.GONE else View.VISIBLE
        content.layoutAuthorised.visibility = if (signedIn) View.VISIBLE else View.GONE
        content.rowsFragmentContainer.visibility = if (signedIn) View.VISIBLE else View.GONE
        // A new fetch runs on each resume or unhide while signed in; a guest never fetches.
        if (signedIn) ProfileWishes.fetchWishes()
    }

    private fun show(cards: List<CardEntity>) {
        adapter.setItems(cards)
        // With zero wishes the grid stays visible but has no rows, and the empty text shows
        // beneath it.
        emptyText.visibility = if (cards.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * A vertical column: a 24sp title, a subtitle and a sign-in button that starts login with no
     * extras.
     */
    private fun guestView(): View = LinearLayout(requireContext()).apply {
        orientation = LinearLayout.VERTICAL
        addView(TextView(context).apply { setText(R.string.text_my_list_main_title); textSize = 24f })
        addView(TextView(context).apply { setText(R.string.text_my_list_sub_title) })
        addView(PrimaryButtonBig(context).apply {
            setText(R.string.text_my_list_sign_in)
            setOnClickListener { AppNavigator.getInstance().accountNavigator.startLogin(requireActivity(), null) }
        })
    }
}
