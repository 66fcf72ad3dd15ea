/*
 * Fetches a page of feed videos and turns the response into a UnifiedVideoListResult. The caller's
 * params gain a live-content flag and are sent through the feeds service. The request is
 * subscribed on the network IO executor. In the map step, each drawer element is parsed by one
 * shared parser, and every item gets an ad code based on the rec type. The response offset is then
 * copied onto the result.
 */
package com.heytap.yoli.shortvideohome.small.repo

import com.heytap.login.yoli.YoliEnvironment
import com.heytap.mid_kit.common.network.webservices.GetListV2Service
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.commoninterface.shortvideo.constants.RecTypeValue
import com.heytap.yoli.unified.biz.network.parser.drawer.DrareVanDrawerParser
import com.heytap.yoli.unified.biz.result.UnifiedVideoListResult
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.utils.getRecType
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

object SmallVideoChannelRepo {

    /**
     * Created on first use and then shared by every getFeedsList call.
     */
    private val dataParser: DrareVanDrawerParser by lazy {
        DrareVanDrawerParser()
    }

    @JvmStatic
    fun getFeedsList(
        params: Map<String, String>
    ): Single<UnifiedVideoListResult> {
        // `plus` builds a new map, so the caller's map is unchanged; any caller value for this key
        // is replaced with "false".
        val newParams = params.plus("needDouyinLive" to "false")
        return YoliEnvironment.getIvideoPbService().service(
            GetListV2Service::class.java
        )
            .getFeedsList(newParams)
            .subscribeOn(Schedulers.from(AppExecutors.networkIO()))
            .map {
                // The timestamp is taken when the response is mapped, not when the request is
                // sent.
                val queryParam = QueryParam()
                    .addParam("feeds_video_request_param", newParams)
                    .addParam("clientRequestTime", System.currentTimeMillis())
                val parser =
                    dataParser
                // 解析逻辑
                val feeds = parser.parseDrawers(it.second.elementsList, queryParam).onEach { content ->
                    content.reportInfo.adCode = if (queryParam.getRecType() == RecTypeValue.LIST.type) {
                        "0"
                    } else {
                        "4"
                    }
                }
                UnifiedVideoListResult(it.info, feeds).apply {
                    offset = it.second.offset
                }
            }
    }
}
