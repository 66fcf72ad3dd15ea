/*
 * Holds the request field names for the feed-list call and declares that call against
 * video/getList, which is marked deprecated in favour of GetListV2Service. Callers build a string
 * map keyed by the companion's constants and send it as query parameters, optionally with a JSON
 * body. The result is the FeedsList protobuf inside BaseResult. The one-argument overload forwards
 * to the two-argument one with a null body, so both hit the same endpoint.
 */
package com.heytap.mid_kit.common.network.webservices

import com.heytap.mid_kit.common.network.pb.PbFeedList
import com.heytap.struct.webservice.opb.BaseResult
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface GetListService {

    /**
     * Each value is the exact field name sent on the wire. Changing a value changes what the
     * server receives from every caller that uses that constant; only the string values reach the
     * server.
     */
    companion object {
        const val KEY_T = "__t"
        const val KEY_DOC_ID = "docid"
        const val KEY_REC_TYPE = "recType"
        const val KEY_FIRST_REFRESH_TIME = "firstRefreshTime"
        const val KEY_OUID_STATUS = "ouIdStatus"
        const val KEY_CHANNEL = "channel"
        const val KEY_SID = "sid"
        const val KEY_DOC_SOURCE = "docSource"
        const val KEY_TYPE = "type"
        const val KEY_ID = "id"
        const val KEY_PAGE_ID = "pageID"
        const val KEY_AD_LOCATION = "adLocation"
        const val KEY_AD_SDK_TRANS = "adSdkTrans"
        const val KEY_COUNT = "count"
        const val KEY_STATISTICS_ID = "statisticsid"
        const val KEY_TOP_TIME = "toptime"
        const val KEY_BOTTOM_TIME = "bottomtime"
        const val KEY_REFRESH = "refresh"
        /**
         * The constant name and the wire name differ here: KEY_LAST_T sends "timeline", and
         * KEY_LAST_TRANSPARENT below sends "transparent".
         */
        const val KEY_LAST_T = "timeline"
        const val KEY_FROM_ID = "fromId"
        const val KEY_LAST_TRANSPARENT = "transparent"
        const val KEY_POOL_CODE = "poolCode"
        const val KEY_POOL_CONTENT_TYPE = "poolContentType"
        const val KEY_INSERT_VID = "insertVid"
        const val KEY_CLEAR_DYNAMIC = "clearDynamic"
        const val KEY_IS_PULL_DOWN = "isPullDown"
        const val KEY_PRE_AD_NUMBER = "preAdNumber"
        const val KEY_SHOW_INTEREST = "showInterest"
        const val KEY_USE_AD_SDK = "useAdSdk"
        const val KEY_SUB_REFRESH_TIMES = "subRefreshTimes"
        const val KEY_REFRESH_TIMES = "refreshTimes"
        const val KEY_CHANNEL_CONFIG_ID = "channelConfigId"
        /**
         * These three constants send fields named unionSdkAdPosId, unionSdkAdToken and
         * unionPosIdAndToken, not their Kotlin names.
         */
        const val KEY_MOB_POS_ID = "unionSdkAdPosId"
        const val KEY_MOB_POS_TOKEN = "unionSdkAdToken"
        const val KEY_MOB_RAW_AD_PARAMS = "unionPosIdAndToken"
        const val KEY_VID = "vid"
        const val KEY_OFFSET = "offset"
        const val KEY_HIGHLIGHT = "highLight"
        const val KEY_NEED_PUSH_VIDEO = "needPushVideo"
        const val KEY_CODE_TYPE = "ocodectype"
        const val KEY_SUPPORTED_LIVE = "supportedLive"
        const val KEY_DENSITY = "density"
        const val KEY_PHONE_BRAND = "phoneBrand"
        const val KEY_ROOT_GID = "rootGid"
        const val KEY_SHOW_FOLLOW_CARD = "showFollowCard"
        const val KEY_VISIT_FROM = "visitFrom"
        const val KEY_ORIGINAL_CHANNEL = "originalChannel"
        const val KEY_PANGLE_SUPPORT = "pangleSupport"
        const val KEY_IMMERSION_TRAILER_SCENE = "immersionTrailerScene"
        const val KEY_TRAILER_OPERATION_CODE = "trailerOperationCode"
        /**
         * Unlike the keys around them, these two constants hold field values, "1" and "2", rather
         * than field names.
         */
        const val VALUE_IMMERSION_TRAILER_SCENE_DETAIL = "1"
        const val VALUE_IMMERSION_TRAILER_SCENE_HISTORY = "2"
        const val KEY_TRAILER_OPERATION_CODE_OTHER = "otherTrailerOperationCodes"
        const val KEY_DOUYIN_CIRCULATION_DATA = "circulationData"
        const val KEY_DOUYIN_USER_ID = "douyinUserId"
        const val KEY_IF_REQUEST_PANGLE = "ifRequestPangle"
        const val KEY_ABTEST_SID = "abTestSid"
        const val KEY_LV_CHANNEL_NAME = "lvChannelName"
        const val KEY_CHANNEL_SOURCE = "channelSource"
        const val KEY_First_Element_Support_Style_Types = "firstElementSupportStyleTypes"
        const val KEY_ENTER_ID = "enterId"
        const val KEY_PUSH_DOC_ID = "pushDocId"
        const val KEY_PUSH_DOC_SOURCE = "pushDocSource"
    }

    /**
     * The suggested replacement returns VideoPageListV3 rather than FeedsList. Callers who migrate
     * must change how they read the result, not just which call they make.
     */
    @Deprecated(
        message = "从6.7版本开始切换到新的列表接口 video/v2/getList",
        replaceWith = ReplaceWith("GetListV2Service.getFeedsList(requestMap)")
    )
    @Headers("Content-Type:application/json")
    @POST("video/getList")
    fun getFeedsList(
        @QueryMap param: Map<String, String>
    ): Single<BaseResult<PbFeedList.FeedsList>> = getFeedsList(param, null)

    @Deprecated(
        message = "从6.7版本开始切换到新的列表接口 video/v2/getList",
        replaceWith = ReplaceWith("GetListV2Service.getFeedsList(requestMap, requestBody)")
    )
    /**
     * requestBody is nullable so that the one-argument overload can forward here with null.
     */
    @Headers("Content-Type:application/json")
    @POST("video/getList")
    fun getFeedsList(
        @QueryMap requestMap: Map<String, String>,
        @Body requestBody: RequestBody?
    ): Single<BaseResult<PbFeedList.FeedsList>>

}
