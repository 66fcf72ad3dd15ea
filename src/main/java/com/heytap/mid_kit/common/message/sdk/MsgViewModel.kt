/*
 * Forwards each message request (feed pages, red-dot info, deletion and their raw-JSON variants)
 * unchanged to one repository built from the config's two web services, and results arrive through
 * the caller's LiveData. A process-wide instance is created lazily from sConfig, so sConfig must
 * be set before instance is first read.
 */
package com.heytap.mid_kit.common.message.sdk

import androidx.lifecycle.MutableLiveData
import app.log4.YoliLog
import com.heytap.mid_kit.common.message.sdk.bean.GetMessageParam
import com.heytap.mid_kit.common.message.sdk.bean.MessageFeedResult
import com.heytap.mid_kit.common.message.sdk.bean.MsgDotInfo
import com.heytap.mid_kit.common.message.sdk.bean.Result
import com.heytap.mid_kit.common.message.sdk.bean.ServerCommonResult
import org.json.JSONException

/**
 * Desc : View Model即胶水，桥梁
 */
class MsgViewModel(private val config: MsgConfig) {

    //拿到环境变量
    fun getEnv() = config.env

    /**
     * Built once per view model, so every call on this object shares the same repository.
     */
    private val repo = MsgRepository(
        config.msgWebService,
        config.centerMsgWebService
    )

    fun getMsgFeeds(param: GetMessageParam, liveData: MutableLiveData<Result<ServerCommonResult<MessageFeedResult>>>) {
        repo.getMsgFeeds(param, liveData)
    }

    fun getDotInfo(param: GetRedDotInfoParam, liveData: MutableLiveData<Result<ServerCommonResult<MsgDotInfo>>>) {
        repo.getDotInfo(param, liveData)
    }

    @Throws(JSONException::class)
    fun delMsg(param: DelMsgParam, liveData: MutableLiveData<Result<ServerCommonResult<String>>>) {
        repo.delMsg(param, liveData)
    }

    fun getDotInfoJson(param: GetRedDotInfoParam, liveData: MutableLiveData<Result<ServerCommonResult<String>>>) {
        repo.getDotInfoJson(param, liveData)
    }


    fun delMsgJson(param: DelMsgParam, liveData: MutableLiveData<Result<ServerCommonResult<String>>>) {
        repo.delMsgJson(param, liveData)
    }

    fun getMsgFeedsJson(param: GetMessageParam, liveData: MutableLiveData<Result<ServerCommonResult<String>>>) {
        repo.getMsgFeedsJson(param, liveData)
    }


    companion object {
        private const val TAG = "MsgViewModel"

        /**
         * The config is read only on first access, so changing sConfig afterwards has no effect on
         * the existing instance.
         */
        @JvmStatic
        val instance: MsgViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // If sConfig is still null this throws, and because a lazy initializer that throws is
            // not cached, a later access tries again.
            val tempConfig = sConfig ?: throw IllegalStateException("config not set.")
            MsgViewModel(tempConfig)
        }


        // Only the first non-null assignment takes effect; later ones are logged and ignored.
        @JvmStatic
        @Volatile
        var sConfig: MsgConfig? = null
            set(value) {
                if (field == null) {
                    field = value
                } else {
                    YoliLog.verbose(TAG, "already set.")
                }
            }
    }

}
