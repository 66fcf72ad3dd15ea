/*
 * Reports one analytics event per banner click through ModelStat. Each event carries event group
 * 10011, the fixed event ID and the h5 jump type, plus the caller's page ID, banner ID, picture
 * link and resource type.
 */
package app.banner

import android.content.Context
import com.heytap.yoli.component.statistic_api.stat.ModelStat

object BannerStatHelper {
    const val TYPE_BANNER = 1 // banner
    private const val JUMP_TYPE_H5 = "h5" // 网页

    private const val STAT_ID = "20201307"
    private const val RESOURCE_TYPE_KEY = "resourceType" // 推荐资源类型
    private const val BANNER_ID_KEY = "bannerId" // bannerId
    private const val PIC_VALUE_KEY = "picValue" // 图片链接
    private const val JUMP_TYPE_KEY = "jumpType" // 跳转类型，h5:网页


    /**
     * Null pageId, bannerId or picValue are passed to ModelStat as given, with no check here.
     */
    fun reportBannerClick(context: Context, pageId: String?, bannerId: String?, picValue: String?, resourceType: Int) {
        ModelStat.create(context)
            .setEventGroup("10011")
            .setPageId(pageId)
            .setEventId(STAT_ID)
            .putInt(RESOURCE_TYPE_KEY, resourceType)
            .put(BANNER_ID_KEY, bannerId)
            .put(JUMP_TYPE_KEY, JUMP_TYPE_H5)
            .put(PIC_VALUE_KEY, picValue)
            .report()
    }
}
