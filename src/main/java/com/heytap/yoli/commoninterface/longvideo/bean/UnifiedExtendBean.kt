package com.heytap.yoli.commoninterface.longvideo.bean

import com.heytap.common.ad.cavideo.longdetail.ChasingCommercialAdHelper
import com.heytap.common.ad.cavideo.longdetail.common.FilmBannerCommercialAdHelper

/**
 * What a list module passes down to the items built from it: where the module sits on the page
 * (modulePosition, position, moduleType, code), the page it came from and its theme, the request
 * that loaded it, and the ad helpers of the page.
 */
class UnifiedExtendBean {
    var modulePosition: Int = 0
    var position: Int = 0
    var moduleType: String? = null
    var code: String? = null
    var requestId: String? = null
    var refreshCount: Int = 0
    var fragmentHashCode: Int = 0
    var pageEntity: PageGroupEntity.PageEntity? = null
    var sourcePageInfoEntity: SourcePageInfoEntity? = null
    var designThemeRes: DesignThemeRes? = null
    var immerseColorEntity: ImmerseColorEntity? = null
    /** Colours of the module title; the first is the default colour. */
    var titleColors: IntArray? = null
    var adHelper: ChasingCommercialAdHelper? = null
    var filmBannerAdHelper: FilmBannerCommercialAdHelper? = null
    /** Seconds between the top banner ads of the page; null when the page gives none. */
    var topRollAdsInterval: Int? = null
}
