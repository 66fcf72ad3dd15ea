/*
 * Shows the entries of one advertising rank as a list that is either all text rows or all picture
 * rows. The row style comes from the itemType of rank.mixAd, which is fixed when the adapter is
 * built. setData trims the incoming list to a limit from SearchEngineConfigManager and then
 * refreshes the whole list. onCreateViewHolder picks the holder class and onBindViewHolder passes
 * each entry and its position to that holder.
 */
package com.heytap.yoli.plugin.searchvideo.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.heytap.config.business.SearchEngineConfigManager
import com.heytap.video.pb.pojo.ad.ItemBean
import com.heytap.yoli.commoninterface.search.viewmodel.bean.Rank
import com.heytap.yoli.component.app.BaseFragment
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchRankItemAdPicBinding
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchRankItemInformationBinding
import com.heytap.yoli.plugin.searchvideo.holder.ItemAdPicViewHolder
import com.heytap.yoli.plugin.searchvideo.holder.ItemAdTextViewHolder

import search.rank.RankClickListener

import app.log4.YoliLog

class FilmRankAdListAdapter(
    private val fragment: BaseFragment,
    private val rank: Rank,
    private val searchWordClickCallback: RankClickListener?,
    private val parentPosition: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val TAG = "FilmRankAdListAdapter"
    }

    /**
     * 缓存数据集
     */
    private var dataList: List<ItemBean>? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setData(itemBeanList: List<ItemBean>?) {
        // A null or empty list is ignored, so any list set earlier keeps showing.
        if (itemBeanList.isNullOrEmpty()) {
            return
        }
        val mixAdBean = rank.mixAd
        if (mixAdBean != null) {
            // 是否能展示更多内容的判断
            /**
             * 文字类型：展示最大控制的展示 rankNumText
             * 图片类型：展示最大控制的展示 rankNumPic
             */
            val maxItemData: Int = if (mixAdBean.itemType == 1) {
                SearchEngineConfigManager.getRankNumText()
            } else {
                SearchEngineConfigManager.getRankNumPic()
            }
            YoliLog.info(TAG, "itemType:${mixAdBean.itemType} maxItemNum:$maxItemData")
            // The check uses the size of mixAd.subItem, not of the list passed in; FilmRankAdapter
            // passes that same list. With 8 sub items and a limit of 5, only the first 5 are kept,
            // as a view of the caller's list.
            dataList = if ((mixAdBean.subItem?.size ?: 0) > maxItemData) {
                itemBeanList.subList(0, maxItemData)
            } else {
                itemBeanList
            }
        } else {
            // Without mixAd, no limit applies and the list is used as given.
            dataList = itemBeanList
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        dataList?.let {
            if (holder is ItemAdPicViewHolder) {
                holder.onBindView(it[position], position)
            } else if (holder is ItemAdTextViewHolder) {
                holder.onBindView(it[position], position)
            }
        }
    }

    /**
     * viewType is ignored: every row in one adapter gets the same holder class, chosen from the
     * rank and not from the entry.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemType = rank.mixAd?.itemType
        //itemType 1文字
        //其他:图片
        return if (itemType != null && itemType == 1) {
            val binding =
                YoliSearchRankItemInformationBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            ItemAdTextViewHolder(binding, searchWordClickCallback, fragment, parentPosition, rank)
        } else {
            // This binding is inflated without a parent, so the picture layout is not given parent
            // layout params here.
            val binding =
                YoliSearchRankItemAdPicBinding.inflate(
                    LayoutInflater.from(parent.context)
                )
            ItemAdPicViewHolder(fragment, binding, parentPosition, rank)
        }
    }

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }
}
