package com.heytap.mid_kit.common.message.sdk

import androidx.lifecycle.MutableLiveData
import com.heytap.mid_kit.common.message.sdk.bean.GetMessageParam
import com.heytap.mid_kit.common.message.sdk.bean.MessageFeedResult
import com.heytap.mid_kit.common.message.sdk.bean.MsgDotInfo
import com.heytap.mid_kit.common.message.sdk.bean.Result
import com.heytap.mid_kit.common.message.sdk.bean.ServerCommonResult
import com.heytap.mid_kit.common.message.sdk.bean.User
import org.json.JSONException

// 封装远程数据操作类（与业务有关），用于被repository调用
interface IMsgWebService {

    /**
     * 查询消息截面
     */
    fun getMsgFeeds(
        param: GetMessageParam,
        liveData: MutableLiveData<Result<ServerCommonResult<MessageFeedResult>>>,
    )

    /**
     * 获取最新消息的用户列表
     */
    @Throws(JSONException::class)
    fun getLatestMsgUser(param: GetMessageParam, liveData: MutableLiveData<Result<List<User>>>)

    /**
     * 返回红点数字
     */
    fun getDotInfo(
        param: GetRedDotInfoParam,
        liveData: MutableLiveData<Result<ServerCommonResult<MsgDotInfo>>>,
    )

    /**
     * 删除消息
     */
    @Throws(JSONException::class)
    fun delMsg(param: DelMsgParam, resultData: MutableLiveData<Result<ServerCommonResult<String>>>)
}
