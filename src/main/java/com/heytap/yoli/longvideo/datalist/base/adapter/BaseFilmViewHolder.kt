/*
 * Follows the same episode tap and catch-video event flow as the other film holder. It is built on
 * AbsFilmListAdapter's holder with AdapterCallbacks and holds a bottom-sheet dialog fragment. Taps
 * close that sheet, require a network, and open the pre-window dialog only when source page info
 * is present.
 */
package com.heytap.yoli.longvideo.datalist.base.adapter

import adapter.AdapterCallbacks
import android.view.View
import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.longvideo.framework.utils.ToastUtils
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedLongVideoCommonEntity
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.longvideo.datalist.base.adapter.abs.AbsFilmListAdapter
import com.heytap.yoli.longvideo.datalist.widget.PreWindowDialogView
import app.event.TelveNexEvent

abstract class BaseFilmViewHolder(itemView: View, adapter: BaseFilmListAdapter<DrareVanContentEntity>) :
        AbsFilmListAdapter.AbsFilmViewHolder(itemView, adapter), AdapterCallbacks<DrareVanContentEntity> {
    fun getSourcePageInfo() = sourcePageInfo

    /**
     * This runs after the base constructor has stored the adapter, so the lazy itemContext can
     * already be read here; as? gives null for a missing or mistyped extra.
     */
    private val sourcePageInfo = itemContext.getExtra(
                    "key_item_context_source_page_info"
            ) as? SourcePageInfoEntity
    private var dialogFragment: COUIBottomSheetDialogFragment? = null

    fun postTelveNexEvent(entity: DrareVanContentEntity) {
        // Setting value publishes the entity and the fragment's hashCode on the catch-video
        // channel.
        LiveDataBus.get().with(
                        "listdata.EVENT_CATCH_VIDEO",
                        TelveNexEvent::class.java
                ).value = TelveNexEvent(itemContext.fragment.hashCode(), entity)
    }

    fun onEpisodeClick(entity: UnifiedLongVideoCommonEntity,position:Int) {
        handleEpisodeClick(entity,position)
    }

    private fun handleEpisodeClick(entity: UnifiedLongVideoCommonEntity,position:Int) {
        // Dismissal runs before the network check, so a held sheet closes even on an offline tap.
        dialogFragment?.dismiss()
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.showToast(itemContext.context.getString(2131886946))
            return
        }
        sourcePageInfo?.let {
            PreWindowDialogView.createDialog(itemContext, entity, it,position)
        }
    }
}
