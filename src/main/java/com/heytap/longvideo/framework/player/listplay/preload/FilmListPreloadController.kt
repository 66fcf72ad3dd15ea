/*
 * Drives list preloading for film items in two stages. The base controller first picks which items
 * to preload through a count-limited strategy. doPreload then splits those items by business
 * channel and hands each non-empty group to a cached per-channel strategy. resolveBusinessType
 * routes non-film DataItem entries to a short-video channel chosen by view type, and other items
 * to the channel mapped from their source. The per-channel strategies live in a private factory
 * kept apart from the one given to the base class, and destroyController releases them.
 */
package com.heytap.longvideo.framework.player.listplay.preload

import android.content.Context
import com.heytap.yoli.commoninterface.longvideo.bean.IFilmPreloadable
import app.common3.BuildFlags
import app.ad2.DataItem
import app.log4.FormattedLog
import operation.BusSourceMapper
import app.preload3.AbsPreloadController
import app.preload3.PreloadStrategy
import app.preload3.PreloadStrategyFactory

/**
 * 列表预加载
 */
internal class FilmListPreloadController<T : IFilmPreloadable> @JvmOverloads constructor(
    context: Context,
    strategyFactory: PreloadStrategyFactory<T> = FilmPreloadStrategyFactory<T>()
) : AbsPreloadController<T>(context, strategyFactory) {

    companion object {
        private const val TAG = "FilmListPreloadController"
    }

    /**
     * This field shadows the constructor parameter: this per-business factory serves doPreload and
     * destroyController, while the constructor's factory goes to the base class.
     */
    private val strategyFactory: FilmPreloadSourceStrategyFactory<T> = FilmPreloadSourceStrategyFactory<T>()

    override fun isPreloadEnabled() = true

    override fun destroyController() {
        strategyFactory.destroyAll()
    }


    override fun doPreload(listArticles: List<T>, index: Int) {
        val preloadMap: MutableMap<String, MutableList<T>> = HashMap()
        val preloadListShort = ArrayList<T>()
        preloadMap["bus_channel_fs"] = ArrayList<T>()
        preloadMap["bus_channel_mg"] = ArrayList<T>()
        preloadMap["bus_channel_sh"] = ArrayList<T>()
        preloadMap["bus_channel_short_video"] = ArrayList<T>()
        preloadMap["bus_channel_yst"] = ArrayList<T>()
        // Items with no valid source resolve to the empty key and share this list.
        preloadMap[""] = preloadListShort
        listArticles.forEach { videoInfo ->
            if (BuildFlags.isDebug) {
                FormattedLog.debug(
                    "film_preload",
                    TAG,
                    "addPreloadItem videoInfo source=" + videoInfo.getIFilmPlayable()?.getFilmSource()
                            + ", id=" + videoInfo.getIFilmPlayable()?.getFilmVid()
                            + ", isLongVideo = " + videoInfo.getIFilmPlayable()?.isFilmEnable()
                )
            }
            val businessType = resolveBusinessType(videoInfo.getIFilmPlayable()?.getFilmSource(), videoInfo)
            val sourceList = preloadMap[businessType]
            // If the mapper returns a business type that has no list prepared above, the item
            // falls back to the empty-key list rather than being dropped.
            if (sourceList == null) {
                preloadListShort.add(videoInfo)
            } else {
                sourceList.add(videoInfo)
            }
        }
        preloadMap.keys.forEach {
            val sourceList = preloadMap[it]
            if (sourceList?.isNotEmpty() == true) {
                if (BuildFlags.isDebug) {
                    FormattedLog.debug(
                        "film_preload",
                        TAG,
                        "addPreloadItem preloadMap key = $it source= $sourceList"
                    )
                }
                // The factory caches one strategy per key, so repeated preloads reuse the same
                // instance.
                val preloadStrategy = strategyFactory.createStrategy(it)
                if (preloadStrategy.isPreloadEnabled()) {
                    preloadStrategy.preloadList(sourceList)
                }
            }
        }
    }

    /**
     * 根据来源source 返回 对应的 业务逻辑 处理的 类型，
     * 优先处理 已转 短视频的 内容（视频走通业务通道）;
     * 其他的 交给 source 处理，无有效来源时返回空类型
     *
     * @param source String
     * @return String
     */
    private fun resolveBusinessType(source: String?, item: T): String =
        if (item.getIFilmPlayable()?.let { !it.isFilmEnable() && it is DataItem } == true) {
            BusSourceMapper.getShortVideoBusChannel((item.getIFilmPlayable() as DataItem).viewType)
        } else {
            if (source.isNullOrEmpty()) {
                ""
            } else {
                BusSourceMapper.toBusChannel(source)
            }
        }


    /**
     * Lets the base controller choose items ahead of the anchor, capped by
     * CountLimitedPreloadStrategy.
     */
    class FilmPreloadStrategyFactory<T : IFilmPreloadable> : PreloadStrategyFactory<T>() {
        override fun getPreloadStrategy(preloadAnchor: () -> T?, index: Int): PreloadStrategy<T> =
            FilmPreloadStrategies.CountLimitedPreloadStrategy(preloadAnchor)
    }
}
