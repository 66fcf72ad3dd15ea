package com.heytap.longvideo.detail.repository

import com.heytap.longvideo.detail.webservice.FilmDetailWebService
import com.heytap.longvideo.framework.loginstate.LongVideoDomains
import com.heytap.longvideo.framework.utils.MinorsModeChecker
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBeanKt
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity
import com.heytap.yoli.component.network.entity.ResultData
import com.heytap.yoli.longvideo.datalist.beans.PageDetailEntity
import app.service.ServiceRouter
import io.reactivex.Single
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * The requests of the film detail page: the album, its episode pages, the detail card list and
 * the waterfall flow under it. Each call returns the service Single unchanged, so threading and
 * error handling are left to the subscriber.
 */
class FilmDetailRepository {

    /**
     * Which page of episodes a load asks for; [value] is sent as the episode list's type.
     */
    enum class LoadPageLocation(val value: Int) {
        /** The page that holds the chosen episode, as a tab of the episode list opens it. */
        TAB(0),

        /** The page after the last one loaded. */
        NEXT_PAGE(1),

        /** The page before the first one loaded. */
        PRE_PAGE(2),

        /** No page to load. */
        NONE(-1)
    }

    /**
     * Created on first use with no locking, so the service must first be reached from a single
     * thread.
     */
    private val service by lazy(LazyThreadSafetyMode.NONE) {
        LongVideoDomains.mainDomain.service(FilmDetailWebService::class.java)
    }

    /** The album detail, without a source (GET). */
    fun getVideoDetail(
        sid: String?, userVipType: String?, prePageCode: String?, pushPlay: Boolean,
        payApkVersion: String?, episode: String?, eid: String?, videoId: String?
    ): Single<ResultData<EpisodeBean>> =
        service.loadDetailAlbum(sid, userVipType, prePageCode, pushPlay, payApkVersion, episode, eid, videoId)

    /** The album detail for a trailer or a source that opened it (POST). */
    fun getVideoDetailWithSource(
        sid: String?, trailerId: String?, userVipType: String?, source: String?, prePageCode: String?,
        pushPlay: Boolean, payApkVersion: String?, episode: String?, eid: String?, videoId: String?
    ): Single<ResultData<EpisodeBean>> =
        service.loadDetailAlbum(
            sid, trailerId, userVipType, source, prePageCode, pushPlay, payApkVersion, episode, eid, videoId
        )

    /**
     * One page of episodes around [episode]; [type] is the [LoadPageLocation.value] of the page.
     * In minors mode the server is told so and filters the list.
     */
    fun loadEpisodes(
        sid: String?, userVipType: String?, episode: Int, type: Int, episodeSelectDataType: Int
    ): Single<ResultData<EpisodeBeanKt.PageEpisodesBean>> =
        service.getEpisodeList(
            sid, userVipType, episode, type, episodeSelectDataType,
            if (MinorsModeChecker.isMinorsModeOn()) 1 else 0
        )

    /** The card list of the detail page. */
    fun requestPageDetail(params: Map<String, String>, requestBody: RequestBody): Single<ResultData<PageDetailEntity>> =
        service.loadPageDetailList(params, requestBody)

    /** The card list of a detail page opened from a list, with the ad request data as body. */
    fun fetchPageDetail(params: Map<String, String>, requestBody: RequestBody): Single<ResultData<PageDetailEntity>> =
        service.loadPageDetailList(params, requestBody)

    /** The ads of the detail page; the ad request data (JSON, may be empty) goes as body. */
    fun requestPageDetailAds(params: Map<String, String>, transJson: String?): Single<ResultData<PageDetailEntity>> =
        service.loadPageDetailAdList(params, RequestBody.create(MediaType.parse("application/json"), transJson ?: ""))

    /**
     * One page of the waterfall flow under the detail cards. The flow is drawn for the viewer's
     * VIP type; [sid] is the album it follows.
     */
    fun requestFallsFlowData(
        pageCode: String?, drawerCode: String?, contentTemplateCode: String?, pageIndex: Int,
        sid: String?, contentType: String?, adSdkTrans: String?
    ): Single<ResultData<PageElementEntity>> =
        service.loadFilmFallsFlow(
            pageCode, pageIndex, ServiceRouter.getService(IFilmVipService::class.java).getPreviewTip(),
            drawerCode, contentTemplateCode, FALLS_FLOW_TYPE, sid, contentType, adSdkTrans
        )

    companion object {
        /** The waterfall flow of a detail page (as opposed to a channel's). */
        private const val FALLS_FLOW_TYPE = 1
    }
}
