/*
 * Shows recommended search words in a two-column grid, PAGE_SIZE words at a time, with a change
 * icon that moves through the full list. setRecommendWordsData stores the list, shows the first
 * page and sets the icon's click listener. Each later icon click computes the next page start as a
 * remainder of the list size. A word click either passes the word to the SearchCallback, opens a
 * deep link or opens a web tab, then reports the click with the word's index in the whole list.
 * While attached to a window, the view observes the host lifecycle for exposure reporting, so the
 * host context must be a LifecycleOwner.
 */
package com.heytap.yoli.plugin.searchvideo.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickListener
import com.heytap.common.utils.findActivity
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SearchHomeRecommendWordEntity
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.plugin.searchvideo.R as SearchR
import com.heytap.yoli.plugin.searchvideo.adapter.RecommendWordsAdapter
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchHomeRecommendWordsLayoutBinding
import feeds.stat.FeedsStatisticsHelper
import app.navigation.H5Navigator
import app.statreport.StatReporter2
import kotlin.math.min

/**
 * @Desc 搜索模块搜索首页推荐词view
 */
@SuppressLint("ViewConstructor")
open class SearchHomeRecommendWordView constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs), DefaultLifecycleObserver {

    /**
     * SEARCH, DP and H5 are the positionId values sent with click reports, one for each JUMP_TYPE
     * value that triggers a jump.
     */
    companion object {
        const val SEARCH = "search_result"
        const val DP = "DP"
        const val H5 = "H5"
        const val JUMP_TYPE_SEARCH = 1
        const val JUMP_TYPE_DP = 2
        const val JUMP_TYPE_H5 = 3

        private const val PAGE_SIZE = 4
    }

    private var viewBinding: YoliSearchHomeRecommendWordsLayoutBinding? = null
    private var adapterRec: RecommendWordsAdapter? = null

    /**
     * Full list of words; the adapter only ever holds the PAGE_SIZE slice currently shown.
     */
    private var recommendWordList: List<SearchHomeRecommendWordEntity>? = null
    private val sourcePageInfo: SourcePageInfoEntity
    private var searchCallback: SearchCallback? = null
    /**
     * Counts change-icon clicks since the last setRecommendWordsData. It is never wrapped itself;
     * only the start offset derived from it wraps.
     */
    private var pageCount = 0

    /**
     * sourcePageInfo is filled before initView runs, because initView passes it to the adapter.
     */
    init {
        sourcePageInfo = SourcePageInfoEntity()
        sourcePageInfo.moduleType = "search_recommend"
        sourcePageInfo.moduleTitle = context.resources?.getString(SearchR.string.R_config_field_search_recommend_name)
        viewBinding = YoliSearchHomeRecommendWordsLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        initView()
    }

    fun initView() {
        val clickListener = object : ClickListener<SearchHomeRecommendWordEntity?>() {
            override fun onClick(v: View?, data: SearchHomeRecommendWordEntity?, position: Int) {
                super.onClick(v, data, position)
                // A null item or an unknown jumpType causes no navigation, but the click is still
                // reported with positionId "-1".
                when (data?.jumpType) {
                    JUMP_TYPE_SEARCH -> {
                        searchCallback?.search(data.word)
                    }
                    JUMP_TYPE_DP -> {
                        JumpHelper.openJumpUrl(data.jumpUrl, context)
                    }
                    JUMP_TYPE_H5 -> {
                        context.findActivity()?.let { H5Navigator.openH5Tab(it, data.jumpUrl, false) }
                    }
                }
                // Recomputes the start of the current page the same way the icon handler does. For
                // example, with 10 words and pageCount 2, the offset is 8 and 8 rem 10 is 8, so
                // position 1 reports index 9. A null list uses size 1, which makes the rem 0.
                val offset = pageCount * PAGE_SIZE
                val indexInAllCache = offset.rem((recommendWordList?.size ?: 1)) + position
                StatReporter2.reportItemClick(sourcePageInfo, "${data?.id}",
                        data?.word, jumpUrl = data?.jumpUrl,
                        position = indexInAllCache, positionId = when (data?.jumpType) {
                    JUMP_TYPE_SEARCH -> SEARCH
                    JUMP_TYPE_DP -> DP
                    JUMP_TYPE_H5 -> H5
                    else -> "-1"
                })
            }
        }
        viewBinding?.recommendWordView?.let {
            // Two columns, so a full page of four words fills two rows.
            it.layoutManager = GridLayoutManager(it.context, 2, RecyclerView.VERTICAL, false)
            adapterRec = RecommendWordsAdapter(clickListener)
            it.adapter = adapterRec
        }
        adapterRec?.setSourcePageInfo(sourcePageInfo)
        StViewScaleUtils.attachScaleTouchListeners(arrayOf<View?>(viewBinding?.recommendWordChangeIcon), false)
    }

    /**
     * The observer is registered only while attached, so a detached view gets no lifecycle
     * callbacks. The cast throws ClassCastException if the context is not a LifecycleOwner.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (context as LifecycleOwner).lifecycle.addObserver(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (context as LifecycleOwner).lifecycle.removeObserver(this)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Pairs with reportExposureCurrentAllItems in onResume, so that visible items can be
        // reported again after the page returns.
        adapterRec?.setEnableExposureOnResume()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        val moduleName = context?.resources?.getString(SearchR.string.R_config_field_search_recommend_name)
        // The module exposure is sent on every resume, not just the first one.
        FeedsStatisticsHelper.reportModuleExposure("search_recommend", moduleName = moduleName)
        adapterRec?.reportExposureCurrentAllItems()
    }

    fun setRecommendWordsData(data: List<SearchHomeRecommendWordEntity>) {
        recommendWordList = data
        pageCount = 0
        val start = 0
        // min handles lists shorter than PAGE_SIZE; an empty list gives an empty subList(0, 0).
        val end = min(PAGE_SIZE, data.size)
        val list = data.subList(start, end)
        adapterRec?.setData(list, start)
        // The change icon is hidden when the whole list fits on one page. Visibility is only
        // written when it differs from the current value.
        if ((recommendWordList?.size ?: 0) <= PAGE_SIZE) {
            if (viewBinding?.recommendWordChangeIcon?.visibility != View.GONE) {
                viewBinding?.recommendWordChangeIcon?.visibility = View.GONE
            }
        } else {
            if (viewBinding?.recommendWordChangeIcon?.visibility != View.VISIBLE) {
                viewBinding?.recommendWordChangeIcon?.visibility = View.VISIBLE
            }
        }
        // Each call sets a new listener on the icon, so only the latest list is paged. pageCount
        // is reset above, and the click handler reads recommendWordList at click time.
        viewBinding?.recommendWordChangeIcon?.setOnClickListener {
            // pageCount is incremented before the size check, so it also grows on clicks against
            // an empty list.
            pageCount++
            val size = recommendWordList?.size ?: 0
            if (size <= 0) { // 数据大小不大于0时，不做切换
                return@setOnClickListener
            }
            // For example, with 10 words, successive clicks give starts 4, 8 and then 12 rem 10 =
            // 2. The page at 8 shows only two words, and later pages no longer line up with
            // multiples of four.
            val start = pageCount.times(PAGE_SIZE).rem(size)
            val end = min(start + PAGE_SIZE, size)
            adapterRec?.setData(recommendWordList?.subList(start, end), start)
            // This report is sent only when the page actually changed, because empty lists return
            // earlier.
            StatReporter2.reportEvent(sourcePageInfo, "icon_change", sourceTagContent = context.resources.getString(SearchR.string.search_recommend_change))
        }
    }

    fun setSearchCallback(searchCallback: SearchCallback?) {
        this.searchCallback = searchCallback
    }

    /**
     * Receives the word for JUMP_TYPE_SEARCH clicks; while no callback is set, those clicks only
     * report.
     */
    interface SearchCallback {
        fun search(keyword: String)
    }
}
