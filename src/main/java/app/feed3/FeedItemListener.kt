package app.feed3

import android.view.View

import com.heytap.video.unified.biz.entity.DrareVanContentEntity

/**
 * 卡片点击监听
 */
interface FeedItemListener {

    /**
     * 可用的
     */
    fun isEnabled(): Boolean

    /**
     * 卡片点击
     */
    fun onItemClick(
        unifiedContentEntity: DrareVanContentEntity,
        cardId: String,
        itemView: View,
        itemPosition: Long,
        sdkAdRate: Long
    )

}
