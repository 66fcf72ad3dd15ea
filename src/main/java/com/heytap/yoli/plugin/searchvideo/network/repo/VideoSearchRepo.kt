/*
 * Runs the general video search and turns its protobuf page into a UnifiedVideoListResult.
 * getDataFromNet sends the flattened query, and transformPb attaches the request parameters and
 * hands off to transformData. transformData parses the drawers and, for searchType "1" only,
 * inserts a short-video title card and a long-video more card. Responses without a payload become
 * empty results or a thrown business failure, depending on the return code.
 */
package com.heytap.yoli.plugin.searchvideo.network.repo

import com.heytap.login.yoli.YoliEnvironment
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.struct.webservice.opb.ResultInfo
import com.heytap.video.pb.list.PbVideoPageList
import com.heytap.video.unified.biz.constants.VideoDrawerDataType
import com.heytap.video.unified.biz.entity.UnifiedEmptyEntity
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.viewmodel.db.DrareVanContentDbEntity
import com.heytap.yoli.component.constants.StyleServerType
import com.heytap.yoli.component.error.ResponseBizFailException
import com.heytap.yoli.plugin.searchvideo.webservice.SearchService
import com.heytap.yoli.unified.biz.network.parser.drawer.DrareVanDrawerParser
import com.heytap.yoli.unified.biz.result.UnifiedVideoListResult
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.unified.network.repo.UnifiedRepo
import io.reactivex.Single
import app.log4.YoliLog
import app.common3.isAdTransparent
import app.common3.isLongVideo
import app.common3.isShortVideoPlayable
import app.common3.isVideo

class VideoSearchRepo : UnifiedRepo<BaseResult<PbVideoPageList.VideoPageListV3>, DrareVanContentDbEntity, UnifiedVideoListResult>() {

    /**
     * Created on first use from the service factory, then reused.
     */
    private val mSearchService: SearchService by lazy { YoliEnvironment.getServiceFactory().service(SearchService::class.java) }
    private val mDataParser: DrareVanDrawerParser by lazy { DrareVanDrawerParser() }

    companion object {
        private const val TAG = "VideoSearchRepo"
    }

    /**
     * Takes hasMore from the first search-card drawer, or false if there is none; this decides
     * whether a more card is added.
     */
    private fun hasMoreLong(list: MutableList<PbVideoPageList.VideoDrawer>): Boolean {
        list.forEach {
            if (VideoDrawerDataType.SEARCH_CARD.code == it.dataType) {
                return it.hasMore
            }
        }
        return false
    }

    //仅针对搜索作特殊处理,同时有长视频和短视频时,添加尾卡和分割条
    private fun processSearchData(list: List<DrareVanContentEntity>?,
                                  hasMore: Boolean): List<DrareVanContentEntity>? {
        if (list == null || list.isEmpty()) {
            return null
        }
        val _list = ArrayList<DrareVanContentEntity>()
        var shortTitleAdd = false
        // True when the first item is not a short video; only then is a title inserted, so a list
        // that already starts with short videos gets none.
        val isShortVideoFirst = !isShortVideo(list[0].styleType)
        // The title goes once, before the first short or ad-transparent item, with that item's
        // fromId. Example: [long A, long B, short C, short D] becomes [A, B, title, C, D].
        list.forEach { content ->
            if ((isShortVideo(content.styleType) || content.styleType.isAdTransparent()) && isShortVideoFirst && !shortTitleAdd) {
                _list.add(UnifiedEmptyEntity(content.fromId,
                    StyleServerType.SEARCH_SHORT_TITLE.type))
                shortTitleAdd = true
            }
            _list.add(content)
        }
        if (hasMore && _list.isNotEmpty()) {
            val iterator = _list.listIterator(_list.size)
            var index = -1
            while (iterator.hasPrevious()) {
                val drawer = iterator.previous()
                if (isLongVideo(drawer.styleType)) {
                    // After previous(), nextIndex() is the position of the element just returned,
                    // the last long video.
                    index = iterator.nextIndex()
                    break
                }
            }
            // If no long-video item exists, index stays -1 and no "more" card is added.
            if (index < 0) return _list
            val videoMore = UnifiedEmptyEntity(_list[index].fromId,
                StyleServerType.SEARCH_LONG_VIDEO_MORE.type)
            // The more card goes right after the last long video. With hasMore true, B at 1 puts
            // the card at 2: [A, B, more, title, C, D]. If that video is the final item, the card
            // is appended.
            if (++index < _list.size) {
                _list.add(index, videoMore)
            } else {
                _list.add(videoMore)
            }
        }
        return _list
    }

    private fun transformData(
            info: ResultInfo, videoPageList: PbVideoPageList.VideoPageListV3?, param: QueryParam
    ): UnifiedVideoListResult {
        return if (videoPageList != null) {
            val list = mDataParser.parseDrawers(videoPageList.elementsList, param)
            val result = if (param.get("searchType") == "1") UnifiedVideoListResult(
                        info, processSearchData(list, hasMoreLong(videoPageList.elementsList))) else UnifiedVideoListResult(info, list)
            // A null list also passes, since null != 0; only an empty list keeps the server's
            // code.
            if (list?.size != 0) {
                info.ret = 0
            }
            // Paging fields come from the page itself, not from the reshaped list.
            result.transparent = videoPageList.transparent
            result.offset = videoPageList.offset
            result.isHasMore = videoPageList.hasMore
            result
        } else {
            // Without a payload, a no-data ret or ret 0 gives an empty result; any other non-zero
            // ret is logged and thrown.
            if (info.ret != 0) {
                if (info.isNoData) {
                    UnifiedVideoListResult(info, null)
                } else {
                    YoliLog.error(TAG, "request biz fail:[%d] %s", info.ret, info.msg)
                    throw ResponseBizFailException(info)
                }
            } else {
                UnifiedVideoListResult(info, null)
            }
        }
    }

    override fun transformPb(
            data: BaseResult<PbVideoPageList.VideoPageListV3>, reuqestParam: QueryParam?
    ): UnifiedVideoListResult {
        // A null parameter set throws IllegalArgumentException before the response is read.
        require(reuqestParam != null)
        val info = data.first
        val pb = data.second
        info.reuqestParam = reuqestParam
        return transformData(info, pb, reuqestParam)
    }

    private fun isLongVideo(styleType: Int): Boolean {
        return styleType.isLongVideo()
    }

    /**
     * Ad-transparent items do not count here, though processSearchData still starts the short
     * section at them.
     */
    private fun isShortVideo(styleType: Int): Boolean {
        return styleType.isVideo() || styleType.isShortVideoPlayable()
    }

    override fun getDataFromNet(param: QueryParam?): Single<BaseResult<PbVideoPageList.VideoPageListV3>> {
        // fromCallable defers the copy and the blocking search until subscription, and any error
        // from blockingGet becomes this Single's error.
        return Single.fromCallable {
            val p = LinkedHashMap<String, String>()
            param?.apply {
                entries.forEach {
                    p[it.key] = it.value.toString()
                }
            }
            mSearchService.search(p).blockingGet()
        }
    }
}
