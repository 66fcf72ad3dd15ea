/*
 * Exchanges a WeChat authorization code for an access token through IWeChatService and returns the
 * result as a Single.
 */
package com.heytap.mid_kit.common.network.repo

import com.heytap.common.ad.constants.ConstantKeys
import com.heytap.login.yoli.YoliEnvironment
import com.heytap.mid_kit.common.bean.WeChatTokenBean
import com.heytap.mid_kit.common.network.webservices.IWeChatService
import com.heytap.struct.webservice.executor.AppExecutors
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class WeChatRepo {

    /**
     * Built on first access from the backup service instance.
     */
    val mService: IWeChatService by lazy {
        YoliEnvironment.getIvideoBackupService().service(IWeChatService::class.java)
    }

    /**
     * @param code  授权成功之后的消息
     * 获取accessToken
     */
    fun getWxToken(code: String): Single<WeChatTokenBean> {
        // Both subscription and delivery run on the network IO executor, so subscribers are called
        // off the main thread and UI callers must switch threads themselves.
        return mService.getWXToken(
            ConstantKeys.SHARE_APP_ID,
            ConstantKeys.WX_SECRET,
            code
        ).subscribeOn(Schedulers.from(AppExecutors.networkIO()))
            .observeOn(Schedulers.from(AppExecutors.networkIO()))
    }
}
