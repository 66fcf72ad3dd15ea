package com.heytap.yoli.longvideo.datalist.webservice

import com.heytap.yoli.component.network.entity.ResultData
import com.heytap.yoli.longvideo.datalist.beans.SlideTabCardsBean
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Long-video list service for one tab of a ranking slide drawer: the cards of the tab that the
 * drawer's page, link type and link value name. The path follows the other list-rest GET
 * endpoints; the query names are the ones FilmSlideTabListRepository's caller passes.
 */
interface FilmSlideTabCardInfo {

    @GET("/list-rest/v1/rankTab")
    fun getRankTabData(
        @Query("functionPageCode") functionPageCode: String?,
        @Query("funcType") funcType: String?,
        @Query("funcAddr") funcAddr: String?,
        @Query("previewTip") previewTip: String?,
        @Query("code") code: String?,
        @Query("contentTemplateCode") contentTemplateCode: String?
    ): Single<ResultData<SlideTabCardsBean>>
}
