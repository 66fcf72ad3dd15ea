/*
 * Coroutine-based counterpart of the category repository that adds the player's minors-mode value
 * to requests. Option lists and searches both pass the minors mode, read from MinorsModeChecker at
 * call time. Searches also pass the VIP expiry time and a caller-supplied isMinors flag. All three
 * suspend functions return a nullable ResultData, so callers must handle a null result.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.repository

import com.heytap.longvideo.framework.loginstate.LongVideoDomains
import com.heytap.longvideo.framework.utils.MinorsModeChecker
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.yoli.component.network.entity.ResultData
import com.heytap.yoli.plugin.searchvideo.findfilm.repository.http.MinorsFilterService
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean.CategoryChannelEntity
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean.CategoryOptionEntity
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean.CategorySearchEntity

import app.service.ServiceRouter

class MinorsFilterRepository {

    private val service by lazy {
        LongVideoDomains.mainDomain.service(MinorsFilterService::class.java)
    }

    suspend fun multiSearchNodeList(
        channelId: String?,
        sortType: String?,
    ): ResultData<CategoryOptionEntity>? {
        // The minors mode is read at call time, so a mode change applies to the next request
        // without recreating the repository.
        return service.multiSearchNodeList(channelId, sortType, MinorsModeChecker.getPlayerMinorsMode())
    }

    /**
     * isMinors defaults to 0 and is sent as its own parameter, separately from the minors mode
     * read inside this method.
     */
    suspend fun searchCategory(
        limit: Int,
        page: Int,
        filterParams: String?,
        sortName: String?,
        isMinors: Int = 0
    ): ResultData<CategorySearchEntity>? {
        val vipExpireTime = ServiceRouter.getService(IFilmVipService::class.java).vipExpireTime
        val minorsMode = MinorsModeChecker.getPlayerMinorsMode()
        return service.searchCategory(
            limit,
            page,
            filterParams,
            sortName,
            vipExpireTime,
            isMinors,
            minorsMode
        )
    }

    suspend fun getCategoryChannelList(): ResultData<MutableList<CategoryChannelEntity.ChannelBean>>? {
        return service.getCategoryChannel()
    }
}
