/*
 * Builds a vertical side navigation menu as a ConstraintLayout that inflates its tabs from a view
 * binding, reports tab clicks to its hosting Context through MenuItemClickListener, and tracks
 * which tab is current. setTabMode chooses, for one of four modes, which tabs are visible, their
 * labels and icons, and the up/down focus chain between them. expandMenu and collapseMenu switch
 * between a labelled, focusable state and a label-less, non-focusable one; on expand the current
 * tab is highlighted and asked to take focus. The companion helpers animate a view's width between
 * the two sizes, and MenuId maps string keys to tabs.
 */
package ai.ixvozo.main.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.get
import ai.ixvozo.commonres.R
import ai.ixvozo.main.R as MainR
import ai.ixvozo.main.databinding.ViewLayoutHomeStartNavigationBinding
import com.blankj.utilcode.util.SizeUtils

class HomeSlideMenuView : ConstraintLayout {

    companion object {

        /**
         * Pixel sizes are computed once from dp using the display density, for example 161 dp and
         * 80 dp become 322 px and 160 px at density 2.0.
         */
        private val EXPANDED_WIDTH = SizeUtils.dp2px(161f)
        private val COLLAPSED_WIDTH = SizeUtils.dp2px(80f)

        fun getExpandedWidth() = EXPANDED_WIDTH
        fun getCollapsedWidth() = COLLAPSED_WIDTH

        /**
         * For callers that attach their own update listener: each call writes the animator's
         * current value as the view's width, so the animator must produce Int values (for example
         * one built with ValueAnimator.ofInt), or the cast below throws.
         */
        fun animateWidth(view: View, animation: ValueAnimator) {
            applyAnimatedWidth(view, animation)
        }

        /**
         * Each call adds one more update listener to the given animator before starting it, then
         * runs it for 100 ms with an accelerating curve; the start and end widths come from how
         * the caller built the animator.
         */
        fun startWidthAnimation(view: View, valueAnimator: ValueAnimator) {
            valueAnimator.addUpdateListener { applyAnimatedWidth(view, it) }
            valueAnimator.setInterpolator(AccelerateInterpolator())
            valueAnimator.setDuration(100)
            valueAnimator.start()
        }

        /**
         * The view must already have layout params, because the width is written into the existing
         * object; requestLayout then makes the parent measure the view again at the new width.
         */
        private fun applyAnimatedWidth(view: View, animation: ValueAnimator) {
            val layoutParams = view.layoutParams
            layoutParams.width = animation.animatedValue as Int
            view.requestLayout()
        }
    }

    /**
     * The tab treated as selected. Clicks never change it, so it only moves through
     * currentSelected or setupDefaultMenu.
     */
    private var currentMenu = MenuId.HOME_MENU
    private var mContext: Context? = null
    private var menuItemClickListener: MenuItemClickListener? = null
    private var tabMode: TabMode = TabMode.ADULT_GUEST
    private var leftMenusShown = false
    private var menuTitles: Array<String> = arrayOf()

    private lateinit var viewBinding: ViewLayoutHomeStartNavigationBinding

    /**
     * Setting this only records the tab; it neither repaints nor moves focus, and the highlight
     * appears on the next setChildrenFocusable(true), for example through expandMenu.
     */
    var currentSelected: MenuId
        get() = currentMenu
        set(value) {
            currentMenu = value
        }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Both shorter constructors end here, so every instance inflates its tabs and wires listeners
     * during construction.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        setupMenuUI(context)
    }


    private fun setupMenuUI(context: Context) {
        mContext = context
        // The hosting Context must implement MenuItemClickListener; if it does not, this cast
        // throws ClassCastException and the view cannot be created.
        menuItemClickListener = mContext as MenuItemClickListener
        // Inflating with this view as the root attaches the tab layouts as direct children, which
        // the loops over getChildAt below and in setChildrenFocusable depend on.
        viewBinding = ViewLayoutHomeStartNavigationBinding.inflate(LayoutInflater.from(context), this)


        viewBinding.layoutSearch.setOnClickListener {
            // A click on the tab that is already current is ignored; any other click only reports
            // the tab, leaving currentMenu unchanged until the host updates it. The handlers below
            // follow the same rule.
            if (currentMenu == MenuId.SEARCH_MENU) return@setOnClickListener
            menuItemClickListener!!.onMenuItemSelected(MenuId.SEARCH_MENU)
        }
        viewBinding.layoutHome.setOnClickListener {
            if (currentMenu == MenuId.HOME_MENU) return@setOnClickListener
            menuItemClickListener!!.onMenuItemSelected(MenuId.HOME_MENU)
        }
        viewBinding.layoutShows.setOnClickListener {
            if (currentMenu == MenuId.SHOW_MENU) return@setOnClickListener
            menuItemClickListener!!.onMenuItemSelected(MenuId.SHOW_MENU)
        }
        viewBinding.layoutMovie.setOnClickListener {
            if (currentMenu == MenuId.MOVIE_MENU) return@setOnClickListener
            menuItemClickListener!!.onMenuItemSelected(MenuId.MOVIE_MENU)
        }

        viewBinding.layoutSport.setOnClickListener {
            if (currentMenu == MenuId.SPORT_MENU) return@setOnClickListener
            menuItemClickListener!!.onMenuItemSelected(MenuId.SPORT_MENU)
        }
        viewBinding.layoutTv.setOnClickListener {
            if (currentMenu == MenuId.TV_MENU) return@setOnClickListener
            menuItemClickListener!!.onMenuItemSelected(MenuId.TV_MENU)
        }

        viewBinding.layoutRadio.setOnClickListener {
            if (currentMenu == MenuId.RADIO_MENU) return@setOnClickListener
            menuItemClickListener!!.onMenuItemSelected(MenuId.RADIO_MENU)
        }
        viewBinding.layoutList.setOnClickListener {
            if (currentMenu == MenuId.LIST_MENU) return@setOnClickListener
            menuItemClickListener!!.onMenuItemSelected(MenuId.LIST_MENU)
        }
        viewBinding.layoutSetting.setOnClickListener {
            if (currentMenu == MenuId.SETTING_MENU) return@setOnClickListener
            menuItemClickListener!!.onMenuItemSelected(MenuId.SETTING_MENU)
        }
        viewBinding.layoutStarted.setOnClickListener {
            if (currentMenu == MenuId.GET_START_MENU) return@setOnClickListener
            menuItemClickListener!!.onMenuItemSelected(MenuId.GET_START_MENU)
        }
        viewBinding.layoutKidsExit.setOnClickListener {
            if (currentMenu == MenuId.EXIT_KID_MENU) return@setOnClickListener
            menuItemClickListener!!.onMenuItemSelected(MenuId.EXIT_KID_MENU)
        }
        viewBinding.layoutKids.setOnClickListener {
            if (currentMenu == MenuId.KIDS_ENTRANCE) return@setOnClickListener
            menuItemClickListener!!.onMenuItemSelected(MenuId.KIDS_ENTRANCE)
        }


        // Highlight a tab's icon and label while it has focus, dim them otherwise
        val childCount = this.childCount
        // Every direct child is cast to ViewGroup, so a plain View added directly under this
        // layout would make construction throw.
        for (i in 0 until childCount) {
            val viewGroup = getChildAt(i) as ViewGroup
            val childCount = viewGroup.childCount
            // The child count is captured here, at construction, so views added to a tab later are
            // not recolored. Only direct AppCompatTextView and ImageView children change: labels
            // go between the two white text colors and icons between full and 125/255 alpha.
            viewGroup.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    for (j in 0 until childCount) {
                        val child = viewGroup[j]
                        when (child) {
                            is AppCompatTextView -> highlightText(child)
                            is ImageView -> highlightIcon(child)
                        }
                    }
                } else {
                    for (j in 0 until childCount) {
                        val child = viewGroup[j]
                        when (child) {
                            is AppCompatTextView -> dimText(child)
                            is ImageView -> dimIcon(child)
                        }
                    }
                }
            }
        }
    }

    /**
     * showCommonTabs runs first to make the seven shared tabs visible; the mode branch then sets
     * the remaining tabs, labels, icons and focus links, so calling it again with another mode
     * fully replaces the mode-specific state.
     */
    fun setTabMode(mode: TabMode) {
        this.tabMode = mode
        showCommonTabs()

        when (mode) {
            TabMode.ADULT_GUEST -> applyAdultGuestLayout()
            TabMode.ADULT_AUTHORISED -> applyAdultAuthorisedLayout()
            TabMode.KID_GUEST -> applyKidGuestLayout()
            TabMode.KID_AUTHORISED -> applyKidAuthorisedLayout()
        }
    }

    /**
     * These seven tabs are visible in all four modes; mode methods never hide them.
     */
    private fun showCommonTabs() {
        viewBinding.layoutList.visibility = VISIBLE
        viewBinding.layoutSearch.visibility = VISIBLE
        viewBinding.layoutHome.visibility = VISIBLE
        viewBinding.layoutShows.visibility = VISIBLE
        viewBinding.layoutSport.visibility = VISIBLE
        viewBinding.layoutMovie.visibility = VISIBLE
        viewBinding.layoutTv.visibility = VISIBLE
    }

    /**
     * Guest adult mode shows the settings and started tabs with the kids entry, hides the adult
     * and kids-exit tabs, and uses the adult labels and icons. Radio is shown so the
     * TV-to-radio-to-list stretch of the focus chain exists.
     */
    private fun applyAdultGuestLayout() {
        viewBinding.layoutSetting.visibility = VISIBLE
        viewBinding.layoutStarted.visibility = VISIBLE
        viewBinding.layoutAdult.visibility = GONE
        viewBinding.layoutKids.visibility = VISIBLE
        viewBinding.layoutKidsExit.visibility = GONE

        viewBinding.tvShows.setText(MainR.string.text_home_shows)
        viewBinding.tvMovie.setText(MainR.string.text_home_movies)
        viewBinding.ivMovie.setImageResource(R.drawable.ic_movie)
        viewBinding.tvSport.setText(MainR.string.text_home_sports)
        viewBinding.tvTv.setText(MainR.string.text_home_live_tv)
        viewBinding.ivSport.setImageResource(R.drawable.ic_sport)

        viewBinding.layoutRadio.visibility = VISIBLE
        (viewBinding.layoutKids.layoutParams as MarginLayoutParams).topMargin = SizeUtils.dp2px(48f)
        // Reassigning the same params object goes through setLayoutParams, which requests a layout
        // so the 48 dp top margin written above actually takes effect.
        viewBinding.layoutKids.layoutParams = viewBinding.layoutKids.layoutParams

        // The links form a loop for D-pad navigation: setting, started, kids, search, home, then
        // from TV through radio and list back to setting. Moves between home and TV are left to
        // the layout's default focus search.
        viewBinding.layoutStarted.nextFocusDownId = viewBinding.layoutKids.id
        viewBinding.layoutStarted.nextFocusUpId = viewBinding.layoutSetting.id
        viewBinding.layoutKids.nextFocusUpId = viewBinding.layoutStarted.id
        viewBinding.layoutKids.nextFocusDownId = viewBinding.layoutSearch.id
        viewBinding.layoutSearch.nextFocusUpId = viewBinding.layoutKids.id
        viewBinding.layoutSearch.nextFocusDownId = viewBinding.layoutHome.id
        viewBinding.layoutRadio.nextFocusUpId = viewBinding.layoutTv.id
        viewBinding.layoutRadio.nextFocusDownId = viewBinding.layoutList.id
        viewBinding.layoutList.nextFocusUpId = viewBinding.layoutRadio.id
        viewBinding.layoutList.nextFocusDownId = viewBinding.layoutSetting.id
        viewBinding.layoutSetting.nextFocusDownId = viewBinding.layoutStarted.id
        viewBinding.layoutSetting.nextFocusUpId = viewBinding.layoutList.id

        // The guest adult avatar is given the letter K with the boolean flag false; the authorised
        // adult layout below makes the same call.
        viewBinding.ivKidsAvatar.setAvatar("", "K", false)
    }

    private fun applyAdultAuthorisedLayout() {
        viewBinding.layoutSetting.visibility = VISIBLE
        viewBinding.layoutStarted.visibility = GONE
        viewBinding.layoutAdult.visibility = VISIBLE
        viewBinding.layoutKids.visibility = VISIBLE
        viewBinding.layoutKidsExit.visibility = GONE

        viewBinding.layoutRadio.visibility = VISIBLE

        viewBinding.tvShows.setText(MainR.string.text_home_shows)
        viewBinding.tvMovie.setText(MainR.string.text_home_movies)
        viewBinding.ivMovie.setImageResource(R.drawable.ic_movie)
        viewBinding.tvSport.setText(MainR.string.text_home_sports)
        viewBinding.tvTv.setText(MainR.string.text_home_live_tv)
        viewBinding.ivSport.setImageResource(R.drawable.ic_sport)
        (viewBinding.layoutKids.layoutParams as MarginLayoutParams).topMargin = SizeUtils.dp2px(48f)
        viewBinding.layoutKids.layoutParams = viewBinding.layoutKids.layoutParams

        viewBinding.layoutAdult.nextFocusDownId = viewBinding.layoutKids.id
        viewBinding.layoutAdult.nextFocusUpId = viewBinding.layoutSetting.id
        viewBinding.layoutKids.nextFocusUpId = viewBinding.layoutAdult.id
        viewBinding.layoutKids.nextFocusDownId = viewBinding.layoutSearch.id
        viewBinding.layoutSearch.nextFocusUpId = viewBinding.layoutKids.id
        viewBinding.layoutSearch.nextFocusDownId = viewBinding.layoutHome.id
        viewBinding.layoutRadio.nextFocusUpId = viewBinding.layoutTv.id
        viewBinding.layoutRadio.nextFocusDownId = viewBinding.layoutList.id
        viewBinding.layoutList.nextFocusUpId = viewBinding.layoutRadio.id
        viewBinding.layoutList.nextFocusDownId = viewBinding.layoutSetting.id
        viewBinding.layoutSetting.nextFocusDownId = viewBinding.layoutAdult.id
        viewBinding.layoutSetting.nextFocusUpId = viewBinding.layoutList.id

        viewBinding.ivKidsAvatar.setAvatar("", "K", false)
    }

    /**
     * Both kid modes hide settings, started, adult and radio and show the kids and kids-exit tabs,
     * and they swap the shows, movie, sport and TV labels and two icons for kid versions.
     */
    private fun applyKidGuestLayout() {
        viewBinding.layoutSetting.visibility = GONE
        viewBinding.layoutStarted.visibility = GONE
        viewBinding.layoutAdult.visibility = GONE
        viewBinding.layoutRadio.visibility = GONE
        viewBinding.layoutKids.visibility = VISIBLE
        viewBinding.layoutKidsExit.visibility = VISIBLE

        viewBinding.tvShows.setText(MainR.string.text_tab_programs)
        viewBinding.tvMovie.setText(MainR.string.text_tab_characters)
        viewBinding.ivMovie.setImageResource(R.drawable.ic_character)
        viewBinding.tvSport.setText(MainR.string.text_tab_songs)
        viewBinding.tvTv.setText(MainR.string.text_tab_majid_tv)
        viewBinding.ivSport.setImageResource(R.drawable.ic_songs)

        // With radio hidden, the loop becomes kids, kids exit, search, home, through to TV, then
        // list, and back to kids. The TV-to-list link is required because radio is GONE.
        viewBinding.layoutKids.nextFocusDownId = viewBinding.layoutKidsExit.id
        viewBinding.layoutKids.nextFocusUpId = viewBinding.layoutList.id
        viewBinding.layoutKidsExit.nextFocusUpId = viewBinding.layoutKids.id
        viewBinding.layoutKidsExit.nextFocusDownId = viewBinding.layoutSearch.id
        viewBinding.layoutSearch.nextFocusUpId = viewBinding.layoutKidsExit.id
        viewBinding.layoutSearch.nextFocusDownId = viewBinding.layoutHome.id
        viewBinding.layoutTv.nextFocusDownId = viewBinding.layoutList.id
        viewBinding.layoutList.nextFocusUpId = viewBinding.layoutTv.id
        viewBinding.layoutList.nextFocusDownId = viewBinding.layoutKids.id

        // Unlike the authorised kid layout, which passes the letter K, this call passes an empty
        // letter; both set the flag to true.
        viewBinding.ivKidsAvatar.setAvatar("", "", true)

        viewBinding.tvKidsKey.text = "Mira"
    }

    private fun applyKidAuthorisedLayout() {
        viewBinding.layoutSetting.visibility = GONE
        viewBinding.layoutStarted.visibility = GONE
        viewBinding.layoutAdult.visibility = GONE
        viewBinding.layoutRadio.visibility = GONE
        viewBinding.layoutKids.visibility = VISIBLE
        viewBinding.layoutKidsExit.visibility = VISIBLE

        viewBinding.tvShows.setText(MainR.string.text_tab_programs)
        viewBinding.tvMovie.setText(MainR.string.text_tab_characters)
        viewBinding.ivMovie.setImageResource(R.drawable.ic_character)
        viewBinding.tvSport.setText(MainR.string.text_tab_songs)
        viewBinding.tvTv.setText(MainR.string.text_tab_majid_tv)
        viewBinding.ivSport.setImageResource(R.drawable.ic_songs)

        viewBinding.layoutKids.nextFocusDownId = viewBinding.layoutKidsExit.id
        viewBinding.layoutKids.nextFocusUpId = viewBinding.layoutList.id
        viewBinding.layoutKidsExit.nextFocusUpId = viewBinding.layoutKids.id
        viewBinding.layoutKidsExit.nextFocusDownId = viewBinding.layoutSearch.id
        viewBinding.layoutSearch.nextFocusUpId = viewBinding.layoutKidsExit.id
        viewBinding.layoutSearch.nextFocusDownId = viewBinding.layoutHome.id
        viewBinding.layoutTv.nextFocusDownId = viewBinding.layoutList.id
        viewBinding.layoutList.nextFocusUpId = viewBinding.layoutTv.id
        viewBinding.layoutList.nextFocusDownId = viewBinding.layoutKids.id

        viewBinding.ivKidsAvatar.setAvatar("", "K", true)

    }

    fun setAuthorised(authorised: Boolean) {
    }

    /**
     * This changes only the labels, icons, radio visibility, the kids-exit tab and the TV/list
     * focus links; it leaves the other tabs' visibility and the rest of the focus chain as the
     * last setTabMode call left them.
     */
    fun setKidsMode(kids: Boolean) {
        if (kids) {
            viewBinding.tvShows.setText(MainR.string.text_tab_programs)
            viewBinding.tvMovie.setText(MainR.string.text_tab_characters)
            viewBinding.ivMovie.setImageResource(R.drawable.ic_character)
            viewBinding.tvSport.setText(MainR.string.text_tab_songs)
            viewBinding.tvTv.setText(MainR.string.text_tab_majid_tv)
            viewBinding.ivSport.setImageResource(R.drawable.ic_songs)

            viewBinding.layoutRadio.visibility = GONE

            // Radio is GONE here, so TV and list are linked directly; the else branch links both
            // of them through radio again.
            viewBinding.layoutTv.nextFocusDownId = viewBinding.layoutList.id
            viewBinding.layoutList.nextFocusUpId = viewBinding.layoutTv.id
            viewBinding.layoutKidsExit.visibility = VISIBLE
        } else {
            viewBinding.tvShows.setText(MainR.string.text_home_shows)
            viewBinding.tvMovie.setText(MainR.string.text_home_movies)
            viewBinding.ivMovie.setImageResource(R.drawable.ic_movie)
            viewBinding.tvSport.setText(MainR.string.text_home_sports)
            viewBinding.tvTv.setText(MainR.string.text_home_live_tv)
            viewBinding.ivSport.setImageResource(R.drawable.ic_sport)

            viewBinding.layoutRadio.visibility = VISIBLE

            // The adult layouts in setTabMode do not set TV's down link, so this branch is where
            // it is pointed at radio.
            viewBinding.layoutTv.nextFocusDownId = viewBinding.layoutRadio.id
            viewBinding.layoutList.nextFocusUpId = viewBinding.layoutRadio.id
            viewBinding.layoutKidsExit.visibility = GONE
        }
    }


    /**
     * It records the current tab and makes every child non-focusable, clearing any focus they
     * hold, but it leaves the labels as they are; collapseMenu hides the labels as well.
     */
    fun setupDefaultMenu(menuId: MenuId) {
        currentMenu = menuId
        leftMenusShown = false
        setChildrenFocusable(false)
    }

    private fun highlightLabel(layoutView: View, imageView: ImageView, textView: TextView) {
        textView.setTextColor(ContextCompat.getColor(context, R.color.white_text_87))
    }

    /**
     * Only the current tab is brightened; no other tab is dimmed here, so earlier highlights stay
     * until the focus listener dims them. ADULT_MENU matches no branch and nothing changes.
     */
    private fun highlightCurrentMenu() {
        when (currentMenu) {
            MenuId.HOME_MENU -> highlightMenuItem(viewBinding.ivHome, viewBinding.tvHome)
            MenuId.SEARCH_MENU -> highlightMenuItem(viewBinding.ivSearch, viewBinding.tvSearch)
            MenuId.GET_START_MENU -> highlightMenuItem(viewBinding.ivSetting, viewBinding.tvStarted)
            MenuId.EXIT_KID_MENU -> highlightMenuItem(viewBinding.ivSearch, viewBinding.tvExitKid)
            // For the kids entry only the label color changes, and no icon is tinted.
            MenuId.KIDS_ENTRANCE -> viewBinding.tvKidsKey.setTextColor(ContextCompat.getColor(viewBinding.layoutKidsExit.context, R.color.white_text_87))
            MenuId.MOVIE_MENU -> highlightMenuItem(viewBinding.ivMovie, viewBinding.tvMovie)
            MenuId.SHOW_MENU -> highlightMenuItem(viewBinding.ivShows, viewBinding.tvShows)
            MenuId.TV_MENU -> highlightMenuItem(viewBinding.ivTv, viewBinding.tvTv)
            MenuId.RADIO_MENU -> highlightMenuItem(viewBinding.ivRadio, viewBinding.tvRadio)
            MenuId.SETTING_MENU -> highlightMenuItem(viewBinding.ivSetting, viewBinding.tvSetting)
            MenuId.LIST_MENU -> highlightMenuItem(viewBinding.ivList, viewBinding.tvList)
            MenuId.SPORT_MENU -> highlightMenuItem(viewBinding.ivSport, viewBinding.tvSport)
            else -> {}
        }
    }


    /**
     * Showing each label widens its tab, as opposed to hideAllLabels, where GONE removes the
     * labels from layout so the tabs shrink to their icons.
     */
    private fun showAllLabels() {
        viewBinding.tvHome.visibility = View.VISIBLE
        viewBinding.tvSearch.visibility = View.VISIBLE
        viewBinding.tvShows.visibility = View.VISIBLE
        viewBinding.tvMovie.visibility = View.VISIBLE
        viewBinding.tvSport.visibility = View.VISIBLE
        viewBinding.tvList.visibility = View.VISIBLE
        viewBinding.tvTv.visibility = View.VISIBLE
        viewBinding.tvRadio.visibility = View.VISIBLE
        viewBinding.tvSetting.visibility = View.VISIBLE
        viewBinding.tvKidsKey.visibility = View.VISIBLE
        viewBinding.tvExitKid.visibility = View.VISIBLE
        viewBinding.tvAdultName.visibility = View.VISIBLE
        viewBinding.tvAdultProfileSwitch.visibility = View.VISIBLE
        viewBinding.tvStarted.visibility = View.VISIBLE

    }

    private fun hideAllLabels() {
        viewBinding.tvHome.visibility = View.GONE
        viewBinding.tvSearch.visibility = View.GONE
        viewBinding.tvShows.visibility = View.GONE
        viewBinding.tvMovie.visibility = View.GONE
        viewBinding.tvSport.visibility = View.GONE
        viewBinding.tvList.visibility = View.GONE
        viewBinding.tvTv.visibility = View.GONE
        viewBinding.tvRadio.visibility = View.GONE
        viewBinding.tvSetting.visibility = View.GONE
        viewBinding.tvKidsKey.visibility = View.GONE
        viewBinding.tvExitKid.visibility = View.GONE
        viewBinding.tvAdultName.visibility = View.GONE
        viewBinding.tvAdultProfileSwitch.visibility = View.GONE
        viewBinding.tvStarted.visibility = View.GONE

    }

    private fun highlightText(textView: AppCompatTextView) {
        textView.setTextColor(ContextCompat.getColor(context, R.color.white_text_87))
    }

    private fun dimText(textView: AppCompatTextView) {
        textView.setTextColor(ContextCompat.getColor(context, R.color.white_text_50))
    }

    private fun highlightMenuItem(imageView: ImageView, textView: AppCompatTextView) {
        // Tinting with opaque white gives the icon full brightness; dimIcon uses the same white at
        // alpha 125 of 255, about 49 percent.
        imageView.drawable.setTint(Color.argb(255, 255, 255, 255))
        textView.setTextColor(ContextCompat.getColor(context, R.color.white_text_87))

    }

    private fun highlightIcon(imageView: ImageView) {
        imageView.drawable.setTint(Color.argb(255, 255, 255, 255))
    }

    private fun dimIcon(imageView: ImageView) {
        imageView.drawable.setTint(Color.argb(125, 255, 255, 255))
    }


    /**
     * The work is posted to the main thread 100 ms later, the same length as the animation in
     * startWidthAnimation. Labels appear first, then the tabs become focusable, and then the
     * current tab asks for focus, which only works once it is focusable.
     */
    fun expandMenu() {
        Handler(Looper.getMainLooper()).postDelayed(
            {
                showAllLabels()
                setChildrenFocusable(true)
                requestCurrentFocus()
            }, 100
        )

    }

    /**
     * Unlike expandMenu, this runs at once, so the labels disappear before any width animation
     * starts.
     */
    fun collapseMenu() {
        hideAllLabels()
        setChildrenFocusable(false)
    }

    /**
     * Only direct children are changed, meaning the tab containers and not their icons or labels.
     */
    private fun setChildrenFocusable(status: Boolean) {
        val childCount = this.childCount
        for (i in 0 until childCount) {
            val childAt = getChildAt(i)
            childAt.isFocusable = status
            childAt.isFocusableInTouchMode = status

            // When focus is turned off, each child drops its focus and keeps its current
            // background.
            if (!status) {
                childAt.clearFocus()
                continue
            }
            childAt.setBackgroundColor(Color.TRANSPARENT)
            childAt.background = (ContextCompat.getDrawable(childAt.context, MainR.drawable.bg_selector_home_tab))
            // This runs once per child, each time with the same result, so a layout with no
            // children would never highlight the current tab.
            highlightCurrentMenu()
        }
    }

    /**
     * GET_START_MENU, KIDS_ENTRANCE and ADULT_MENU match no branch, so no tab is asked for focus
     * when one of them is current.
     */
    private fun requestCurrentFocus() {
        when (currentMenu) {
            MenuId.HOME_MENU -> viewBinding.layoutHome.requestFocus()
            MenuId.SEARCH_MENU -> viewBinding.layoutSearch.requestFocus()
            MenuId.EXIT_KID_MENU -> viewBinding.layoutKidsExit.requestFocus()
            MenuId.MOVIE_MENU -> viewBinding.layoutMovie.requestFocus()
            MenuId.TV_MENU -> viewBinding.layoutTv.requestFocus()
            MenuId.RADIO_MENU -> viewBinding.layoutRadio.requestFocus()
            MenuId.SETTING_MENU -> viewBinding.layoutSetting.requestFocus()
            MenuId.LIST_MENU -> viewBinding.layoutList.requestFocus()
            MenuId.SHOW_MENU -> viewBinding.layoutShows.requestFocus()
            MenuId.SPORT_MENU -> viewBinding.layoutSport.requestFocus()
            else -> {}
        }
    }

    interface MenuItemClickListener {
        fun onMenuItemSelected(item: MenuId)
    }

    /**
     * Each tab carries a distinct string key; findByMenuId below converts a key back to its tab.
     */
    enum class MenuId(val menuId: String) {
        GET_START_MENU("started_menu"), ADULT_MENU(
            "adult_menu"
        ),
        KIDS_ENTRANCE("kid_menu"),
        EXIT_KID_MENU("exit_menu"),
        SEARCH_MENU("search_menu"),
        HOME_MENU("home_menu"),
        SHOW_MENU("show_menu"),
        MOVIE_MENU("movie_menu"),
        SPORT_MENU("sport_menu"),
        TV_MENU("tv_menu"),
        RADIO_MENU("radio_menu"),
        LIST_MENU("list_menu"),
        SETTING_MENU("setting_menu");

        companion object {
            /**
             * It scans every entry and keeps the last match, returning HOME_MENU when no key
             * matches, for example "tv_menu" gives TV_MENU and "unknown" gives HOME_MENU.
             */
            fun findByMenuId(menuId: String): MenuId {
                var id = HOME_MENU
                // Because the keys are distinct, at most one entry can match, so the scan order
                // does not change the result.
                for (menuId2 in values()) {
                    if (TextUtils.equals(menuId2.menuId, menuId)) {
                        id = menuId2
                    }
                }
                return id
            }
        }
    }
}
