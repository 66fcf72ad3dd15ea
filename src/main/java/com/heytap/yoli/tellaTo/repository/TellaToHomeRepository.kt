/*
 * Loads one page of the short-drama home feed from the network and turns the protobuf response
 * into a UnifiedVideoListResult for the UnifiedRepo base class. getDataFromNet reads its query
 * keys from QueryParam, fills in defaults for missing keys, and calls TellaToApi.loadContent.
 * transformPb then checks the response code, parses the elements into drawers, and copies the
 * paging offset and the hasMore flag. The API service and the parser are created lazily and reused
 * for as long as the repository lives.
 */
package com.heytap.yoli.tellaTo.repository

import com.heytap.login.yoli.YoliEnvironment
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.video.pb.list.PbVideoPageList
import com.heytap.video.unified.biz.viewmodel.db.UnifiedShortVideoPageListDbEntity
import com.heytap.yoli.component.error.ResponseBizFailException
import com.heytap.yoli.unified.biz.network.parser.drawer.DrareVanDrawerParser
import com.heytap.yoli.unified.biz.result.UnifiedVideoListResult
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.unified.network.repo.UnifiedRepo
import io.reactivex.Single
import tellato.api.TellaToApi

class TellaToHomeRepository : UnifiedRepo<BaseResult<PbVideoPageList.VideoPageListV3>, UnifiedShortVideoPageListDbEntity, UnifiedVideoListResult>() {
    companion object {
        private const val TAG = "EllatiaHomeRepositoryIm"
    }

    private val tellaToService by lazy {
        YoliEnvironment.getInstance().service(TellaToApi::class.java)
    }

    private val dataParser by lazy {
        DrareVanDrawerParser()
    }

    override fun getDataFromNet(param: QueryParam?): Single<BaseResult<PbVideoPageList.VideoPageListV3>> {
        // A missing key becomes an empty string, and a missing offset becomes "0". categoryId is
        // the only value that can be null, which happens when it is absent or not an integer, such
        // as "12a".
        val reqType = param?.get("reqType")?.toString() ?: ""
        val offset = param?.get("offset")?.toString() ?: "0"
        val categoryId = param?.get("category_id")?.toString()?.toIntOrNull()
        val categoryNames = param?.get("categoryNames")?.toString() ?: ""
        val categoryVersion = param?.get("categoryVersion")?.toString() ?: ""
        val pageId = param?.get("pageID")?.toString() ?: ""
        return tellaToService.loadContent(
            reqType = reqType,
            offset = offset,
            categoryId = categoryId,
            categoryNames = categoryNames,
            categoryVersion = categoryVersion,
            pageID = pageId
        )
    }

    override fun transformPb(
        data: BaseResult<PbVideoPageList.VideoPageListV3>,
        reuqestParam: QueryParam?
    ): UnifiedVideoListResult {
        // A null param throws IllegalArgumentException, because both the parser and the response
        // header use it.
        require(reuqestParam != null)

        val elementsList = data.result.elementsList
        // The request param is attached to the response header, so both a thrown
        // ResponseBizFailException and the returned result carry the query that produced them.
        val response = data.first.apply {
            this.reuqestParam = reuqestParam
        }
        // Any non-zero ret stops the method before parsing, and the caller receives it as a
        // ResponseBizFailException.
        if (response.ret != 0) {
            throw ResponseBizFailException(response)
        }

        val drawers = dataParser.parseDrawers(elementsList, reuqestParam)
        return UnifiedVideoListResult(response, drawers).apply {
            // The server's offset and hasMore decide where the next page starts and whether
            // another one is requested.
            offset = data.result.offset
            isHasMore = data.result.hasMore
        }
    }
}
