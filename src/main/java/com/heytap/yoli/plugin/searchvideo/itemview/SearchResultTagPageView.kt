/*
 * Shows one search result card of long videos as a three-column grid and fetches the card's
 * contents when none are cached. Each piece of card state is kept per sortType in a map: the video
 * list, whether the card is expanded, the has-more flag and the deep link. The constructor seeds
 * these maps, wires the adapter and the deep-link observer, and either draws the list or shows a
 * loading placeholder. bindData switches sortType and, through setSelect, starts
 * getSearch3nCardData, whose main-thread result refills the maps and redraws through
 * updateTagCardView. Detaching clears the maps, disposes the pending request and unregisters the
 * network observer.
 */
package com.heytap.yoli.plugin.searchvideo.itemview

import android.annotation.SuppressLint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.getDp
import com.heytap.common.utils.toast.ToastEx
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.video.unified.biz.entity.UnifiedLongVideoTagEntity
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.LongVideoBean
import com.heytap.yoli.component.extendskt.disposeIfNeeded
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.utils.FastCallConfig
import com.heytap.yoli.component.utils.FastCallUtil
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.plugin.searchvideo.R
import com.heytap.yoli.plugin.searchvideo.adapter.SearchResultCallBack
import com.heytap.yoli.plugin.searchvideo.adapter.SearchTagCardPageAdapter
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchResultTagPageViewBinding
import com.heytap.yoli.plugin.searchvideo.item.setCallback
import com.heytap.yoli.plugin.searchvideo.network.repo.SearchLongFilmmakerCardRepo
import com.heytap.yoli.plugin.searchvideo.network.repo.SearchLongTagCardRepo
import com.heytap.yoli.plugin.searchvideo.recyclerview.SearchResultTagItemDecoration
import com.heytap.yoli.unified.biz.result.UnifiedVideoListResult
import app.AppContextHolder
import app.log4.YoliLog
import app.statreport.StatReporter2
import adapteritem.ItemContext
import io.reactivex.disposables.Disposable

@SuppressLint("ViewConstructor")
internal class SearchResultTagPageView(
    private var videoList: List<LongVideoBean>,
    private var isHasMore: Boolean,
    title: String?,
    deepLink: String?,
    sortType: Int,
    code: String?,
    type: Int? = 1101,
    query: String? = "-1",
    searchId: String? = "-1",
    searchType: String? = "-1",
    itemContext: ItemContext,
    back: SearchResultCallBack?,
    attrs: AttributeSet? = null
) : LinearLayout(itemContext.context, attrs), NetworkObserver.INetworkObserver {
    companion object {
        const val TAG = "SearchResultTagPageView"
        /**
         * Evaluates to 6. For any type other than 1107, a list of 10 shows indices 0..5 at first,
         * and expanding appends indices 6..9.
         */
        private const val SHOW_EXPEND_COUNT = 9 - 3
        /**
         * Shared by every instance through the companion object. It starts at 386dp converted by
         * getDp and is overwritten once with the first positive measured list height, so later
         * placeholders match a filled card.
         */
        private var LOADING_HOLDER_HEIGHT = getDp(386f).toFloat()
        /**
         * Becomes true after the first positive height is stored, so no other instance measures
         * again.
         */
        private var hasMeasureHeight = false
    }

    /**
     * Initial link, pushed into the deepLink LiveData by initView.
     */
    private val _deepLink = deepLink
    /**
     * Key for every per-tab map and the sort argument of the request. bindData reassigns it.
     */
    private var sortType = sortType
    private var _code = code
    private val type = type
    private val query = query
    private val searchId = searchId
    private val searchType = searchType

    /**
     * Latest request. addDisposable disposes the previous one before replacing it, so at most one
     * fetch is live for this view.
     */
    private var disposable: Disposable? = null
    /**
     * Set when a fetch starts and cleared on a usable result or an error. setSelect reads it to
     * cancel an in-flight fetch before starting another.
     */
    private var isRequesting = false
    /**
     * Prevents double registration, since both init and onAttachedToWindow call
     * addNetworkObserver.
     */
    private var isNetworkObserverRegistered = false

    private var videoAdapter: SearchTagCardPageAdapter? = null

    /**
     * Fetched or supplied list per sortType. bindData and hasLoadData read it to decide whether a
     * fetch is still needed.
     */
    private val tagDataMap by lazy {
        mutableMapOf<Int, List<LongVideoBean>>()
    }
    /**
     * Read through isTagExpandAll, where a missing key counts as collapsed. expandView sets it to
     * true, so a later redraw of that tab shows every card.
     */
    private val tagDataStateMap by lazy {
        // is expand all view
        mutableMapOf<Int, Boolean>()
    }
    /**
     * Per-sortType has-more flag. A missing or false value hides the show-all control.
     */
    private val tagDataIsHasMore by lazy {
        mutableMapOf<Int, Boolean>()
    }
    /**
     * Per-sortType link. bindData prefers a stored non-empty link over the one passed in.
     */
    private val tagDeepLinkMap by lazy {
        mutableMapOf<Int, String>()
    }
    private val searchTagRepo by lazy {
        SearchLongTagCardRepo()
    }
    private val searchFilmmakerRepo by lazy {
        SearchLongFilmmakerCardRepo()
    }
    /**
     * Passed to FastCallUtil.runThrottled so that repeated network callbacks do not start
     * back-to-back fetches.
     */
    private val fastCallConfig = FastCallConfig(
        0L, 800L
    )
    /**
     * Each new value reaches onReceiveDpChange through the observer set in initView, which rebinds
     * both click listeners to that link.
     */
    private val deepLink = MutableLiveData<String>()

    private var binding: YoliSearchResultTagPageViewBinding? = YoliSearchResultTagPageViewBinding.inflate(
        LayoutInflater.from(itemContext.context),
        this, true
    )

    /**
     * The order matters. The maps are seeded first, then initView creates videoAdapter, which
     * initData needs in order to fill the list.
     */
    init {
        clearMapData()
        tagDataMap[this.sortType] = this.videoList
        tagDataStateMap[this.sortType] = false
        // Here deepLink is the constructor parameter, not the LiveData property. A null link is
        // stored as an empty string.
        tagDeepLinkMap[this.sortType] = deepLink ?: ""

        initView(itemContext, back, title)
        initData()
        addNetworkObserver()
    }

    private fun clearMapData() {
        tagDataMap.clear()
        tagDataStateMap.clear()
        tagDeepLinkMap.clear()
    }

    /**
     * Hides expand-more and shows show-all only if the tab has more. It then marks the tab
     * expanded and appends the remaining cards. Exposure ranks continue from 6, so with 8 items
     * only ranks 6 and 7 are reported.
     */
    private fun expandView() {
        setEndMoreVisible(false)
        setEndAllVisibleIfHasMore()
        tagDataStateMap[sortType] = true
        // show the items beyond the first SHOW_EXPEND_COUNT
        if (videoList.size > SHOW_EXPEND_COUNT) {
            // Copies the subList view into its own ArrayList before handing it to the adapter.
            val expandList = ArrayList(videoList.subList(SHOW_EXPEND_COUNT, videoList.size))
            expandList.forEachIndexed { index, item ->
                val rank = index + SHOW_EXPEND_COUNT
                onExposure(item, rank, sortType)
            }

            videoAdapter?.appendDataList(expandList)
        }
    }

    /**
     * Requests page 1 of the card for the current code and sortType. Type 1109 uses the filmmaker
     * repo and every other type uses the tag repo. A failed result shows a server-error toast. A
     * result that is empty, or whose first element is not a tag entity, shows a load-fail toast.
     * Otherwise the method hides the loading view, stores hasMore and the link, and, if contents
     * are present, replaces videoList and redraws.
     */
    @SuppressLint("CheckResult")
    private fun getSearch3nCardData() {
        isRequesting = true
        val request = when (type) {
            1109 -> {
                searchFilmmakerRepo.getSearchLongTagCard(
                    1, getCode(), sortType
                )
            }

            else -> {
                searchTagRepo.getSearchLongTagCard(
                    1, getCode(), sortType
                )
            }
        }.observeOn(AppExecutors.MAIN_THREAD())
            .subscribe({ result: UnifiedVideoListResult ->
                if (result.isResultFailed) {
                    ToastEx.makeText(
                        AppContextHolder.getInstance().getAppContext(),
                        R.string.server_error_and_try_again_later
                    ).show()
                    YoliLog.info(
                        TAG,
                        "resultCode: ${result.first?.ret}"
                    )
                } else {
                    // Only the first element is checked, and it must be a
                    // UnifiedLongVideoTagEntity for the cast below to succeed.
                    if (result.second.isNullOrEmpty() || result.second?.get(0) !is UnifiedLongVideoTagEntity) {
                        ToastEx.makeText(AppContextHolder.getInstance().getAppContext(), R.string.load_fail).show()
                        YoliLog.info(
                            TAG,
                            "second: ${result.second.isNullOrEmpty()}, " +
                                    "class: ${result.second?.firstOrNull()?.javaClass?.name}"
                        )
                    } else {
                        hideLoadingView()

                        val unifiedLongVideoTagEntity =
                            result.second!![0] as UnifiedLongVideoTagEntity
                        val longVideoTagEntity = unifiedLongVideoTagEntity.longVideoTag

                        tagDataIsHasMore[sortType] = longVideoTagEntity.hasMore
                        // Setting the LiveData rebinds the click listeners to the new link before
                        // the link is cached for this sortType.
                        deepLink.value = longVideoTagEntity.extraInfo
                        tagDeepLinkMap[sortType] = deepLink.value ?: ""

                        val list = longVideoTagEntity.contents
                        // Null contents leave videoList and the cached list unchanged, so
                        // hasLoadData stays false for this sortType.
                        if (list != null) {
                            videoList = list
                            tagDataMap[sortType] = list

                            updateTagCardView()
                        }
                        isRequesting = false
                    }
                }
            }) { e: Throwable ->
                YoliLog.error(TAG, "getSearchTagData exception: ${e.message}")
                isRequesting = false
            }
        // Registers the request so that a later fetch or recycleData can cancel it.
        addDisposable(request)
    }

    /**
     * Swaps the placeholder for the list, writing each visibility only when it changes.
     */
    private fun hideLoadingView() {
        binding?.ivLoading?.let {
            if (it.visibility != GONE) {
                it.setVisibility(GONE)
            }
        }
        binding?.rvCardContent?.let {
            if (!it.isVisible) {
                it.setVisibility(VISIBLE)
            }
        }
    }

    /**
     * With an empty list, shows the placeholder and waits for a fetch; a missing code is only
     * logged. Otherwise the card is drawn, and the list height is measured once across all
     * instances.
     */
    private fun initData() {
        if (videoList.isEmpty()) {
            showLoadingView()
            if (_code.isNullOrEmpty()) {
                YoliLog.info(TAG, "code = $_code")
            }
        } else {
            hideLoadingView()
            updateTagCardView()

            binding?.rvCardContent?.also { recyclerView ->
                // remember the list height as the loading placeholder height
                if (!hasMeasureHeight) {
                    // Posted because height is still 0 before layout. A non-positive height is
                    // ignored, so a later instance can try again.
                    recyclerView.post {
                        if (recyclerView.height > 0) {
                            LOADING_HOLDER_HEIGHT = recyclerView.height.toFloat()
                            hasMeasureHeight = true
                            YoliLog.info(TAG, "Loading Holder Height: $LOADING_HOLDER_HEIGHT")
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the initial has-more flag before any redraw reads it. The observer is tied to
     * itemContext.lifecycleOwner, so the value assigned right after it reaches onReceiveDpChange
     * once that owner is active.
     */
    private fun initView(itemContext: ItemContext, back: SearchResultCallBack?, title: String?) {
        tagDataIsHasMore[sortType] = isHasMore
        // dp change listener.
        deepLink.observe(itemContext.lifecycleOwner) {
            it?.let {
                onReceiveDpChange(itemContext, it, title)
            }
        }
        deepLink.value = _deepLink

        binding?.rvCardContent?.also { recyclerView ->
            itemContext.setCallback(back)
            // The span count of 3 matches the 3 passed to SearchResultTagItemDecoration.
            val manager = GridLayoutManager(itemContext.context, 3)
            manager.reverseLayout = false
            recyclerView.layoutManager = manager
            recyclerView.addItemDecoration(SearchResultTagItemDecoration(3, 8f, 12f))
            recyclerView.itemAnimator = null
            videoAdapter = SearchTagCardPageAdapter(itemContext, type, query, searchId, searchType)
            recyclerView.adapter = videoAdapter
        }
    }

    /**
     * Sends one content-exposure event. moduleType is chosen by type (1107, 1109 or any other
     * type), position is the rank, and modulePos is cardPos, which every caller passes as
     * sortType.
     */
    private fun onExposure(
        item: LongVideoBean,
        rank: Int,
        cardPos: Int
    ) {
        val sourcePageInfo = SourcePageInfoEntity()
        sourcePageInfo.moduleType = when (type) {
            1107 -> {
                "high-list_recommend"
            }
            1109 -> {
                "search_result_people"
            }
            else -> {
                "search_table_list"
            }
        }
        // A buttonStatus of 2 is sent as "1", and any other value as "0".
        val isYLVideo = if (item.buttonStatus == 2) "1" else "0"
        sourcePageInfo.position = rank.toString()
        sourcePageInfo.channelName = "longVideo"
        sourcePageInfo.modulePos = cardPos.toString()
        // albumFeatureType 1 sends "10", and anything else sends "12". The second-to-last argument
        // is true only for type 1107.
        StatReporter2.reportContentExposure(
            sourcePageInfo,
            item.sid,
            item.title,
            item.contentType,
            if (item.albumFeatureType == 1) {
                "10"
            } else {
                "12"
            },
            "content_list",
            rank,
            "longVideo",
            null,
            item.eid,
            item.videoTitle,
            null,
            null,
            item.copyrightCode,
            null,
            null,
            item.recommendInfo,
            System.currentTimeMillis().toString(),
            null,
            item.refreshTime.toString(),
            item.playButtonContent,
            isYLVideo,
            query,
            searchId,
            searchType,
            type == 1107,
            false
        )
    }

    /**
     * Replaces both click listeners each time the link changes, so clicks always use the latest
     * link.
     */
    private fun onReceiveDpChange(
        itemContext: ItemContext,
        deeplink: String,
        title: String?
    ) {
        // 展开更多
        binding?.endItemMore?.expandMore?.let {
            it.setOnClickListener {
                // Clicks are ignored while the loading placeholder is visible, because there is no
                // list to extend yet.
                if (binding?.ivLoading?.isVisible == true) return@setOnClickListener
                reportClick(
                    title,
                    deeplink,
                    ResourceUtils.getString(R.string.search_expand_more),
                    "icon_expand_more",
                    query,
                    searchId,
                    searchType
                )
                expandView()
            }
        }

        // 查看全部
        binding?.endItemAll?.showMore?.let {
            it.setOnClickListener {
                reportClick(
                    title,
                    deeplink,
                    ResourceUtils.getString(R.string.search_show_all),
                    "icon_show_all",
                    query,
                    searchId,
                    searchType
                )
                JumpHelper.openDeeplink(
                    deeplink, itemContext.context
                )
            }
        }
    }

    /**
     * Sends a click event with the same moduleType mapping as onExposure. The link goes into
     * actionButton and the label into labelClick.
     */
    private fun reportClick(
        title: String?,
        deeplink: String,
        label: String,
        eventName: String,
        query: String?,
        searchId: String?,
        searchType: String?
    ) {
        val sourcePageInfoEntity = SourcePageInfoEntity()
        sourcePageInfoEntity.moduleType = when (type) {
            1109 -> "search_result_people"
            1107 -> {
                "high-list_recommend"
            }
            else -> "search_table_list"
        }
        sourcePageInfoEntity.channelName = "longVideo"
        StatReporter2.reportContentClick(
            sourcePageInfoEntity,
            eventName,
            title = title,
            actionButton = deeplink,
            labelClick = label,
            tabType = "longVideo",
            query = query,
            searchId = searchId,
            searchType = searchType
        )
    }

    /**
     * Writes visibility only when it differs from the current value.
     */
    private fun setEndAllVisible(isVisole: Boolean) {
        binding?.endItemAll?.showMore?.let {
            val visible = if (isVisole) VISIBLE else GONE
            if (it.visibility != visible) {
                it.visibility = visible
            }
        }
    }

    /**
     * A missing entry for the current sortType counts as false, so show-all is hidden.
     */
    private fun setEndAllVisibleIfHasMore() {
        setEndAllVisible((tagDataIsHasMore[sortType] == true))
    }

    private fun setEndMoreVisible(isVisole: Boolean) {
        binding?.endItemMore?.expandMore?.let {
            val visible = if (isVisole) VISIBLE else GONE
            if (it.visibility != visible) {
                it.visibility = visible
            }
        }
    }

    /**
     * Fetches only when nothing is cached for the current sortType and the network is connected. A
     * running fetch is disposed first, so only the newest one completes.
     */
    private fun setSelect() {
        val list = tagDataMap[sortType]
        if (list == null || list.isEmpty()) {
            if (NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                if (isRequesting) {
                    disposeIfNeeded(disposable)
                    isRequesting = false
                }
                getSearch3nCardData()
            }
        }
    }

    /**
     * Hides the list and sizes the placeholder to the shared height. It also resets the end
     * controls (expand-more shown, show-all hidden) and empties the adapter, so no cards from
     * another tab remain.
     */
    private fun showLoadingView() {
        binding?.rvCardContent?.let {
            if (it.visibility != GONE) {
                it.visibility = GONE
            }
        }
        binding?.ivLoading?.let {
            if (it.visibility != VISIBLE) {
                it.visibility = VISIBLE
            }
            // Uses the shared placeholder height, which may already have been replaced by a
            // measured list height.
            it.layoutParams.height = LOADING_HOLDER_HEIGHT.toInt()
        }
        binding?.endItemMore?.expandMore?.visibility = VISIBLE
        binding?.endItemAll?.showMore?.visibility = GONE
        videoAdapter?.clearAll()
    }

    /**
     * Empties the adapter and refills it. Type 1107 always shows everything. Any other type with
     * more than 6 cards that is not yet expanded shows the first 6 behind expand-more. A list of
     * exactly 6 is not more than 6, so it falls to expandAll.
     */
    private fun updateTagCardView() {
        videoAdapter?.clearAll()

        // Shows every card, hides expand-more and shows show-all only when the tab has more.
        val expandAll = fun() {
            videoAdapter?.appendDataList(videoList)
            setEndMoreVisible(false)
            setEndAllVisibleIfHasMore()
        }
        when (type) {
            1107 -> {
                // For 1107, exposure is reported for every card. In the other branches it is
                // reported only for the collapsed first six, while the expanded path relies on
                // expandView.
                expandAll()
                videoList.forEachIndexed { index, item ->
                    onExposure(item, index, sortType)
                }
            }

            else -> {
                if (videoList.size > SHOW_EXPEND_COUNT) {
                    // only show the first SHOW_EXPEND_COUNT cards
                    if (isTagExpandAll()) {
                        expandAll()
                    } else {
                        val list = ArrayList(
                            videoList.subList(
                                0, SHOW_EXPEND_COUNT
                            )
                        )
                        val showList = list
                        showList.forEachIndexed { index, item ->
                            onExposure(item, index, sortType)
                        }
                        videoAdapter?.appendDataList(list)
                        setEndMoreVisible(true)
                        setEndAllVisible(false)
                    }
                } else {
                    expandAll()
                }
            }
        }
    }

    /**
     * A null code is sent as an empty string.
     */
    private fun getCode(): String {
        return _code ?: ""
    }

    private fun isTagExpandAll(): Boolean {
        return tagDataStateMap[sortType] ?: false
    }

    /**
     * tabIndex is a sortType key. An absent or empty cached list counts as not loaded.
     */
    fun hasLoadData(tabIndex: Int): Boolean {
        val list = tagDataMap[tabIndex]
        return list != null && list.isNotEmpty()
    }

    private fun addDisposable(request: Disposable) {
        disposable?.also {
            if (!it.isDisposed) it.dispose()
        }
        disposable = request
    }

    /**
     * Clears the list, expanded-state and deep-link maps, but leaves tagDataIsHasMore as it is. It
     * then cancels any pending request.
     */
    fun recycleData() {
        clearMapData()
        disposeIfNeeded(disposable)
    }

    private fun addNetworkObserver() {
        if (isNetworkObserverRegistered) return
        NetworkObserver.getInstance().registerObserver(this)
        isNetworkObserverRegistered = true
    }

    private fun removeNetworkObserver() {
        NetworkObserver.getInstance().unregisterObserver(this)
        isNetworkObserverRegistered = false
    }

    /**
     * Picks the cached list for the new sortType, or shows the placeholder, before this.sortType
     * changes. The stored link wins over the passed one when it has text. After sortType and code
     * are updated, initData and setSelect act on the new tab. For example, switching to an
     * uncached sortType shows loading and triggers a fetch.
     */
    fun bindData(videoList: List<LongVideoBean>, deeplink: String?, sortType: Int, code: String?) {
        val list = tagDataMap[sortType]
        if (list != null && list.isNotEmpty()) {
            this.videoList = tagDataMap[sortType]!!
        } else {
            this.videoList = videoList
            showLoadingView()
        }

        if (tagDeepLinkMap[sortType].hasText()) {
            deepLink.value = tagDeepLinkMap[sortType]
        } else {
            deepLink.value = deeplink
        }

        this.sortType = sortType
        _code = code
        initData()
        setSelect()
    }

    /**
     * Re-registers after a detach, where removeNetworkObserver cleared the flag.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        addNetworkObserver()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cleanup on detach; the network observer is registered again when the view is reattached.
        recycleData()
        removeNetworkObserver()
    }

    /**
     * Refetches when the callback's isNetworkCache flag is true and the current sortType has no
     * data yet, throttled through fastCallConfig.
     */
    override fun onNetworkChanged(
        isNetworkCache: Boolean,
        networkType: Int,
        operatorID: Int,
        isConnect2MMS: Boolean
    ) {
        if (isNetworkCache && !hasLoadData(sortType)) {
            FastCallUtil.runThrottled(fastCallConfig) {
                getSearch3nCardData()
            }
        }
    }
}
