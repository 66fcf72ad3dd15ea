/*
 * Fetches search suggestions through the search service and converts the protobuf reply into a
 * suggestion entity. getDataFromNet copies every query param into an ordered map, and transformPb
 * returns parsed data when ret is 0 and a body exists, throws on a nonzero ret, and returns null
 * data otherwise.
 */
package com.heytap.yoli.plugin.searchvideo.repo

import com.heytap.browser.common.log.Log
import com.heytap.login.yoli.YoliEnvironment
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.yoli.component.error.ResponseBizFailException
import com.heytap.yoli.plugin.searchvideo.bean.SuggestionResultEntity
import com.heytap.yoli.plugin.searchvideo.pb.PbSuggestionResult
import com.heytap.yoli.plugin.searchvideo.webservice.SearchService
import com.heytap.yoli.unified.biz.result.UnifiedEntityResult
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.unified.network.repo.UnifiedRepo
import io.reactivex.Single

class SuggestionRepo : UnifiedRepo<BaseResult<PbSuggestionResult.SuggestionList>,
        Unit, UnifiedEntityResult<SuggestionResultEntity>>() {

    private val mSearchService: SearchService by lazy {
        YoliEnvironment.getIvideoPbService()
                .service(SearchService::class.java)
    }

    override fun getDataFromNet(param: QueryParam?): Single<BaseResult<PbSuggestionResult.SuggestionList>> {
        // LinkedHashMap keeps the params in the order QueryParam iterates them; each value must be
        // a String or the cast throws.
        val queryMap = LinkedHashMap<String, String>()
        param?.let {
            for (entry in it.entries) {
                queryMap[entry.key] = entry.value as String
            }
            Log.d(TAG, "getSuggestion: %s", queryMap["keyword"])
        }

        // With a null param the map stays empty and nothing is logged.
        return mSearchService.suggestion(queryMap)
    }

    @Throws(Exception::class)
    override fun transformPb(data: BaseResult<PbSuggestionResult.SuggestionList>,
                             reuqestParam: QueryParam?): UnifiedEntityResult<SuggestionResultEntity> {
        val info = data.info
        // Params are stored on the info first, so they are present even on the thrown failure
        // path.
        info.reuqestParam = reuqestParam
        val result = data.result
        return if (result != null && info.ret == 0) {
            val bizData = SuggestionResultEntity.parsePb2RankData(result)
            UnifiedEntityResult<SuggestionResultEntity>(info, bizData)
        } else if (info.ret != 0) {
            Log.e(TAG, "request biz fail:[%d] %s", info.ret, info.msg)
            throw ResponseBizFailException(info)
        } else {
            UnifiedEntityResult<SuggestionResultEntity>(info, null)
        }
    }

    companion object {
        private const val TAG = "SuggestionRepo"
    }
}
