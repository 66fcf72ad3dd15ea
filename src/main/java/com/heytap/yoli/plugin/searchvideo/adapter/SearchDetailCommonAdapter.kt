/*
 * Binds long-video search results into poster cards with a title, an optional subtitle, a tag
 * image, and either a score or program info, plus an optional footer row after the last result.
 * The adapter keeps its own list, which setData replaces and clearAllData empties; getItem,
 * getItemCount and getItemViewType all treat the position equal to the list size as the footer. A
 * tap on a card checks the network, sends a content-click report built from type and the
 * transparent value given to setData, and opens the item's deep link.
 */
package com.heytap.yoli.plugin.searchvideo.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import adapteritem.ItemContext
import app.statreport.StatReporter2
import com.bumptech.glide.Glide
import com.heytap.common.utils.NetworkObserver
import com.heytap.longvideo.database.history.entity.ContentType
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.LongVideoBean
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.utils.DisplayMetricsHolder
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.ScaleTouchHelper
import com.heytap.yoli.longvideo.datalist.utils.ContentClickUtils
import com.heytap.yoli.plugin.searchvideo.R
import com.heytap.yoli.plugin.searchvideo.databinding.FragmentSearchDetailCommonFooterBinding
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchDetailCommonItemLayoutBinding

/**
 * 通用搜索结果页适配器
 */
class SearchDetailCommonAdapter(fragment: Fragment) : AbsExposedAdapter<LongVideoBean, RecyclerView.ViewHolder>(fragment.viewLifecycleOwner) {

    /**
     * Backing list for every position lookup; its size is the footer's position.
     */
    private val dataList = mutableListOf<LongVideoBean>()

    /**
     * When true, one footer row is counted after the results.
     */
    var showEnd: Boolean = false
    /**
     * 1 gives the series-list report module, two-line titles and a hidden subtitle; 2 gives the
     * suggest-list module, one-line titles and the recommendInfo subtitle; any other value gives
     * the suggest-list module, one-line titles and a hidden subtitle.
     */
    var type = 1
    /**
     * Set only by setData and sent with every click report.
     */
    private var mTransparent = ""

    private val itemContext = ItemContext(fragment)

    private fun reportClickContent(item: LongVideoBean?, position: Int) {
        // position and modulePos are both the adapter position captured at bind time, as text.
        val sourcePageInfoEntity = SourcePageInfoEntity().apply {
            pageId = "result_details"
            if (type == 1) {
                moduleType = "search_series_list"
                channelName = "longVideo"
            } else {
                moduleType = "search_suggest_list"
                channelName = "longVideo"
            }
            this.position = position.toString()
            modulePos = position.toString()
        }
        // isTrailer is 10 when albumFeatureType is 1 and 12 otherwise, including for a null item.
        // updateContent becomes the text null when the item or its refreshTime is null, because
        // toString is called on a nullable value.
        StatReporter2.reportContentClick(
            sourcePageInfoEntity,
            sourceId = item?.sid,
            contentName = item?.title,
            contentType = item?.contentType,
            isTrailer = if (item?.albumFeatureType == 1) "10" else "12",
            resBlockId = "content_list",
            listPos = position,
            tabId = "longVideo",
            transparent = mTransparent,
            epId = item?.eid,
            epName = item?.videoTitle,
            issueRelease = item?.issueReason,
            copyRight = item?.copyrightCode,
            recommendInfo = item?.recommendInfo,
            updateContent = item?.refreshTime.toString(),
            buttonContent = item?.playButtonContent,
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearAllData() {
        // The footer is still counted if showEnd is true, so the list can end up showing only the
        // footer.
        dataList.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This is null at the footer position, but only ItemHolder rows are bound; the footer
        // holder gets no binding.
        val item = getItem(position)
        if (holder is ItemHolder) {
            val mBinding = holder.binding
            mBinding.filmCategoryContainer.setOnTouchListener(ScaleTouchHelper.createTouchListener())
            mBinding.filmCategoryContainer.setPadding(0, 0, 0, 0)
            // The listener captures the item and position of this bind. An offline tap only runs
            // the network check and neither reports nor jumps.
            holder.itemView.setOnClickListener {
                if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                    ContentClickUtils.checkNetworkAvailable()
                } else {
                    reportClickContent(item, position)
                    JumpHelper.openDeepLink(item?.deepLink, holder.itemView.context)
                }
            }
            // 4 dp converted to pixels, for example 12 at density 3.0.
            val topMargin = (4 * DisplayMetricsHolder.getDisplayMetrics().density).toInt()
            mBinding.tvName.apply {
                text = item?.title
                maxLines = if (type == 1) 2 else 1
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                // Only the top margin is replaced and the other margins are kept; requestLayout
                // applies the change.
                if (layoutParams is MarginLayoutParams) {
                    (layoutParams as MarginLayoutParams).setMargins((layoutParams as MarginLayoutParams).leftMargin,
                        topMargin, (layoutParams as MarginLayoutParams).rightMargin,
                        (layoutParams as MarginLayoutParams).bottomMargin)
                    requestLayout()
                }
            }
            if (type == 2) {
                mBinding.tvSubTitle.text = item?.recommendInfo
            } else {
                mBinding.tvSubTitle.visibility = View.GONE
            }
            Glide.with(holder.itemView.context).load(item?.verticalIcon).into(mBinding.iv)
            // TextUtils.isEmpty is also true for null, so a missing URL hides the tag image.
            if (TextUtils.isEmpty(item?.markCodeUrl)) {
                mBinding.ivTag.visibility = View.GONE
            } else {
                Glide.with(holder.itemView.context).load(item?.markCodeUrl).into(mBinding.ivTag)
                mBinding.ivTag.visibility = View.VISIBLE
            }
            // Movies show the score instead of program info. The text is cleared first so that a
            // recycled view keeps no old text.
            if (ContentType.MOVIE.type == item?.contentType) {
                mBinding.tvProgramInfo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                mBinding.tvProgramInfo.text = ""
                item?.sourceScore?.let {
                    var score = 0F
                    try {
                        // An unparsable score stays 0 and is not shown. For example, 7.5 is shown
                        // in the score color, while 5.9 or abc leave the field empty.
                        score = it.toFloat()
                    } catch (ignored: NumberFormatException) {
                    }
                    // Scores below 6.0 are not written, so the text cleared above stays empty.
                    if (score >= 6.0) {
                        mBinding.tvProgramInfo.setTextColor(
                            ResourceUtils.getColor(
                                R.color.yoli_search_video_score_text_color
                            )
                        )
                        mBinding.tvProgramInfo.text = it
                    }
                }
            } else {
                // Other content types show program info at 10 dp in its own color; the movie
                // branch sets a color only when it shows a score.
                mBinding.tvProgramInfo.setTextColor(
                    ResourceUtils.getColor(
                        R.color.yoli_search_video_program_info_text_color
                    )
                )
                mBinding.tvProgramInfo.apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                    text = item?.programInfo
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemHolder: RecyclerView.ViewHolder
        // getItemViewType returns 1001 only for the footer position; every other type inflates a
        // result card.
        if (1001 == viewType) {
            val itemBinding =
                FragmentSearchDetailCommonFooterBinding.inflate(inflater, parent, false)
            itemHolder = NoMoreHolder(itemBinding)
        } else {
            val itemBinding =
                YoliSearchDetailCommonItemLayoutBinding.inflate(inflater, parent, false)
            itemHolder = ItemHolder(itemBinding)
        }
        return itemHolder
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(transparent: String, list: List<LongVideoBean>?) {
        // A null list leaves both the data and the transparent value unchanged.
        list ?: return
        mTransparent = transparent
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): LongVideoBean? {
        // The position equal to the size is the footer and has no item.
        return if (position == dataList.size) null else dataList[position]
    }

    override fun getItemCount(): Int {
        return dataList.size + if (showEnd) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // For example, 10 results with showEnd give 11 rows, and position 10 is type 1001, which
        // inflates the footer.
        return if (position == dataList.size) 1001 else 1000
    }

    /**
     * Keeps the view binding so that onBindViewHolder can reach the card's views.
     */
    class ItemHolder(val binding: YoliSearchDetailCommonItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    class NoMoreHolder(binding: FragmentSearchDetailCommonFooterBinding) :
        RecyclerView.ViewHolder(binding.root)
}
