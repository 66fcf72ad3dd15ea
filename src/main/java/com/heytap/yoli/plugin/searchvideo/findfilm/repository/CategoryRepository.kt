/*
 * Wraps the category HTTP service behind Rx Observables for film searching, channel lists and
 * filter option lists. The service is built lazily on the main long-video domain the first time it
 * is used. Searches also attach the VIP expiry time, which is read from the VIP service at each
 * call.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.repository

import com.heytap.longvideo.framework.loginstate.LongVideoDomains
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.yoli.component.network.entity.ResultData
import com.heytap.yoli.plugin.searchvideo.findfilm.repository.http.CategoryApiService
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean.CategoryChannelEntity
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean.CategoryOptionEntity
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean.CategorySearchEntity

import app.service.ServiceRouter

import io.reactivex.Observable

class CategoryRepository {

    /**
     * Created on first access, so the domain is resolved only when a request is first made.
     */
    private val apiService by lazy {
        LongVideoDomains.mainDomain.service(
            CategoryApiService::class.java
        )
    }

    fun searchCategory(
        limit: Int,
        page: Int,
        filterParams: String?,
        sortName: String?
    ): Observable<ResultData<CategorySearchEntity>> {
        // The expiry time is fetched on every search rather than cached, so a change in VIP status
        // affects the very next request.
        val vipExpireTime = ServiceRouter.getService(IFilmVipService::class.java).vipExpireTime
        return apiService.searchCategory(limit, page, filterParams, sortName, vipExpireTime)
    }

    fun getCategoryChannelList(): Observable<ResultData<MutableList<CategoryChannelEntity.ChannelBean>>?> {
        return apiService.getCategoryChannel()
    }

    fun multiSearchNodeList(
        channelId: String?, sortType: String?
    ): Observable<ResultData<CategoryOptionEntity>> {
        return apiService.multiSearchNodeList(channelId, sortType)
    }

}
