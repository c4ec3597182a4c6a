package ai.ixvozo.main.search

import ai.ixvozo.commonlib.api.ApiConfig
import ai.ixvozo.main.R
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.card.CardLayoutConfig
import ai.ixvozo.main.enums.VideoCategory
import ai.ixvozo.main.model.VideoCategoryItem
import ai.ixvozo.videores.api.response.DataType
import ai.ixvozo.videores.api.response.RecommendContents
import ai.ixvozo.videores.api.response.SearchItemList
import ai.ixvozo.videores.api.response.SearchRespBean
import android.content.Context
import com.blankj.utilcode.util.Utils
import conditions.ConditionsBuilder
import kotlin.jvm.JvmStatic

/**
 * UI layer data model for search sections.
 *
 * Responsibilities:
 * - Store search result data used by UI
 * - Provide human readable title (not from API directly)
 * - Convert SearchRespBean (API response) to UI model
 *
 * IMPORTANT:
 * - This class is NOT API response
 */
class SearchSection(kind: Int) {

    /**
     * Section type, one of the TYPE_* constants.
     */
    var kind: Int = kind

    /**
     * Category item for section header "View All" navigation.
     * Only populated for recommended-section use.
     */
    var categoryItem: VideoCategoryItem? = null

    /**
     * Total result count.
     * NOT necessarily cards.size().
     */
    var size: Int = 0

    /**
     * UI rendered cards.
     * Null when the source list was missing.
     */
    var cards: List<CardEntity>? = ArrayList()

    /**
     * User-facing section title.
     */
    var title: String? = null

    /**
     * Kids mode flag (used for display title rules).
     */
    var kidsMode: Boolean = false

    /**
     * The Int constructor runs first, so cards here replaces the default empty list and may be
     * null.
     */
    constructor(kind: Int, title: String?, cards: List<CardEntity>?) : this(kind) {
        this.title = title
        this.cards = cards
    }

    constructor(kind: Int, kidsMode: Boolean, title: String?, cards: List<CardEntity>?) : this(kind) {
        this.kidsMode = kidsMode
        this.title = title
        this.cards = cards
    }

    /**
     * Search category, one of the CATEGORY_* constants.
     */
    var category: String? = null

    /**
     * Sections built from a category are always real search results (TYPE_SECOND).
     */
    constructor(category: String?) : this(TYPE_SECOND) {
        this.category = category
    }

    /**
     * Empty-state message resource id for this section's category and kids mode, or -1.
     */
    val noResultsRes: Int
        get() = getNoResultsRes(category, kidsMode)

    companion object {

        const val TYPE_FIRST = 0   // recommended sections
        const val TYPE_SECOND = 1  // real search results
        const val TYPE_THIRD = 2
        const val TYPE_FOURTH = 3

        const val CATEGORY_MOVIES_SHOWS = "adtv"
        const val CATEGORY_KIDS_TV_SHOWS = "kids_plus_tvshows"
        const val CATEGORY_SPORTS = "Sports"
        const val CATEGORY_RADIO = "Radio"
        const val CATEGORY_SONGS = "Songs"

        /**
         * Empty-state message resource id per category.
         */
        fun getNoResultsRes(category: String?, kidsMode: Boolean): Int = when (category) {
            CATEGORY_MOVIES_SHOWS -> R.string.search_no_movies_shows
            // Kids TV shows and songs pick their message by kidsMode; the other categories ignore
            // it.
            CATEGORY_KIDS_TV_SHOWS -> if (kidsMode) R.string.search_no_kids_programs else R.string.search_no_kids
            CATEGORY_SPORTS -> R.string.search_no_sports
            CATEGORY_RADIO -> R.string.search_no_radio_series
            CATEGORY_SONGS -> if (kidsMode) R.string.search_no_songs else R.string.search_no_adult_songs
            else -> -1
        }

        /**
         * Section titles per search category.
         * These titles are local UI strings, not server values.
         */
        fun getCategoryTitle(context: Context?, category: String?, kidsMode: Boolean): String {
            // A null context falls back to the application context.
            val ctx = context ?: Utils.getApp()
            return when (category) {
                CATEGORY_MOVIES_SHOWS -> ctx.getString(R.string.search_title_movies_shows)
                CATEGORY_KIDS_TV_SHOWS -> ctx.getString(
                    if (kidsMode) R.string.search_title_kids_program else R.string.search_title_kids
                )
                CATEGORY_SPORTS -> ctx.getString(R.string.search_title_sports)
                // Radio always uses the application context, even when a context is passed.
                CATEGORY_RADIO -> Utils.getApp().getString(R.string.search_title_radio_series)
                CATEGORY_SONGS -> ctx.getString(
                    if (kidsMode) R.string.search_title_kid_songs else R.string.search_title_songs
                )
                else -> ""
            }
        }

        /**
         * Convert API search response -> UI section.
         *
         * IMPORTANT:
         * Title is determined by CATEGORY, NOT server response.
         */
        fun fromSearch(
            context: Context?,
            category: String,
            respBean: SearchRespBean?,
            kidsMode: Boolean
        ): SearchSection {

            val section = SearchSection(TYPE_SECOND)

            section.kidsMode = kidsMode

            // title from category
            section.title = getCategoryTitle(context, category, kidsMode)

            // convert items -> card entities
            val list = respBean?.list
            // Null, not an empty list, when the response or its list is missing, so callers can
            // tell absent data from zero results.
            section.cards =
                if (respBean != null && list != null) {
                    list.map { item ->
                        if (CATEGORY_RADIO == category) {
                            CardEntity.with(item, CardLayoutConfig.searchRadioInstance())
                        } else {
                            CardEntity.with(item, CardLayoutConfig.searchInstance())
                        }
                    }
                } else null

            // total result count
            section.size = respBean?.size ?: 0

            // store category
            section.category = category

            return section
        }

        /**
         * Convert recommendation sections.
         *
         * These sections create a lightweight "View All" by storing
         * a reusable VideoCategoryItem.
         */
        @JvmStatic
        fun fromRecommendations(
            recommendContents: List<RecommendContents>?,
            externalContentId: String,
            contentType: String,
            title: String
        ): SearchSection {

            val section = SearchSection(TYPE_FIRST)

            section.title = title

            // Null when recommendContents is null, matching fromSearch.
            section.cards =
                recommendContents?.map { item ->
                    CardEntity.with(item, CardLayoutConfig.searchInstance())
                }

            // build "View All" item
            val categoryItem = VideoCategoryItem.builder()
                .category(VideoCategory.LANDSCAPE)
                .headerTitle(title)
                .dataType(DataType.UNIFY)
                .viewAllUrl(ApiConfig.baseUrl + "biz/recommendation/similar")
                .conditions(
                    ConditionsBuilder
                        .of(externalContentId, contentType, "0", 30)
                        .build()
                )
                .build()

            // Here the size equals the number of recommendation items, unlike fromSearch.
            section.size = recommendContents?.size ?: 0
            section.categoryItem = categoryItem

            return section
        }
    }
}
