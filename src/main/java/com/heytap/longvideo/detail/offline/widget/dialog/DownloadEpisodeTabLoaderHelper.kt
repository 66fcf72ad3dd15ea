/*
 * Builds and drives the episode-range tabs of a download-episode dialog. On construction it
 * fetches episode segments off the main thread and creates one tab per segment, or one tab per 100
 * episodes when no segments come back. It then picks the initial tab from the currently selected
 * episode and selects it once layout is done. Selecting a tab cancels any earlier load, shows a
 * loading StateView, takes that range's items from a per-range cache or the view model, merges
 * download status and hands them to the adapter. selectedTabIndex (the chosen tab's start episode)
 * keys the cache reads, and lastSelectedTab tells the first load apart from later switches.
 */
package com.heytap.longvideo.detail.offline.widget.dialog

import com.heytap.longvideo.detail.R

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.AppContextHolder
import app.log4.YoliLog
import com.heytap.yoli.component.utils.ListUtils
import com.garberex.appcompat.tablayout.COUITab
import com.garberex.appcompat.tablayout.COUITabLayout
import com.heytap.common.utils.dp
import com.heytap.longvideo.detail.offline.ui.adapter.DownloadEpisodeAdapter
import com.heytap.longvideo.detail.offline.viewmodel.DownloadEpisodeViewmodel
import com.heytap.longvideo.detail.repository.FilmDetailRepository
import com.heytap.longvideo.detail.utils.PositionUtil
import com.heytap.longvideo.framework.widget.status.StateView
import com.heytap.longvideo.protocols.download.bean.DownloadItemEntity
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.ScreenUtils3
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @desc 下载选集弹窗的分集tab加载
 */
class DownloadEpisodeTabLoaderHelper(
    val dialog: DownloadEpisodeDialogHost,
    val type: Int
) {

    private val viewModel: DownloadEpisodeViewmodel
        get() = dialog.viewModel
    private val episodeAdapter: DownloadEpisodeAdapter?
        get() = dialog.adapter
    /**
     * For types 1 and 4 the first load waits 400 ms and later switches 100 ms. Other types skip
     * the wait on the first load and use 100 ms afterwards. The wait happens after data is fetched
     * and before it reaches the adapter.
     */
    private val loadDelay: Long
        get() = if (type == 1 || type == 4) {
            if (lastSelectedTab < 0) 400L else 100L
        } else {
            if (lastSelectedTab < 0) 0L else 100L
        }

    val rootView: View
        get() = dialog.rootView

    fun getFragment(): Fragment = dialog.fragment

    /**
     * 获取数据源
     */
    val selectTabData: List<DownloadItemEntity>?
        get() {
            YoliLog.info(TAG, "getAdapterDataOfSelectTab $selectedTabIndex")
            return episodeDataCache[selectedTabIndex]
        }


    /**
     * Each pair is a segment's (start, end) episode from episodeListLoader. When this is null or
     * empty, tabs are built in fixed pages of 100 instead.
     */
    private var tabList: List<Pair<Int, Int>>? = null
    /**
     * Cancelled on every new selection, so only the most recent tab's load can set adapter data
     * and fire the callbacks.
     */
    private var tabSelectJob: Job? = null

    //当前选中tab的起始集数
    var selectedTabIndex = 0

    //初始选中的tab索引
    private var pageIndex = 0

    //首次选中tab的数据加载完成回调
    var refreshCallback: (() -> Unit)? = null

    private val sid: String = viewModel.mSid
    private var tabLayout: COUITabLayout? = rootView.findViewById(R.id.tab_layout)
    private val container: FrameLayout? = rootView.findViewById(R.id.loading)
    private val recyclerView: RecyclerView? = rootView.findViewById(R.id.recycler_view)

    // 有效集数
    private val validEpisodeCount = viewModel.getValidEpisode()
    private val tabMinMargin: Int = 10.dp
    /**
     * Stays -1 until the first selection. It changes loadDelay and decides which callback runs
     * when a load finishes.
     */
    private var lastSelectedTab = -1
    private val regularTypeface: Typeface =
        Typeface.create(getFragment().resources.getString(R.string.typeface_regular), Typeface.NORMAL)
    private val mediumTypeface: Typeface =
        Typeface.create(getFragment().resources.getString(R.string.typeface_medium), Typeface.NORMAL)
    /**
     * Start episode of each tab in tab order, so a tab's position indexes straight into this list.
     */
    private val tabEpisodeStarts = mutableListOf<Int>()
    private var stateView = StateView(getFragment().context).apply {
        if (type == 2) {
            applyStateViewDarkMode(this)
        }
    }
    //粗粒度缓存 ， 缓存每一个页面的选集数据
    private val episodeDataCache = mutableMapOf<Int, List<DownloadItemEntity>>()

    /**
     * The state view is added to the container only after the container is measured, so it can
     * take the container's measured height. Tab building runs in the fragment's lifecycleScope and
     * is cancelled with it.
     */
    init {
        stateView.visibility = View.INVISIBLE  // 默认隐藏
        container?.let {
            OneShotPreDrawListener.add(it) {
                it.addView(stateView, ViewGroup.LayoutParams.MATCH_PARENT, it.measuredHeight)
            }
        }
        getFragment().lifecycleScope.launch {
            initTabIndexView()
        }
    }

    /**
     * 加载分集指示器tab索引
     */
    private suspend fun initTabIndexView() {
        tabLayout?.apply {
            // Kept invisible until the first load's callback shows it, so tabs do not appear
            // before any content.
            visibility = View.INVISIBLE
            YoliLog.debug(TAG, "updatePagIndex validEpisode = ${validEpisodeCount}, type = $type")
            updateIndicatorColor()
            setTabMinMargin(tabMinMargin)
            // Existing listeners are cleared first, so running this setup again does not attach
            // duplicate listeners.
            clearOnTabSelectedListeners()
            setRequestedTabMaxWidth(ScreenUtils3.getAppScreenWidth(context as? Activity))
            addOnTabSelectedListener(object : COUITabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: COUITab) {
                    tabSelect(tab)
                }

                override fun onTabUnselected(tab: COUITab) {
                    val text = tab.customView?.findViewById<TextView>(R.id.title)
                    // 重置字体样式
                    text?.typeface = regularTypeface
                    updateTabTextColor(tab, false)
                }

                override fun onTabReselected(tab: COUITab) {
                }

            })
        }

        // Must be assigned before setupTabs and initPageIndex, because both read tabList to choose
        // between segment mode and 100-episode paging.
        tabList = getTabList(sid)
        setupTabs()
        initPageIndex()

        tabLayout?.apply {
            // Selection waits until the tabs are laid out. selectTab fires onTabSelected, which
            // reaches tabSelect and starts the first load.
            OneShotPreDrawListener.add(this) {
                // 布局完成后选中初始tab
                selectTab(getTabAt(pageIndex))
            }
        }
    }

    /**
     * Example with 250 valid episodes: lastPageCount is 50 and totalPages is 3. Page 0 is titled
     * 1-100 and sets the next end to 200. Page 1 is titled 101-200 and, as the next-to-last page,
     * sets the next end to 2*100+50=250. Page 2 is titled 201-250. A count of 0 gives no tabs.
     */
    private fun createTabsByPage() {
        // 最后一组的集数
        var lastPageCount = validEpisodeCount % 100
        // 总页数
        val totalPages = validEpisodeCount / 100 + if (lastPageCount != 0) 1 else 0
        // An exact multiple of 100 leaves no remainder, so the last page is a full 100 (e.g. 200
        // gives 1-100 and 101-200).
        if (lastPageCount == 0) lastPageCount = 100
        var startEpisode = 1
        // With a single page the end is the episode count itself, e.g. 37 gives "1-37".
        var endEpisode = if (totalPages == 1) lastPageCount else 100
        repeat(totalPages) { page ->
            val tab = tabLayout?.newTab()?.setCustomView(R.layout.offline_cache_tab_item)
            tab ?: return@repeat

            tabEpisodeStarts.add(startEpisode)

            // 设置 Tab 文本
            val tabTitle = "$startEpisode-$endEpisode"
            tab.customView?.run {
                findViewById<TextView>(R.id.title)?.apply {
                    text = tabTitle
                    updateTabTextColor(tab, false)
                    // 每一组的开始集数就是的上一组的结束集数+1
                    startEpisode = endEpisode + 1
                    // 判断下一组是否是最后一组
                    val isNextLastTab = page == totalPages - 2
                    // 计算下一组的结束集数（每 100 集一页），下一组为最后一组时加上余下的集数
                    endEpisode = if (isNextLastTab) {
                        (page + 1) * 100 + lastPageCount
                    } else {
                        endEpisode + 100
                    }
                    // Added without selecting, so building tabs never triggers tabSelect. The
                    // initial selection happens later, after layout.
                    tabLayout?.addTab(tab.updateTabView(), false)
                }
            }
        }
    }

    /**
     * Runs on the IO dispatcher and yields null when sid is null, which sends setupTabs down the
     * 100-episode path.
     */
    private suspend fun getTabList(sid: String?): List<Pair<Int, Int>>? {
        return withContext(Dispatchers.IO) {
            sid?.let { viewModel.episodeListLoader.getEpisodeSegments(it) }
        }
    }

    private fun setupTabs() {
        if (tabList.isNullOrEmpty()) {
            createTabsByPage()
        } else {
            createTabsFromList(tabList!!)
        }
    }

    /**
     * The raw start is kept as the tab key even when it is 0. Only the title shows 1, so a segment
     * (0, 50) is keyed 0 and titled "1-50".
     */
    private fun createTabsFromList(list: List<Pair<Int, Int>>) {
        list.forEachIndexed { _, (start, end) ->
            val tab = tabLayout?.newTab()?.setCustomView(R.layout.offline_cache_tab_item)
            tab ?: return@forEachIndexed
            tabEpisodeStarts.add(start)
            val s = if (start == 0) 1 else start
            val title = "$s-$end"
            tab.customView?.run {
                findViewById<TextView>(R.id.title)?.apply {
                    text = title
                    updateTabTextColor(tab, false)
                    tabLayout?.addTab(tab.updateTabView(), false)
                }
            }
        }
    }

    /**
     * 刷新offline tab数据
     */
    private suspend fun refreshNextTabDownLoadItems(
        sid: String?,
        episode: Int,
        episodeTotalCount: Int?,
        delayMillis: Long = 0,
        callBack: (() -> Unit)? = null
    ) {
        // An episode outside 0..episodeTotalCount, or missing sid/count, still invokes the
        // callback. That keeps the tab layout becoming visible and the dialog callbacks firing.
        if (sid.isNullOrEmpty() || episodeTotalCount == null || episode !in 0..episodeTotalCount) {
            YoliLog.warn(
                TAG,
                "refreshNextPageDownLoadItems error, sid:$sid, episodeTotalCount:$episodeTotalCount episode:$episode"
            )
            callBack?.invoke()
            return
        }
        recyclerView?.visibility = View.INVISIBLE
        showLoadingState()
        try {
            // 获取当前页的起始集数（即分页的 key）
            val episodeStart = PositionUtil.getPageRange(episode).first
            // 尝试从缓存中获取数据
            val list = episodeDataCache[episodeStart]?.takeIf { cached ->
                // 缓存数据存在且分辨率匹配时直接使用
                cached.isNotEmpty() && viewModel.getSelectedDefinition() == cached[0].selectDefinition
            } ?: run {
                // 缓存不存在则从 ViewModel 中获取数据
                withContext(Dispatchers.IO) {
                    viewModel.getDownloadItemList(
                        sid!!, episode, FilmDetailRepository.LoadPageLocation.TAB.value
                    )
                }?.apply {
                    // 更新缓存（仅当数据非空时）
                    if (isNotEmpty()) {
                        // Stored under the requested episode, which is the selected tab's start
                        // value.
                        episodeDataCache[episode] = this
                    }
                }
            }
            // Only a null result shows the empty view. An empty list still goes to the adapter and
            // hides the state view.
            if (list == null) {
                // 数据为空时显示空视图
                showEmptyState()
                YoliLog.warn(TAG, "refreshNextPageDownLoadItems, no data loaded for episode:$episode")
            } else {
                // Download status is merged on every display, cached lists included, so items
                // reflect downloads made since they were cached.
                viewModel.mergeDownloadStatus(list)
                delay(delayMillis)
                // 更新 RecyclerView 数据
                episodeAdapter?.setData(list)
                recyclerView?.visibility = View.VISIBLE
                hideState()
            }
            callBack?.invoke()
        } catch (t: Throwable) {
            // Cancellation is rethrown, so a load replaced by a newer tab selection ends quietly
            // instead of showing the network error view.
            if (t is CancellationException) throw t
            showNetworkErrorState()
            YoliLog.error(TAG, "refreshNextPageDownLoadItems,  error:${t}")
            callBack?.invoke()
        }
    }

    /**
     * Uses the design theme's color5 when a theme exists. Otherwise type 2 gets the COUI tips
     * color and other types get color_eleven.
     */
    private fun updateIndicatorColor() {
        tabLayout?.let {
            val res = viewModel.getDesignTheme()
            val app = AppContextHolder.instance.context
            val animeAction = if (res != null) {
                res.color5
            } else {
                if (type == 2) {
                    ResourceUtils.getColorFromContext(app, com.support.list.R.color.coui_list_tips_text_color)
                } else {
                    ResourceUtils.getColorFromContext(app, R.color.color_eleven)
                }
            }
            it.setSelectedTabIndicatorColor(animeAction)
        }
    }

    private fun showEmptyState() {
        stateView.visibility = View.VISIBLE
        stateView.showEmptyView()
    }

    private fun showLoadingState() {
        stateView.visibility = View.VISIBLE
        stateView.showLoadingCircleView()
    }

    private fun showNetworkErrorState() {
        stateView.visibility = View.VISIBLE
        stateView.showNetworkErrorView()
    }

    fun hideState() {
        stateView.hideStateView()
    }

    /**
     * 点击tab回调
     */
    private fun tabSelect(tab: COUITab) {
        // Selecting the already-selected position does nothing, so no reload is started.
        if (tab.position == lastSelectedTab) return
        // 重置之前的选中状态
        if (lastSelectedTab >= 0) {
            // Only runs after an earlier selection, so the dialog's selection state is not reset
            // on the initial tab.
            resetSelectState()
        }
        // Guards tabs whose start was never recorded; selectedTabIndex then keeps its previous
        // value.
        if (tabEpisodeStarts.size > tab.position) {
            selectedTabIndex = tabEpisodeStarts[tab.position]
        }
        // 设置选中文字样式
        tab.customView?.run {
            findViewById<TextView>(R.id.title)?.apply {
                typeface = mediumTypeface
            }
        }
        updateTabTextColor(tab, true)
        // Captured before lastSelectedTab is updated, so the callback can tell the first load
        // (refreshCallback) from a switch (refreshBtnUiByDefChange).
        val lastSelectTabTmp = lastSelectedTab
        // 请求选集数据展示
        episodeAdapter?.run {
            tabSelectJob?.cancel("tabSelect")
            tabSelectJob = getFragment().lifecycleScope.launch {
                refreshNextTabDownLoadItems(
                    viewModel.mSid, selectedTabIndex, validEpisodeCount,
                    delayMillis = loadDelay,
                    callBack = {
                        tabLayout?.visibility = View.VISIBLE
                        if (lastSelectTabTmp == -1) {
                            refreshCallback?.invoke()
                        } else {
                            dialog.refreshBtnUiByDefChange()
                        }
                    })
            }
        }
        lastSelectedTab = tab.position
    }

    // 更新Tab文字颜色
    private fun updateTabTextColor(tab: COUITab, isSelected: Boolean) {
        val textView = tab.customView?.findViewById<TextView>(R.id.title)
        val app = AppContextHolder.instance.context
        val res = viewModel.getDesignTheme()
        val color = when {
            type == 2 -> {
                if (isSelected) {
                    ResourceUtils.getColorFromContext(app, com.support.list.R.color.coui_list_tips_text_color)
                } else {
                    ResourceUtils.getColorFromContext(app, R.color.color_ten)
                }
            }

            res == null -> {
                if (isSelected) {
                    ResourceUtils.getColorFromContext(app, R.color.color_eleven)
                } else {
                    ResourceUtils.getColorFromContext(app, R.color.color_nine)
                }
            }

            else -> {
                if (isSelected) res.color5 else res.color2
            }
        }
        textView?.setTextColor(color)
    }

    /**
     * Turns off force-dark on the state view and sets it to dark mode explicitly, so its look
     * matches the type 2 styling.
     */
    private fun applyStateViewDarkMode(view: StateView) {
        if (type == 2) {
            view.apply {
                setIsForceDarkAllow(false)
                setDarkMode(true)
                invalidateNightMode()
            }
        }
    }

    /**
     * Without segments, episode 250 gives (250-1)/100=2, the third tab, and episode 100 gives 0.
     * With segments, the first pair where start <= episode <= end wins. No match gives -1, which
     * is clamped to the first tab.
     */
    private fun initPageIndex() {
        pageIndex = run {
            // 选集的集数
            val episode = viewModel.downloadItem.value?.episodeItemBean?.episode ?: 0
            // tabList不为空就用tabList的选集参数
            if (tabList.isNullOrEmpty()) {
                // 等于0集 为第一组
                if (episode == 0) return@run 0.also { YoliLog.debug(TAG, "episode = 0") }
                // 选集数据-1 处以每页的页数 = 第几仓位
                (episode - 1) / 100
            } else {
                val index = tabList!!.indexOfFirst {
                    it.first.takeIf { it <= episode } != null && episode <= it.second
                }
                maxOf(index, 0)
            }
        }
        YoliLog.debug(TAG, "initPageIndex = $pageIndex")
    }

    /**
     * 当前tab页面是已否全部下载完成
     */
    fun isSelectedTabAllDownloaded(): Boolean {
        val range = PositionUtil.getPageRange(selectedTabIndex)
        val items = viewModel.filmDownloadEntities.value
        val filmDownloadSet = items?.filter { it.episode in range.first..range.second }
            ?.mapTo(HashSet()) { it.sourceVideoId } ?: hashSetOf()
        val dataList = selectTabData ?: return true
        val filteredEpisodes = dataList.filter { it.downLoadDefinitionBean.downloadAble == 1 }
        if (ListUtils.isEmpty(filteredEpisodes)) return true
        // Quick exit: with, say, 3 downloadable items but only 2 downloaded ids in range, not all
        // can be present, so the per-item check is skipped.
        if (filmDownloadSet.size < filteredEpisodes.size) return false
        return filteredEpisodes.all { it.episodeItemBean.sourceVideoId in filmDownloadSet }
    }

    private fun resetSelectState() {
        dialog.resetSelectStatue()
    }

    companion object {
        private const val TAG = "DownloadEpisodePageLoaderHelper"
    }
}
