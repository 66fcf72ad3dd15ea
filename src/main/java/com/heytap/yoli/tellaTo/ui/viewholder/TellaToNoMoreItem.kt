/*
 * Shows the end-of-list "no more" footer and colors its text for the current theme. Binding
 * fetches the item at the position and hands it to the holder, which applies either the dark or
 * the normal color resource.
 */
package com.heytap.yoli.tellaTo.ui.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedLongVideoCommonEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.ellatia.base.AbsTellaToViewHolder
import com.heytap.yoli.component.utils.DarkModeUtils
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.playlet.R
import com.heytap.yoli.ellatia.databinding.TellaToHomeNoMoreDataBinding
import app.AppContextHolder
import adapteritem.InflatedView
import feeds.UnifiedFeedAdapterItem

class TellaToNoMoreItem :
    UnifiedFeedAdapterItem<DrareVanContentEntity, TellaToNoMoreItem.ViewHolder>() {

    override fun getItemViewHolderClass(): Class<out ViewHolder> {
        return ViewHolder::class.java
    }

    override fun inflate(parent: ViewGroup): InflatedView {
        val binding = TellaToHomeNoMoreDataBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return InflatedView(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entity = getInfo(position)
        // The entity may be null here; updateTextColor then returns without changing the color.
        holder.updateTextColor(entity)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        // Only delegates to the base behavior; this footer has no image to clear.
        super.onViewRecycled(holder)
    }

    class ViewHolder(
        root: InflatedView,
        adapter: AbsMultiItemTypeAdapter<UnifiedLongVideoCommonEntity, ViewHolder>
    ) : AbsTellaToViewHolder(root, adapter) {

        fun updateTextColor(entity: DrareVanContentEntity?) {
            val mBinding = binding as TellaToHomeNoMoreDataBinding
            // A null entity leaves the text color from the holder's previous bind in place.
            if (entity == null) return
            // 根据深色模式选择文字颜色
            val colorNormal = ResourceUtils.getColor(
                R.color.short_drama_search_drama_title_color
            )
            // Both colors are resolved before the mode check, and only one is applied.
            val colorDark = ResourceUtils.getColor(
                R.color.short_drama_search_drama_title_dark_color
            )
            // Dark mode is checked on the application context, not on the view's own context.
            val context: Context = AppContextHolder.getInstance().appContext
            val resultColor = if (DarkModeUtils.isDarkMode(context)) {
                colorDark
            } else {
                colorNormal
            }
            mBinding.tvNoMore.setTextColor(resultColor)
        }
    }
}
