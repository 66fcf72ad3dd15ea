/*
 * Implements the message web service over Retrofit: construction registers an HTTP config under
 * the "message" scope and builds an IGetMsgService from it, and each operation then turns its
 * parameter object into a JSON body, sends it with the parameter's feedssession, and reports back
 * only by posting a Result to the caller's MutableLiveData. A response whose ret is 0 becomes a
 * success Result; any other ret becomes a ResultError carrying ret and errorMsg; a thrown error
 * becomes a ResultError holding the throwable. Requests are subscribed on
 * AppExecutors.NETWORK_IO(), so the posts come from that thread and reach observers through
 * postValue.
 */
package com.heytap.mid_kit.common.message.sdk.retrofit_adapter

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import app.log4.YoliLog
import com.heytap.login.yoli.NetLogInterceptor
import com.heytap.mid_kit.common.message.sdk.DelMsgParam
import com.heytap.mid_kit.common.message.sdk.GetRedDotInfoParam
import com.heytap.mid_kit.common.message.sdk.IMsgWebService
import com.heytap.mid_kit.common.message.sdk.ResultError
import com.heytap.mid_kit.common.message.sdk.bean.GetMessageParam
import com.heytap.mid_kit.common.message.sdk.bean.MessageFeedResult
import com.heytap.mid_kit.common.message.sdk.bean.MsgDotInfo
import com.heytap.mid_kit.common.message.sdk.bean.Result
import com.heytap.mid_kit.common.message.sdk.bean.ServerCommonResult
import com.heytap.mid_kit.common.message.sdk.bean.User
import com.heytap.mid_kit.common.message.sdk.filterLatestMsgUser
import com.heytap.mid_kit.common.message.sdk.sortByDescend
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.unifiedcomment.webservice.UnifiedHttpConfig
import com.heytap.unifiedcomment.webservice.UnifiedScopedHttpRequestFactory
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import webservice.ReflectiveRetrofitRequest

/**
 * env picks both the HTTP config environment and the domain, isTest is passed only to the domain
 * lookup, and interceptors are optional extras for every request this instance makes.
 */
class MsgWebService4Retrofit constructor(
    env: Int,
    interceptors: List<Interceptor>? = null,
    isTest: Boolean = false
) : IMsgWebService {
    companion object {
        /**
         * Cap on how many users getLatestMsgUser asks filterLatestMsgUser for.
         */
        const val USER_SIZE = 3
        const val TAG = "MsgViewModel4Retrofit"
    }

    /**
     * Assigned once in init and shared by all four operations.
     */
    private val msgService: IGetMsgService

    init {
        val builder = UnifiedHttpConfig.Builder()
            .setUnifiedDataConverterFactory(GsonConverterFactory::class.java)
            .setRetrofitCallAdapterClass(RxJava2CallAdapterFactory::class.java)
            .setRequestImplClassType(ReflectiveRetrofitRequest::class.java)
            .setENV(env)
        // Caller interceptors are added in list order, ahead of the logging interceptor; a null
        // list adds nothing.
        interceptors?.forEach { interceptor ->
            builder.addInterceptors(interceptor)
        }
        builder.addInterceptors(NetLogInterceptor(true))
        // The config must be put under "message" before createHttpRequest("message") runs, because
        // the request factory is looked up by that same scope name; every new instance puts it
        // again under the same key.
        UnifiedScopedHttpRequestFactory.putHttpConfig("message", builder.build())
        msgService = UnifiedScopedHttpRequestFactory.createHttpRequest("message")
            .domain(MessageURL::class.java, env, isTest)
            .get(IGetMsgService::class.java)
    }

    /**
     * The Disposable returned by subscribe is discarded, so a started request cannot be cancelled
     * through this class and its result is posted whenever it arrives.
     */
    @SuppressLint("CheckResult")
    override fun getMsgFeeds(
        param: GetMessageParam,
        liveData: MutableLiveData<Result<ServerCommonResult<MessageFeedResult>>>
    ) {
        val feedsJson = JSONObject().apply {
            put("userId", param.userId)
            put("currPage", param.currPage)
            put("pageSize", param.pageSize)
            put("lastReadTime", param.lastReadTime)
            put("lastId", param.lastId)
            // update is 1 here and 0 in getLatestMsgUser; apart from that flag, getLatestMsgUser
            // also leaves out messageType.
            put("update", 1)
            put("businessType", param.businessType)
            put("versionTypes", param.versionTypes)
            put("messageType", param.messageType)
        }

        val requestBody = RequestBody.create(MediaType.parse("application/json"), feedsJson.toString())
        // map is used only for its side effects: it posts to liveData and returns Unit, which the
        // empty success handler ignores.
        msgService.getFeeds(requestBody, param.feedssession).map { result ->
            if (result.ret == 0) {
                // When data is null, sorting is skipped but the response is still posted as a
                // success.
                result.data?.apply {
                    sortByDescend()
                }
                // ext carries the requested page, so an observer that gets the response for
                // currPage 2 can tell it apart from page 1 even if they arrive out of order.
                liveData.postValue(Result(result, ext = param.currPage))
            } else {
                liveData.postValue(Result(error = ResultError(result.ret, result.errorMsg)))
            }
        }.doOnError { error ->
            YoliLog.error(TAG, "getMsgFeeds error: ${error.message}")
            // doOnError only observes, so the error still reaches the subscribe error handler, and
            // this failure posts two error results to liveData, both carrying the message and the
            // exception.
            liveData.postValue(Result(error = ResultError(errorMsg = error.message, throwable = error)))
        }
            .subscribeOn(AppExecutors.NETWORK_IO())
            .subscribe({}, { error ->
                liveData.postValue(Result(error = ResultError(errorMsg = error.message, throwable = error)))
            })
    }

    @Throws(JSONException::class)
    override fun getLatestMsgUser(
        param: GetMessageParam,
        liveData: MutableLiveData<Result<List<User>>>
    ) {
        val feedsJson = JSONObject().apply {
            put("userId", param.userId)
            put("currPage", param.currPage)
            put("pageSize", param.pageSize)
            put("lastReadTime", param.lastReadTime)
            put("lastId", param.lastId)
            put("update", 0)
            put("businessType", param.businessType)
            put("versionTypes", param.versionTypes)
        }

        val requestBody = RequestBody.create(MediaType.parse("application/json"), feedsJson.toString())
        // Same endpoint and session as getMsgFeeds, but the caller receives only the filtered user
        // list, not the whole ServerCommonResult.
        msgService.getFeeds(requestBody, param.feedssession).map { result ->
            if (result.ret == 0) {
                result.data?.apply {
                    sortByDescend()
                }
                // Data is sorted first so the filter sees the newest messages first; if data is
                // null, users is null and Result(null) is posted as the success value.
                val users = result.data?.filterLatestMsgUser(USER_SIZE)
                liveData.postValue(Result(users))
            } else {
                liveData.postValue(Result(error = ResultError(result.ret, result.errorMsg)))
            }
        }.subscribeOn(AppExecutors.NETWORK_IO())
            .subscribe({}, { error ->
                YoliLog.error(TAG, "getLatestMsgUser error: ${error.message}")
                // This chain has no doOnError, so a failure is logged and posted here once.
                liveData.postValue(Result(error = ResultError(errorMsg = error.message, throwable = error)))
            })
    }

    @SuppressLint("CheckResult")
    override fun getDotInfo(
        param: GetRedDotInfoParam,
        liveData: MutableLiveData<Result<ServerCommonResult<MsgDotInfo>>>
    ) {
        val feedsJson = JSONObject().apply {
            put("userId", param.userId)
            put("businessType", param.businessType)
            put("messageType", param.messageType)
            put("needAggregate", param.needAggregate)
            put("batch", param.batch)
            put("messageTypes", param.messageTypes)
            put("versionTypes", param.versionTypes)
        }
        val requestBody = RequestBody.create(MediaType.parse("application/json"), feedsJson.toString())
        // The red-dot response is posted unchanged, with no sorting or filtering.
        msgService.getRedDotInfo(requestBody, param.feedssession).map { result ->
            if (result.ret == 0) {
                liveData.postValue(Result(result))
            } else {
                liveData.postValue(Result(error = ResultError(result.ret, result.errorMsg)))
            }
        }.doOnError { error ->
            YoliLog.error(TAG, "getDotInfo error: ${error.message}")
            // Same as in getMsgFeeds: the error passes on to the subscribe handler, which posts a
            // second error result carrying the same message.
            liveData.postValue(Result(error = ResultError(errorMsg = error.message, throwable = error)))
        }.subscribeOn(AppExecutors.NETWORK_IO())
            .subscribe({}, { error ->
                liveData.postValue(Result(error = ResultError(errorMsg = error.message, throwable = error)))
            })
    }

    @SuppressLint("CheckResult")
    @Throws(JSONException::class)
    override fun delMsg(
        param: DelMsgParam,
        liveData: MutableLiveData<Result<ServerCommonResult<String>>>
    ) {
        // Only the user, business type and target messageIds go in the body; the session travels
        // separately as the second service argument.
        val feedsJson = JSONObject().apply {
            put("userId", param.userId)
            put("businessType", param.businessType)
            put("messageIds", param.messageIds)
        }

        val requestBody = RequestBody.create(MediaType.parse("application/json"), feedsJson.toString())
        msgService.delMsg(requestBody, param.feedssession).map { result ->
            if (result.ret == 0) {
                // On success the whole ServerCommonResult<String> is posted, so the observer reads
                // any returned string from its data.
                liveData.postValue(Result(result))
            } else {
                liveData.postValue(Result(error = ResultError(result.ret, result.errorMsg)))
            }
        }.doOnError { error ->
            YoliLog.error(TAG, "delMsg error: ${error.message}")
            // The error goes on after this to the subscribe error handler, which posts a second
            // error result with the same errorMsg.
            liveData.postValue(Result(error = ResultError(errorMsg = error.message, throwable = error)))
        }
            .subscribeOn(AppExecutors.NETWORK_IO())
            .subscribe({}, { error ->
                liveData.postValue(Result(error = ResultError(errorMsg = error.message, throwable = error)))
            })
    }
}
