/*
 * Fetches live-stream detail data. getLiveDetail builds a fixed query map from the sid and app
 * version and passes it to a LiveDetailService, which each repository instance creates once from
 * the shared login client, then returns that service's RxJava Single as is.
 */
package live.detail

import app.network.config.LoginClientProvider
import com.heytap.yoli.component.network.entity.ResultData
import com.heytap.yoli.livedetail.bean.LiveDetailBean
import com.heytap.yoli.livedetail.webservice.LiveDetailService
import io.reactivex.Single
import java.util.HashMap

/**
 * 直播详情数据仓储层
 */
class LiveDetailRepository {
    private var liveDetailService: LiveDetailService =
        LoginClientProvider.getLoginClient().service(LiveDetailService::class.java)

    /**
     * Each call builds a new map with three keys; f is always "json", so only sid and appVersion
     * vary.
     */
    private fun buildRequestParams(sid: String, appVersion: String): Map<String, String> {
        val params = HashMap<String, String>()
        params["sid"] = sid
        params["f"] = "json"
        params["appVersion"] = appVersion
        return params
    }

    fun getLiveDetail(sid: String, appVersion: String): Single<ResultData<LiveDetailBean>> {
        return liveDetailService.requestLiveDetailInfo(buildRequestParams(sid, appVersion))
    }
}
