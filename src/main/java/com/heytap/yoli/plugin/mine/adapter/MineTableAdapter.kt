package com.heytap.yoli.plugin.mine.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.feed4.FeedItem
import app.service.ServiceRouter
import com.heytap.common.image.widget.DrawableView
import com.heytap.mid_kit.common.extendskt.isAgeLevelChild
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.commoninterface.minetab.viewmodel.bean.DynamicEntryInfo
import com.heytap.yoli.component.stat.ContentStatBuilder
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.plugin.mine.databinding.YoliMinetabTableItemBinding
import feeds.stat.FeedsStatisticsHelper

class MineTableAdapter(
    lifecycleOwner: LifecycleOwner,
    val itemClickListener: (View, DynamicEntryInfo, Int) -> Unit
) : AbsExposedAdapter<MineTableAdapter.DynamicEntryInfoWrap, MineTableAdapter.TableHolder>(lifecycleOwner) {

    private val dynamicEntryInfoWrapList = mutableListOf<DynamicEntryInfoWrap>()
    private var dynamicEntryInfoList = ArrayList<DynamicEntryInfo>()

    init {
        setDefaultExposureTime(1000)
        setDefaultOutPercent(0.01f)
        setExposureFunc(object : ExposureListener<DynamicEntryInfoWrap> {
            override fun exposureItems(items: List<ExposureItem<DynamicEntryInfoWrap>>) {
                for (item in items) {
                    exposeItem(item)
                }
            }
        }, object : ExposureFilter<DynamicEntryInfoWrap> {
            override fun predicate(item: ExposureItem<DynamicEntryInfoWrap>): Boolean {
                return true
            }
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(dataList: List<DynamicEntryInfo>) {
        val old: List<DynamicEntryInfo> = dynamicEntryInfoList
        val diffResult = DiffUtil.calculateDiff(MineTableDiffCallback(old, dataList))
        dynamicEntryInfoList.clear()
        dynamicEntryInfoList.addAll(dataList)
        dynamicEntryInfoWrapList.clear()
        for (item in dynamicEntryInfoList) {
            dynamicEntryInfoWrapList.add(DynamicEntryInfoWrap(item))
        }
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItem(position: Int): DynamicEntryInfoWrap? {
        return if (position in 0 until dynamicEntryInfoWrapList.size) {
            dynamicEntryInfoWrapList[position]
        } else null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TableHolder {
        val binding = YoliMinetabTableItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TableHolder(binding.root, binding)
    }

    override fun onBindViewHolder(holder: TableHolder, position: Int) {
        val item = dynamicEntryInfoWrapList[position].data
        holder.mBinding.tableItemName.text = item.title
        if (item.endTime == 0L) {
            if (item.order != 0) {
                holder.mTableItemIcon.setImageResource(item.order)
            }
            if (enableShowRedPot(item)) {
                holder.mBinding.numTipTv.visibility = if (item.unreadMsgCount > 0) View.VISIBLE else View.GONE
                holder.mBinding.numTipTv.setPointMode(1)
            } else {
                holder.mBinding.numTipTv.visibility = View.GONE
            }
        } else {
            holder.mTableItemIcon.setImageUrl(item.iconUrl)
        }

        holder.mView.setOnClickListener { v ->
            itemClickListener(v, item, position)
        }
    }

    override fun getItemCount(): Int {
        return dynamicEntryInfoWrapList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    class TableHolder(var mView: View, var mBinding: YoliMinetabTableItemBinding) : RecyclerView.ViewHolder(mView) {
        var mTableItemIcon: DrawableView = mBinding.tableItemIcon
    }

    class DynamicEntryInfoWrap(val data: DynamicEntryInfo) : FeedItem {

        override fun getItemID(): String {
            return data.id
        }

        override fun getViewType(): Int {
            return 0
        }

        override fun getTitle(): String {
            return data.title
        }
    }

    // The message entry shows no red dot for child accounts.
    private fun enableShowRedPot(info: DynamicEntryInfo?): Boolean {
        if (info == null) {
            return false
        }
        return when (info.id) {
            "message_id" -> {
                val userInfo =
                    ServiceRouter.getService(IUniformLoginService::class.java).cachedUserInfo
                !(userInfo != null && userInfo.isAgeLevelChild)
            }
            "my_download", "local_video" -> {
                true
            }
            else -> {
                false
            }
        }
    }

    fun exposeItem(exposureItem: ExposureItem<DynamicEntryInfoWrap>) {
        var builder = FeedsStatisticsHelper.buildCommonStatistics(
            moduleId = exposureItem.item.data.moduleType,

            modulePos = "-1",

            index = exposureItem.adapterPosition,
            moduleName =  exposureItem.item.data.moduleTitle,

            moduleStyle =  exposureItem.item.data.category,

            itemName = exposureItem.item.data.title
        ).convertTo(ContentStatBuilder::class.java)
        builder = builder.setStartTime(timeStamp = exposureItem.startTimeMillis.toString())

        builder.report()
    }

}
