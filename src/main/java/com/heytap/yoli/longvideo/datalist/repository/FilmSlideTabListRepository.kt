/*
 * Fetches slide-tab card data through a FilmSlideTabCardInfo service on the main domain. The
 * service is built on the first call and reused after that.
 */
package com.heytap.yoli.longvideo.datalist.repository

import com.heytap.longvideo.framework.loginstate.LongVideoDomains
import com.heytap.yoli.component.network.entity.ResultData
import com.heytap.yoli.longvideo.datalist.beans.SlideTabCardsBean
import com.heytap.yoli.longvideo.datalist.webservice.FilmSlideTabCardInfo

import io.reactivex.Single

class FilmSlideTabListRepository {

    private val serviceLazy = lazy {
        LongVideoDomains.getMainDomain().service(FilmSlideTabCardInfo::class.java)
    }

    private val service: FilmSlideTabCardInfo by serviceLazy

    fun getRankTabData2(
        functionPageCode: String?,
        funcType: String?,
        funcAddr: String?,
        previewTip: String?,
        code: String?,
        contentTemplateCode: String?
    ): Single<ResultData<SlideTabCardsBean>> {
        // All six arguments may be null and go to the service unchanged and in the same order;
        // nothing is checked or defaulted here.
        return service.getRankTabData(functionPageCode, funcType, funcAddr, previewTip, code, contentTemplateCode)
    }

}
