/*
 * Helpers for the long-video channel page request. getUnifiedExtendBean builds the
 * UnifiedExtendBean that travels inside the page QueryParam.
 * processQueryParamForFilmChannelPageData can later stamp that same stored bean with the
 * response's requestId and the refresh count. reportAdRequestStat reports home exposure for a
 * fixed set of ad locations using those values. updateChannelStrategyAndParseChannelList persists
 * the channel strategy and then parses the channel list.
 */
package com.heytap.mid_kit.common.utils

import app.pref.PrefsHelper
import com.heytap.common.ad.cavideo.longdetail.ChasingCommercialAdHelper
import com.heytap.common.ad.cavideo.longdetail.common.FilmBannerCommercialAdHelper
import com.heytap.mid_kit.common.network.operator.ChannelOperater
import com.heytap.struct.webservice.opb.ResultInfo
import com.heytap.video.pb.channel.ChannelListV2Entity
import com.heytap.yoli.commoninterface.longvideo.bean.PageGroupEntity
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.commoninterface.longvideo.bean.UnifiedExtendBean
import com.heytap.yoli.commoninterface.longvideo.bean.convertToDesignThemeRes
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.ChannelV2TotalInfo
import com.heytap.yoli.component.stat.ListStatBuilder
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.utils.QueryParamUtil

/**
 * 描述：长视频提前敲门相关处理类
 */
object FilmHomePreloadUtils {

    /**
     * 获取补充过的unifiedExtendBean
     */
    fun getUnifiedExtendBean(
        pageEntity: PageGroupEntity.PageEntity?, adHelper: ChasingCommercialAdHelper?,
        sourcePageEntity: SourcePageInfoEntity, modulePosition: Int,
        fragmentHashCode: Int, filmBannerAdHelper: FilmBannerCommercialAdHelper?
    ): UnifiedExtendBean {
        return UnifiedExtendBean().apply {
            this.modulePosition = modulePosition
            this.pageEntity = pageEntity
            // A null pageEntity passes null to convertToDesignThemeRes and leaves
            // immerseColorEntity null.
            this.designThemeRes = convertToDesignThemeRes(pageEntity?.cardSkinDetail)
            this.immerseColorEntity = pageEntity?.immerseColorEntity
            this.fragmentHashCode = fragmentHashCode
            this.adHelper = adHelper
            this.filmBannerAdHelper = filmBannerAdHelper
            this.sourcePageInfoEntity = sourcePageEntity
        }
    }

    /**
     * 长视频敲门queryParam
     * 补充过的unifiedExtendBean
     */
    fun processQueryParamForFilmChannelPageData(
        result: ResultInfo?,
        unifiedPageReqParam: QueryParam?,
        refreshCount: Int
    ) {
        // Nothing happens if the param or result is null, or if the value stored under
        // "unifiedExtendBean" is not a UnifiedExtendBean. Otherwise the bean is updated in place
        // and written back under the same key.
        unifiedPageReqParam?.let { param ->
            result?.let { result ->
                // 处理包含 key 为 "unifiedExtendBean" 的元素
                val unifiedExtendBean = QueryParamUtil.getParam2Obj(param, "unifiedExtendBean")
                (unifiedExtendBean as? UnifiedExtendBean)?.let { bean ->
                    bean.refreshCount = refreshCount
                    bean.requestId = result.requestId
                    // 更新包含 key 为 "unifiedExtendBean" 的元素
                    param.addParam("unifiedExtendBean", bean)
                }
            }
        }
    }

    fun reportAdRequestStat(statisticsAD: ListStatBuilder, requestId: String, refreshCount: Int) {
        // The request id and refresh count are attached before exposure is reported for the seven
        // fixed location names.
        statisticsAD.getStat(ListStatBuilder::class.java)
            .setRefreshTimeValue(requestId, refreshCount)
            .setAdLocations(
                "long2N", "longvideo_banner",
                "longvideo_horizontalFeed", "singleFlow",
                "doubleFlow", "longvideo_listPageHistory",
                "shortvideo_singleFlow"
            )
            .reportHomeExposure()
    }

    fun updateChannelStrategyAndParseChannelList(channelList: ChannelListV2Entity.ChannelListV2): ChannelV2TotalInfo? {
        val channelStrategy = channelList.channelStrategy
        // The strategy is saved before parsing, so it is stored even if parseChannelTotalInfo
        // returns null.
        PrefsHelper.saveChannelStrategy(channelStrategy)
        return ChannelOperater.parseChannelTotalInfo(channelList)
    }
}
