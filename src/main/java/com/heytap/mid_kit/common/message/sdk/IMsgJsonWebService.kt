/*
 * Declares the message operations whose server payloads come back as raw Strings inside
 * ServerCommonResult. MsgRepository forwards each of its methods ending in Json to this interface.
 */
package com.heytap.mid_kit.common.message.sdk

import androidx.lifecycle.MutableLiveData
import com.heytap.mid_kit.common.message.sdk.bean.GetMessageParam
import com.heytap.mid_kit.common.message.sdk.bean.Result
import com.heytap.mid_kit.common.message.sdk.bean.ServerCommonResult

/**
 * Every method returns Unit, so a caller learns the outcome only by observing the MutableLiveData
 * it passes in.
 */
interface IMsgJsonWebService {

    /**
     * 查询消息截面
     */
    fun getMsgFeeds(
        param: GetMessageParam,
        liveData: MutableLiveData<Result<ServerCommonResult<String>>>,
    )

    /**
     * 返回红点数字
     */
    fun getDotInfo(
        param: GetRedDotInfoParam,
        liveData: MutableLiveData<Result<ServerCommonResult<String>>>,
    )

    /**
     * 删除消息
     */
    fun deleteMsg(param: DelMsgParam, resultData: MutableLiveData<Result<ServerCommonResult<String>>>)
}
