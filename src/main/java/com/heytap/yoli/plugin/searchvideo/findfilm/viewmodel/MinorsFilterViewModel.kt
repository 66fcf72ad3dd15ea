/*
 * Loads filter option groups and paged search results for a filter page in minors mode, and
 * publishes them to the UI through LiveData. loadCategoryData fetches the option groups and
 * restores earlier selections from the option map, then calls research. research builds the JSON
 * query (urlPack) from the checked child of each group and calls search, which fetches one page at
 * pageOffset. search goes back to loadCategoryData whenever urlPack or the options are missing.
 * optionGroupDataList, pageOffset and isCompleted are shared by all these steps. Each search
 * response is also reported to RefreshStat.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.heytap.yoli.component.utils.ListUtils
import com.heytap.longvideo.framework.bus.event.SingleLiveEvent
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.network.entity.ResultData
import com.heytap.yoli.component.stat.RefreshStat
import com.heytap.yoli.component.utils.isTabletDevice
import com.heytap.yoli.plugin.searchvideo.R
import com.heytap.yoli.plugin.searchvideo.findfilm.repository.MinorsFilterRepository
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean.CategoryChannelEntity
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean.CategoryOptionEntity
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean.CategoryResultItemEntity
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean.CategorySearchEntity
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean.OptionItemEntity
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

/**
 * State changes reach the UI only through postValue, so every coroutine branch below can publish
 * results without switching to the main thread.
 */
class MinorsFilterViewModel(application: Application) : AndroidViewModel(application), FilterPageViewModel {

    companion object {
        const val MINORS_MODE_CATEGORY = 1
        val TAG = "MinorsFilterViewModel"
    }

    private val repository by lazy {
        MinorsFilterRepository()
    }
    private val categoryParseManager by lazy {
        CategoryParseManager()
    }
    /**
     * Holds the current content type and the per-key option map; getContentType, setContentType
     * and getCurrentOptionMap all delegate to it.
     */
    private val categoryOptionParseManager by lazy {
        CategoryOptionParseManager(application)
    }

    /**
     * Page size for both the request and the end-of-list test: 32 items on tablets, 27 otherwise.
     */
    private var PAGE_SIZE = if (isTabletDevice()) 32 else 27

    /**
     * Offset of the next page to request; reset to 0 by research and advanced by PAGE_SIZE after
     * each non-empty page.
     */
    private var pageOffset = 0
    /**
     * Once true, onLoadMore does nothing until research clears it.
     */
    var isCompleted = false
        private set
    /**
     * Starts at 0; later values are posted through setLoadState.
     */
    val mLoadState = MutableLiveData(0)
    override val loadState: LiveData<Int> get() = mLoadState
    private val mToastStr = MutableLiveData<String>()

    override var channel: String? = null

    /**
     * Serialized query; while it is null, search loads the option groups instead of searching.
     */
    private var urlPack: String? = null
    /**
     * Set only after a successful option load has filled optionGroupDataList; search checks it to
     * tell a real single-group result from groups that were never loaded.
     */
    private var optionDataLoaded = false

    override val channelListLiveData = MutableLiveData<List<CategoryChannelEntity.ChannelBean>>()

    // 筛选的分组个数
    override val optionGroupDataSizeLiveData = MutableLiveData<Int>()
    //筛选分组的最终数据
    override val observableList = MutableLiveData<List<CategoryResultItemEntity>>()

    private val selectOptionText = MutableLiveData<String>()
    override val selectOptionTextStat = MutableLiveData<String>()

    // 筛选的分组List
    override val optionGroupDataList: MutableList<OptionItemEntity> = CopyOnWriteArrayList()

    override val refreshErrorMsg = SingleLiveEvent<String>()

    override var sourcePageInfoEntity: SourcePageInfoEntity? = null

    /**
     * Collects refresh timing; onRefreshStart is called in search and the result is sent in
     * reportRefreshResult.
     */
    private val mStatistics = RefreshStat()
    /**
     * Sent as the refresh index and raised by one after every report.
     */
    var mRefreshCount = 0
    var mRefreshTime = 0L
    /**
     * Label of the trigger of the current search: research sets it from its argument and
     * onLoadMore sets "pullFoot".
     */
    var mAction = "autoRefresh"

    /**
     * A short page means no more data: with PAGE_SIZE 27, a page of 20 items sets isCompleted and
     * posts state 24, while a full page of 27 posts state 21.
     */
    private fun dealSearchResult(list: List<CategoryResultItemEntity>) {
        isCompleted = list.size < PAGE_SIZE
        observableList.postValue(list)
        setLoadState(if (isCompleted) 24 else 21)
    }

    /**
     * Writes the selection of each group that has children into obj; groups with null or empty
     * children add nothing.
     */
    private fun dealWitUrlPackOptData(
        obj: JSONObject,
        position0All: Boolean
    ) {
        if (ListUtils.isEmpty(optionGroupDataList)) return
        for (item in optionGroupDataList) {
            if (ListUtils.isEmpty(item.children)) continue
            dealWithUrlPackOptChild(obj, item, position0All)
        }
    }

    /**
     * The return after the first checked child leaves the whole function, since forEach is inline,
     * so each group adds at most one entry to builder.
     */
    private fun dealWithOptGroupData(
        fc: List<OptionItemEntity.ChildEntity?>,
        builder: StringBuilder,
        position0All: Boolean
    ) {
        if (ListUtils.isEmpty(fc)) return
        fc.forEach continuing@{
            if (it == null || !it.isChecked) return@continuing
            // Stat text joins "firstName：name" pairs with "&"; display text leaves out "all" and
            // the default-item value and joins names with " · ".
            if (position0All) {
                val tmpBuilder = "${it.firstName}：${it.name}"
                builder.append(if (builder.toString().isNotEmpty()) "&$tmpBuilder" else tmpBuilder)
            } else {
                // 展示时，不用带上“不限”选型的value
                if (it.code != "all" && getApplication<Application>().getString(R.string.yoli_filter_category_def_item) != it.code) {
                    builder.append(if (builder.toString()
                            .isEmpty()
                    ) it.name else " · ${it.name}")
                }
            }
            return
        }
    }

    /**
     * A response with no data body posts 14 on the first page or 23 on later pages, and is
     * reported as result "0".
     */
    private fun dealWithSearchResultData(response: ResultData<CategorySearchEntity>) {
        val data = response.getData()
        if (data == null) {
            val loadState = if (pageOffset == 0) 14 else 23
            setLoadState(loadState)
            reportRefreshResult("0", null, null)
            return
        }
        val result: String
        val code: String?
        val msg: String?
        if (data.getCode() == 0) {
            // Result "1" means results came back, "2" means the call succeeded with an empty list,
            // and "0" means the server code was not 0.
            result = if (ListUtils.isEmpty(data.getResults())) "2" else "1"
            code = null
            msg = null
            dealWithSearchResults(data)
        } else {
            result = "0"
            code = data.getCode().toString()
            msg = data.getMsg()
            showLoadError()
        }
        // On success code and msg are null, so empty strings are reported for them.
        reportRefreshResult(result, code ?: "", msg ?: "")
    }

    /**
     * An empty result list ends paging: state 12 if nothing was ever loaded (pageOffset 0), else
     * 24.
     */
    private fun dealWithSearchResults(entity: CategorySearchEntity) {
        if (ListUtils.isEmpty(entity.getResults())) {
            setLoadState(if (pageOffset == 0) 12 else 24)
            isCompleted = true
            return
        }
        // The offset moves forward before the page is parsed, so after the first page of 27 items
        // pageOffset is 27.
        pageOffset += PAGE_SIZE
        dealSearchResult(categoryParseManager.parseItem(entity, MINORS_MODE_CATEGORY))
    }

    /**
     * Adds at most one key per group: the group code maps to the child code for the query, or to
     * the child name for the cache.
     */
    private fun dealWithUrlPackOptChild(
        obj: JSONObject,
        item: OptionItemEntity,
        position0All: Boolean
    ) {
        if (ListUtils.isEmpty(item.children)) return
        item.children?.forEach child@{
            val parentFilterKey: String? = item.code
            // 无点击事件，不取点击事件的值
            if (!it.isChecked || TextUtils.isEmpty(parentFilterKey)) return@child
            val childValue = it.code
            // 简单过滤下，value为不限的选中项
            if (childValue != "all" && getApplication<Application>().getString(R.string.yoli_filter_category_def_item) != childValue) {
                if (position0All) {
                    // 数据流上报参数
                    obj.put(parentFilterKey ?: "", childValue)
                } else {
                    obj.put(parentFilterKey ?: "", it.name)
                }
            }
            // Non-local return: the first checked child ends the method even when its value was
            // filtered out, so later checked children are never read.
            return
        }
    }

    /**
     * 初始化查询参数，序列化为JSONObject
     */
    private fun initUrlPack() {
        // The query takes the form {"cmd_vod": {contentType, channel, version_tag "4", groupCode:
        // childCode...}}.
        val fo = JSONObject()
        try {
            val jo = JSONObject()
            jo.put("contentType", getContentType())
            jo.put("channel", channel)
            jo.put("version_tag", "4")
            dealWitUrlPackOptData(jo, true)
            fo.put("cmd_vod", jo)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Runs even after a JSONException, so urlPack is never left null and search goes ahead
        // with whatever fo holds.
        urlPack = fo.toString()
    }

    /**
     * Elapsed time is measured from mRefreshTime, which search sets before each request.
     */
    private fun reportRefreshResult(
        result: String,
        errorCode: String?,
        errorMsg: String?
    ) {
        mStatistics.setRefreshInfo(
            mRefreshCount.toString(),
            (System.currentTimeMillis() - mRefreshTime),
            mAction, -1, result, errorCode, errorMsg
        )
            .reportRefreshThree()
        mRefreshCount++
    }

    /**
     * Saves the current selections (group code to child name) as one JSON string under both the
     * content type key and the channel key of the current option map.
     */
    private fun saveCategoryOptCache() {
        try {
            val jo = JSONObject()
            dealWitUrlPackOptData(jo, position0All = false)
            val optMap = getCurrentOptionMap()
            optMap?.put(getContentType(), jo.toString())
            channel?.let {
                optMap?.put(it, jo.toString())
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun search() {
        // Without a urlPack, or with one option group or none and no finished option load, the
        // options are loaded first. That path ends in research(), which builds urlPack and comes
        // back here.
        if (urlPack == null || (optionGroupDataList.size <= 1 && !optionDataLoaded)) {
            loadCategoryData()
            return
        }
        // The loading state is posted only for the first page; load-more requests keep the current
        // state.
        if (pageOffset <= 1) setLoadState(10)
        mRefreshTime = System.currentTimeMillis()
        mStatistics.onRefreshStart()
        viewModelScope.launch {
            try {
                // A null response throws at !!, and the catch below turns that into showLoadError.
                val response: ResultData<CategorySearchEntity> = repository.searchCategory(
                    pageOffset,
                    PAGE_SIZE,
                    urlPack,
                    "filter",
                    MINORS_MODE_CATEGORY
                )!!
                if (response.isSuccess()) {
                    dealWithSearchResultData(response)
                } else {
                    showLoadError()
                }
            } catch (e: Exception) {
                showLoadError()
            }
        }
    }

    /**
     * Posts 10 while loading, then 3 for an empty channel list or 2 after publishing a non-empty
     * one.
     */
    override fun loadCategoryChannelData() {
        setLoadState(10)
        viewModelScope.launch {
            try {
                val response: ResultData<MutableList<CategoryChannelEntity.ChannelBean>> = repository.getCategoryChannelList()!!
                if (response.isSuccess()) {
                    val channelList = response.getData()
                    if (channelList.isEmpty()) {
                        setLoadState(3)
                    } else {
                        channelListLiveData.postValue(channelList)
                        setLoadState(2)
                    }
                } else {
                    showLoadError()
                }
            } catch (e: Exception) {
                showLoadError()
            }
        }
    }

    override fun loadCategoryData() {
        setLoadState(10)
        viewModelScope.launch {
            try {
                // The option request runs on Dispatchers.IO; parsing and restoring continue in the
                // launching context.
                val response: ResultData<CategoryOptionEntity> = withContext(Dispatchers.IO) {
                    repository.multiSearchNodeList(getContentType(), channel)!!
                }
                if (response.isSuccess()) {
                    val data = response.getData()
                    // While the list is being rebuilt, a search that sees at most one group
                    // reloads the options instead of querying with partial data.
                    optionDataLoaded = false
                    optionGroupDataList.clear()
                    val listParsed = categoryOptionParseManager.parseItem(
                        data,
                        MINORS_MODE_CATEGORY
                    )
                    // Selections are restored only for groups whose code is a key in the current
                    // option map.
                    val tmpOptMap = getCurrentOptionMap()
                    if (!tmpOptMap.isNullOrEmpty() && listParsed.isNotEmpty()) {
                        for (optionItemEntity in listParsed) {
                            val key = optionItemEntity.code
                            if (tmpOptMap.containsKey(key)) {
                                //处理上次操作的数据
                                if (optionItemEntity.children.isNullOrEmpty()) {
                                    // A group with null or no children is skipped, and the restore
                                    // loop moves on to the next group.
                                    continue
                                }

                                val tmpValue = tmpOptMap[key]

                                // 找到上次选中的子项
                                var i = 0
                                // Both stay -1 when nothing matches the cache and no child is
                                // checked; maxIndex ends on the last checked child.
                                var targetIndex = -1
                                var maxIndex = -1
                                optionItemEntity.children.forEach { itemChild ->
                                    val hasIncludeValue = if (itemChild.code != null) {
                                        itemChild.code.hasText() && !tmpValue.isNullOrEmpty() && itemChild.code == tmpValue
                                    } else {
                                        false
                                    }
                                    // The child whose code equals the cached value is kept in
                                    // targetIndex, and an already checked child in maxIndex.
                                    if (hasIncludeValue) {
                                        targetIndex = i
                                    }
                                    if (itemChild.isChecked) {
                                        maxIndex = i
                                    }

                                    // Every child is unchecked here. Only one kept index is
                                    // re-checked below, so exactly one child per restored group
                                    // ends up selected.
                                    optionItemEntity.children[i].isChecked = false
                                    i++
                                }

                                // 找不到一个可用的则选中第一个
                                if (targetIndex != -1) {
                                    // The child matching the cached value wins; otherwise the
                                    // already checked child is checked again.
                                    optionItemEntity.children[targetIndex].isChecked = true
                                } else if (maxIndex != -1) {
                                    optionItemEntity.children[maxIndex].isChecked = true
                                } else {
                                    // Fallback: with no cached match and no checked child, the
                                    // first child is selected.
                                    optionItemEntity.children[0].isChecked = true
                                }
                            }
                        }
                    }
                    optionGroupDataList.addAll(listParsed)
                    optionDataLoaded = true

                    optionGroupDataSizeLiveData.postValue(optionGroupDataList.size)
                    setSelectOptionText()

                    // With urlPack built and optionDataLoaded true, the search that research
                    // starts goes straight to the request and does not call back into this method.
                    research("autoRefresh")
                } else {
                    val errorMsg = response.getMsg()
                    showLoadError(errorMsg)
                }
            } catch (e: Exception) {
                showLoadError()
            }
        }
    }

    override fun getSelectOptionText(): LiveData<String> {
        return selectOptionText
    }

    override fun getToastStr(): LiveData<String> {
        return mToastStr
    }

    /**
     * Repeated calls after the last page do nothing, because isCompleted stays true until research
     * clears it.
     */
    override fun onLoadMore() {
        if (isCompleted) return
        mAction = "pullFoot"
        search()
    }

    /**
     * urlPack must be built before search, or search would reload the options; the offset reset
     * makes the request start at the first page.
     */
    override fun research(action: String) {
        initUrlPack()
        saveCategoryOptCache()
        isCompleted = false
        pageOffset = 0
        mAction = action
        search()
    }

    override fun initPageOffSet() {
        this.pageOffset = 0
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * A null key is ignored; otherwise the key also becomes the current content type.
     */
    override fun setCurrentOptionMap(key: String?, currentOptionMap: HashMap<String, String?>) {
        key?.let {
            categoryOptionParseManager.currentContentType = it
            categoryOptionParseManager.setOptionMap(it, currentOptionMap)
        }
    }

    /**
     * 设置SourcePageInfoEntity至parseManager
     */
    override fun setSourcePageInfoEntityToParseManager(sourcePageInfoEntity: SourcePageInfoEntity?) {
        this.sourcePageInfoEntity = sourcePageInfoEntity
        categoryParseManager.setSourcePageInfoEntity(sourcePageInfoEntity)
    }

    override fun getContentType(): String {
        return categoryOptionParseManager.currentContentType
    }

    override fun getCurrentOptionMap(): HashMap<String, String?>? {
        return categoryOptionParseManager.getCurrentOptionMap()
    }

    override fun setContentType(key: String?) {
        key?.let {
            categoryOptionParseManager.currentContentType = it
        }
    }

    fun setLoadState(integer: Int?) {
        mLoadState.postValue(integer)
    }

    override fun setSelectOptionText() {
        selectOptionText.postValue(getSelectedOptionText(false))
    }

    override fun setSelectOptionTextStat() {
        selectOptionTextStat.postValue(getSelectedOptionText(true))
    }

    private fun showLoadError() {
        showLoadError("")
    }

    /**
     * On later pages the error is shown as a toast (the server message, or the no-network string
     * when it is empty), with state 24 if completed, else 23. On the first page the state is 4
     * when the network is up and 5 when it is not.
     */
    private fun showLoadError(msg: String) {
        if (pageOffset > 0) {
            val loadMoreError = if (TextUtils.isEmpty(msg)) getApplication<Application>().getString(R.string.search_tip_nonetwork) else msg
            mToastStr.postValue(loadMoreError)
            val loadState = if (isCompleted) 24 else 23
            setLoadState(loadState)
        } else {
            val loadState = if (NetworkUtils.isNetworkAvailable()) 4 else 5
            setLoadState(loadState)
        }
    }

    /**
     * True only after two non-empty pages: with PAGE_SIZE 27, pageOffset 27 gives false and 54
     * gives true.
     */
    override fun isLoadMoreData(): Boolean {
        return pageOffset > PAGE_SIZE
    }

    /**
     * 获取当前选中项对应的display
     */
    fun getSelectedOptionText(
        position0All: Boolean
    ): String {
        // Groups with null children are skipped; display text falls back to the default-item
        // string when no group adds anything, while stat text stays empty.
        val builder = StringBuilder()
        optionGroupDataList.forEach {
            dealWithOptGroupData(it.children ?: return@forEach, builder, position0All)
        }
        if (builder.isEmpty() && !position0All) {
            builder.append(getApplication<Application>().getString(R.string.yoli_filter_category_def_item))
        }

        return builder.toString()
    }
}
