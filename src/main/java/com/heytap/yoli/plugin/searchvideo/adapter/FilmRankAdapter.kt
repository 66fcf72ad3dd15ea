/*
 * Shows a horizontal strip of rank cards, where each card holds a title, a nested vertical list of
 * entries and an optional "more" area. setData replaces the whole card list, and
 * ViewHolder.onBindView builds a new nested adapter on each bind. An advertising rank ("rankAd")
 * gets a FilmRankAdListAdapter and any other rank gets a FilmRankListAdapter with its expanded
 * word list. Whether the "more" area shows depends on isTextRankStyle and the deep link, and
 * getRankMaxHeight uses the same rules so the card's fixed height fits its content. Clicks on the
 * title or the "more" area go to the RankClickListener and may send a statistics report.
 */
package com.heytap.yoli.plugin.searchvideo.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.heytap.yoli.commoninterface.search.viewmodel.bean.Rank
import com.heytap.yoli.commoninterface.search.viewmodel.bean.RankWord
import com.heytap.yoli.component.app.BaseFragment
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.plugin.searchvideo.R
import com.heytap.yoli.plugin.searchvideo.bean.getContentSize
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchRankListLayoutBinding

import search.rank.RankClickListener

import app.log4.YoliLog

class FilmRankAdapter(
    private val fragment: BaseFragment,
    private val searchWordClickCallback: RankClickListener
) : RecyclerView.Adapter<FilmRankAdapter.ViewHolder>() {
    companion object {
        private const val TAG = "FilmRankAdapter"
    }

    private var dataList: MutableList<Rank> = mutableListOf()
    /**
     * Loaded on first use and then shared by every card that shows the generic "more" label.
     */
    private val textMore: String by lazy {
        ResourceUtils.getString4(R.string.yoli_search_more)
    }

    /**
     * Card backgrounds, filled in init in a fixed order, and cycled by card position in
     * onBindView.
     */
    val gradientResource: MutableList<Drawable> = arrayListOf()
    var realRankHeight = 0

    /**
     * A drawable that fails to load is skipped, so the list may end up with fewer than six
     * entries.
     */
    init {

        ResourceUtils.getDrawableById(R.drawable.yoli_search_rank_bg_light_01)
            ?.let { gradientResource.add(it) }
        ResourceUtils.getDrawableById(R.drawable.yoli_search_rank_bg_light_02)
            ?.let { gradientResource.add(it) }
        ResourceUtils.getDrawableById(R.drawable.yoli_search_rank_bg_light_03)
            ?.let { gradientResource.add(it) }
        ResourceUtils.getDrawableById(R.drawable.yoli_search_rank_bg_light_04)
            ?.let { gradientResource.add(it) }
        ResourceUtils.getDrawableById(R.drawable.yoli_search_rank_bg_light_05)
            ?.let { gradientResource.add(it) }
        ResourceUtils.getDrawableById(R.drawable.yoli_search_rank_bg_light_06)
            ?.let { gradientResource.add(it) }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<Rank>?) {
        // A null or empty list leaves the current cards unchanged.
        if (list == null || list.isEmpty()) {
            return
        }
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBindView(dataList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflated with no parent, so onBindView sets the card's layout params itself.
        val binding =
            YoliSearchRankListLayoutBinding.inflate(inflater, null, false)
        return ViewHolder(fragment, binding, searchWordClickCallback)
    }

    /**
     * Returns the adapter's own mutable list, not a copy, so changing it changes what the adapter
     * shows.
     */
    fun getData(): MutableList<Rank>? {
        return dataList
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class ViewHolder(
        private val fragment: BaseFragment,
        private val binding: YoliSearchRankListLayoutBinding,
        private val searchWordClickCallback: RankClickListener?
    ) : RecyclerView.ViewHolder(binding.root) {
        fun onBindView(rank: Rank) {
            // Cycles through the backgrounds: with six drawables, the card at position 7 uses
            // index 1.
            binding.rankGradientBg.background =
                gradientResource[absoluteAdapterPosition % gradientResource.size]
            binding.tvRankTitle.text = rank.rankName
            binding.rankList.layoutManager = LinearLayoutManager(fragment.context)
            binding.rankList.setHasFixedSize(true)
            // Each bind creates a new inner adapter, so a recycled card never keeps the entries of
            // the rank it showed before.
            if (rank.rankType == "rankAd") {
                val rankAdAdapter = FilmRankAdListAdapter(
                    fragment,
                    rank,
                    searchWordClickCallback,
                    absoluteAdapterPosition)
                rankAdAdapter.setData(rank.mixAd?.subItem)
                binding.rankList.adapter = rankAdAdapter
            } else {
                val rankAdapter = FilmRankListAdapter(
                    fragment,
                    rank.rankType,
                    searchWordClickCallback,
                    absoluteAdapterPosition
                )
                val wordList =
                    RankWord.expandHotWord(
                        rank.wordList.toMutableList(),
                        rank,
                        absoluteAdapterPosition,
                        fragment.getSourcePageInfo()
                    )
                rankAdapter.setData(wordList)
                binding.rankList.adapter = rankAdapter
            }


            // For an advertising rank, the "more" area shows the generic label; for other ranks it
            // shows bottomRankName, only when that has text. In both cases a text-style rank or an
            // empty deepLink hides the arrow and clears the title click.
            if (rank.rankType == "rankAd") {
                if (!isTextRankStyle(rank) && rank.deepLink.isNotEmpty()) {
                    binding.llCheckMore.visibility = View.VISIBLE
                    binding.tvCheckMore.text = textMore
                    binding.ivRankArrow.visibility = View.VISIBLE
                    binding.llRankTitle.setOnClickListener {
                        searchWordClickCallback?.loadMoreViewClick(
                            rank
                        )
                        createMoreReport(rank)
                    }
                } else {
                    // 需要处理：1、按钮消失，2、标题区域点击事件消失，3、右箭头区域缩减为0
                    binding.llCheckMore.visibility = View.GONE
                    binding.llRankTitle.setOnClickListener(null)
                    binding.ivRankArrow.visibility = View.GONE
                }
            }
            else {
                if (!isTextRankStyle(rank) && rank.deepLink.isNotEmpty()) {
                    if (rank.bottomRankName.hasText()) {
                        binding.llCheckMore.visibility = View.VISIBLE
                        binding.tvCheckMore.text = rank.bottomRankName
                    } else {
                        binding.llCheckMore.visibility = View.GONE
                    }
                    binding.ivRankArrow.visibility = View.VISIBLE
                    binding.llRankTitle.setOnClickListener {
                        searchWordClickCallback?.loadMoreViewClick(
                            rank
                        )
                        createMoreReport(rank)
                    }
                } else {
                    // 需要处理：1、按钮消失，2、标题区域点击事件消失，3、右箭头区域缩减为0
                    binding.llCheckMore.visibility = View.GONE
                    binding.llRankTitle.setOnClickListener(null)
                    binding.ivRankArrow.visibility = View.GONE
                }
            }
            // 点击事件上报
            binding.llCheckMore.setOnClickListener {
                searchWordClickCallback?.loadMoreViewClick(rank)
                createMoreReport(rank)
            }
            // The width comes from a dimen. The height comes from getRankMaxHeight, which applies
            // the same "more" rules used above.
            itemView.layoutParams = RecyclerView.LayoutParams(
                ResourceUtils.getDimensionFloat(R.dimen.yoli_search_film_rank_width).toInt(),
                getRankMaxHeight(rank)
            )
        }

        private fun createMoreReport(rank: Rank) {
            // Advertising ranks and ranks without a deep link send no report, although their
            // clicks still reach the callback.
            if (rank.deepLink.isEmpty() || rank.rankType == "rankAd") {
                return
            }
            //上报数据
            val statisticsContent = fragment.getStatisticsContent()
            //添加参数
            val reportData = mutableMapOf<String, Any?>()
            reportData["moduleType"] =
                if (fragment.trackPageID() == "local_video_recommend") "local_video_rank_list" else "search_hot_list" // 模块名称
            reportData["moduleID"] = "4001" // 模块id
            reportData["modulePos"] =
                "$absoluteAdapterPosition" // recyclerview中的item的position
            // Missing rank id, name or link is sent as "-1".
            reportData["sid"] =
                if (rank.rankId.isNullOrEmpty()) "-1" else rank.rankId //实体id，榜单Id
            reportData["sidName"] =
                if (rank.rankName.isNullOrEmpty()) "-1" else rank.rankName // 实体名称，榜单名称
            reportData["deepUrl"] =
                if (rank.deepLink.isNullOrEmpty()) "-1" else rank.deepLink //榜单跳转链接
            reportData["positionType"] =
                "icon_more" //卡片类型，固定：icon_more
            reportData["title"] =
                "-1" // 点击查看更多时为-1
            reportData["clipFrom"] =
                "-1" // 点击查看更多时为-1
            reportData["contentProvider"] =
                "-1" // 点击查看更多时为-1
            reportData["classID"] =
                "-1" // 点击查看更多时为-1
            reportData["showTime"] =
                "-1" // 点击查看更多时为-1
            // If the fragment gives no statistics content, no parameters are added and nothing is
            // reported.
            statisticsContent?.also { it.putParams(reportData) }?.apply {
                // 热榜为短视频，其余为长视频
                if (rank.rankType == "hot") {
                    addParam("category", "shortVideo")
                } else {
                    addParam("category", "longVideo")
                }
            }
            statisticsContent?.report()
        }
    }


    /**
     * Adds the header height to the item height times getContentSize. For example, a header of 48,
     * an item of 36 and 5 entries give 228. The small header is used when there is no "more" area,
     * and the small item height is used for text-style ranks.
     */
    private fun getRankMaxHeight(rank: Rank): Int {
        val currHeight =
            (ResourceUtils.getDimensionFloat(
                if (isNoNeedBottomMore(rank)) R.dimen.search_engine_rank_dlg_header_height_small else R.dimen.search_engine_rank_dlg_header_height
            ) +
                    ResourceUtils.getDimensionFloat(
                        if (isTextRankStyle(rank)) R.dimen.search_engine_rank_dlg_text_item_small_height else R.dimen.search_engine_rank_dlg_text_item_height
                    ) * rank.getContentSize()).toInt()
        YoliLog.debug(TAG, "getRankMaxHeight:currHeight:$currHeight")
        return currHeight

    }

    /**
     * Uses the same checks as onBindView to decide whether a "more" area exists. For ranks other
     * than advertising ones, a non-empty bottomRankName is also needed, and the result is negated.
     */
    private fun isNoNeedBottomMore(rank: Rank): Boolean {
        var hasMore = false
        if (rank.rankType == "rankAd") {
            if (!isTextRankStyle(rank) && rank.deepLink.isNotEmpty()) {
                hasMore = true
            }
        } else {
            if (!isTextRankStyle(rank) && rank.deepLink.isNotEmpty() && rank.bottomRankName.isNotEmpty()) {
                hasMore = true
            }
        }
        return !hasMore
    }

    /**
     * Advertising ranks count as text style only when mixAd exists and its itemType is 1. "hot"
     * ranks always count as text style, and every other type never does.
     */
    private fun isTextRankStyle(rank: Rank): Boolean {
        return when (rank.rankType) {
            "rankAd" -> {
                rank.mixAd?.let {
                    it.itemType == 1
                } ?: false
            }
            "hot" -> {
                true
            }
            else -> {
                false
            }
        }
    }
}
