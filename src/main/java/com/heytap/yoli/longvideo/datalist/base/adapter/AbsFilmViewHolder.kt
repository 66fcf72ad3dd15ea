/*
 * Base holder for film list items. It reads source page info from the item context once and posts
 * catch-video events on the LiveDataBus. Episode taps go through a private handler that closes any
 * held dialog, requires a network, and opens the pre-window dialog only when source page info
 * exists.
 */
package com.heytap.yoli.longvideo.datalist.base.adapter

import adapteritem.InflatedView
import androidx.appcompat.app.AlertDialog
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.longvideo.framework.utils.ToastUtils
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedLongVideoCommonEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.longvideo.datalist.widget.PreWindowDialogView
import app.event.TelveNexEvent

abstract class AbsFilmViewHolder(
        itemView: InflatedView,
        adapter: AbsMultiItemTypeAdapter<out DrareVanContentEntity, out AbsFilmViewHolder>
) : AbsMultiItemTypeAdapter.ViewHolder(itemView, adapter) {
    /**
     * as? leaves this null when the extra is missing or has another type, and episode taps then
     * open nothing.
     */
    private val sourcePageInfo = itemContext.getExtra(
                            "key_item_context_source_page_info"
                    ) as? SourcePageInfoEntity
    fun getSourcePageInfo() = sourcePageInfo

    private var dialog: AlertDialog? = null

    open fun onFragmentHiddenChanged(hidden: Boolean) {
    }

    fun postTelveNexEvent(entity: DrareVanContentEntity) {
        // The event carries the fragment's hashCode together with the entity, and setting value
        // publishes it on the catch-video channel.
        LiveDataBus.get().with(
                        "listdata.EVENT_CATCH_VIDEO",
                        TelveNexEvent::class.java
                ).value = TelveNexEvent(itemContext.fragment.hashCode(), entity)
    }

    fun onEpisodeClick(entity: UnifiedLongVideoCommonEntity,position:Int) {
        handleEpisodeClick(entity,position)
    }

    private fun handleEpisodeClick(entity: UnifiedLongVideoCommonEntity,position:Int) {
        dialog?.dismiss()
        // An offline tap shows a toast from a string resource and opens nothing.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.showToast(itemContext.context.getString(2131886946))
            return
        }
        sourcePageInfo?.let {
            PreWindowDialogView.createDialog(itemContext, entity, it,position)
        }
    }
}
