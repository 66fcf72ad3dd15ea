/*
 * Loads the rank list through the search service and turns the protobuf response into rank data.
 * getDataFromNet builds the query from the app version, the requested channel type and the VIP
 * expiry value. transformPb then checks the response's ret code: success with a body yields parsed
 * data, a nonzero code throws, and success without a body yields a result with null data.
 */
package com.heytap.yoli.plugin.searchvideo.repo

import app.network3.VersionUtils
import app.service.ServiceRouter
import com.heytap.browser.common.log.Log
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.login.yoli.YoliEnvironment
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.yoli.component.error.ResponseBizFailException
import com.heytap.yoli.plugin.searchvideo.bean.RankData
import com.heytap.yoli.plugin.searchvideo.pb.PbRankListData
import com.heytap.yoli.plugin.searchvideo.webservice.SearchService
import com.heytap.yoli.unified.biz.result.UnifiedEntityResult
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.unified.network.repo.UnifiedRepo
import io.reactivex.Single

class RankRepo : UnifiedRepo<BaseResult<PbRankListData.RankList>,
        PbRankListData.RankList, UnifiedEntityResult<RankData>>() {

    private val searchService: SearchService by lazy {

        YoliEnvironment.getIvideoPbService()
                .service(SearchService::class.java)
    }

    override fun getDataFromNet(param: QueryParam?): Single<BaseResult<PbRankListData.RankList>> {
        val queryParam = HashMap<String, String>()

        // Clients below version code 13 ask for a count of 6; newer ones send no count.
        val currentVersion = VersionUtils.currentVersionCode()
        if (currentVersion.toInt() < 13) {
            queryParam["count"] = "6"
        }
        // channelType falls back to "0" when the param is missing or empty.
        var channelType = "0"
        if (param?.get("channelType") != null) {
            val type = param["channelType"] as String
            if (type.isNotEmpty()) {
                channelType = type
            }
        }
        queryParam["channelType"] = channelType
        val vipType = ServiceRouter.getService(IFilmVipService::class.java).getVipExpireTime()
        // A null VIP expiry value is sent as an empty string.
        queryParam["vipType"] = vipType ?: ""
        return searchService.rank(queryParam)
    }

    @Throws(Exception::class)
    override fun transformPb(data: BaseResult<PbRankListData.RankList>,
                             reuqestParam: QueryParam?): UnifiedEntityResult<RankData> {
        val result = data.info

        // Request params are stored on the info before any branch, so they are set even when a
        // failure is thrown.
        result.reuqestParam = reuqestParam
        val bizResult = data.result
        return if (bizResult != null && result.ret == 0) {
            val bizData = RankData.parsePb2RankData(bizResult)
            UnifiedEntityResult<RankData>(result, bizData)
        } else if (result.ret != 0) {
            Log.e(TAG, "request biz fail:[%d] %s", result.ret, result.msg)
            throw ResponseBizFailException(result)
        } else {
            UnifiedEntityResult<RankData>(result, null)
        }
    }

    companion object {
        private const val TAG = "RankRepo"
    }
}
