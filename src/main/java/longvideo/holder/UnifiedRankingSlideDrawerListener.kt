/*
 * Callback interface that receives the ranking slide drawer entity when the drawer opens and when
 * it closes.
 */
package longvideo.holder

import com.heytap.video.unified.biz.entity.UnifiedRinkingSlideDrawerEntity

/**
 * 抽屉的接口
 */
interface UnifiedRankingSlideDrawerListener {
    fun onDrawerOpened(entity: UnifiedRinkingSlideDrawerEntity)
    fun onDrawerClosed(entity: UnifiedRinkingSlideDrawerEntity)
}
