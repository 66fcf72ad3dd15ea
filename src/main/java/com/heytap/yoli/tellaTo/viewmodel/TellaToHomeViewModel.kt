/*
 * Drives the short drama home screen: it builds query parameters, calls
 * TellaToHomeRepository.getDataCoreFromNet, sorts the returned entities by type and publishes the
 * outcome as LiveData. handleIntent is the single entry point and dispatches each TellaToViewState
 * value to one of four loaders: the home page (history, rank and categories), a refresh of one
 * category's content, a history-only refresh, and paging more category content. The home loaders
 * write homeState and the category loaders write contentState. Requests without a category name
 * share their paging position through offset; named ones use categoryOffsets. Most callbacks run
 * on the repository's thread and so use postValue; only the history refresh is moved to the main
 * thread.
 */
package com.heytap.yoli.tellaTo.viewmodel

import com.heytap.yoli.tellaTo.R
import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.heytap.config.utils.TellaToLogger
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.video.pb.pojo.common.TellaToCategory
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedTellaToCategoryEntity
import com.heytap.video.unified.biz.entity.UnifiedTellaToEntity
import com.heytap.video.unified.biz.entity.UnifiedTellaToHistoryDrawerEntity
import com.heytap.video.unified.biz.entity.UnifiedTellaToHistoryEntity
import com.heytap.video.unified.biz.entity.UnifiedTellaToRankDrawerEntity
import com.heytap.video.unified.biz.entity.UnifiedTitleEntity
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity
import com.heytap.yoli.commoninterface.longvideo.bean.UnifiedExtendBean
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.ellatia.utils.NetworkUtils
import com.heytap.yoli.tellaTo.repository.TellaToHomeRepository
import com.heytap.yoli.unified.biz.result.UnifiedVideoListResult
import com.heytap.yoli.unified.network.repo.QueryParam
import tellato.state.TellaToHomeState
import tellato.state.TellaToListState

class TellaToHomeViewModel(
    private val repository: TellaToHomeRepository
) : ViewModel() {
    /**
     * Starts in the loading state so observers show progress before the first response; each home
     * or history load replaces it wholesale.
     */
    private val homeState = MutableLiveData(TellaToHomeState(isLoading = true))
    /**
     * Receives the entities whose entityType contains the category mapping type, not the tabs that
     * travel inside homeState.
     */
    private val categoryList = MutableLiveData<List<UnifiedTellaToCategoryEntity>>()

    // 分类内容列表状态：刷新与分页加载更多共用
    private val contentState = MutableLiveData(TellaToListState(isLoading = true))
    /**
     * Read-only view of contentState handed out by getContentLiveData.
     */
    private val contentLiveData: LiveData<TellaToListState> = contentState

    /**
     * Exposed as MutableLiveData by getToastMessage; this class posts to it only through
     * showToast.
     */
    private val toastMessage = MutableLiveData<String>()

    /**
     * Only read and written through getCanLoadMore and setCanLoadMore; none of the loaders here
     * consult it.
     */
    private var canLoadMore = true
    /**
     * Next offset for requests without a category name; the home page load and unnamed category
     * loads share it, so whichever response arrives last sets it.
     */
    private var offset = DEFAULT_OFFSET
    /**
     * Paging offset per category name; a name missing from the map is requested from 0.
     */
    private var categoryOffsets = mutableMapOf<String, Int>()

    fun getCategoryList(): LiveData<List<UnifiedTellaToCategoryEntity>> {
        return categoryList
    }

    fun getHomeState(): LiveData<TellaToHomeState> {
        return homeState
    }

    fun getContentLiveData(): LiveData<TellaToListState> {
        return contentLiveData
    }


    fun getToastMessage(): MutableLiveData<String> {
        return toastMessage
    }

    fun getCanLoadMore(): Boolean {
        return canLoadMore
    }

    fun setCanLoadMore(canLoadMore: Boolean) {
        this.canLoadMore = canLoadMore
    }

    /**
     * The extra arguments are only used by the branches that need them: the home and history
     * branches use pageId alone, while the two category branches pass all four through.
     */
    fun handleIntent(
        intent: TellaToViewState,
        categoryName: String? = null,
        categoryVersion: Int? = null,
        categoryId: Int? = null,
        pageId: String? = null
    ) {
        when (intent) {
            TellaToViewState.TellaToViewStateIdle -> loadContentList(pageId)
            TellaToViewState.TellaToViewStateLoading -> {
                if (categoryName != null) {
                    // A refresh restarts paging: for category "X" at offset 20, the entry becomes
                    // 0 so the request asks for the first page, and the response's offset then
                    // replaces it.
                    categoryOffsets[categoryName] = 0
                } else {
                    // Without a name the shared offset is reset, which also affects the next home
                    // page load.
                    offset = 0
                }
                loadCategoryContent(
                    categoryName,
                    categoryVersion,
                    categoryId,
                    pageId
                )
            }

            TellaToViewState.TellaToViewStateSuccess -> loadHistoryList(pageId)
            TellaToViewState.TellaToViewStateError -> loadContentMore(
                categoryName,
                categoryVersion,
                categoryId,
                pageId
            )
        }
    }

    /**
     * The Disposable returned by subscribe is not kept, hence the suppressed CheckResult lint.
     */
    @SuppressLint("CheckResult")
    private fun loadCategoryContent(
        categoryName: String? = null,
        categoryVersion: Int? = null,
        categoryId: Int?,
        pageId: String?
    ) {
        // 刷新模式：清空已有内容并显示加载中状态
        contentState.postValue(TellaToListState(isLoading = true))

        val queryParam = QueryParam()
        // Category content always uses the aggregation request type; the optional filters below
        // are added only when supplied.
        queryParam.put(
            "reqType",
            REQ_TYPE_AGGREGATION
        )
        if (categoryVersion != null) {
            queryParam.put("categoryVersion", categoryVersion)
        }
        if (categoryName != null) {
            queryParam.put("categoryNames", categoryName)
            queryParam.put("offset", categoryOffsets[categoryName] ?: 0)
        } else {
            queryParam.put("offset", offset)
        }
        if (categoryId != null) {
            queryParam.put("category_id", categoryId)
        }
        pageId?.let { queryParam.put("pageID", it) }

        // Both callbacks run on whatever scheduler the repository delivers on, so state is
        // published with postValue.
        repository.getDataCoreFromNet(queryParam)
            .subscribe(
                { result ->
                    if (categoryName != null) {
                        // Storing the response offset lets a later loadContentMore for the same
                        // name continue after this page.
                        categoryOffsets[categoryName] = result.offset
                    } else {
                        offset = result.offset
                    }
                    // 只取短剧实体
                    val dramaList = ArrayList<DrareVanContentEntity>()
                    result.result?.let { list ->
                        for (item in list) {
                            // Only UnifiedTellaToEntity items are kept; other entity types in the
                            // response are dropped, and a null result yields an empty list.
                            if (item is UnifiedTellaToEntity) {
                                dramaList.add(item)
                            }
                        }
                    }
                    // 写入内容列表，并标记是否还有更多
                    contentState.postValue(TellaToListState(drawerList = dramaList, isHasMore = result.isHasMore))
                },
                { t ->
                    TellaToLogger.debugText(TAG, "loadContentList: $t")
                    // The error state copies the current value, so it keeps whatever list that
                    // value holds and only changes isLoading and isError.
                    t.printStackTrace()
                    // 失败时更新错误状态
                    contentState.postValue(contentState.value?.copy(isLoading = false, isError = true))
                }
            )
    }

    @SuppressLint("CheckResult")
    private fun loadContentList(pageId: String?) {
        // Without a network the request is skipped entirely: a toast is posted and homeState
        // becomes a non-loading error state.
        if (!NetworkUtils.isNetworkAvailable()) {
            showToast(ResourceUtils.getString(R.string.ellatia_short_drama_network_error))
            homeState.postValue(TellaToHomeState(isLoading = false, isError = true))
            return
        }
        // Copies the current state so existing content stays in it while loading.
        homeState.postValue(homeState.value?.copy(isLoading = true))
        val queryParam = QueryParam()
        // Slide rank, history and categories are requested together as one comma-separated
        // reqType.
        queryParam.put(
            "reqType",
            REQ_DUANJU_SLIDE_RANK
                    + "," + REQ_DUANJU_HISTORY_LIST
                    + "," + REQ_DUANJU_CATEGORY
        )
        // Uses the shared offset, which an unnamed category refresh may have changed.
        queryParam.put("offset", offset)
        pageId?.let { queryParam.put("pageID", it) }

        repository.getDataCoreFromNet(queryParam)
            .subscribe(
                { result ->
                    offset = result.offset
                    val dramaList = ArrayList<DrareVanContentEntity>()
                    val historyList = ArrayList<UnifiedTellaToHistoryEntity>()
                    val rankList = ArrayList<UnifiedTellaToRankDrawerEntity>()
                    // This local list shadows the categoryList field, which is why the field is
                    // later written through this.
                    val categoryList = ArrayList<UnifiedTellaToCategoryEntity>()
                    val allTabList = ArrayList<UnifiedTellaToCategoryEntity>()
                    result.result?.let { list ->
                        for (item in list) {
                            // Items are routed by type; any other entity type is ignored.
                            when (item) {
                                is UnifiedTellaToHistoryEntity -> historyList.add(item)
                                is UnifiedTellaToRankDrawerEntity -> rankList.add(item)
                                is UnifiedTellaToCategoryEntity -> when {
                                    // `entityType` is a list, so `contains` matches whole type
                                    // names and the first matching branch wins. Items matching
                                    // neither branch are dropped.
                                    item.entityType.contains(REQ_DUANJU_CATEGORY) -> categoryList.add(item)
                                    item.entityType.contains(REQ_DUANJU_CATEGORY_MAPPING) -> allTabList.add(item)
                                }
                            }
                        }
                    }

                    // Example: a response of history items h1 and h2, one rank drawer titled "A"
                    // and one category item yields [history title, drawer(h1, h2), title "A", rank
                    // drawer] and tabs [default tab, category].
                    if (historyList.isNotEmpty()) {
                        dramaList.add(buildTitleEntity(ResourceUtils.getString(R.string.ellatia_history)))
                        dramaList.add(buildHistoryDrawer(historyList))
                    }
                    // 添加排行榜标题及内容
                    for (item in rankList) {
                        // A rank drawer without a title is added with no header before it.
                        item.title?.let { title ->
                            dramaList.add(buildTitleEntity(title))
                        }
                        dramaList.add(item)
                    }
                    // 在分类首位插入默认 Tab
                    if (categoryList.isNotEmpty()) {
                        // The default tab is added only when the server returned categories, so an
                        // empty list stays empty.
                        categoryList.add(
                            0,
                            UnifiedTellaToCategoryEntity(
                                category = TellaToCategory(
                                    ResourceUtils.getString(R.string.ellatia_home_play_now)
                                )
                            )
                        )
                    }
                    // Only the mapping entities go to the categoryList LiveData; the tab list goes
                    // into homeState.
                    this.categoryList.postValue(allTabList)

                    homeState.postValue(
                        TellaToHomeState(
                            historyAndHotList = dramaList,
                            categoryList = categoryList
                        )
                    )
                },
                { t ->
                    TellaToLogger.debugText(TAG, "loadContentList: $t")
                    t.printStackTrace()
                    // On failure the whole home state is replaced, dropping any previously shown
                    // lists.
                    homeState.postValue(TellaToHomeState(isLoading = false, isError = true))
                }
            )
    }

    @SuppressLint("CheckResult")
    private fun loadHistoryList(pageId: String?) {
        // 构造请求参数
        val queryParam = QueryParam()
        queryParam.put("reqType", REQ_DUANJU_HISTORY_LIST)
        pageId?.let { queryParam.put("pageID", it) }

        // Unlike the other loaders this one observes on the main thread, so homeState.value
        // reflects the latest state and setValue can be used directly.
        repository.getDataCoreFromNet(queryParam).observeOn(AppExecutors.MAIN_THREAD()).subscribe(
            { result ->
                val rawList = result.result ?: return@subscribe

                // A null or empty response leaves the current state untouched.
                if (rawList.isEmpty()) return@subscribe

                // 所有条目均按历史记录项转换
                val histories = ArrayList<UnifiedTellaToHistoryEntity>()
                for (item in rawList) {
                    // Every item is cast to the history type, so the response to this reqType is
                    // handled as history entries only.
                    histories.add(item as UnifiedTellaToHistoryEntity)
                }

                // 取当前列表（若为 null 则新建）
                val newList = homeState.value?.historyAndHotList?.toMutableList() ?: ArrayList()

                // 如果列表至少有2个元素且第二个是抽屉实体 -> 用新数据替换旧数据
                if (newList.size >= 2 && newList[1] is UnifiedTellaToHistoryDrawerEntity) {
                    (newList[1] as UnifiedTellaToHistoryDrawerEntity).innerList.clear()
                    (newList[1] as UnifiedTellaToHistoryDrawerEntity).innerList.addAll(histories)

                } else {
                    // 如果缺少 title 或抽屉项 -> 补上 title 和抽屉项
                    newList.add(0, buildTitleEntity(ResourceUtils.getString(R.string.ellatia_history)))
                    // Index 0 holds the title and index 1 the drawer, the same order
                    // loadContentList builds, so the next refresh finds the drawer in place. In
                    // that case the drawer is updated in place: toMutableList copies the list but
                    // not its elements, so the drawer object held by the previous state changes
                    // too.
                    newList.add(1, buildHistoryDrawer(histories))
                }
                // Keeps the existing categories. `isRefreshHistoryFinish` lets the observer refresh only
                // the history part.
                homeState.setValue(TellaToHomeState(historyAndHotList = newList, categoryList = homeState.value?.categoryList ?: ArrayList(), isLoading = false, isRefreshHistoryFinish = true))
            },
            { t ->
                if (!NetworkUtils.isNetworkAvailable()) {
                    // Failures are ignored while the network is available; only a missing network
                    // turns homeState into an error state.
                    homeState.postValue(TellaToHomeState(isError = true))
                }
            }
        )
    }

    @SuppressLint("CheckResult")
    private fun loadContentMore(
        categoryName: String? = null,
        categoryVersion: Int? = null,
        categoryId: Int?,
        pageId: String?
    ) {
        // Appends the next page of a category's content using the stored offset, without posting a
        // loading state first.
        val queryParam = QueryParam()
        queryParam.put(
            "reqType",
            REQ_TYPE_AGGREGATION
        )
        if (categoryId != null) {
            queryParam.put("category_id", categoryId)
        }
        if (categoryVersion != null) {
            queryParam.put("categoryVersion", categoryVersion)
        }
        if (categoryName != null) {
            // Named categories continue from their own offset, defaulting to 0 for a name never
            // loaded.
            queryParam.put("offset", categoryOffsets[categoryName] ?: 0)
            queryParam.put("categoryNames", categoryName)
        } else {
            queryParam.put("offset", offset)
        }
        if (categoryId != null) {
            queryParam.put("category_id", categoryId)
        }
        pageId?.let { queryParam.put("pageID", it) }

        repository.getDataCoreFromNet(queryParam)
            .subscribe(
                { result ->
                    if (categoryName != null) {
                        categoryOffsets[categoryName] = result.offset
                    } else {
                        offset = result.offset
                    }
                    // Unlike loadCategoryContent, items are appended without filtering by entity
                    // type.
                    val list = result.result ?: emptyList()

                    // 将新增加的列表加入到 contentState.value.drawerList 中
                    val currentAdded = contentState.value?.drawerList?.toMutableList() ?: mutableListOf()
                    // Example: 10 items already shown plus a page of 5 gives a drawerList of 15
                    // and a pageList of the 5 new ones.
                    currentAdded.addAll(list)

                    contentState.postValue(
                        TellaToListState(
                            pageList = list.toMutableList(),
                            drawerList = currentAdded,
                            isLoadMoreFinish = true,
                            isHasMore = result.isHasMore
                        )
                    )
                },
                { t ->
                    TellaToLogger.debugText(TAG, "loadContentList: $t")
                    // The toast text depends on whether the network is reachable at the time of
                    // the failure.
                    showNetworkErrorToast()
                    // 结束加载更多并标记错误
                    contentState.postValue(contentState.value?.copy(isError = true, isLoadMoreFinish = true))
                }
            )
    }

    private fun showToast(message: String) {
        toastMessage.postValue(message)
    }

    private fun showNetworkErrorToast() {
        if (!NetworkUtils.isNetworkAvailable()) {
            showToast(ResourceUtils.getString(R.string.ellatia_short_drama_no_network))
        } else {
            showToast(ResourceUtils.getString(R.string.ellatia_short_drama_load_error))
        }
    }

    /**
     * Builds a section header entity with refreshCount set to 1; the "video" and 304 arguments are
     * passed as they are to UnifiedTitleEntity.
     */
    private fun buildTitleEntity(title: String): UnifiedTitleEntity {
        val data = PageElementEntity().apply {
            this.title = title
            extendBean = UnifiedExtendBean().apply {
                refreshCount = 1
            }
        }
        return UnifiedTitleEntity(data, "video", 304)
    }

    /**
     * Wraps the given history items in a new drawer; they are copied into its innerList, so later
     * changes to the argument list do not reach it.
     */
    private fun buildHistoryDrawer(list: List<UnifiedTellaToHistoryEntity>): UnifiedTellaToHistoryDrawerEntity {
        return UnifiedTellaToHistoryDrawerEntity().apply {
            innerList.addAll(list)
        }
    }

    companion object {
        private const val TAG = "EllatiaHomeViewModel"
        /**
         * Public, unlike the other request types, so code outside this class can refer to it.
         */
        const val REQ_DUANJU_HISTORY_LIST = "duanjuHistoryList"
        private const val REQ_DUANJU_SLIDE_RANK = "duanjuSlideRank"
        private const val REQ_DUANJU_CATEGORY = "duanjuCategory"
        private const val REQ_DUANJU_CATEGORY_MAPPING = "duanjuCategoryMapping"
        private const val REQ_TYPE_AGGREGATION = "aggregationPage"
        const val DEFAULT_OFFSET = 0


        /**
         * Ignores `modelClass` and always builds this view model with a new repository. It must
         * only be used to request `TellaToHomeViewModel`.
         */
        private val FACTORY: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                return TellaToHomeViewModel(
                    TellaToHomeRepository()
                )
                        as T
            }
        }

        /**
         * Returns the same factory instance on every call.
         */
        fun getViewModelFactory(): ViewModelProvider.Factory {
            return FACTORY
        }
    }
}
