/*
 * The view shows the household's profiles in a grid. bindViewModel observes
 * AccountViewModel.userProfiles and triggers the load, and each list that arrives goes through
 * setProfiles. showItems rebuilds the adapter's items from profiles and manageProfile, adding a
 * null entry for the add tile. bindItem lays out each cell from that entry, the manage flag and
 * the highlighted profile. The highlight follows newSelectedProfile and falls back to
 * AccountManager's current profile, so switchProfile and taps share that field.
 */
package ai.ixvozo.account.widget

import adapter.BindingListAdapter
import ai.ixvozo.account.AccountViewModel
import ai.ixvozo.account.R
import ai.ixvozo.commonlib.glide.GlideUtils
import ai.ixvozo.commonres.databinding.ViewLayoutProfileListViewBinding
import ai.ixvozo.commonres.databinding.ViewLayoutProfileViewBinding
import ai.ixvozo.database.account.AccountManager
import ai.ixvozo.database.account.UserProfile
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.initials
import app.ui.setDebounceClickListener
import com.bumptech.glide.Glide
import helper.ProfileImageHelper

/**
 * "Who's watching": the household's profiles and, below the maximum, an add tile. A tap selects
 * a profile (onProfileUpdated), or in manage mode opens it for editing (onProfileLoaded); the add
 * tile reports onStatusChanged; onCancel tells that the list was (re)loaded.
 */
class ProfileListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewLayoutProfileListViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * This comes from the isSettings XML attribute; it makes the grid one row of MAX_PROFILES
     * columns instead of two columns.
     */
    private val isSettings: Boolean
    private var listener: UserProfileListener? = null
    private var manageProfile = false
    private var profiles: List<UserProfile> = emptyList()
    /**
     * A blank profile at first; while its externalId is null, the highlight falls back to the
     * current profile.
     */
    private var newSelectedProfile: UserProfile = UserProfile()

    /** The profiles, then null for the add tile. */
    private val adapter = BindingListAdapter<UserProfile?, ViewLayoutProfileViewBinding>(
        ViewLayoutProfileViewBinding::inflate
    ) { item, profile, index -> bindItem(item, profile, index) }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ProfileListView)
        isSettings = a.getBoolean(R.styleable.ProfileListView_isSettings, false)
        a.recycle()
        binding.rvProfile.layoutManager = GridLayoutManager(context, if (isSettings) MAX_PROFILES else COLUMNS)
        binding.rvProfile.adapter = adapter
    }

    fun setListener(listener: UserProfileListener?) {
        this.listener = listener
    }

    /** Shows the view model's profiles and loads them. */
    fun bindViewModel(viewModel: AccountViewModel, owner: LifecycleOwner) {
        // The old observers of this owner go first, so calling bindViewModel again does not run
        // setProfiles twice for each load; any other observer this owner has on userProfiles goes
        // as well.
        viewModel.userProfiles.removeObservers(owner)
        viewModel.userProfiles.observe(owner) { response ->
            response?.userProfiles?.let { setProfiles(it) }
        }
        viewModel.loadProfiles()
    }

    fun setProfiles(list: List<UserProfile>) {
        profiles = list
        showItems()
        // onCancel fires on every setProfiles, including each load that comes through the
        // observer.
        listener?.onCancel()
    }

    fun setManageProfile(isManage: Boolean) {
        manageProfile = isManage
        showItems()
    }

    fun getNewSelectedProfile(): UserProfile = newSelectedProfile

    /**
     * The list counts as full at five profiles or more, and then no add tile shows.
     */
    fun isMaxProfilesReached(): Boolean = profiles.size >= MAX_PROFILES

    /** Marks the new profile as the current one in the list. */
    fun switchProfile(newProfile: UserProfile, oldProfile: UserProfile?) {
        newSelectedProfile = newProfile
        // Every cell is rebound, so the highlight moves to the new profile.
        adapter.notifyDataSetChanged()
    }

    private fun showItems() {
        // For example, three profiles outside manage mode give four items, with null last for the
        // add tile; five profiles give five items and no add tile.
        adapter.items = if (isMaxProfilesReached() || manageProfile) profiles else profiles + listOf<UserProfile?>(null)
    }

    private fun bindItem(item: ViewLayoutProfileViewBinding, profile: UserProfile?, index: Int) {
        val isAdd = profile == null
        item.ivAddProfile.visibility = if (isAdd) View.VISIBLE else View.GONE
        item.ivProfile.visibility = if (isAdd) View.GONE else View.VISIBLE
        item.editButton.visibility = if (manageProfile && !isAdd) View.VISIBLE else View.GONE
        item.ivKidsTag.visibility = if (profile?.isKids == true) View.VISIBLE else View.GONE
        val current = AccountManager.getInstance().getCurrentProfile()
        item.ivProfileCircle.visibility =
            if (profile != null && profile.externalId == (newSelectedProfile.externalId ?: current?.externalId)) View.VISIBLE else View.GONE
        item.tvProfileName.text = profile?.name ?: context.getString(R.string.account_add_profile)
        // Initials show only for a profile with a non-blank name and no avatar; the add tile and
        // avatar cells get an empty text.
        item.tvProfileInitials.text = profile?.name?.takeIf { it.isNotBlank() && profile.avatar.isNullOrEmpty() }?.initials().orEmpty()
        if (profile != null && !profile.avatar.isNullOrEmpty()) {
            GlideUtils.loadImage(item.ivProfile, context, ProfileImageHelper.profileImageOptions(profile))
        } else {
            // A recycled cell may still hold an earlier image, so Glide is cleared when there is
            // no avatar to load.
            Glide.with(context).clear(item.ivProfile)
        }
        item.profileViewRoot.setDebounceClickListener {
            when {
                // The add tile is last, so the index it reports equals the number of profiles.
                profile == null -> listener?.onStatusChanged(index)
                manageProfile -> listener?.onProfileLoaded(profile)
                else -> {
                    // The selection is stored here, but nothing is rebound here; the highlight
                    // moves on the next rebind, such as switchProfile.
                    newSelectedProfile = profile
                    listener?.onProfileUpdated(profile)
                }
            }
        }
        item.editButton.setDebounceClickListener { profile?.let { listener?.onProfileLoaded(it) } }
    }

    companion object {
        /**
         * This is both the profile limit and the column count of the settings layout.
         */
        const val MAX_PROFILES = 5
        private const val COLUMNS = 2
    }
}
