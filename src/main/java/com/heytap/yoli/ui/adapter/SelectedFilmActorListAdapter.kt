/*
 * Binds a list of person entities to item views, each showing the person's head image loaded in
 * ARGB_8888 format and the person's name underneath. Two calls trigger a full rebind:
 * updateDataList replaces the backing list, and onWindowSplitChanged picks a new horizontal margin
 * from the window type. onBindViewHolder then applies whatever margin is current to every row as
 * it is rebound, so the list contents and the margin are the only state these methods share.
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
import com.heytap.yoli.data.entity.SelectedFilmPersonEntity
import com.heytap.yoli.selectedfilm.databinding.ItemSelectedFilmActorListBinding

import image.loadImage

/**
 * description ：精选详情页演员列表适配器
 */
class SelectedFilmActorListAdapter : RecyclerView.Adapter<SelectedFilmActorListAdapter.ViewHolder>(), WindowSplitListener{

    companion object {
        private const val TAG = "SelectedFilmActorListAdapter"
    }

    private val dataList = ArrayList<SelectedFilmPersonEntity>()
    /**
     * Starts at 5.dp until the first onWindowSplitChanged call, and is read on every bind.
     */
    private var horizontalMargin:Int = 5.dp

    class ViewHolder(val binding: ItemSelectedFilmActorListBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindPerson(entity: SelectedFilmPersonEntity) {
            binding.ivSelectedFilmActor.loadImage(entity.headImg, null, DecodeFormat.PREFER_ARGB_8888)
            binding.ivSelectedFilmActorName.text=entity.personName
        }

    }



    override fun onWindowSplitChanged(
        isSplit: Boolean,
        windowType: UIConfig.WindowType,
        windowSplitType: WindowSplitType
    ) {
        // MEDIUM and LARGE windows both give 4.dp, and any other window type gives 5.dp; isSplit
        // and windowSplitType are not consulted.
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
    fun updateDataList(list: List<SelectedFilmPersonEntity>?) {
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "updateDataList: list size = ${list?.size}")
        }
        // A null or empty list returns here without clearing, so the rows already shown stay on
        // screen; this method can never empty the adapter.
        if (list.isNullOrEmpty()) {
            return
        }
        //更新dataList
        dataList.clear()
        dataList.addAll(list.toMutableList())
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemSelectedFilmActorListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The margin is set on every bind because a recycled root keeps the margin from its
        // earlier bind, which may predate a window change.
        holder.binding.root.setHorizontalMargin(horizontalMargin)
        holder.bindPerson(dataList[position])
    }


}
