/*
 * Backs a publisher profile screen. It works out which publisher to show from an Intent or saved
 * state, loads that publisher's info, then loads their video lists to build the tabs. It also
 * tracks the video currently shown in the detail feed. parseIntent must succeed first, because
 * reqMediaInfo and getQueryParams read the mediaNo and mediaSource it stores. reqMediaInfo fills
 * dataLiveData and tabModels, and the fetched lists are cached in shortVideoResult and
 * smallVideoResult for the tab fragments. Follow calls share followStatus with the follow service,
 * and refresh and leave-profile events are reported through RefreshStat and the video log.
 */
package com.heytap.yoli.plugin.detailfeed.userprofile.viewmodel

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.heytap.video.unified.biz.utils.asVideoArticle
import app.feed.entity.castTo
import com.heytap.video.unified.biz.utils.getCategoryName
import com.heytap.video.unified.biz.utils.getIssuedReason2
import com.heytap.video.unified.biz.utils.getPublisherInfo2
import com.heytap.video.unified.biz.utils.getSource3
import app.feed2.FeedArgs
import app.log4.YoliLog
import app.service.ServiceRouter
import app.common3.StyleTypeCheck
import com.heytap.login.webservice.SessionExpired
import com.heytap.mid_kit.common.network.repo.UserProfileRepo
import com.heytap.mid_kit.common.video_log.LogReportKey
import com.heytap.mid_kit.common.video_log.LogSubType
import com.heytap.mid_kit.common.video_log.UnifiedShortVideoLogReport
import com.heytap.mid_kit.common.video_log.net.VideoLogNet
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.struct.webservice.opb.ResultInfo
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedLongVideoEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.video.unified.biz.entity.hasRelation
import com.heytap.video.unified.biz.entity.isContentType5
import com.heytap.yoli.commoninterface.cookie.provide.connector.ICookieService
import com.heytap.yoli.commoninterface.follow.model.FollowRequestParam
import com.heytap.yoli.commoninterface.follow.model.FollowResponseParam
import com.heytap.yoli.commoninterface.follow.model.FollowStateParam
import com.heytap.yoli.commoninterface.follow.provide.connector.IFollowService
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.LogArg
import com.heytap.yoli.commoninterface.userprofile.viewmodel.bean.UserProfileMediaData
import com.heytap.yoli.component.stat.RefreshStat
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.plugin.detailfeed.R
import com.heytap.yoli.plugin.detailfeed.userprofile.fragment.UserProfileShortVideoFragment
import com.heytap.yoli.plugin.detailfeed.userprofile.fragment.UserProfileSmallVideoFragment
import com.heytap.yoli.plugin.detailfeed.userprofile.utils.UserProfileVideoHistory
import com.heytap.yoli.unified.biz.result.UnifiedVideoListResult
import org.json.JSONObject
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class UserProfileHomeViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Receives the publisher info only when queryMediaInfo succeeds; it is never set on the
     * failure path.
     */
    val dataLiveData = MediatorLiveData<UserProfileMediaData>()
    /**
     * Publisher id set by parseIntent; if it or mediaSource is empty, reqMediaInfo emits an empty
     * tab list instead of querying.
     */
    var mediaNo = ""
    var mediaSource = ""
    /**
     * Video the screen was opened from; its category name is used by the profile-header follow
     * call.
     */
    var rootVideoInfo: DrareVanContentEntity? = null
    /**
     * Video last accepted by setCurrentData; it is null for ad or transparent style items, and a
     * null value stops reportLeaveProfile.
     */
    var currentVideoInfo: DrareVanContentEntity? = null

    /**
     * Emits only when the publisher id differs from the last emitted one, so observers do not
     * rerun for the same publisher.
     */
    val detailFeedMediaData = MutableLiveData<UserProfileMediaData>()
    val onBackAction = MutableLiveData<Boolean>()

    /**
     * Each pair is (tab title, fragment class name); when both lists exist, the short-video tab
     * comes first.
     */
    val tabModels = MediatorLiveData<List<Pair<String, String>>>()
    var shortVideoResult: UnifiedVideoListResult? = null
    var smallVideoResult: UnifiedVideoListResult? = null
    val followStatus = MutableLiveData<FollowResponseParam>()
    var isFollowToast = false
    /**
     * Falls back to "2001" whenever the source page info is missing or carries no page id.
     */
    var sPageId: String = "2001"
    var sourcePageInfo: SourcePageInfo? = null
    var isFromLocal = false
    var channel: Channel? = null
    var isInnerMix = false
    /**
     * Starts false until setCurrentData accepts a video with publisher info.
     */
    var canOpenUserProfile = MutableLiveData<Boolean>(false)
    var enableOpenUserProfile = true
    /**
     * Start time used for the elapsed time in reportRefreshResult; it is reset before each list
     * request.
     */
    var startRequestTime = 0L
    var statistics: RefreshStat = RefreshStat()
    /**
     * Incremented after each refresh report, so the first report carries "0".
     */
    var refreshCount = 0

    /**
     * Intent shapes are tried in order: explicit publisher_id extras, then a serialized videoInfo
     * whose publisher info supplies id and source, then a URI string whose query parameters give
     * them and also build a source page info with from_id. Saved state is read only when the
     * intent is null. Returns false without writing any field when the id or source comes out
     * empty, for example a URI without a mediaSource parameter.
     */
    fun parseIntent(intent: Intent?, savedInstanceState: Bundle?): Boolean {
        var publisherId = ""
        var mediaSource = ""
        var videoInfo: DrareVanContentEntity? = null
        var sourcePageInfo: SourcePageInfo? = null
        if (intent != null) {
            if (intent.hasExtra("publisher_id")) {
                publisherId = intent.getStringExtra("publisher_id") ?: ""
                mediaSource = intent.getStringExtra("mediaSource") ?: ""
            } else if (intent.hasExtra("videoInfo")) {
                videoInfo =
                    intent.getSerializableExtra("videoInfo") as DrareVanContentEntity
                videoInfo?.apply {
                    handleFeedsContentEntity(this)
                }
                videoInfo.getPublisherInfo2()?.let {
                    publisherId = it.id ?: ""
                    mediaSource = it.mediaSource ?: ""
                }
            } else {
                intent.getStringExtra("NTeRQWvye18AkPd6G")?.let {
                    val uri = Uri.parse(it)
                    publisherId = uri.getQueryParameter("publisher_id") ?: ""
                    mediaSource = uri.getQueryParameter("mediaSource") ?: ""
                    sourcePageInfo = SourcePageInfo(
                        "7002",
                        publisherId,
                        uri.getQueryParameter("from_id"),
                        ""
                    )
                }
            }
            // Only the URI path builds page info itself; the other paths read the extra, and a
            // value of another type gives null.
            if (sourcePageInfo == null) {
                sourcePageInfo = intent.getSerializableExtra("source_pageinfo") as? SourcePageInfo
            }
        } else if (savedInstanceState != null) {
            publisherId = savedInstanceState.getString("publisher_id", "")
            mediaSource = savedInstanceState.getString("mediaSource", "")
            sourcePageInfo =
                savedInstanceState.getSerializable("source_pageinfo") as? SourcePageInfo
            videoInfo =
                savedInstanceState.getSerializable("videoInfo") as? DrareVanContentEntity
        }

        if (publisherId.isEmpty() || mediaSource.isEmpty()) {
            return false
        }
        // Fields are written only after validation, so a failed parse leaves the previous
        // publisher state in place.
        this.rootVideoInfo = videoInfo
        this.currentVideoInfo = videoInfo
        this.mediaNo = publisherId
        this.mediaSource = mediaSource
        this.sourcePageInfo = sourcePageInfo
        this.sPageId = sourcePageInfo?.sPageID ?: "2001"
        return true
    }

    private fun handleFeedsContentEntity(entity: DrareVanContentEntity) {
        // The video id is recorded in the history only when the player strategy matches this
        // entity, together with whether it is content type 5.
        if (PlayerStrategyUtils.isStrategyMatched(PlayControlPanel.getInstance(), entity)) {
            UserProfileVideoHistory.putVideoId(
                entity,
                entity.castTo(UnifiedVideoArticleEntity::class.java).isContentType5()
            )
        }
    }

    /**
     * Requests the small-video list first, and starts the short-video request only after that
     * answer arrives. This means the result LiveData emits once, with both tabs present. For
     * "baozan" or "ks" sources the second request is skipped, so the result holds at most the
     * small-video tab. Each source is removed on its first value, so a later emission from the
     * repository cannot append duplicate tabs.
     */
    private fun queryVideoTab(): LiveData<List<Pair<String, String>>> {
        startRequestTime = System.currentTimeMillis()
        statistics.setPageInfo("7002")
        val result = MediatorLiveData<List<Pair<String, String>>>()
        var tabModels = ArrayList<Pair<String, String>>()
        val smallVideoParams = getQueryParams(1)
        val smallVideoLiveData = UserProfileRepo.queryMediaList(smallVideoParams.toMutableMap(), false)
        result.addSource(smallVideoLiveData) {
            result.removeSource(smallVideoLiveData)
            val smallVideoTabModel = parseTabCount(false, it)
            if (smallVideoTabModel != null) {
                tabModels.add(smallVideoTabModel)
            }

            // A missing response info counts as failure. Outcomes: "1" for a successful non-empty
            // list, "2" for a successful empty list, and "0" on failure, which also forwards the
            // ret code and msg.
            val isSuccess = if (it?.first != null) it?.first?.isSuccessful() == true else false
            var code: String? = null
            var msg: String? = null
            val refreshResult = if (isSuccess) {
                if (it?.second?.isEmpty() == true) {
                    "2"
                } else {
                    "1"
                }
            } else {
                code = it?.first?.ret?.toString()
                msg = it?.first?.msg
                "0"
            }
            reportRefreshResult(refreshResult, code, msg)

            if (mediaSource == "baozan" || mediaSource == "ks") {
                result.value = tabModels
            } else {
                startRequestTime = System.currentTimeMillis()
                statistics.setPageInfo("7001")
                val shortVideoParams = getQueryParams(0)
                val shortVideoLiveData = UserProfileRepo.queryMediaList(shortVideoParams.toMutableMap(), true)
                result.addSource(shortVideoLiveData) {
                    result.removeSource(shortVideoLiveData)
                    val shortVideoTabModel = parseTabCount(true, it)
                    if (shortVideoTabModel != null) {
                        // Inserting at index 0 puts the short-video tab before the small-video
                        // one, giving [short, small] when both lists are non-empty.
                        tabModels.add(0, shortVideoTabModel)
                    }
                    result.value = tabModels
                }
            }
        }
        return result
    }

    /**
     * Sends one refresh record with the current count, the milliseconds elapsed since
     * startRequestTime and the result code, then advances refreshCount.
     */
    @Suppress("SameParameterValue")
    private fun reportRefreshResult(
        refreshResult: String, errorCode: String? = null, errorMsg: String? = null
    ) {
        statistics.setRefreshInfo(
            refreshCount.toString(),
            System.currentTimeMillis() - startRequestTime,
            "autoRefresh",
            -1L,
            refreshResult,
            errorCode,
            errorMsg
        ).
        reportRefreshThree()
        refreshCount++
    }

    /**
     * Returns null when the list is null or empty, so a publisher with no videos of a kind gets no
     * tab. Otherwise it caches the list in shortVideoResult or smallVideoResult and returns the
     * title and fragment class name pair.
     */
    private fun parseTabCount(
        isShort: Boolean,
        tabsData: UnifiedVideoListResult?
    ): Pair<String, String>? {
        val context = getApplication<Application>()
        var tabModel: Pair<String, String>? = null
        if (tabsData != null && tabsData.result.orEmpty().isNotEmpty()) {
            if (isShort) {
                shortVideoResult = tabsData
                val title = context.getString(R.string.user_profile_screen_title)
                val shortVideoPage = UserProfileShortVideoFragment::class.java.name
                tabModel = Pair(title, shortVideoPage)
            } else {
                smallVideoResult = tabsData
                val title = context.getString(R.string.ppc_small_text)
                val shortVideoPage = UserProfileSmallVideoFragment::class.java.name
                tabModel = Pair(title, shortVideoPage)
            }
        }
        return tabModel
    }

    @Suppress("unused")
    fun follow(data: UserProfileMediaData, follow: Boolean) {
        val request = FollowRequestParam()
        request.mediaId = data.id
        request.locationNumber = 25
        request.mediaSource = data.source
        val pageInfo = SourcePageInfo(
            "7002",
            "",
            "",
            "",
        )
        val state = FollowStateParam(pageInfo)
        state.categoryCode = "10009"
        state.contentProvider = data.source
        state.category = rootVideoInfo?.getCategoryName()
        state.mediaID = data.id
        state.mediaName = data.name
        follow(request, state, follow, sPageId)
    }

    /**
     * Follows from a feed item as a toggle: it follows when the item has no relation with the
     * publisher and cancels otherwise. A "category" extra overrides the item's own category name.
     * Missing publisher ids and names become empty strings in the state.
     */
    fun follow(
        data: DrareVanContentEntity,
        spageId: String?,
        from: String?,
        extras: Map<String, String>?
    ) {
        val request = FollowRequestParam()
        request.fromDocid = data.articleId
        request.mediaId = data.getPublisherInfo2()?.id
        request.locationNumber = 92
        request.mediaSource = data.getSource3()
        val pageInfo = SourcePageInfo(
            spageId,
            "",
            from,
            ""
        )
        val cardData = data.getPublisherInfo2()
        val state = FollowStateParam(pageInfo).apply {
            categoryCode = "10001"
            contentProvider = data.getSource3()
            category = extras?.get("category") ?: data.getCategoryName()
            mediaID = cardData?.id ?: ""
            mediaName = cardData?.name ?: ""
            docID = data.articleId
            title = data.title
        }
        follow(
            request, state,
            !data.castTo(UnifiedVideoArticleEntity::class.java).hasRelation(),
            spageId ?: ""
        )
    }

    private fun follow(
        request: FollowRequestParam,
        stateParam: FollowStateParam,
        follow: Boolean,
        sPageId: String
    ) {
        // Set before every request; the service posts its response into followStatus, which screen
        // observers read.
        isFollowToast = true
        val followService = ServiceRouter.getService(IFollowService::class.java)
        val extra = mapOf("spageID" to sPageId)
        if (follow) {
            followService.follow(request, stateParam, extra, followStatus)
        } else {
            followService.followCancel(request, stateParam, extra, followStatus)
        }
    }

    fun setCurrentData(data: DrareVanContentEntity) {
        // Items without publisher info, long videos, or a disabled enableOpenUserProfile turn off
        // profile opening and leave currentVideoInfo unchanged.
        if (data.getPublisherInfo2() == null ||
            !enableOpenUserProfile || data is UnifiedLongVideoEntity
        ) {
            canOpenUserProfile.value = false
            return
        }
        currentVideoInfo = if (StyleTypeCheck.isAdOrTransparent(data.styleType)) null else data
        canOpenUserProfile.value = true
        // Comparing ids means two consecutive videos by the same publisher update currentVideoInfo
        // but emit detailFeedMediaData only once.
        val lastData = detailFeedMediaData.value
        val newData = UserProfileMediaData.map(data)
        if (lastData == null || lastData.id != newData.id) {
            detailFeedMediaData.value = newData
        }
    }

    /**
     * Sends a leave-profile log only when a root video id and a media source exist and a current
     * video is set. The log JSON carries the subtype, the root video id and the current article
     * id.
     */
    fun reportLeaveProfile() {
        if (TextUtils.isEmpty(UnifiedShortVideoLogReport.ROOT_VIDEO_ID) ||
            TextUtils.isEmpty(mediaSource)
        ) {
            return
        }
        val videoInfo = currentVideoInfo ?: return
        val arg = LogArg().apply {
            fromId = videoInfo.fromId
            source = mediaSource
            subType = LogSubType.LEAVE_PROFILE.subType
        }
        arg.issuedReason = videoInfo.getIssuedReason2()
        arg.abt = ServiceRouter.getService(ICookieService::class.java).getAbtVersion()
        // outReqId is copied only when non-empty, so an empty value is never sent.
        if (videoInfo.asVideoArticle()?.videoArticle?.outReqId?.isNotEmpty() == true) {
            arg.outReqId = videoInfo.asVideoArticle()?.videoArticle?.outReqId
        }
        arg.log = JSONObject(
            mapOf(
                LogReportKey.SUBTYPE.key to LogSubType.LEAVE_PROFILE.subType,
                LogReportKey.ROOTGID.key to UnifiedShortVideoLogReport.ROOT_VIDEO_ID,
                LogReportKey.FROM_DOC_ID.key to videoInfo.articleId
            )
        ).toString()
        VideoLogNet.logVideo(arg) {
            YoliLog.debug("UserProfileHomeViewModel", "reportLeaveProfile:$it")
        }
    }

    /**
     * On success, the info is published before the tab query starts. On failure, the tabs are
     * still queried so videos can show without header info. Each tab result is forwarded into
     * tabModels once, and its source is then removed.
     */
    fun reqMediaInfo() {
        if (mediaSource.isEmpty() || mediaNo.isEmpty()) {
            //没有UP主信息时直接给出空的标签列表
            tabModels.value = ArrayList()
            return
        }
        UserProfileRepo.queryMediaInfo(
            mediaNo, mediaSource,
            {
                dataLiveData.value = it
                val result = queryVideoTab()
                tabModels.apply {
                    addSource(result) {
                        this.removeSource(result)
                        this.value = it
                    }
                }
            },
            {
                val result = queryVideoTab()
                tabModels.apply {
                    addSource(result) {
                        this.removeSource(result)
                        this.value = it
                    }
                }
            }
        )
    }

    /**
     * Builds request parameters from the stored publisher; queryVideoTab passes type 1 for the
     * small-video list and 0 for the short-video list.
     */
    internal fun getQueryParams(type: Int): Map<String, String> {
        return FeedArgs(mediaNo, mediaSource, type).toMap()
    }

    @Suppress("unused")
    fun isSelectSmallVideoTab(): Boolean {
        return isSmallVideo()
    }

    /**
     * Uses the same content-type-5 check on the current video that handleFeedsContentEntity
     * records into the history.
     */
    fun isSmallVideo(): Boolean {
        return currentVideoInfo?.castTo(UnifiedVideoArticleEntity::class.java)
            .isContentType5()
    }

    private fun parse(it: Throwable): ResultInfo {
        return ResultInfo().apply {
            ret = when (it) {
                is ConnectException, is UnknownHostException -> 10001
                is SocketTimeoutException -> 504
                is SessionExpired -> 1403
                is IOException -> -10
                else -> 500
            }
            msg = it.toString()
        }
    }
}
