/*
 * Binds a list of image URLs to item views, each loading its image in ARGB_8888 format. Two calls
 * trigger a full rebind: updateDataList replaces the URL list, and onWindowSplitChanged picks a
 * horizontal margin from the window type. onBindViewHolder applies the current margin to each root
 * it binds, so the URL list and the margin are the only state these methods share.
 */
package com.heytap.yoli.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.common3.BuildFlags
import app.log4.YoliLog
import app.window.WindowSplitListener

import com.bumptech.glide.load.DecodeFormat
import com.garberex.responsiveui.config.UIConfig
import com.heytap.common.utils.dp
import com.heytap.common.utils.setHorizontalMargin
import com.heytap.yoli.component.utils.WindowSplitType
import com.heytap.yoli.selectedfilm.databinding.ItemSelectedFilmTriviaListBinding

import image.loadImage

/**
 * description ：精选详情页花絮图片列表适配器
 */
class SelectedFilmTriviaListAdapter : RecyclerView.Adapter<SelectedFilmTriviaListAdapter.ViewHolder>(),WindowSplitListener {

    companion object {
        private const val TAG = "SelectedFilmActorListAdapter"
    }

    private val dataList = ArrayList<String>()
    /**
     * Starts at 5.dp until the first onWindowSplitChanged call, and is read in onBindViewHolder.
     */
    private var horizontalMargin:Int = 5.dp

    class ViewHolder(val binding: ItemSelectedFilmTriviaListBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindImageUrl(imageUrl: String) {
            binding.ivSelectedFilmTrivia.loadImage(imageUrl, null, DecodeFormat.PREFER_ARGB_8888)
        }

    }

    override fun onWindowSplitChanged(
        isSplit: Boolean,
        windowType: UIConfig.WindowType,
        windowSplitType: WindowSplitType
    ) {
        // MEDIUM and LARGE windows both map to 4.dp and every other window type maps to 5.dp;
        // isSplit and windowSplitType do not affect the result.
        when(windowType){
            UIConfig.WindowType.MEDIUM-> {
                horizontalMargin=4.dp
            }
            UIConfig.WindowType.LARGE-> {
                horizontalMargin=4.dp
            }
            else -> {
                horizontalMargin=5.dp
            }
        }
        notifyDataSetChanged() //分屏变化时通知改变边距

    }



    /**
     * 更新列表数据
     */
    fun updateDataList(list: List<String>?) {
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "updateDataList: list size = ${list?.size}")
        }
        // A null or empty list returns early and leaves the old URLs in place, so this adapter is
        // never emptied through this method.
        if (list.isNullOrEmpty()) {
            return
        }
        //更新dataList
        dataList.clear()
        // The URLs are copied into dataList, so later changes to the caller's list do not reach
        // the adapter until the next update.
        dataList.addAll(list.toMutableList())
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemSelectedFilmTriviaListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The margin is reapplied on each bind, so recycled roots pick up a margin changed since
        // they were last bound.
        holder.binding.root.setHorizontalMargin(horizontalMargin)
        holder.bindImageUrl(dataList[position])
    }


}
