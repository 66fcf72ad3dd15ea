/*
 * Loads one page of detail-feed items from one of three network services, turns the protobuf reply
 * into a UnifiedVideoListResult, and filters its items in place. The bizMode given at construction
 * decides which service is queried. In COLLECT mode it also decides that items which are not small
 * videos are dropped. Service clients and the drawer parser are created lazily on first use.
 * getDataFromNet builds the request, and transformPb accepts either a VideoPageListV3 or a
 * FeedsList body.
 */
package com.heytap.yoli.plugin.detailfeed.feed.repo

import com.google.protobuf.GeneratedMessage
import com.heytap.browser.common.log.Log
import com.heytap.login.yoli.YoliEnvironment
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
import com.heytap.yoli.plugin.detailfeed.common.utils.isSupportAdStyle
import com.heytap.yoli.unified.biz.network.parser.drawer.DrareVanDrawerParser
import com.heytap.yoli.unified.biz.result.UnifiedVideoListResult
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.unified.network.repo.UnifiedRepo
import com.heytap.yoli.utils.getFeedsVideoRequestParams
import com.heytap.yoli.utils.getFromId
import com.heytap.yoli.utils.getRecType
import com.heytap.yoli.utils.getRequestBody
import app.common3.BuildFlags
import app.common3.isAdOrTransparent
import com.heytap.video.unified.biz.utils.asVideoArticle
import app.pref.PrefsHelper
import app.service.ServiceRouter
import app.video.drawer.buildVideoListResult
import io.reactivex.Single

/**
 * bizMode is fixed for the life of the repo, so one instance always talks to the same backend.
 */
class DetailFeedRepo(private val bizMode: ListBusinessMode) : UnifiedRepo<BaseResult<GeneratedMessage>, Unit, UnifiedVideoListResult>() {

    companion object {
        const val TAG = "DetailFeedRepo"

        const val COLLECT_PAGE_SIZE = "10"
    }

    private val getListService: GetListV2Service by lazy {
        YoliEnvironment.getIvideoPbService().service(GetListV2Service::class.java)
    }

    private val feedsDrawerParser by lazy {
        DrareVanDrawerParser()
    }

    private val mediaListService by lazy {
        YoliEnvironment.getIvideoPbService().service(UserProfileApiService::class.java)
    }
    private val collectShortService by lazy {
        YoliEnvironment.getIvideoPbService().service(CollectShortService::class.java)
    }

    override fun getDataFromNet(param: QueryParam?): Single<BaseResult<GeneratedMessage>> {
        // A null query throws IllegalArgumentException here, so every fetch must carry parameters.
        require(param != null)
        @Suppress("UNCHECKED_CAST")
        val allParams = (param.getFeedsVideoRequestParams() + ("needDouyinLive" to "false")) as Map<String, String>
        val requestBody = param.getRequestBody()
        return when (bizMode) {
            ListBusinessMode.MEDIA -> {
                // The token argument is "token=" followed by the cached token2, and with no cached
                // user the request still goes out carrying only "token=".
                val strToken = StringBuilder("token=")
                val cacheUserInfo = ServiceRouter.getService(IUniformLoginService::class.java).getCachedUserInfo()
                if (cacheUserInfo != null) {
                    strToken.append(cacheUserInfo.token2)
                }

                mediaListService.queryMediaList(strToken.toString(), allParams)
            }
            ListBusinessMode.COLLECT -> {
                collectShortService.getCollectList(allParams)
            }
            else -> getListService.getFeedsList(allParams, requestBody)
        } as Single<BaseResult<GeneratedMessage>>
    }

    override fun getMaxIntervalTime(): Long {
        // When the app launched with the no-cache flag, the maximum interval becomes 10 instead of
        // the base class value.
        return if (PrefsHelper.isLaunchWithNoCache()) 10 else super.getMaxIntervalTime()
    }

    override fun transformPb(data: BaseResult<GeneratedMessage>, reuqestParam: QueryParam?): UnifiedVideoListResult {
        // The query is stored on the response info so that it travels with the result.
        data.info.reuqestParam = reuqestParam
        val bodyRet = data.second
        val result = when (bodyRet) {
            is PbVideoPageList.VideoPageListV3 -> {
                val list = feedsDrawerParser.parseDrawers(bodyRet.elementsList, reuqestParam)
                UnifiedVideoListResult(data.info, list).also {
                    // ret is forced to 0 only when parsing produced items, so an empty page keeps
                    // the server's ret.
                    if (list.isNotEmpty()) {
                        it.info.ret = 0
                        list.forEach { item ->
                            item.listTransparent = bodyRet.transparent
                            // Each item carries the page's transparent value and this response's
                            // requestId for reporting.
                            item.reportInfo.requestId = it.info.requestId
                        }
                    }
                    it.let {
                        it.transparent = bodyRet.transparent
                        it.offset = bodyRet.offset
                        it.isHasMore = bodyRet.hasMore
                    }
                }
            }
            is PbFeedList.FeedsList -> {
                // A FeedsList body goes through the shared builder, using the from id taken from
                // the query.
                buildVideoListResult(bodyRet, data.info, reuqestParam.getFromId())
            }
            else -> throw UnsupportedOperationException()
        }

        if (!result.second.isNullOrEmpty()) {
            val filterList = arrayListOf<DrareVanContentEntity>()
            result.second?.forEach {
                // asVideoArticle can return null, and in that case the poster flag is simply not
                // set.
                it.asVideoArticle()?.showFirstFramePoster = true
                if (!it.styleType.isAdOrTransparent()) {
                    it.recType = reuqestParam.getRecType()
                    // In COLLECT mode a non-ad item survives only if it is content type 5. In
                    // every other mode all non-ad items are kept, each stamped with the query's
                    // recType.
                    if (bizMode ==  ListBusinessMode.COLLECT && !it.asVideoArticle().isContentType5()) {
                        if (BuildFlags.isDebug) {
                            Log.d(TAG, "Filter drop info=${it.id} because it is not small video")
                        }
                    } else {
                        filterList.add(it)
                    }
                } else {
                    //广告
                    if (it.styleType.isSupportAdStyle()) {
                        it.reportInfo.adCode = "6"
                        filterList.add(it)
                    } else {
                        if (BuildFlags.isDebug) {
                            Log.d(TAG, "Filter drop info=${it.id}, styleType=${it.styleType}")
                        }
                    }
                }
            }
            (result.second as? MutableList)?.let {
                it.clear()
                it.addAll(filterList)
            }
        }
        return result
    }

}
