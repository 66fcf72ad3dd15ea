/*
 * Turns an EpisodeBean detail response into a PositiveBean, which holds a display style and a list
 * of EpisodeTabInfo tabs for the episode selector. convertToPositiveBean first merges episodes and
 * trailers into one playing list. If the response has no episodes list at all, it returns a
 * highlights tab at once. Otherwise it turns the moreSeries, moreEpisode and moreLanguage flags
 * into a bit mask and picks one AnthologyBeanStrategy to build the tabs, and several strategies
 * hand their work to Language or SeriesAndEpisodeAndLanguage. The strategies write the
 * PositiveBean's private fields directly inside apply blocks, and the caller then writes the theme
 * onto every episode of the result.
 */
package com.heytap.yoli.longvideo.datalist.beans

import com.heytap.yoli.longvideo.datalist.R

import app.AppContextHolder
import app.common3.BuildFlags
import app.log4.YoliLog
import com.heytap.yoli.component.utils.ListUtils

import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.commoninterface.longvideo.bean.ListItemType

import kotlin.jvm.JvmStatic

class PositiveBean {

    /**
     * Holds either a ListItemType value (thumbnail for trailer, series and language tabs) or the
     * episodeStyle copied from the first playing item, so it can be null.
     */
    var episodeStyle: String? = null
    /**
     * Set to "-1" when tabs come from the playing list alone, to the series' own id by Language
     * and SeriesAndEpisodeAndLanguage, and left null by Series.
     */
    private var seriesId: String? = null
    /**
     * One entry per selector tab; strategies only append, so the tab order follows the order of
     * the series entries, or there is a single tab.
     */
    val episodes = mutableListOf<EpisodeTabInfo>()

    companion object {
        // A flag field counts as set only when it equals 1; any other value, including 0, leaves
        // its bit out of the strategy mask.
        val isTrueParam = 1 //代表参数为true

        // Returns the episodes followed by the trailers, in that order, together with whether at
        // least one trailer made it into the list. With excludeAd, trailers whose isAdDataType is
        // true are skipped, so a list of only ad trailers gives false. Null or empty inputs add
        // nothing, so the result can be an empty list.
        private fun getPlayingListWithMixResult(videoDetail: EpisodeBean, excludeAd: Boolean): Pair<Boolean, ArrayList<EpisodeBean.EpisodesBean>> {
            val playingList = ArrayList<EpisodeBean.EpisodesBean>()
            val episodes = videoDetail.episodes
            val trailers = videoDetail.trailers
            var hasTrailers = false
            if (!ListUtils.isNullOrEmpty(episodes)) {
                playingList.addAll(episodes)
            }
            if (!ListUtils.isNullOrEmpty(trailers)) {
                trailers.forEach {
                    if (!excludeAd) {
                        hasTrailers = true
                        playingList.add(it)
                    } else if (!it.isAdDataType()) {
                        hasTrailers = true
                        playingList.add(it)
                    }
                }
            }
            return Pair(first = hasTrailers, second = playingList)
        }

        // Builds a playable item from a series album by copying its identifiers, title, icons and
        // duration; episode, listType and featureType get fixed values instead of album values, so
        // every converted album reports episode 1.
        fun convertAlbumToEpisodesBean(album: EpisodeBean.Albums): EpisodeBean.EpisodesBean {
            val episodesBean = EpisodeBean.EpisodesBean().apply {
                sid = album.sid
                title = album.title
                horizontalIcon = album.horizontalIcon
                markCodeUrl = album.markCodeUrl
                vid = album.vid
                sourceSite = album.sourceSite
                sourceVideoId = album.sourceVideoId
                sourceAlbumId = album.sourceAlbumId
                episode = 1
                listType = "episodes"
                featureType = 1
                duration = album.duration
            }
            return episodesBean
        }

        // Maps a list item type and a design theme to an integer style. For NUMBER, themes 0 to 2
        // pass through unchanged and theme 3 maps to 1; for THUMBNAIL, themes 1 and 3 give 4 and
        // theme 2 gives 5. Every other combination, including a null type, gives 3; for example
        // THUMBNAIL with theme 0 returns 3.
        @JvmStatic
        fun getEpisodeStyle(listItemType: String?, designThemeType: Int): Int {
            if (ListItemType.NUMBER.value == listItemType) {
                return when (designThemeType) {
                    0 -> 0
                    1 -> 1
                    2 -> 2
                    3 -> 1
                    else -> 3
                }
            } else if (ListItemType.THUMBNAIL.value == listItemType) {
                return when (designThemeType) {
                    1 -> 4
                    2 -> 5
                    3 -> 4
                    else -> 3
                }
            } else {
                return 3
            }
        }

        // Only a response whose episodes field is null gets a bean here: one thumbnail-styled
        // highlights tab holding the merged list, which in that case holds just the surviving
        // trailers. A non-null episodes list, even an empty one, returns null so the caller goes
        // on to the strategy mask.
        fun parseTrailers(
            episodeBean: EpisodeBean,
            episodesBeanList: ArrayList<EpisodeBean.EpisodesBean>
        ): PositiveBean? {
            // episodesBeanList may be empty when episodes is null and no trailer survived the ad
            // filter; the tab then has no sid.
            if (episodeBean.episodes == null) {
                return PositiveBean().apply {
                    seriesId = "-1"
                    episodeStyle = ListItemType.THUMBNAIL.value
                    episodes?.add(
                        EpisodeTabInfo(
                            title = AppContextHolder.getInstance().appContext.resources.getString(R.string.highlights),
                            episodes = episodesBeanList,
                            sid = episodesBeanList.firstOrNull()?.sid,
                            period = null
                        )
                    )
                }
            }
            return null
        }

        fun convertToPositiveBean(
            episodeBean: EpisodeBean?,
            themeRes: DesignThemeRes?,
            excludeAd: Boolean = false,
            isNoNetwork: Boolean = false
        ): PositiveBean? {
            // A null response yields no bean.
            val videoDetail = episodeBean ?: return null
            val metaBeanData = videoDetail.metadata
            val seriesDetail = videoDetail.seriesDetail

            val playingResult = getPlayingListWithMixResult(videoDetail, excludeAd)
            val playingList = playingResult.second

            // Returning early here also skips the theme step below, so the highlights tab never
            // has designThemeRes set by this method.
            parseTrailers(videoDetail, playingList)?.let { return it }
            /*
            AnthologyStrategy
                -> series
                -> episode
                -> language
                -> episode language
                -> series episode
                -> series language
                -> series episode language
             */
            let {
                // bit flags: series = 256, episode = 16, language = 1
                val anthologyStrategy =
                    (if (isTrueParam == videoDetail.moreSeries) 256 else 0) or
                            (if (isTrueParam == videoDetail.moreEpisode) 16 else 0) or
                            (if (isTrueParam == videoDetail.moreLanguage) 1 else 0)
                // without network only the episode list is shown
                val finalStrategy = if (isNoNetwork && !NetworkUtils.isNetworkAvailable()) {
                    // Both conditions are needed: isNoNetwork alone does not force the episode
                    // list while the device still reports a connection.
                    16
                } else anthologyStrategy
                // Example: moreSeries = 1 and moreLanguage = 1 give 256 or 1 = 257, which selects
                // SeriesAndLanguage and so produces the Language tabs; all three flags give 273. A
                // mask of 0 means no extra selector, and NoAnything is told whether any trailers
                // were merged in.
                val positiveBean = when (finalStrategy) {
                    1 -> Language().generateOperation(seriesDetail, playingList, metaBeanData)
                    16 -> Episode().generateOperation(seriesDetail, playingList, metaBeanData)
                    17 -> EpisodeAndLanguage().generateOperation(seriesDetail, playingList, metaBeanData)
                    257 -> SeriesAndLanguage().generateOperation(seriesDetail, playingList, metaBeanData)
                    272 -> SeriesAndEpisode().generateOperation(seriesDetail, playingList, metaBeanData)
                    273 -> SeriesAndEpisodeAndLanguage().generateOperation(seriesDetail, playingList, metaBeanData)
                    256 -> Series().generateOperation(seriesDetail, playingList, metaBeanData)
                    0 -> NoAnything(playingResult.first).generateOperation(seriesDetail, playingList, metaBeanData)
                    else -> null
                }
                // The theme is written onto the EpisodesBean objects themselves, which are the
                // same objects the response holds because the playing list was filled with
                // references; tabs whose episodes are null are skipped.
                positiveBean?.let { positive ->
                    if (themeRes != null) {
                        positive.episodes.forEach { episodesBeans ->
                            episodesBeans.episodes?.forEach { episodesBean ->
                                episodesBean.designThemeRes = themeRes
                            }
                        }
                    }
                    return positive
                }
                return null
            }
        }

        /**
         * 根据参数获取剧集排列顺序
         */
        fun getPlayingList(episodeBean: EpisodeBean, excludeAd: Boolean = false): ArrayList<EpisodeBean.EpisodesBean> {
            // Uses the same merge as convertToPositiveBean and drops the trailer flag.
            return getPlayingListWithMixResult(episodeBean, excludeAd).second
        }
    }

    /**
     * 只有预告的最终处理方式
     */
    class NoAnything(private val hasTrailersAdded: Boolean) : AnthologyBeanStrategy {
        /**
         * Builds one tab over the whole playing list. If any trailer was merged in, the style is
         * forced to thumbnail; otherwise it follows the first item's episodeStyle, which may be
         * null.
         */
        override fun generateOperation(
            series: EpisodeBean.SeriesDetail?,
            playingList: List<EpisodeBean.EpisodesBean>?,
            metadata: EpisodeBean.MetadataBean
        ): PositiveBean? {
            // Null or empty lists are rejected here.
            if (playingList.isNullOrEmpty()) return null
            return PositiveBean().apply {
                val first = playingList[0]
                seriesId = "-1"
                if (hasTrailersAdded) {
                    episodeStyle = ListItemType.THUMBNAIL.value
                } else {
                    if (BuildFlags.DEBUG) {
                        YoliLog.d("PositiveBean", "NoAnything epi style:" + first.episodeStyle)
                    }
                    episodeStyle = first.episodeStyle
                }
                episodes?.add(
                    EpisodeTabInfo(
                        title = AppContextHolder.getInstance().appContext.resources.getString(R.string.another_episode),
                        episodes = playingList,
                        sid = first.sid,
                        period = metadata.period
                    )
                )
            }
        }
    }

    /**
     * 只有语言的处理方式
     */
    class Language : AnthologyBeanStrategy {
        /**
         * Builds one tab per series entry from its converted albums and appends the last playing
         * item when isEpisodeOperate is true for it. Entries with no albums add no tab. If every
         * entry is skipped, episodeStyle stays null and the bean is still returned with no tabs.
         */
        override fun generateOperation(
            series: EpisodeBean.SeriesDetail?,
            playingList: List<EpisodeBean.EpisodesBean>?,
            metadata: EpisodeBean.MetadataBean
        ): PositiveBean? {
            series ?: return null
            return PositiveBean().apply {
                seriesId = series.seriesId
                series.seriesList.forEach {
                    val episodesBeanList = ArrayList<EpisodeBean.EpisodesBean>().apply {
                        it.albums.forEach { albums ->
                            add(convertAlbumToEpisodesBean(albums))
                        }
                    }
                    //语言是预告需要添加到剧集中
                    playingList?.lastOrNull()?.let { lastEpisode ->
                        if (lastEpisode.isEpisodeOperate()) episodesBeanList.add(lastEpisode)
                    }
                    // As in SeriesAndEpisodeAndLanguage, an empty albums list is skipped.
                    if (it.albums.isNullOrEmpty()) return@forEach
                    // The tab's sid and period come from the first album, and validEpisode falls
                    // back to 0 when it is missing.
                    val album = it.albums[0]
                    episodeStyle = ListItemType.THUMBNAIL.value
                    episodes.add(
                        EpisodeTabInfo(
                            title = it.seriesTitle,
                            episodes = episodesBeanList,
                            sid = album.sid,
                            period = album.period,
                            validEpisode = it.albums?.firstOrNull()?.validEpisode ?: 0
                        )
                    )
                }
            }
        }
    }

    /**
     * 有系列和独集的处理方式，无剧集，无语言
     */
    class Series : AnthologyBeanStrategy {
        /**
         * Flattens the albums of every series entry into a single tab and appends the last playing
         * item when isEpisodeOperate is true for it. The tab has no sid, its period comes from the
         * metadata, and seriesId is left null. A series with no albums still yields a bean,
         * holding one tab that may be empty.
         */
        override fun generateOperation(
            series: EpisodeBean.SeriesDetail?,
            playingList: List<EpisodeBean.EpisodesBean>?,
            metadata: EpisodeBean.MetadataBean
        ): PositiveBean? {
            series ?: return null
            return PositiveBean().apply {
                val episodesBeanList = ArrayList<EpisodeBean.EpisodesBean>()
                series.seriesList?.forEach {
                    it.albums?.forEach { album ->
                        episodesBeanList.add(
                            convertAlbumToEpisodesBean(
                                album
                            )
                        )
                    }
                }
                //系列是预告需要添加到剧集中
                playingList?.lastOrNull()?.let { lastEpisode ->
                    if (lastEpisode.isEpisodeOperate()) episodesBeanList.add(lastEpisode)
                }
                episodeStyle = ListItemType.THUMBNAIL.value
                episodes.add(
                    EpisodeTabInfo(
                        title = AppContextHolder.getInstance().appContext.resources.getString(R.string.another_episode),
                        episodes = episodesBeanList,
                        sid = null,
                        period = metadata.period
                    )
                )
            }
        }
    }

    /**
     * 第二种情况: 无系列，有剧集，无语言
     */
    class Episode : AnthologyBeanStrategy {
        /**
         * Wraps the whole playing list in a single tab titled episode, with its sid and the bean's
         * style taken from the first item.
         */
        override fun generateOperation(
            series: EpisodeBean.SeriesDetail?,
            playingList: List<EpisodeBean.EpisodesBean>?,
            metadata: EpisodeBean.MetadataBean
        ): PositiveBean? {
            // Null or empty lists are rejected here.
            if (playingList.isNullOrEmpty()) return null
            return PositiveBean().apply {
                val first = playingList[0]
                seriesId = "-1"
                episodeStyle = first.episodeStyle
                episodes.add(
                    EpisodeTabInfo(
                        title = AppContextHolder.getInstance().appContext.resources.getString(R.string.episode),
                        episodes = playingList,
                        sid = first.sid,
                        period = metadata.period
                    )
                )
            }
        }
    }

    /**
     * Delegates to SeriesAndEpisodeAndLanguage, so the series and episode flags together build the
     * same tabs as all three flags.
     */
    class SeriesAndEpisode : AnthologyBeanStrategy {
        override fun generateOperation(
            series: EpisodeBean.SeriesDetail?,
            playingList: List<EpisodeBean.EpisodesBean>?,
            metadata: EpisodeBean.MetadataBean
        ): PositiveBean? {
            return SeriesAndEpisodeAndLanguage().generateOperation(series, playingList, metadata)
        }
    }

    /**
     * Delegates to Language, so the series flag adds nothing when the language flag is also set.
     */
    class SeriesAndLanguage : AnthologyBeanStrategy {
        override fun generateOperation(
            series: EpisodeBean.SeriesDetail?,
            playingList: List<EpisodeBean.EpisodesBean>?,
            metadata: EpisodeBean.MetadataBean
        ): PositiveBean? {
            return Language().generateOperation(series, playingList, metadata)
        }
    }

    /**
     * Delegates to SeriesAndEpisodeAndLanguage, which returns null when seriesDetail is null even
     * though this mask has no series bit.
     */
    class EpisodeAndLanguage : AnthologyBeanStrategy {
        override fun generateOperation(
            series: EpisodeBean.SeriesDetail?,
            playingList: List<EpisodeBean.EpisodesBean>?,
            metadata: EpisodeBean.MetadataBean
        ): PositiveBean? {
            return SeriesAndEpisodeAndLanguage().generateOperation(series, playingList, metadata)
        }
    }

    /**
     * 情况七: 有系列 + 有剧集 + 有语言
     */
    class SeriesAndEpisodeAndLanguage : AnthologyBeanStrategy {
        /**
         * Builds one tab per series entry that has albums. Only the entry whose first album's sid
         * equals the first playing item's sid carries the playing list; the rest get null
         * episodes. Example: a playing list starting with sid B and entries whose first albums are
         * A, B and C give three tabs, and only the B tab has episodes. If no sid matches, every
         * tab has null episodes.
         */
        override fun generateOperation(
            series: EpisodeBean.SeriesDetail?,
            playingList: List<EpisodeBean.EpisodesBean>?,
            metadata: EpisodeBean.MetadataBean
        ): PositiveBean? {
            playingList ?: return null
            series ?: return null
            if (playingList.isEmpty()) return null
            //播放列表为空或没有系列时不创建bean

            return PositiveBean().apply {
                // The first playing item decides both the bean's style and which tab counts as the
                // current one.
                val firstEpisode = playingList[0]
                val currSeriesId = firstEpisode.sid
                episodeStyle =
                    firstEpisode.episodeStyle
                seriesId = series.seriesId
                series.seriesList.forEach {
                    if (it.albums.isNullOrEmpty()) return@forEach
                    val firstAlbum = it.albums[0]
                    val firstSid = firstAlbum.sid
                    val currPeriod = firstAlbum.period
                    val validEpisode = it.albums?.firstOrNull()?.validEpisode ?: 0
                    if (currSeriesId == firstSid) {
                        episodes.add(
                            EpisodeTabInfo(
                                title = it.seriesTitle,
                                episodes = playingList,
                                sid = firstSid,
                                period = currPeriod,
                                validEpisode = validEpisode
                            )
                        )
                    } else {
                        episodes.add(
                            EpisodeTabInfo(
                                title = it.seriesTitle,
                                episodes = null,
                                sid = firstSid,
                                period = currPeriod,
                                validEpisode = validEpisode
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Common contract for the mask cases: given the series detail, the merged playing list and the
     * metadata, return a filled PositiveBean, or null when the input that strategy needs is
     * missing.
     */
    interface AnthologyBeanStrategy {
        /**
         * 主要是用于剧集展示的bean数据
         */
        fun generateOperation(
            series: EpisodeBean.SeriesDetail?,
            playingList: List<EpisodeBean.EpisodesBean>?,
            metadata: EpisodeBean.MetadataBean
        ): PositiveBean?
    }
}
