/*
 * Footer row that shows the detail list's loading state and implements IDetailListLoadListener, so
 * load callbacks can change that state. The binding is captured on bind, and each callback updates
 * it through safe calls. A callback that arrives before the first bind therefore does nothing. The
 * first bind shows the loading message once.
 */
package com.heytap.yoli.plugin.detailfeed.detaillist.ui.item

import adapteritem.InflatedView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.heytap.video.unified.biz.entity.UnifiedEmptyEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.datalist.videolist.item.AbsVideoListItem
import com.heytap.yoli.plugin.detailfeed.databinding.YoliVideodetailfeedDetaillistBottomStatusItemBinding
import com.heytap.yoli.plugin.detailfeed.detaillist.listener.IDetailListLoadListener

class DetailListBottomLoadViewItem : AbsVideoListItem<UnifiedEmptyEntity, AbsMultiItemTypeAdapter.ViewHolder>(), IDetailListLoadListener {
    /**
     * Holds the binding of the most recently bound holder, so the load callbacks affect only that
     * view.
     */
    private var binding: YoliVideodetailfeedDetaillistBottomStatusItemBinding? = null
    /**
     * Stays true until the first bind. Later rebinds keep whatever status a load callback last set
     * instead of going back to loading.
     */
    private var needRefresh: Boolean = true
    override fun getItemViewHolderClass(): Class<out AbsMultiItemTypeAdapter.ViewHolder> {
        return AbsMultiItemTypeAdapter.ViewHolder::class.java
    }

    override fun inflate(parent: ViewGroup): InflatedView {
        return InflatedView(
            YoliVideodetailfeedDetaillistBottomStatusItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: AbsMultiItemTypeAdapter.ViewHolder, position: Int) {
        binding = holder.binding as YoliVideodetailfeedDetaillistBottomStatusItemBinding?
        if (needRefresh) {
            binding?.pageStatus?.loadingMsg()
            needRefresh = false
        }
    }

    override fun loadEmpty() {
        binding?.pageStatus?.noData()
    }

    override fun loadError() {
        binding?.pageStatus?.noData()
    }

    override fun loadSuccess() {
        binding?.pageStatus?.loadSuccess()
    }

    override fun startLoad() {
        binding?.pageStatus?.loadingMsg()
    }
}
