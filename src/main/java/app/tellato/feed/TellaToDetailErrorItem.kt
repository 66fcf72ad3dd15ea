/*
 * Defines a list item for the short drama detail error row: it inflates the error layout and names
 * TellaToErrorViewHolder as its holder class.
 */
package app.tellato.feed

import com.heytap.yoli.tellaTo.R
import android.view.LayoutInflater
import android.view.ViewGroup
import adapteritem.InflatedView
import com.heytap.video.unified.biz.entity.UnifiedTellaToDetailEntity
import com.heytap.yoli.tellaTo.detailfeed.common.adapteritem.AbsDetailFeedItem
import com.heytap.yoli.tellaTo.widget.error.TellaToErrorViewHolder

/**
 * A video item represents a error item for recyclerview
 *
 */
class TellaToDetailErrorItem : AbsDetailFeedItem<UnifiedTellaToDetailEntity, TellaToErrorViewHolder>() {
    /**
     * 初始化view
     *
     * @param parent 父视图
     * @return 初始化的view对应的inflatedView
     */
    override fun inflate(parent: ViewGroup): InflatedView {
        // attachToRoot is false, so the inflated view is returned unattached and parent only
        // supplies layout parameters.
        return InflatedView(
                LayoutInflater.from(parent.context).inflate(
                        R.layout.item_short_drama_detail_error_view, parent, false
                )
        )
    }

    /**
     * view holder 类对应的class
     */
    override fun getItemViewHolderClass(): Class<out TellaToErrorViewHolder> {
        // The returned class must fit the TellaToErrorViewHolder bound given in the generic
        // parameter.
        return TellaToErrorViewHolder::class.java
    }

}
