/*
 * Finds episodes, seasons and album positions inside the episode data held by the detail view
 * model, picks the next episode for continuous play, and merges paged episode lists. The selection
 * and next-episode paths test episode identity with isSameEpisodeKey, which compares vid/eid/sid
 * triples in a fixed priority. Paging rests on getPageRange, which maps an episode number to its
 * page bounds; isFirstEpisodeLoaded, isLastEpisodeLoaded, removeTrailingOperateItem and
 * mergeEpisodeLists build on those bounds. refreshCacheEpisodes writes a merged page back into
 * each matching list of the view model, then asks it to reselect the playing episode and posts
 * positiveLoaded. getNextEpisode tries the playing list first and falls back to the first episode
 * of the following season.
 */
package com.heytap.longvideo.detail.utils

import app.log4.YoliLog
import com.heytap.yoli.component.utils.ListUtils
import com.heytap.longvideo.detail.viewmodel.FilmDetailViewModel
import com.heytap.longvideo.detail.viewmodel.bean.SelectEpisodeItemBean
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import kotlin.math.roundToInt

object PositionUtil {
    private const val logTag = "PositionUtil"

    @JvmField
    val instance: PositionUtil = this

    @JvmStatic
    fun filterNonOperateEpisodes(episodes: List<EpisodeBean.EpisodesBean>?): List<EpisodeBean.EpisodesBean> {
        // A null or empty input gives an empty list; otherwise filterNot builds a new list and the
        // input is left unchanged.
        if (episodes.isNullOrEmpty()) return emptyList()
        return episodes.filterNot { it.isEpisodeOperate }
    }

    @JvmStatic
    fun findSeriesByVid(vid: String, seriesList: List<EpisodeBean>?): EpisodeBean? {
        if (seriesList.isNullOrEmpty()) {
            return null
        }
        // Series are scanned in list order, with episodes checked before trailers in each, so the
        // first series holding the vid wins.
        seriesList.forEach { series ->
            if (series.episodes.orEmpty().any { it.vid == vid }) {
                return series
            }
            if (series.trailers.orEmpty().any { it.vid == vid }) {
                return series
            }
        }
        return null
    }

    @JvmStatic
    fun findSelectedPosition(pair: android.util.Pair<SelectEpisodeItemBean, List<EpisodeBean>>?): Pair<Int, Int>? {
        if (pair == null) {
            return null
        }
        val selectItemBean = pair.first.selectItem
        val seriesList = pair.second
        seriesList.forEachIndexed { seriesIndex, series ->
            val seriesDetail = series.seriesDetail
            if (seriesDetail == null) {
                series.episodes.forEachIndexed { episodeIndex, episode ->
                    val isSameKey = isSameEpisodeKey(
                        Triple(selectItemBean.vid, selectItemBean.eid, selectItemBean.sid),
                        Triple(episode.vid, episode.eid, episode.sid),
                        episode.isFeatureVideo
                    )
                    if (isSameKey) {
                        return Pair(0, episodeIndex)
                    }
                }
            } else {
                seriesDetail.seriesList.forEachIndexed { albumIndex, album ->
                    // 只查找第一个 sid 相同的合集
                    for (albumItem in album.albums) {
                        // The break below leaves only this albums loop, so later entries of
                        // seriesList are still searched; the episode index returned counts within
                        // the matched album's own episodes.
                        if (selectItemBean.sid == albumItem.sid) {
                            albumItem.episodes.forEachIndexed { episodeIndex, episode ->
                                val isSameKey = isSameEpisodeKey(
                                    Triple(selectItemBean.vid, selectItemBean.eid, selectItemBean.sid),
                                    Triple(episode.vid, episode.eid, episode.sid),
                                    episode.isFeatureVideo
                                )
                                if (isSameKey) {
                                    return Pair(albumIndex, episodeIndex)
                                }
                            }
                            break
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * 使用给定的 eid 或者 linkValue 在给定的剧集中查找
     */
    @JvmStatic
    fun findEpisodeById(
        eid: String?, episodeBean: EpisodeBean
    ): EpisodeBean.EpisodesBean? {
        if (eid.isNullOrEmpty()) return null

        // Episodes match on eid only, while trailers also match when their linkValue equals the
        // given eid; trailers are searched only when no episode matches.
        return episodeBean.episodes?.find { it.eid == eid }
            ?: episodeBean.trailers?.find { it.eid == eid || it.linkValue == eid }
    }

    /**
     *  返回剧集所在分页的范围，第一页的起点记为 0
     */
    @JvmStatic
    fun getPageRange(episodeNum: Int, pageSize: Int = 100): Pair<Int, Int> {
        // Integer division snaps the number to its page. With pageSize 100, episode 150 gives
        // (149/100)*100+1 = 101 and a range of (101, 200); episodes 1 to 100 give a base of 1.
        // Episode 0 also gives 1, because -1/100 truncates to 0.
        val baseNum = (episodeNum - 1) / pageSize * pageSize + 1
        val start = baseNum
        val end = baseNum + pageSize - 1
        // The first page reports a start of 0 rather than 1, which is what isFirstEpisodeLoaded
        // tests for.
        return if (start == 1) Pair(0, end) else Pair(start, end)
    }

    private fun getNextEpisodeFromPlayingList(
        vid: String?, eid: String?, sid: String?, playingList: List<EpisodeBean.EpisodesBean>?,
        mFilmDetailViewModel: FilmDetailViewModel?
    ): EpisodeBean.EpisodesBean? {
        // Only the list and vid must be non-null; eid and sid may be null and are passed on to
        // isSameEpisodeKey as they are.
        if (playingList == null || vid == null) {
            YoliLog.info(logTag, "getNextEpisodeFromPlayingList list empty or vid empty")
            return null
        }
        var playedFlag = false
        val vidEidSidTriple = Triple(vid, eid, sid)
        // 需要是详情页的最新一集;
        val lastEpisode = mFilmDetailViewModel?.getMediaDetailData()?.value?.episodes?.lastOrNull()
        val lastEpisodeTriple = Triple(lastEpisode?.vid, lastEpisode?.eid, lastEpisode?.sid)
        val isSourceChanged = mFilmDetailViewModel?.isSourceChanged() ?: false
        // After the current episode is found, the first later item that is not an ad is returned;
        // ad items in between are skipped.
        playingList.forEachIndexed { index, episodeItem ->
            if (playedFlag && !episodeItem.isAdDataType) {
                return episodeItem
            }
            val listTriple = Triple(episodeItem.vid, episodeItem.eid, episodeItem.sid)
            // 判断是否与当前剧集相同
            val isSame = isSameEpisodeKey(listTriple, vidEidSidTriple, episodeItem.isFeatureVideo)
            if (isSame) {
                playedFlag = true
            }
            // True when the item right after this one shares its sid, meaning the same set still
            // has more to play.
            val hasNextSeries = playedFlag && index + 1 < playingList.size && playingList[index + 1].sid == episodeItem.sid
            // 已到详情页最新一集且后面没有同一 sid 的剧集时不再续播
            if (playedFlag && isSameEpisodeKey(listTriple, lastEpisodeTriple, episodeItem.isFeatureVideo) && isSourceChanged && !hasNextSeries) {
                return null
            }
        }
        return null
    }

    /**
     * Returns the sid of the first album in the seriesList entry after the one holding sid; null
     * when sid is in the last entry, in no entry, or there is no seriesDetail.
     */
    private fun findNextSeriesSid(sid: String?, episodeBean: EpisodeBean?): String? {
        if (episodeBean == null || episodeBean.seriesDetail?.seriesList == null || episodeBean.seriesDetail?.seriesList?.isEmpty() == true) {
            return null
        }
        episodeBean.seriesDetail?.seriesList?.forEachIndexed { index, seriesItem ->
            val isSame = seriesItem.albums.any { sid == it.sid }
            if (isSame) {
                // The elvis binds tighter than the comparison. With 3 entries and a match at index
                // 1, 3 > 2 gives the sid of entry 2; a match at index 2 gives 3 > 3, so null.
                return if (episodeBean.seriesDetail?.seriesList?.size ?: 0 > index + 1) {
                    episodeBean.seriesDetail?.seriesList?.get(index + 1)?.albums?.get(0)?.sid
                } else {
                    null
                }
            }
        }
        return null
    }

    /**
     * 去除末尾多余的运营位item
     */
    fun removeTrailingOperateItem(
        newEpisodeData:
        ArrayList<EpisodeBean.EpisodesBean>, totalSize: Int
    ) {
        // Works in place and only while the last page is still missing; at most one trailing
        // operate item is dropped.
        if (!isLastEpisodeLoaded(
                newEpisodeData,
                totalSize
            )
        ) {
            val lastEpisode = newEpisodeData.lastOrNull()
            if (lastEpisode != null && lastEpisode.isEpisodeOperate) {
                newEpisodeData.removeAt(newEpisodeData.lastIndex)
            }
        }
    }

    /**
     * 合并剧集，指定选中位置
     */
    fun mergeEpisodeLists(
        oldList: List<EpisodeBean.EpisodesBean>,
        newList: List<EpisodeBean.EpisodesBean>,
        totalSize: Int
    ): List<EpisodeBean.EpisodesBean>? {
        // 非运营位最后一集：
        val oldEndingEpisode = oldList.lastOrNull { !it.isEpisodeOperate }
        // Without any non-operate episode in the old list there is nothing to anchor the ranges,
        // so null is returned.
        val oldEnd = oldEndingEpisode?.episode ?: return null

        // 非运营位第一集：
        val oldStartingEpisode = oldList.firstOrNull { !it.isEpisodeOperate }
        val oldStart = oldStartingEpisode?.episode ?: return null

        val shouldFillTail = isLastEpisodeLoaded(oldList, totalSize)
        // Spans from the page of the first old episode to the page of the last, so several loaded
        // pages form one range.
        val oldEpisodeRange = Pair(getPageRange(oldStart).first, getPageRange(oldEnd).second)
        // The new page is placed by its last non-operate episode number. For example, old episodes
        // 1–100 give (0, 100) and a new last episode of 150 gives (101, 200).
        val newStartEpisode = newList.lastOrNull { !it.isEpisodeOperate }?.episode ?: return null
        val newEpisodeRange = getPageRange(newStartEpisode)
        // The same range means the page is already present, so the old list is returned as a
        // mutable copy.
        if (newEpisodeRange.first == oldEpisodeRange.first && newEpisodeRange.second == oldEpisodeRange.second) {
            if (oldList.isNotEmpty()) return oldList.toMutableList()
            if (newList.isNotEmpty()) return newList.toMutableList()
        }
        // 查找数据的位置
        val selectedIndex = oldList.indexOfFirst {
            !it.isEpisodeOperate && it.episode in newEpisodeRange.first..newEpisodeRange.second
        }
        // 去除重叠部分：
        val filteredEpisodes = oldList.filter {
            (!it.isEpisodeOperate && it.episode in oldEpisodeRange.first..oldEpisodeRange.second) ||
                    (shouldFillTail && it.isEpisodeOperate)
        }.filterNot {
            it.episode in newEpisodeRange.first..newEpisodeRange.second
        }
        val mergedList = filteredEpisodes.toMutableList()
        when {
            // The index comes from the old list but is used on the shorter filtered list, so it is
            // only used while it falls within that list's size.
            selectedIndex <= filteredEpisodes.size && selectedIndex >= 0 -> {
                mergedList.addAll(selectedIndex, newList)
            }

            // In the (0, 100) and (101, 200) case selectedIndex is -1 and 101 > 100, so the new
            // page is appended. If no branch matches, the filtered list is returned without the
            // new items.
            newEpisodeRange.first > oldEpisodeRange.second -> {
                mergedList.addAll(newList)
            }

            newEpisodeRange.second < oldEpisodeRange.first -> {
                mergedList.addAll(0, newList)
            }
        }
        return mergedList
    }

    fun isPlayedOverNinetyPercent(videoDetailBean: VideoDetailBean): Boolean {
        // totalTime is scaled by 1000 before the ratio is taken; a zero total returns false
        // instead of dividing by zero.
        val playTime = videoDetailBean.totalTime * 1000
        if (playTime == 0L) {
            return false
        }
        // With totalTime 100, a startPosition of 90400 gives 90.4, rounding to 90 (false), and
        // 90600 gives 90.6, rounding to 91 (true).
        val playRatio = (videoDetailBean.startPosition.toDouble() / playTime * 100).roundToInt()
        return playRatio > 90
    }

    /**
     * 判断两组 Triple<vid, eid, sid> 是否是同一个视频
     *
     * - 非正片且两边 vid 都存在时，按 vid 判断；
     * - 否则两边 eid 都存在时，按 eid 判断；
     * - 否则两边 vid 都存在时，按 vid 判断；
     * - 否则两边 sid 都存在时，按 sid 判断；
     * 都不满足时返回 false
     */
    fun isSameEpisodeKey(
        first: Triple<String?, String?, String?>,
        last: Triple<String?, String?, String?>,
        isFeatureVideo: Boolean = true
    ): Boolean {
        // vid 做为判断标准
        if (!isFeatureVideo && first.first != null && last.first != null) {
            return first.first == last.first
        }
        // eid 做为判断标准
        if (first.second != null && last.second != null) {
            return first.second == last.second
        }
        // vid 做为判断标准
        if (first.first != null && last.first != null) {
            return first.first == last.first
        }
        // sid 做为判断标准
        if (first.third != null && last.third != null) {
            return first.third == last.third
        }
        // The first key present on both sides decides alone, so different eids give false even
        // when the vids are equal. When all three keys are missing on either side, nothing
        // matches.
        return false
    }

    fun isSameEpisodeBean(bean1: EpisodeBean.EpisodesBean?, bean2: EpisodeBean.EpisodesBean?): Boolean {
        if (bean1 == null || bean2 == null) {
            return false
        }
        // Both beans must be non-null, and only bean2's feature flag chooses whether vid is
        // compared first.
        return isSameEpisodeKey(Triple(bean1.vid, bean1.eid, bean1.sid), Triple(bean2.vid, bean2.eid, bean2.sid), bean2.isFeatureVideo)
    }

    // 根据sid找对应的分剧集的所有分页数据
    fun findAlbumEpisodesBySid(
        sid: String, filmDetailViewModel:
        FilmDetailViewModel
    ): ArrayList<EpisodeBean.EpisodesBean>? {
        // Only entries that have a non-empty seriesList are searched; the first album with the sid
        // returns its own episodes list, not a copy.
        val episodeBeans = filmDetailViewModel.getPositiveData().second
        episodeBeans.forEach { episodeItem ->
            val seriesDetail = episodeItem.seriesDetail
            // 分剧集，需要多层遍历
            if (seriesDetail != null && !ListUtils.isEmpty(seriesDetail.seriesList)) {
                val seriesList = seriesDetail.seriesList
                seriesList.forEach {
                    it.albums.forEach { albumsBean ->
                        val isSame = sid == albumsBean.sid
                        if (isSame) {
                            return albumsBean.episodes
                        }
                    }
                }
            }
        }
        return null
    }

    // 在分剧集中通过sid找到分季逻辑的EpisodeBean
    fun findSeriesBySidInModel(
        sid: String, filmDetailViewModel: FilmDetailViewModel
    ): EpisodeBean? {
        if (filmDetailViewModel.getPositiveData() == null) {
            return null
        }
        val episodeBeanList = filmDetailViewModel.getPositiveData().second
        return findSeriesBySid(sid, episodeBeanList)
    }

    /**
     * Only the sid of the first episode, then of the first trailer, is compared; later items in
     * each list are not checked.
     */
    fun findSeriesBySid(sid: String, episodeBeans: List<EpisodeBean>?): EpisodeBean? {
        if (episodeBeans == null) {
            return null
        }
        // 找到对应的合集的数据
        for (episodeItem in episodeBeans) {
            // 查找正片
            if (!ListUtils.isEmpty(episodeItem.episodes) && sid == episodeItem.episodes!![0].sid) {
                return episodeItem
            }
            // 查找预告片
            if (!ListUtils.isEmpty(episodeItem.trailers) && sid == episodeItem.trailers!![0].sid) {
                return episodeItem
            }
        }
        return null
    }

    /**
     * Without seriesDetail, the first episode's sid and then the first trailer's sid pick the
     * list; with seriesDetail, only albums are searched and the bean's own lists are ignored.
     */
    fun getEpisodesBySid(sid: String, episodeBean: EpisodeBean): ArrayList<EpisodeBean.EpisodesBean>? {
        if (episodeBean.seriesDetail == null) {
            // 查找正片
            if (!ListUtils.isEmpty(episodeBean.episodes) && sid == episodeBean.episodes!![0].sid) {
                return episodeBean.episodes
            }
            // 查找预告片
            if (!ListUtils.isEmpty(episodeBean.trailers) && sid == episodeBean.trailers!![0].sid) {
                return episodeBean.trailers
            }
        } else {
            // 分剧集的情况下，需要两层遍历
            val seriesList = episodeBean.seriesDetail!!.seriesList
            for (albumsBean in seriesList) {
                for (album in albumsBean.albums) {
                    val isSame = sid == album.sid
                    if (isSame) {
                        return album.episodes
                    }
                }
            }
        }
        return null
    }

    /**
     * Each fallback step below returns null on failure, so a null result means neither the playing
     * list nor the next season gave an episode.
     */
    fun getNextEpisode(sid: String, vid: String, eid: String?, model: FilmDetailViewModel?, emptyEpisodeBeans: List<EpisodeBean>?): EpisodeBean.EpisodesBean? {
        val nextEpisodeBean = getNextEpisodeFromPlayingList(vid, eid, sid, getPlayingList(model), model)
        if (nextEpisodeBean != null) {
            YoliLog.debug(logTag, "getNextEpisodeFromAllSeriesList find nextEpisode success")
            return nextEpisodeBean
        }
        // 判断的可能造成分季的联播
        emptyEpisodeBeans ?: return null
        // The season container is found by vid in the supplied list, not in the view model's data.
        val episodeBean = findSeriesByVid(vid, emptyEpisodeBeans) ?: return null
        val nextSeriesSid = findNextSeriesSid(sid, episodeBean)
        if (nextSeriesSid == null) {
            YoliLog.info(logTag, "getNextEpisodeFromAllSeriesList not find nextSeriesSid")
            return null
        }
        val nextSeriesPlayingList = getEpisodesBySid(nextSeriesSid, episodeBean)
        if (nextSeriesPlayingList.isNullOrEmpty()) {
            YoliLog.info(logTag, "getNextEpisodeFromAllSeriesList nextSeriesPlayingList is empty")
            return null
        }
        YoliLog.info(logTag, "getNextEpisodeFromAllSeriesList nextSeriesPlayingList[0]")
        // The next season's list is non-empty here.
        return nextSeriesPlayingList[0]
    }

    fun getPlayingList(model: FilmDetailViewModel?): List<EpisodeBean.EpisodesBean>? = model?.getPlayingList()

    /**
     * 用于分页场景，且在当前集合中寻找一下集
     */
    fun getNextEpisodeInCurrentList(sid: String, vid: String, eid: String?, model: FilmDetailViewModel?): EpisodeBean.EpisodesBean? {
        // Unlike getNextEpisodeFromPlayingList, this walk never stops at the latest episode; it
        // returns the first non-ad item after the current one.
        val resultList = model?.getEpisodeBeanData()?.value?.episodes ?: return null
        var playedFlag = false
        val vidEidSidTriple = Triple(vid, eid, sid)
        resultList.forEachIndexed { _, episodeItem ->
            // 正常类型的才可以播放；
            if (playedFlag && !episodeItem.isAdDataType) {
                return episodeItem
            }
            val listTriple = Triple(episodeItem.vid, episodeItem.eid, episodeItem.sid)
            // Once set, the flag stays true, so every later item is a candidate.
            playedFlag = isSameEpisodeKey(listTriple, vidEidSidTriple, episodeItem.isFeatureVideo) || playedFlag
        }
        return null
    }

    /**
     * Returns the index of the seriesList entry holding an album with sid, or -1 when sid is null,
     * there is no seriesDetail, or nothing matches.
     */
    fun getSeriesIndexBySid(sid: String?, episodeBean: EpisodeBean): Int {
        if (sid != null && episodeBean.seriesDetail != null) {
            val seriesList = episodeBean.seriesDetail!!.seriesList
            seriesList.forEachIndexed { index, albumsBean ->
                albumsBean.albums.forEach {
                    if (sid == it.sid) {
                        return index
                    }
                }
            }
        }
        return -1
    }

    /**
     * 获取选集需要的选集bean
     */
    fun buildSelectEpisodeItem(pair: android.util.Pair<SelectEpisodeItemBean, List<EpisodeBean>>?): SelectEpisodeItemBean? {
        if (pair == null) {
            return null
        }
        // 非正片不处理；
        if (pair.first.selectItem.listType != "episodes") {
            return null
        }
        // Only the first series in the pair is searched, and the match is by episode number among
        // items of list type "episodes" with featureType 1.
        val oldEpisodeBeans = pair.second[0].episodes ?: return null
        val selectItem = oldEpisodeBeans.firstOrNull {
            (it.listType == "episodes" && pair.first.selectItem.episode == it.episode && 1 == it.featureType)
        } ?: return null
        val metadataBean = pair.first.metadataBean
        val seriesDetail = pair.first.seriesDetail
        val reportContent = pair.first.reportContent
        // The new bean keeps the original metadata, seriesDetail and report content, with the
        // matched item as its selection.
        return SelectEpisodeItemBean(selectItem, 0L, metadataBean, seriesDetail, reportContent)
    }

    /**
     * 第一集否是已经加载
     */
    fun isFirstEpisodeLoaded(items: List<EpisodeBean.EpisodesBean>): Boolean {
        // Items whose episodeStyle is "11" are not counted. The result is true when the first
        // counted item is flagged first episode or lies on the first page: episode 1 gives a start
        // of 0 (true), while an unflagged episode 101 gives false.
        val firstEpisode = items.firstOrNull { it.episodeStyle != "11" }
        if (firstEpisode == null) {
            // Also reached when every item has episodeStyle "11", not only when the list is empty.
            YoliLog.warn("ExposedAdapter", "isFirstEpisodeLoaded,  items is empty")
            return false
        }
        val episodeNum = firstEpisode.episode
        return !(!firstEpisode.isFirstEpisode && getPageRange(episodeNum).first != 0)
    }

    // 最后一集否是已经加载
    fun isLastEpisodeLoaded(items: List<EpisodeBean.EpisodesBean>, totalSize: Int): Boolean {
        // The number comes from the last non-operate item, but the isLastEpisode flag comes from
        // the last item whose style is not "11".
        val lastEpisode = items.lastOrNull { !it.isEpisodeOperate }
        if (lastEpisode == null) {
            YoliLog.warn("ExposedAdapter", "isLastEpisodeLoaded,  items is empty")
            return false
        }
        val episodeNum = lastEpisode.episode
        val lastEpisodeRange = items.lastOrNull { it.episodeStyle != "11" }?.let { it.isLastEpisode } ?: false
        // With totalSize 250, a last episode of 230 shares the page (201, 300) and gives true; 180
        // falls on (101, 200) and gives false unless flagged.
        return !(!lastEpisodeRange && getPageRange(episodeNum).second != getPageRange(totalSize).second)
    }

    /**
     * 设置选集首尾集的边界状态
     */
    fun setEpisodeEdgeStates(
        items: List<EpisodeBean.EpisodesBean>,
        isLastEpisodeLoaded: Boolean,
        isFirstEpisodeLoaded: Boolean
    ) {
        // With only one counted item, the same item receives both calls; each edge item receives
        // both flags.
        items.lastOrNull { it.episodeStyle != "11" }?.apply {
            setEpisodeEdgeState(isLastEpisodeLoaded, isFirstEpisodeLoaded)
        }
        items.firstOrNull { it.episodeStyle != "11" }?.apply {
            setEpisodeEdgeState(isLastEpisodeLoaded, isFirstEpisodeLoaded)
        }
    }

    /**
     * 更新选集列表
     */
    fun refreshCacheEpisodes(sid: String, episodeListItem: ArrayList<EpisodeBean.EpisodesBean>?, filmDetailViewModel: FilmDetailViewModel) {
        // A null list only logs and returns, leaving the view model untouched.
        episodeListItem ?: run {
            YoliLog.warn("PositionUtil", "refreshCacheEpisodesBean error for episodes is null")
            return
        }
        // 统一设置为正片类型和当前的设计主题
        if (episodeListItem.isNotEmpty()) {
            // Items are changed in place, so the caller's objects carry the new list type and
            // theme too.
            episodeListItem.forEach {
                it.listType = "episodes"
                it.designThemeRes = filmDetailViewModel.getDesignThemeData().value
            }
        }
        // Works on a copy, so the trailing trim below does not change the caller's list.
        val mergedEpisodes = ArrayList(episodeListItem)
        var sourceChanged = false
        filmDetailViewModel.getPositiveData().second.forEachIndexed { _, episodeItem ->
            if (sid == episodeItem.metadata.sid) {
                // 最后一页： 需要移除运营位操作
                findValidEpisode(sid, episodeItem)?.let { episodeNum ->
                    if (episodeNum > 100) {
                        removeTrailingOperateItem(mergedEpisodes, episodeNum)
                    }
                }
            }
            // An entry's own episodes are replaced only when its metadata sid matches and it
            // already has an episodes list.
            if (sid == episodeItem.metadata.sid && episodeItem.episodes != null) {
                episodeItem.episodes = mergedEpisodes
                sourceChanged = true
            }
            val seriesDetail = episodeItem.seriesDetail
            // Albums with the sid are replaced in every entry, whatever its metadata sid, and all
            // replacements share the one mergedEpisodes instance.
            if (seriesDetail != null && !ListUtils.isEmpty(seriesDetail.seriesList)) {
                seriesDetail.seriesList.forEach { seriesListItem ->
                    seriesListItem.albums.forEach { albumsItem ->
                        if (sid == albumsItem.sid) {
                            albumsItem.episodes = mergedEpisodes
                            sourceChanged = true
                        }
                    }
                }
            }
        }
        // Observers are notified only when at least one list was replaced.
        if (sourceChanged) {
            filmDetailViewModel.selectPlayingEpisode(false)
            filmDetailViewModel.positiveLoaded.postValue(true)
        }
    }
}
