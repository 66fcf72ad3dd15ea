/*
 * Loads the related-video list shown under a detail page and turns each response into content
 * entities for the inherited list view model. Assigning rootVideoInfo rebuilds reqMap. loadInner
 * sends reqMap, and parseResponseModel then edits it for the next page by storing the transparent
 * token, incrementing refreshTimes and clearing reqTopVideo. parseResponseModel also records
 * hasMore and the offset, which parseHasMore and parseOffset hand back, and keeps the previous
 * offset for parseVideoList. parseVideoList flags entities, reports ad receipt and may swap the
 * root video for its freshly fetched copy. Each load creates a new CaAdParser, which both the
 * request body and the response parsing use.
 */
package com.heytap.yoli.plugin.detailfeed.detaillist.viewmodel

import android.app.Application
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.heytap.common.ad.cavideo.CaAdParser
import com.heytap.mid_kit.common.bean.DetailPageResourceInfo
import com.heytap.mid_kit.common.network.pb.PbFeedList
import com.heytap.mid_kit.common.utils.DetailPageTools
import com.heytap.mid_kit.common.utils.FeedsListRequestParamGenerator
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.commoninterface.shortvideo.constants.RecTypeValue
import com.heytap.yoli.commoninterface.shortvideo.utils.reportFeedAdReceive
import com.heytap.yoli.component.constants.ComeFromType
import com.heytap.yoli.component.stat.ListStatBuilder
import com.heytap.yoli.component.stat.getCommonStatParams
import com.heytap.yoli.component.utils.createRequestId
import com.heytap.yoli.datalist.videolist.model.AbsVideoListViewModel
import com.heytap.yoli.plugin.detailfeed.detaillist.repo.DetailListRepo
import com.heytap.yoli.plugin.detailfeed.detaillist.utils.isSupportType
import app.common3.BuildFlags
import app.video.drawer.buildVideoListResult
import io.reactivex.Single
import app.log4.YoliLog

/**
 * <p>
 * 详情列表数据加载
 */
class DetailListViewModel(application: Application) :
    AbsVideoListViewModel<BaseResult<PbFeedList.FeedsList>, List<DrareVanContentEntity>>(
        application
    ) {

    companion object {
        const val TAG = "DetailListViewModel"
    }

    private val detailListRepo: DetailListRepo by lazy { DetailListRepo() }

    /**
     * Assigning a non-null entity replaces reqMap with a fresh mutable copy of the detail refresh
     * params built from it, discarding any refreshTimes, transparent or reqTopVideo edits from
     * earlier responses. Assigning null leaves reqMap unchanged.
     */
    @Volatile
    var rootVideoInfo: UnifiedVideoArticleEntity? = null // 第一个播放视频实体
        set(videoInfo) {
            field = videoInfo
            videoInfo?.let {
                reqMap =
                    DetailPageTools.completeRefreshParamExt(
                        videoInfo,
                        ComeFromType.COME_FROM_TYPE_VIDEO_DETAIL,
                        RecTypeValue.DETAIL.type,
                        true,
                        !videoInfo.isPlayable
                    ).toMutableMap()
            }
        }

    /**
     * This map is the one handed to getRelativeList. It stays null until rootVideoInfo is first
     * assigned a non-null entity.
     */
    private var reqMap: MutableMap<String, String>? = null // 请求参数

    private var listOffset: Int = 0 // 列表服务返回的offset，用戶下次拉流使用

    /**
     * Holds the offset from before the latest response, so it is still 0 while the first page is
     * parsed.
     */
    private var prevListOffset: Int = 0 // 记录上次请求的offset

    private var listHasMore: Boolean = true

    private var caAdParser: CaAdParser? = null

    private val mADStatistics = ListStatBuilder()

    var adInfo: MutableLiveData<DetailPageResourceInfo> = MutableLiveData()

    var rootContentEntity: DrareVanContentEntity? = null

    // 是否为root 视频，真实删除。
    var isRootDelete = false

    /**
     * Each load resets the ad statistics, creates a new requestId and reports exposure with it. It
     * adds the ad location, common stat params and requestId to params only when params is
     * non-null. The repo call blocks inside fromCallable, so it runs on whatever scheduler
     * subscribes.
     */
    override fun loadInner(params: MutableMap<String, String>?): Single<BaseResult<PbFeedList.FeedsList>> {
        val adLocation = "shortvideo_horizontalFeed_detailPage"
        mADStatistics.reset()
        val requestId = createRequestId()
        mADStatistics.setRefreshTimeValue(requestId, mRefreshCount)
            .setAdLocations(adLocation)
            .reportHomeExposure()
        params?.put("adLocation", adLocation)
        params?.putAll(getCommonStatParams())
        params?.put("requestId", requestId)

        // The second argument is true for a refresh and false for a load-more, and
        // parseResponseModel uses whichever parser the latest load created.
        caAdParser = CaAdParser("DetailListAdNativeKey", !isLoadingMore)
        return Single.fromCallable {
            YoliLog.info(TAG, "getRelativeList start")
            val paramMap = reqMap
            val body = FeedsListRequestParamGenerator.getInstance()
                .generateRequestBody(caAdParser?.getTransAdRequest(), null)
            return@fromCallable detailListRepo.getRelativeList(paramMap, body).blockingGet()
        }
    }

    /****
     * 构建VideoInfo
     */
    fun buildVideoInfo(intent: Intent) {
        // A serialized entity in the intent takes priority. A minimal one is built only for scheme
        // jumps that carry none, and missing extras become empty strings.
        var videoInfo = intent.getSerializableExtra("video_info") as? UnifiedVideoArticleEntity
        if (intent.getBooleanExtra("jump_with_scheme", false) && videoInfo == null) {
            videoInfo = UnifiedVideoArticleEntity().apply {
                articleId = intent.getStringExtra("id") ?: ""
                source = intent.getStringExtra("source") ?: ""
                publisherInfo.id = intent.getStringExtra("mediaNo") ?: ""
                needShowAdCard = true
            }
        }
        // Goes through the setter, so a non-null result also rebuilds reqMap.
        rootVideoInfo = videoInfo
    }

    /***
     * 根据ID删除VideoInfo
     */
    fun deleteVideoInfoById(articleId: String?) {
        val videoResInfo = videos.value
        // A null id or an empty or missing list makes this a no-op.
        if (articleId == null || videoResInfo.isNullOrEmpty()) return
        // Deleting the root only raises the flag and leaves the list untouched.
        if (articleId == rootVideoInfo?.articleId) {
            // root video delete, use return.
            isRootDelete = true
        } else {
            for (next in videoResInfo) {
                if (articleId == next.articleId) {
                    // Removes only the first match, in place, in the list held by videos, without
                    // assigning the LiveData again.
                    videoResInfo.remove(next)
                    break
                }
            }
        }
    }

    fun refreshAdInfo() {
        detailListRepo.getAdInfo(rootContentEntity, adInfo, false)
    }

    /**
     * Returns "1" for success with data, "2" for success with no data, and "0" for failure, in
     * which case ret and msg are kept as the error code and message.
     */
    override fun getRefreshResult(): String {
        val response = mResponse.first
        mADStatistics.setRefreshTimeValue(response.requestId, mRefreshCount)
        var refreshResult: String
        if (response.isSuccessful) {
            refreshResult = if (mDataMode.isNotEmpty()) "1" else "2"
        } else {
            refreshResult = "0"
            mErrorCode = response.ret.toString()
            mErrorWhat = response.msg
        }
        return refreshResult
    }

    override fun onError(e: Throwable?) {
        super.onError(e)
        YoliLog.debug(TAG, "onError, e:%s", e)
    }

    override fun parseResponseModel(response: BaseResult<PbFeedList.FeedsList>): List<DrareVanContentEntity> {
        val resp = response.first
        if (resp.isSuccessful) {
            val videoListResult = buildVideoListResult(
                response.second, resp, reqMap?.get("fromId") ?: "", caAdParser
            )
            // These are set only on success. A failed response keeps the earlier hasMore and
            // offset.
            listHasMore = videoListResult.isHasMore
            prevListOffset = listOffset
            listOffset = videoListResult.offset
            var videoList = ArrayList<DrareVanContentEntity>()
            videoListResult.second?.forEach {
                // Unsupported style types are dropped before returning, so offset and hasMore come
                // from the raw result, not from this filtered list.
                if (isSupportType(it.styleType)) {
                    videoList.add(it)
                }
            }
            if (videoList.size > 0) {
                // The first kept item's transparent token is sent with the next request.
                videoList[0].listTransparent?.let { reqMap?.put("transparent", it) }
            }
            val param = reqMap?.get("refreshTimes")
            // A missing value counts as 1, so the next request sends "2", and "3" becomes "4". A
            // non-numeric value makes toInt throw.
            val current = if (param != null) param.toInt() else 1
            reqMap?.put("refreshTimes", "${current + 1}")
            reqMap?.put("reqTopVideo", "false")
            return videoList
        } else {
            YoliLog.info(TAG, "get detail list error, ret: %s, msg: %s", resp.ret, resp.msg)
        }
        return ArrayList()
    }

    override fun parseVideoList(response: List<DrareVanContentEntity>): List<DrareVanContentEntity> {
        YoliLog.debug(TAG, "parseVideoList, size:%s", response.size)
        response.forEach {
            if (it is UnifiedVideoArticleEntity) {
                it.isHorizontalFlowVideo = true
                it.clientRequestTime = mRefreshTime
            }
        }
        mADStatistics.setCardType("list_video_card")
        // setCardType is set again for each item, and the builder it returns is passed along with
        // the item's index.
        response.forEachIndexed { index, entity ->
            reportFeedAdReceive(
                entity,
                mADStatistics.setCardType("list_video_card"),
                "shortvideo_horizontalFeed_detailPage",
                index
            )
            if (entity is UnifiedVideoArticleEntity) {
                // The item index is passed as currentOffset, so only index 0 can match.
                updateRootVideoInfoIfNeed(index, prevListOffset, entity)
            }
            if (isSupportType(entity.styleType)) {
                // This uses rootVideoInfo after any swap at index 0.
                entity.prevVideoInfo = rootVideoInfo
            }
        }
        return response
    }

    override fun parseHasMore(response: List<DrareVanContentEntity>?): Boolean {
        return listHasMore
    }

    override fun parseOffset(response: List<DrareVanContentEntity>?): Int {
        return listOffset
    }

    /**
     * 更新rootVideoInfo，主要针对前一刻加载详情页，后刻根据ID重取到的数据
     */
    private fun updateRootVideoInfoIfNeed(
        currentOffset: Int,
        prevOffset: Int,
        videoInfo: UnifiedVideoArticleEntity
    ) {
        // Example: on the first page, item 0 has id A and the root is an unplayable entity with id
        // A, so the fetched item replaces the root. Any later index or any later page is skipped.
        if (currentOffset == 0 && prevOffset == 0
            && rootVideoInfo?.isPlayable == false && rootVideoInfo?.articleId == videoInfo.articleId
        ) {
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "reset rootVideoInfo, id = ${videoInfo.articleId}")
            }
            // Keeps the root's needShowAdCard choice, defaulting to true when the root is null.
            videoInfo.needShowAdCard = rootVideoInfo?.needShowAdCard ?: true
            rootVideoInfo = videoInfo
        }
    }

    fun resetRefreshTime() {
        // Does nothing while reqMap is null.
        reqMap?.put("refreshTimes", "1")
    }
}
