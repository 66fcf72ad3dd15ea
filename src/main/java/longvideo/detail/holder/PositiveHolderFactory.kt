/*
 * Turns an item type number into a fresh builder for that cell by looking up a builder class in a
 * fixed map, creating it by reflection and attaching the list adapter. Builders later use that
 * adapter when their onCreateViewHolder makes the holder, so setAdapter must come first. Types 8
 * and 9 share one builder class, and types with no entry give null.
 */
package longvideo.detail.holder

import com.heytap.longvideo.detail.ui.adapter.holders.AdFlowerItemHolderBuilder
import com.heytap.longvideo.detail.ui.adapter.holders.positivechild.LoadMoreHolderBuilder
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.longvideo.datalist.base.adapter.abs.AbsFilmListAdapter
import com.heytap.yoli.longvideo.datalist.base.adapter.positive.BasePositiveViewHolder
import com.heytap.yoli.longvideo.datalist.base.adapter.positive.BasePositiveViewItem

import adapter.ViewHolderFactory
import app.log4.YoliLog

object PositiveHolderFactory {
    // item type -> builder class
    private val builderClasses: Map<Int, Class<out ViewHolderFactory>> = mapOf(
        0 to NumberBuilder::class.java,
        2 to NumberDarkBuilder::class.java,
        1 to NumberPopBuilder::class.java,
        3 to DefinitionCallback::class.java,
        4 to AdStatReporter::class.java,
        5 to ThumbnailPopDarkBuilder::class.java,
        6 to NumberOperateBuilder::class.java,
        10 to NumberPopOperateBuilder::class.java,
        7 to NumberOperateDarkBuilder::class.java,
        8 to AdFlowerItemHolderBuilder::class.java,
        9 to AdFlowerItemHolderBuilder::class.java,
        11 to LoadMoreHolderBuilder::class.java
    )

    /**
     * Returns a new builder on each call; for example itemType 10 yields a NumberPopOperateBuilder
     * with adapter set, while 12 yields null.
     */
    fun createHolder(
        itemType: Int,
        adapter: AbsFilmListAdapter<EpisodeBean.EpisodesBean, BasePositiveViewHolder>
    ): BasePositiveViewItem? {
        // Unmapped types return here without logging.
        val cls = builderClasses[itemType] ?: return null
        YoliLog.debug("PositiveHolder","PositiveHolderBuilderMappings itemType:$itemType")
        return try {
            // isAccessible lets a non-public no-argument constructor be used; a class without one
            // throws and falls to the catch.
            val item = cls.getDeclaredConstructor().apply {
                isAccessible = true
            }.newInstance() as BasePositiveViewItem
            // Must happen before onCreateViewHolder, whose adapter cast depends on it.
            item.setAdapter(adapter)
            item
        } catch (e: Exception) {
            null
        }
    }
}
