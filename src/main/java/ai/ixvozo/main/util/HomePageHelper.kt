/*
 * Loads a home page layout from the carousel config API and hands it to a listener. It then
 * requests each visible category's data through the view model and delivers the results strictly
 * in category order. pendingFlags holds an index for each category request still running,
 * pendingData buffers finished results by index, and pageIndex marks the next index to deliver.
 * Delivery waits for the banner category, if there is one, and onComplete fires once no request is
 * outstanding. A new load is rejected while requests from the previous load are still running.
 */
package ai.ixvozo.main.util

import ai.ixvozo.commonlib.api.ImageUrlHelper
import ai.ixvozo.database.account.AccountManager
import ai.ixvozo.main.card.CardEntity
import ai.ixvozo.main.enums.VideoCategory
import ai.ixvozo.main.model.CommonPageConfig
import ai.ixvozo.main.model.VideoCategoryItem
import ai.ixvozo.main.vm.TabHomeViewModel
import ai.ixvozo.videores.api.VideoApiRepository
import ai.ixvozo.videores.api.response.CarouselsConfigResp
import android.annotation.SuppressLint
import com.blankj.utilcode.util.ThreadUtils
import io.reactivex.schedulers.Schedulers
import config.AppFlags
import app.crash.Logger
import app.json.JsonUtils
import observer.ApiObserver
import java.util.LinkedHashMap

class HomePageHelper(val pageType: String, val viewModel: TabHomeViewModel?) {
    /**
     * Only key presence matters: a key is added when a category request starts and removed when
     * that request succeeds or fails.
     */
    val pendingFlags: MutableMap<Int, Boolean> = LinkedHashMap()
    val pendingData = mutableMapOf<Int, PendingData?>()
    /**
     * This is the next filtered-list index to deliver, and it moves past every stored entry,
     * including null or empty ones.
     */
    var pageIndex = 0
    var bannerIndex = -1
    var pageConfig: CommonPageConfig? = null
    interface Listener {
        fun onPageConfigReady(commonPageConfig: CommonPageConfig)
        fun onCategoryReady(commonPageConfig: CommonPageConfig, item: VideoCategoryItem, videoCardEntity: List<CardEntity>, position: Int)
        fun onComplete()
        fun onLoadFailed()
        fun onPendingCategory(
            pos: Int,
            original: Int,
            item: VideoCategoryItem,
            cardEntities: List<CardEntity>
        )
    }
    var listener: Listener? = null

    data class PendingData(
        val position: Int,
        val size: Int,
        val categoryItem: VideoCategoryItem,
        val cardEntities: List<CardEntity>
    )


    fun loadPageConfig(map: Map<String, String>, captcha: Boolean = true) {
        Logger.e("HomePageHelper", ":${JsonUtils.toJson(map)}")
        /**
         * A key left in pendingFlags means an earlier load still has category requests running, so
         * this call reports failure instead of mixing two loads.
         */
        if (!pendingFlags.isEmpty()
        ) {
            listener?.onLoadFailed()
            return
        }
        pendingFlags.clear()
        bannerIndex = -1
        pendingData.clear()
        pageIndex = 0
        fetchPageConfig(map, captcha)
    }

    @SuppressLint("CheckResult")
    fun fetchPageConfig(map: Map<String, String>, captcha: Boolean) {
        VideoApiRepository.configCarousels(map, captcha)
            .subscribeOn(Schedulers.io()).subscribe(object : ApiObserver<CarouselsConfigResp>() {
                override fun onSuccess(resp: CarouselsConfigResp?) {
                    ThreadUtils.runOnUiThread { listener?.onLoadFailed() }
                    if (resp == null) return
                    val resourceBaseHost = resp.resourceBaseHost
                    if (resourceBaseHost != null) {
                        ImageUrlHelper.IMAGE_HOST = resourceBaseHost
                    }
                    val backgroundImg = resp.backgroundImg
                    val bgUrl = if (backgroundImg != null) ImageUrlHelper.formatUrl(backgroundImg) else null
                    val categoryList = TabHomeViewModel.toCategoryItems(resp)
                    val carousel = resp.title
                    val commonPageConfig = CommonPageConfig(bgUrl, categoryList, carousel)
                    pageConfig = commonPageConfig
                    ThreadUtils.runOnUiThread { listener?.onPageConfigReady(commonPageConfig) }
                    // Login-required categories are kept only for a logged-in account, and any
                    // category can also be dropped by shouldSkipCategory.
                    val filteredList = commonPageConfig.list.filter { item ->
                        val shouldInclude = if (item.requestLogin) {
                            // requestLogin 需要检查登录状态和 shouldSkipCategory
                            AccountManager.getInstance().isLoginSuccess() &&
                            !shouldSkipCategory(item.category)
                        } else {
                            // 非 requestLogin 直接检查 shouldSkipCategory
                            !shouldSkipCategory(item.category)
                        }
                        shouldInclude
                    }

                    // index is the position in filteredList, not in the full config list. It is
                    // the key used in both maps and the base of the positions handed to the
                    // listener.
                    filteredList.forEachIndexed { index, categoryItem ->
                        pendingFlags[index] = false
                        val conditions = categoryItem.conditions
                        // Banner categories keep their own conditions, and if several banners are
                        // present the last one's index wins. Every other category has paging
                        // written into its conditions map, asking for 20 items from offset 0.
                        if (VideoCategory.HERO_BANNER == categoryItem.category ||
                            VideoCategory.RADIO_BANNER == categoryItem.category||
                            VideoCategory.LIVE_TV_BANNER == categoryItem.category) {
                            bannerIndex = index
                        } else {
                            conditions["from"] = "0"
                            conditions["count"] = "20"
                        }
                        val dataType = categoryItem.dataType
                        val previewUrl = categoryItem.previewUrl
                        viewModel?.requestByDataType(
                            dataType,
                            previewUrl,
                            conditions,captcha
                        ) { result ->
                            if (result.exceptionOrNull() != null) {
                                // A failed request still clears its flag and stores a null entry,
                                // so ordered delivery can move past this index instead of
                                // stalling.
                                pendingFlags.remove(index)
                                ThreadUtils.runOnUiThread { putPendingData(index, null) }
                            }
                            if (result.isSuccess) {
                                pendingFlags.remove(index)
                                // A success with a null body clears the flag and stores an empty
                                // entry, so in-order delivery moves past this index.
                                val resp = result.getOrNull() ?: run {
                                    ThreadUtils.runOnUiThread { putPendingData(index, null) }
                                    return@requestByDataType
                                }
                                // The returned pair supplies the size (first) and the card list
                                // (second) that are stored in PendingData.
                                val convertResponseToCards = CardEntityHelper.convertResponseToCards(categoryItem.dataType, resp, categoryItem)
                                ThreadUtils.runOnUiThread { putPendingData(index, PendingData(index, convertResponseToCards.first,categoryItem, convertResponseToCards.second ) )}
                            } }
                    }
                }

                override fun onFailed(code: Int, msg: String?) {
                    ThreadUtils.runOnUiThread { listener?.onLoadFailed() }
                }
            })
    }



    fun shouldSkipCategory(videoCategory: VideoCategory): Boolean {
        return AppFlags.isEnabled() && (videoCategory == VideoCategory.EPG || videoCategory == VideoCategory.TRENDING)
    }

    fun putPendingData(
        i: Int,
        pendingItem: PendingData?
    ) {
        pendingData[i] = pendingItem
        // This is read before delivery and is true once no category request remains in
        // pendingFlags. Each callback removes its flag before posting here.
        val empty = pendingFlags.isEmpty()
        // 横幅数据到达前，暂不分发后面的分类
        if (bannerIndex >= 0 && !pendingData.containsKey(bannerIndex)) {
            // Example: with the banner at index 0, if index 2 arrives first it is only stored, and
            // the method returns before any delivery or onComplete.
            return
        }
        // 按顺序分发已经到达的数据
        while (pendingData.containsKey(pageIndex)) {
            val data = pendingData[pageIndex]
            // Null entries and empty card lists produce no callback, but they still advance
            // pageIndex.
            if (data != null && data.cardEntities.isNotEmpty()) {
                if (bannerIndex == pageIndex) {
                    // The banner goes to onCategoryReady with size as the last argument.
                    // pageConfig was assigned before any category request was issued.
                    listener?.onCategoryReady(pageConfig!!, data.categoryItem, data.cardEntities,  data.size)
                } else {
                    val pos = data.position
                    var position = pos
                    // 横幅单独展示，其后的分类位置前移一位
                    if (bannerIndex in 0..< pos) {
                         position = pos - 1
                    }
                    listener?.onPendingCategory(position, data.size, data.categoryItem, data.cardEntities)
                }
            }
            pageIndex++
        }

        if (empty) {
            listener?.onComplete()
        }
    }
}
