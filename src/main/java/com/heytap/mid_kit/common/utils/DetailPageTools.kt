/*
 * Builds the string query maps used to open a video detail page from a UnifiedVideoArticleEntity.
 * completeRefreshParamExt builds the full map, and both completeRefreshParam overloads delegate to
 * it with isTopVideo and allowPush false. completeVideoInfoParam builds a smaller subset on its
 * own. The full builder also reads global state: the autoplay setting, remote config, H264
 * support, OUID status and the previous launch source. It also consumes a pending push insert from
 * PushInsertHelper, so calling it changes that helper's state.
 */
package com.heytap.mid_kit.common.utils

import app.common3.ParamKeys
import app.launch.LaunchParamsUtil
import com.heytap.config.business.PubConfigManager
import com.heytap.mid_kit.common.bean.AutoPlaySetting
import com.heytap.mid_kit.common.player.PlayerConfig
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.component.constants.ComeFromType
import com.heytap.yoli.component.statistic_api.stat.AppUtilsVideo

/**
 * DetailPageTools
 * 详页跳转的工具类
 *
 */
object DetailPageTools {
    private const val DETAIL_STYLE_0 = "0"
    private const val DETAIL_STYLE_1 = "1"
    private const val DETAIL_STYLE_2 = "2"
    private const val DETAIL_STYLE_3 = "3"
    private const val ENTER_ID_3 = "3"

    /**
     * 参数补全
     *
     * @param info           文章信息
     * @param type           from-从哪里进入的类型
     * @param recType        用来区分推荐页里的双流和单流
     * @param isRefresh      推荐页是否下滑刷新过
     */
    fun completeRefreshParam(
        info: UnifiedVideoArticleEntity, type: ComeFromType?, recType: String, isRefresh: Boolean = false,
    ): Map<String, String> {
        // With isTopVideo and allowPush false, detailStyle can never become "3", and reqTopVideo
        // is "false" whenever isRefresh is true.
        return completeRefreshParamExt(info, type, recType, isRefresh, false, false)
    }

    /**
     * 参数补全, 外加是否是强制推送
     *
     * @param info           文章信息
     * @param type           from-从哪里进入的类型
     * @param recType        用来区分推荐页里的双流和单流
     * @param isRefresh      推荐页是否下滑刷新过
     * @param isTopVideo     是否是置顶视频
     * @param allowPush      推送进入时是否附带push参数
     */
    @JvmOverloads
    fun completeRefreshParamExt(
        info: UnifiedVideoArticleEntity, type: ComeFromType?,
        recType: String, isRefresh: Boolean = false, isTopVideo: Boolean = false,
        allowPush: Boolean = false,
    ): Map<String, String> {
        // mutableMapOf keeps insertion order, and a later write to the same key overwrites the
        // earlier value, as the push-insert block does with docid.
        val mSchemeParams = mutableMapOf<String, String>()
        mSchemeParams["source"] = info.source ?: ""
        mSchemeParams["docid"] = info.articleId
        mSchemeParams["statisticsid"] = info.videoArticle.statisticsid ?: ""
        mSchemeParams["videoName"] = info.getTitle() ?: ""
        mSchemeParams["videoSource"] = info.source ?: ""
        mSchemeParams["fromId"] = info.fromId
        mSchemeParams["refreshTimes"] = "1"
        if (info.isPushVideoInfo) {
            mSchemeParams["openFrom"] = ComeFromType.COME_FROM_TYPE_PUSH.desc
        }
        mSchemeParams["enterId"] = ENTER_ID_3
        mSchemeParams["phoneBrand"] = ParamKeys.BRAND
        var mediaNo = info.publisherInfo.id
        // An empty publisher id falls back to authorId, and then to an empty string if authorId is
        // null.
        if (mediaNo.isEmpty()) {
            mediaNo = info.authorId ?: ""
        }
        mSchemeParams["mediaNo"] = mediaNo
        mSchemeParams["historyFlag"] =
            if (type === ComeFromType.COME_FROM_TYPE_HISTORY) "1" else "0"
        mSchemeParams["f"] = "pb"
        if (recType.isNotEmpty()) {
            mSchemeParams["recType"] = recType
        }
        mSchemeParams["autoplay"] = if (AutoPlaySetting.instance.canPlay("type")) "1" else "0"
        // The first matching branch wins. For example, isRefresh true with a push type and
        // allowPush true gives "2" and adds no "push" key, because the push branch runs only when
        // the two earlier branches fail.
        val detailStyle = when {
            isRefresh -> DETAIL_STYLE_2
            PubConfigManager.isDetailVideoListBigPic -> DETAIL_STYLE_1
            // type is compared by identity, so a null type falls through to "0".
            type === ComeFromType.COME_FROM_TYPE_PUSH && allowPush -> {
                mSchemeParams["push"] = ComeFromType.COME_FROM_TYPE_PUSH.desc
                DETAIL_STYLE_3
            }
            else -> DETAIL_STYLE_0
        }
        mSchemeParams["detailStyle"] = detailStyle
        mSchemeParams["category"] = info.categoryListStr ?: ""
        mSchemeParams["ouIdStatus"] = if (AppUtilsVideo.getOuidStatus()) "1" else "0"
        mSchemeParams["transparent"] = ""
        mSchemeParams["visitFrom"] = LaunchParamsUtil.getPreviousFrom()
        // reqTopVideo is added only on refresh; otherwise the key is absent and isTopVideo is
        // ignored.
        if (isRefresh) {
            mSchemeParams["reqTopVideo"] = if (isTopVideo) "true" else "false"
        }

        //添加H264标记
        if (PlayerConfig.isH264()) {
            mSchemeParams["ocodectype"] = "h264"
        }

        // 详页预加载，与PushInsertHelper配合使用
        if (PushInsertHelper.hasPushInsert("key_all_channel_push")) {
            val docId: String = PushInsertHelper.getPushVideoId("key_all_channel_push") ?: ""
            val docSource: String = PushInsertHelper.getPushVideoSource("key_all_channel_push") ?: ""
            if (!PushInsertHelper.isDetailRequested("key_all_channel_push")) {
                mSchemeParams["docid"] = docId
                mSchemeParams["docSource"] = docSource

                //使用推送视频的docid和docSource，并标记详页已请求
                PushInsertHelper.detailRequest("key_all_channel_push")
            }

            // 记录推送视频的docId和docSource
            mSchemeParams["pushDocId"] = docId
            mSchemeParams["pushDocSource"] = docSource
        }
        return mSchemeParams
    }

    /**
     * 详页参数补齐
     *
     * @param info           文章信息
     * @param type           from-从哪里进入的类型
     */
    fun completeVideoInfoParam(
        info: UnifiedVideoArticleEntity, type: ComeFromType,
    ): Map<String, String> {
        // Unlike the full builder, this map has no defined key order, leaves out keys such as
        // mediaNo, detailStyle and autoplay, and never touches PushInsertHelper.
        val mSchemeParams: MutableMap<String, String> = HashMap()
        mSchemeParams["source"] = info.source ?: ""
        mSchemeParams["fromId"] = info.fromId
        mSchemeParams["refreshTimes"] = "1"
        if (info.isPushVideoInfo) {
            mSchemeParams["openFrom"] = ComeFromType.COME_FROM_TYPE_PUSH.desc
        }
        val articleId: String = info.articleId
        mSchemeParams["docid"] = articleId
        mSchemeParams["statisticsid"] = info.videoArticle.statisticsid ?: ""
        mSchemeParams["videoName"] = info.getTitle() ?: ""
        mSchemeParams["enterId"] = ENTER_ID_3
        mSchemeParams["historyFlag"] =
            if (type === ComeFromType.COME_FROM_TYPE_HISTORY) "1" else "0"
        mSchemeParams["f"] = "pb"
        return mSchemeParams
    }

    /**
     * For a call with exactly three arguments, Kotlin picks this overload over the one with a
     * defaulted parameter. It passes isRefresh as false.
     */
    fun completeRefreshParam(
        info: UnifiedVideoArticleEntity, type: ComeFromType?, recType: String,
    ): Map<String, String> {
        return completeRefreshParam(info, type, recType, false)
    }
}
