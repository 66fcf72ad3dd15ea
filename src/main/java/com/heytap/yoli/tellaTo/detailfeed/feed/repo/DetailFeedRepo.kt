/*
 * Fetches one page of detail-feed videos from one of three network services, chosen by the
 * business mode, then converts the protobuf response into a UnifiedVideoListResult. getDataFromNet
 * builds the request from a QueryParam. transformPb accepts two protobuf list shapes and turns
 * either into a result. It then filters the result's cells in place: ordinary items are kept,
 * ad-style items are tagged and kept, and other ad or transparent styles are dropped. The services
 * and the drawer parser are created lazily on first use.
 */
package com.heytap.yoli.tellaTo.detailfeed.feed.repo

import app.common3.BuildFlags
import app.common3.isAdOrTransparent
import app.detailfeed.util.DetailFeedUtils
import com.heytap.video.unified.biz.utils.asVideoArticle
import app.pref.PrefsHelper
import app.service.ServiceRouter
import app.video.drawer.buildVideoListResult
import com.google.protobuf.GeneratedMessage
import com.heytap.browser.common.log.Log
import com.heytap.login.yoli.AppContainer
import com.heytap.mid_kit.common.network.pb.PbFeedList
import com.heytap.mid_kit.common.network.webservices.CollectShortService
import com.heytap.mid_kit.common.network.webservices.GetListV2Service
import com.heytap.mid_kit.common.network.webservices.UserProfileApiService
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.video.pb.list.PbVideoPageList
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.isContentType5
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.ListBusinessMode
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.unified.biz.network.parser.drawer.DrareVanDrawerParser
import com.heytap.yoli.unified.biz.result.UnifiedVideoListResult
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.unified.network.repo.UnifiedRepo
import com.heytap.yoli.utils.getFeedsVideoRequestParams
import com.heytap.yoli.utils.getFromId
import com.heytap.yoli.utils.getRecType
import com.heytap.yoli.utils.getRequestBody
import io.reactivex.Single

/**
 * bizMode picks the endpoint in getDataFromNet and turns on the small-video-only filter in
 * transformPb when it is COLLECT.
 */
class DetailFeedRepo(
    private val bizMode: ListBusinessMode
) : UnifiedRepo<BaseResult<GeneratedMessage>, Unit, UnifiedVideoListResult>() {
    companion object {

        const val PAGE_SIZE = "10"
        const val TAG = "DetailFeedRepo"
    }


    private val listService: GetListV2Service by lazy {
        AppContainer.getServiceFactory().service(GetListV2Service::class.java)
    }

    private val feedsDrawerParser: DrareVanDrawerParser by lazy {
        DrareVanDrawerParser()
    }

    private val mediaListService: UserProfileApiService by lazy {
        AppContainer.getServiceFactory().service(UserProfileApiService::class.java)
    }

    private val collectShortService: CollectShortService by lazy {
        AppContainer.getServiceFactory().service(CollectShortService::class.java)
    }

    override fun getDataFromNet(param: QueryParam?): Single<BaseResult<GeneratedMessage>> {
        // A null param throws IllegalArgumentException before any request is built.
        require(param != null)
        // Map plus returns a new map; if the feed params already hold needDouyinLive, the added
        // false overrides it.
        var maps = (param.getFeedsVideoRequestParams() +
                ("needDouyinLive" to "false")) as Map<String, String>
        val requestBody = param.getRequestBody()
        return when (bizMode) {
            ListBusinessMode.MEDIA -> {
                // When no cached user info exists, the token argument is just the bare prefix.
                val tokenPrefix = StringBuilder("token=")
                ServiceRouter.getService(IUniformLoginService::class.java).cachedUserInfo?.let {
                    tokenPrefix.append(it.token2)
                }
                mediaListService.queryMediaList(
                    tokenPrefix.toString(),
                    maps
                )
            }
            ListBusinessMode.COLLECT -> {
                collectShortService.getCollectList(maps)
            }
            else -> {
                // Every mode other than MEDIA and COLLECT uses the feeds endpoint, and only this
                // call sends the request body.
                listService.getFeedsList(maps, requestBody)
            }
        } as Single<BaseResult<GeneratedMessage>>
    }

    override fun getMaxIntervalTime(): Long {
        // On a no-cache launch the interval is 10 instead of the parent's value.
        return if (PrefsHelper.isLaunchWithNoCache()) 10 else super.getMaxIntervalTime()
    }

    override fun transformPb(data: BaseResult<GeneratedMessage>, reuqestParam: QueryParam?):
            UnifiedVideoListResult {
        // The request param is attached to the info object so that it travels with the result.
        data.info.reuqestParam = reuqestParam
        val result: UnifiedVideoListResult
        val videoListData = data.second
        // Any response type other than these two throws UnsupportedOperationException.
        when (videoListData) {
            is PbVideoPageList.VideoPageListV3 -> {
                val videoList = feedsDrawerParser.parseDrawers(videoListData.elementsList, reuqestParam)
                result = UnifiedVideoListResult(data.info, videoList)
                // ret is forced to 0 only when parsing produced items; an empty page keeps the
                // server's ret.
                if (videoList.isNotEmpty()) {
                    result.info.ret = 0
                    videoList.forEach {
                        it.listTransparent = videoListData.transparent
                        it.reportInfo.requestId = result.info.requestId
                    }
                }

                result.transparent = videoListData.transparent
                result.offset = videoListData.offset
                result.isHasMore = videoListData.hasMore
            }
            is PbFeedList.FeedsList -> {
                // The FeedsList shape is built by buildVideoListResult, using the from-id taken
                // from the request param.
                result = buildVideoListResult(videoListData, data.info, reuqestParam.getFromId())
            }
            else -> {
                throw UnsupportedOperationException()
            }
        }
        val videoCells = result.second
        // Survivors are collected in a new list and then copied back, so the loop never mutates
        // the list it iterates.
        if (!videoCells.isNullOrEmpty()) {
            val filterVideoCells = mutableListOf<DrareVanContentEntity>()
            for (item in videoCells) {
                val videoArt = item.asVideoArticle()
                videoArt?.showFirstFramePoster = true
                // Only non-ad, non-transparent items get the request's recType and pass through to
                // the collect check.
                if (!item.styleType.isAdOrTransparent()) {
                    item.recType = reuqestParam.getRecType()
                    if (bizMode == ListBusinessMode.COLLECT) {
                        // In COLLECT mode, items that are not content type 5 are skipped by
                        // continue and never added.
                        if (!item.asVideoArticle().isContentType5()) {
                            // 不是小视频过滤
                            if (BuildFlags.isDebug) {
                                Log.d(TAG, "Filter drop info=" + item.id + " because it is not small video")
                            }
                            continue
                        }
                    }
                    filterVideoCells.add(item)
                } else {
                    // Ad styles are kept with adCode set to "6"; any other ad or transparent style
                    // falls through and is dropped.
                    if (DetailFeedUtils.isAdStyle(item.styleType)) {
                        item.reportInfo.adCode = "6"
                        filterVideoCells.add(item)
                    } else {
                        if (BuildFlags.isDebug) {
                            Log.d(TAG, "Filter drop info=" + item.id + ", styleType=" + item.styleType)
                        }
                    }
                }
            }
            (videoCells as? MutableList)?.clear()
            (videoCells as? MutableList)?.addAll(filterVideoCells)
        }
        return result
    }
}
