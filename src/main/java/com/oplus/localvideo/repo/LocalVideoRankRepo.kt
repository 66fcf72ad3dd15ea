/*
 * Fetches the local-video rank list from the network and converts the protobuf response into a
 * unified result holding rank data. The base repo drives the calls. getDataFromNet issues the
 * request, and transformPb turns each response into an entity result or throws on a business
 * error.
 */
package com.oplus.localvideo.repo

import com.heytap.longvideo.framework.loginstate.LoginStateHolder
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.video.pb.longvideo.PbLocalVideoRankList
import com.heytap.yoli.component.error.ResponseBizFailException
import com.heytap.yoli.unified.biz.result.UnifiedEntityResult
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.unified.network.repo.UnifiedRepo
import com.oplus.localvideo.bean.LocalVideoRankData
import com.oplus.localvideo.webservice.LocalVideoRankService
import io.reactivex.Single
import app.log4.YoliLog
import java.util.HashMap

class LocalVideoRankRepo :
    UnifiedRepo<BaseResult<PbLocalVideoRankList.RankList>, PbLocalVideoRankList.RankList, UnifiedEntityResult<LocalVideoRankData>>() {

    companion object {
        private const val TAG = "SysLocalVideoRankRepo"
    }

    /**
     * Built on first use from the main protobuf domain, so the login-state domain is read only
     * once for each repo instance.
     */
    private val searchService: LocalVideoRankService by lazy {
        LoginStateHolder.getMainPbDomain().service(LocalVideoRankService::class.java)
    }

    override fun getDataFromNet(param: QueryParam?): Single<BaseResult<PbLocalVideoRankList.RankList>> {
        // The request always sends an empty query map, and the QueryParam is ignored.
        val queryMap = HashMap<String, String>()
        return searchService.rank(queryMap)
    }

    override fun transformPb(data: BaseResult<PbLocalVideoRankList.RankList>, reuqestParam: QueryParam?): UnifiedEntityResult<LocalVideoRankData> {
        val resultInfo = data.info
        // Stores the request parameter on the response info so that later users of the result can
        // see what was asked.
        resultInfo.reuqestParam = reuqestParam
        val result = data.result
        // A zero ret with a body is parsed, and any nonzero ret throws whether or not a body
        // exists.
        if (result != null && resultInfo.ret == 0) {
            return UnifiedEntityResult(resultInfo, LocalVideoRankData.parseRankList(result))
        } else if (resultInfo.ret != 0) {
            YoliLog.error(TAG, "request biz fail:[%d] %s", resultInfo.ret, resultInfo.msg)
            throw ResponseBizFailException(resultInfo)
        }
        // Reached only when ret is 0 but the body is null, giving a successful result with no
        // data.
        return UnifiedEntityResult(resultInfo, null)
    }
}
