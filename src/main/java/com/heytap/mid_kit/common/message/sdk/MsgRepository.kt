/*
 * Routes message requests to one of two injected services. The plain methods go to the typed
 * IMsgWebService, and the methods ending in Json go to IMsgJsonWebService, which yields String
 * payloads. Each call passes the caller's LiveData through unchanged, so results arrive there and
 * not as a return value. Only code in the same module can construct this class.
 */
package com.heytap.mid_kit.common.message.sdk

import androidx.lifecycle.MutableLiveData
import com.heytap.mid_kit.common.message.sdk.bean.GetMessageParam
import com.heytap.mid_kit.common.message.sdk.bean.MessageFeedResult
import com.heytap.mid_kit.common.message.sdk.bean.MsgDotInfo
import com.heytap.mid_kit.common.message.sdk.bean.Result
import com.heytap.mid_kit.common.message.sdk.bean.ServerCommonResult
import org.json.JSONException

/**
 * 作为数据出入口，数据来源于各个业务模块的 web service
 */
class MsgRepository internal constructor(
    private val webService: IMsgWebService?,
    private val jsonWebService: IMsgJsonWebService?,
) {

    fun getMsgFeeds(
        param: GetMessageParam,
        liveData: MutableLiveData<Result<ServerCommonResult<MessageFeedResult>>>,
    ) {
        // If the service is null, the call does nothing: the LiveData is never touched and
        // observers receive no value.
        webService?.getMsgFeeds(param, liveData)
    }

    fun getMsgFeedsJson(
        param: GetMessageParam,
        liveData: MutableLiveData<Result<ServerCommonResult<String>>>,
    ) {
        jsonWebService?.getMsgFeeds(param, liveData)
    }

    fun getDotInfo(
        param: GetRedDotInfoParam,
        liveData: MutableLiveData<Result<ServerCommonResult<MsgDotInfo>>>,
    ) {
        webService?.getDotInfo(param, liveData)
    }

    fun getDotInfoJson(
        param: GetRedDotInfoParam,
        liveData: MutableLiveData<Result<ServerCommonResult<String>>>,
    ) {
        jsonWebService?.getDotInfo(param, liveData)
    }

    /**
     * JSONException is declared because IMsgWebService.delMsg declares it. delMsgJson declares
     * nothing.
     */
    @Throws(JSONException::class)
    fun delMsg(param: DelMsgParam, liveData: MutableLiveData<Result<ServerCommonResult<String>>>) {
        webService?.delMsg(param, liveData)
    }

    fun delMsgJson(param: DelMsgParam, liveData: MutableLiveData<Result<ServerCommonResult<String>>>) {
        // The JSON interface names this operation deleteMsg, while the typed interface calls it
        // delMsg.
        jsonWebService?.deleteMsg(param, liveData)
    }
}
