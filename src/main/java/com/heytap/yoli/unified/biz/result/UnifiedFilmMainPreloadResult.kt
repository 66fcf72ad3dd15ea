package com.heytap.yoli.unified.biz.result

import entity.ResultEntity
import com.heytap.common.ad.cavideo.longdetail.ChasingCommercialAdHelper
import com.heytap.common.ad.cavideo.longdetail.common.FilmBannerCommercialAdHelper
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.video.pb.list.PbVideoPageList
import com.heytap.yoli.commoninterface.longvideo.bean.PageGroupEntity
import com.heytap.yoli.component.stat.ListStatBuilder
import java.io.Serializable

/**专区预加载结果
 * @property isFromNet 是否是网络结果。
 * @property unifiedFilmMainGroupsResult 专区所有的Tab列表结果。
 * @property unifiedVideoListResultPb PB专区列表子类数据结果。
 * @property statisticsAD 广告统计上报所需要的数据。
 * @property unifiedChannelPageResult 专区列表子类数据结果。
 * @property preloadPageEntity 预加载的详情页面数据。
 */
data class UnifiedFilmMainPreloadResult(
    var isFromNet: Boolean,
    var unifiedFilmMainGroupsResult: UnifiedFilmMainGroupsResult?,
    var unifiedVideoListResultPb: BaseResult<PbVideoPageList.VideoPageListV3>?,
    var statisticsAD: ListStatBuilder?,
    var chasingCommercialAdHelper: ChasingCommercialAdHelper?,
    var filmBannerCommercialAdHelper: FilmBannerCommercialAdHelper?,
    var unifiedChannelPageResult: UnifiedVideoListResult?,
    var preloadPageEntity: PageGroupEntity.PageEntity?,
) : ResultEntity(), Serializable
