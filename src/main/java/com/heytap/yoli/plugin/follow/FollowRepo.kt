/*
 * Sends follow and unfollow requests and reads the paged list of followed publishers through a
 * lazily created FollowService. follow and followCancel wrap one FollowRequestParam in a list.
 * createFollowParams serialises that list to JSON with value "1" or "-1", and the result is sent
 * as the request body. The returned Single maps the BaseResult pair into a FollowResponseParam
 * holding the success flag, the server msg, the requested follow state and a localised toast
 * chosen by the ret code. followList passes the start offset as a query parameter and maps the
 * reply through transformPublisher.
 */
package com.heytap.yoli.plugin.follow

import app.AppContextHolder
import app.service.ServiceRouter
import com.heytap.common.json.JsonUnified
import com.heytap.config.business.FollowConfigManager
import com.heytap.login.yoli.YoliEnvironment
import com.heytap.mid_kit.common.network.pb.PbPageQueryResult
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.yoli.commoninterface.follow.model.FollowRequestParam
import com.heytap.yoli.commoninterface.follow.model.FollowResponseParam
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.plugin.follow.model.FollowModel
import io.reactivex.Single
import okhttp3.MediaType
import okhttp3.RequestBody

class FollowRepo {
    // Server result codes for rejected follow requests
    private val followSelfCode = 2011
    /**
     * Both mappers compare the publisher-exception and over-limit codes against it.first.ret, but
     * only followAll checks followSelfCode.
     */
    private val publisherExceptionCode = 2012
    private val followUserOverLimitCode = 2013
    /**
     * These strings become the JSON "value" field, and createFollowParams compares against follow
     * to decide whether to add autoDynamic.
     */
    private val follow = "1"
    private val unfollow = "-1"

    /**
     * The service is obtained from YoliEnvironment on first use, so no request is built until a
     * public method runs.
     */
    private val followService: FollowService by lazy {
        YoliEnvironment.getInstance().service(FollowService::class.java)
    }

    /**
     * With one param and "1", the JSON has mediaInfos as a one-element array, value "1" and a
     * boolean autoDynamic taken from FollowConfigManager; with "-1", the autoDynamic key is left
     * out.
     */
    private fun createFollowParams(followRequestParamList: List<FollowRequestParam>, followStatusValue: String): String {
        val params = HashMap<String, Any?>()
        params["mediaInfos"] = followRequestParamList
        params["value"] = followStatusValue
        if (followStatusValue == follow)
            params["autoDynamic"] = FollowConfigManager.isFollowEntryAvailable()
        return JsonUnified.toJson(params)
    }

    /**
     * One FollowResponseParam is created per call and mutated inside map, so every subscription to
     * the returned Single fills in and emits that same instance.
     */
    private fun followAll(followRequestParamList: List<FollowRequestParam>): Single<FollowResponseParam> {
        val params = createFollowParams(followRequestParamList, follow)
        val requestBody = RequestBody.create(MediaType.parse("application/json"), params)
        val followResponseParam = FollowResponseParam()
        followResponseParam.requestParamList = followRequestParamList
        return followService.follow(requestBody).map {
            // A null payload counts as failure, so ret 0 with no body falls through to the failure
            // toast.
            val isSuccess = it.second?.getResult() ?: false
            followResponseParam.also { followResponseParam ->
                followResponseParam.success = isSuccess
                followResponseParam.errorMessage = it.first.msg
                // followStatus records the requested action, not the outcome; it is true here even
                // when success is false.
                followResponseParam.followStatus = true
                // The first matching branch wins: ret 0 with result true gives the follow toast,
                // ret 0 with result false gives the failure toast, and 2013 gives the over-limit
                // toast.
                followResponseParam.message = when {
                    it.first.ret == 0 && isSuccess -> {
                        AppContextHolder.getInstance().appContext.resources.getString(R.string.toast_follow)
                    }
                    it.first.ret == followSelfCode -> {
                        AppContextHolder.getInstance().appContext.resources.getString(R.string.toast_follow_self)
                    }
                    it.first.ret == publisherExceptionCode -> {
                        AppContextHolder.getInstance().appContext.resources.getString(R.string.toast_follow_publisher_exception)
                    }
                    it.first.ret == followUserOverLimitCode -> {
                        AppContextHolder.getInstance().appContext.resources.getString(R.string.toast_follow_over_limit)
                    }
                    else -> {
                        AppContextHolder.getInstance().appContext.resources.getString(R.string.toast_follow_option_failure)
                    }
                }
            }
        }
    }

    /**
     * Unfollow works like followAll but uses "-1" with no autoDynamic key and sets followStatus
     * false; with no followSelfCode branch, ret 2011 shows the unfollow failure toast.
     */
    private fun followCancelAll(followRequestParamList: List<FollowRequestParam>): Single<FollowResponseParam> {
        val params = createFollowParams(followRequestParamList, unfollow)
        val requestBody = RequestBody.create(MediaType.parse("application/json"), params)
        val followResponseParam = FollowResponseParam()
        followResponseParam.requestParamList = followRequestParamList
        return followService.cancelFollow(requestBody).map {
            val isSuccess = it.second?.getResult() ?: false
            followResponseParam.also { param ->
                param.success = isSuccess
                param.errorMessage = it.first.msg
                param.followStatus = false
                param.message = when {
                    it.first.ret == 0 && isSuccess -> {
                        AppContextHolder.getInstance().appContext.resources.getString(R.string.toast_unfollow)
                    }
                    it.first.ret == publisherExceptionCode -> {
                        AppContextHolder.getInstance().appContext.resources.getString(R.string.toast_follow_publisher_exception)
                    }
                    it.first.ret == followUserOverLimitCode -> {
                        AppContextHolder.getInstance().appContext.resources.getString(R.string.toast_follow_over_limit)
                    }
                    else -> {
                        AppContextHolder.getInstance().appContext.resources.getString(R.string.toast_unfollow_option_failure)
                    }
                }
            }
        }
    }

    private fun getToken(): String {
        val builder = StringBuilder("token=")
        if (ServiceRouter.getService(IUniformLoginService::class.java).isRegistered)
            builder.append(ServiceRouter.getService(IUniformLoginService::class.java).cachedUserInfo?.token2)
        return builder.toString()
    }

    /**
     * Only ret 0 is handed to FollowOperator.parseFollowList; any other ret returns an empty
     * FollowModel marked unsuccessful rather than an error.
     */
    private fun transformPublisher(it: BaseResult<PbPageQueryResult.PageQueryResult>) = when (it.first.ret) {
        0 -> FollowOperator.parseFollowList(it.second)
        else -> FollowModel().also { followModel -> followModel.success = false }
    }

    /**
     * start is sent as its decimal string, so 0 becomes start=0 in the query.
     */
    fun followList(start: Long): Single<FollowModel> {
        val params = HashMap<String, String>()
        params["start"] = start.toString()
        return followService.followList(params).map(::transformPublisher)
    }

    /**
     * Wrapping the single param in a list matches the mediaInfos array that createFollowParams
     * serialises.
     */
    fun follow(requestParam: FollowRequestParam): Single<FollowResponseParam> {
        val followRequestParamList = arrayListOf(requestParam)
        return followAll(followRequestParamList)
    }

    fun followCancel(requestParam: FollowRequestParam): Single<FollowResponseParam> {
        val followRequestParamList = arrayListOf(requestParam)
        return followCancelAll(followRequestParamList)
    }
}
