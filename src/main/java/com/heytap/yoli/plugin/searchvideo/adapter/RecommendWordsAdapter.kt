/*
 * Shows search recommendation words as rows with an optional tag icon, forwards row clicks to a
 * ClickListener, and sends an exposure report for each word. Exposure is reported from bindView
 * for each bound row and, as a fallback, from reportExposureCurrentAllItems for a window of
 * PAGE_SIZE rows starting at startPosition. The hasReportedInBind flag is set by binding and
 * cleared by that method or by setEnableExposureOnResume, so the fallback does not repeat reports
 * that binding already sent. No report is sent until setSourcePageInfo has supplied page info.
 */
package com.heytap.yoli.plugin.searchvideo.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.click.ClickListener
import app.statreport.StatReporter2
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SearchHomeRecommendWordEntity
import com.heytap.yoli.component.adapter.CommonRecycleViewAdapter
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.plugin.searchvideo.R

class RecommendWordsAdapter(callback: ClickListener<SearchHomeRecommendWordEntity?>) :
    CommonRecycleViewAdapter<SearchHomeRecommendWordEntity?>(callback) {

    /**
     * Public copy of the listener that is also passed to the base adapter; row clicks use the
     * callback argument handed to setItemCallback.
     */
    var callback: ClickListener<SearchHomeRecommendWordEntity?> = callback

    private var sourcePageInfo: SourcePageInfoEntity? = null

    /**
     * Offset added to bound positions so that reported content positions continue across pages; it
     * is set by the two-argument setData.
     */
    private var startPosition = 0

    //  是否在绑定中已上报
    private var hasReportedInBind = false

    //  item曝光上报
    private fun reportItemExposure(item: SearchHomeRecommendWordEntity, position: Int) {
        // 上报推荐词曝光信息
        sourcePageInfo?.let {
            // Maps jump types to report labels: 1 is search_result, 2 is DP, 3 is H5, and any
            // other value is -1.
            StatReporter2.reportExposure(
                it,
                item.id.toString(),
                item.word,
                jumpType = when (item.jumpType) {
                    1 -> "search_result"
                    2 -> "DP"
                    3 -> "H5"
                    else -> {
                        "-1"
                    }
                },
                contentPos = position
            )
        }
    }

    //  上报当前可视全部item曝光信息
    fun reportExposureCurrentAllItems() {
        // Reports only when no bind has reported since the last call; in either case the flag is
        // cleared at the end, so the next call reports again.
        if (!hasReportedInBind) {
            val dataList = dataList
            if (dataList.isNullOrEmpty()) {
                return
            }
            // Walks indices from startPosition up to startPosition + PAGE_SIZE and skips any that
            // are past the list. For example, with startPosition 4 and 6 items it reports indices
            // 4 and 5. Each index serves as both the list lookup and the reported position.
            val maxSize: Int = startPosition + PAGE_SIZE
            var index = startPosition
            while (index < maxSize) {
                if (dataList.size > index) {
                    dataList?.get(index)?.let { item ->
                        reportItemExposure(item, index)
                    }
                }
                index++
            }
        }
        hasReportedInBind = false
    }


    override fun getLayoutId(viewType: Int): Int {
        return R.layout.yoli_item_recommend_word
    }

    override fun bindView(
        holder: CommonViewHolder,
        item: SearchHomeRecommendWordEntity?,
        position: Int
    ) {
        val itemView = holder.rootView
        val infoTv = itemView.findViewById<TextView>(R.id.tv_info)
        infoTv?.text = item?.word
        val iconIv = itemView.findViewById<ImageView>(R.id.iv_icon)
        // Views are recycled, so the icon is made visible again before the tag decides whether to
        // hide it.
        if (iconIv?.visibility != View.VISIBLE) {
            iconIv?.visibility = View.VISIBLE
        }
        // Known tags pick a drawable; a null item, a null tag or any other tag hides the icon.
        when (item?.tag) {
            HOT_ICON_TYPE -> {
                iconIv?.setImageResource(R.drawable.yoli_search_hot_hot_icon)
            }

            BOOM_ICON_TYPE -> {
                iconIv?.setImageResource(R.drawable.yoli_search_hot_boom_icon)
            }

            FIRE_ICON_TYPE -> {
                iconIv?.setImageResource(R.drawable.yoli_search_hot_fire_icon)
            }

            RECOMMEND_ICON_TYPE -> {
                iconIv?.setImageResource(R.drawable.yoli_search_hot_recommend_icon)
            }

            else -> {
                if (iconIv?.visibility != View.GONE) {
                    iconIv?.visibility = View.GONE
                }
            }
        }
        // Reports the row at its offset position and marks that a bind has reported, so the next
        // reportExposureCurrentAllItems call skips its report.
        item?.let {
            reportItemExposure(it, startPosition + position)
            hasReportedInBind = true
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): CommonViewHolder {
        val viewHolder = super.onCreateViewHolder(viewGroup, i)
        // Runs once per created holder, so rebinding a holder adds no further listeners.
        StViewScaleUtils.attachScaleTouchListeners(viewHolder.itemView)
        return viewHolder
    }

    override fun setItemCallback(
        holder: CommonViewHolder,
        item: SearchHomeRecommendWordEntity?,
        callback: ClickListener<SearchHomeRecommendWordEntity?>?
    ) {
        val itemLayout = holder.rootView.findViewById<View>(R.id.recommend_word_item)
        // bindingAdapterPosition is read at click time. It is the row's current position, not
        // offset by startPosition, and it is RecyclerView.NO_POSITION when the row is no longer
        // bound.
        itemLayout.setOnClickListener { v ->
            callback?.onClick(v, item, holder.bindingAdapterPosition)
        }
    }

    fun setData(items: List<SearchHomeRecommendWordEntity?>?, startPosition: Int) {
        setData(items)
        // Stored after the items are replaced; later binds and exposure reports add it to
        // positions.
        this.startPosition = startPosition
    }

    //  重置绑定中已上报标记
    fun setEnableExposureOnResume() {
        hasReportedInBind = false
    }

    fun setSourcePageInfo(sourcePageInfo: SourcePageInfoEntity) {
        this.sourcePageInfo = sourcePageInfo
    }

    /**
     * Tag values that bindView matches against item.tag to pick the icon.
     */
    companion object {
        const val HOT_ICON_TYPE = "hot"
        const val BOOM_ICON_TYPE = "boom"
        const val FIRE_ICON_TYPE = "fire"
        const val RECOMMEND_ICON_TYPE = "recommend"

        //  每页希望展示推荐词的数量
        const val PAGE_SIZE = 4
    }
}
