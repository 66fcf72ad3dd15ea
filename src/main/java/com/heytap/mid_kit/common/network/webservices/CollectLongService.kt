/*
 * Declares one GET that reads a page of long-video favorites by offset and page size. It hits the
 * same list path as CollectFilmSheetService but filters by vipType instead.
 */
package com.heytap.mid_kit.common.network.webservices

import com.heytap.struct.webservice.opb.BaseResult
import io.reactivex.Single

interface CollectLongService {

    @retrofit2.http.GET("/oppomobile-user/favorite/list")
    fun getLongCollectList(
        @retrofit2.http.Query("offset") offset: Int,
        @retrofit2.http.Query("pageSize") pageSize: Int,
        @retrofit2.http.Query("vipType") vipType: String
    ): Single<BaseResult<com.heytap.video.pb.list.PbVideoPageList.VideoPageListV3>>
}
