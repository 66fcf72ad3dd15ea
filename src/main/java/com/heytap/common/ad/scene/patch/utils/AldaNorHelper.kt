/*
 * Handles exposure and click events for AldaNorInfo patch ads. Each function builds a statistics
 * entity through AdStatUtil.convertToAdEntity from the ad, the position, the detail-page flag and
 * page id in AldaNorStatInfo, and a freshly incremented global click counter. It then hands that
 * entity to the reporter, AdHelper or DownloadUtil. A non-null adStatInfo.adLocation overrides the
 * adLocation argument for the hand-off. The track-report check still uses the raw adLocation
 * argument.
 */
package com.heytap.common.ad.scene.patch.utils

import android.app.Activity
import android.view.View
import com.heytap.common.ad.constants.AdClickType
import com.heytap.common.ad.constants.TrackClickPosition
import com.heytap.common.ad.log.utils.AdStatCountObject
import com.heytap.common.ad.market.MarketDownloadManager
import com.heytap.common.ad.market.bean.DownStatus
import com.heytap.common.ad.market.utils.DownloadUtil
import com.heytap.common.ad.scene.patch.bean.AldaNorStatInfo
import com.heytap.common.ad.scene.patch.repo.AldaNorInfo
import com.heytap.common.ad.stat.AdStatUtil
import com.heytap.common.ad.stat.YoliAdStatReporter
import com.heytap.common.ad.utils.AdHelper
import com.heytap.common.ad.utils.wxApplet.JumpToWXAppletTools

/**
 * description：背贴广告管控类，点击、曝光处理
 **/

internal class AldaNorHelper {

    companion object{

        fun handleAdExpose(
            adInfo: AldaNorInfo,
            adStatInfo: AldaNorStatInfo,
            adLocation: String,
            type: Int,
            adView: View,
            adType: String,
            adCode: String,
        ) {
            // The click counter is advanced even for exposure, so every call to any of these
            // functions consumes one counter value. Exposure sends an empty click position id.
            val adEntity = AdStatUtil.convertToAdEntity(
                adInfo, adStatInfo.position, true,
                adType = adType, adClickType = "", adClickPosId = "", adClkId = AdStatCountObject.getAdClickCounter().increment(),
                isDetailPage =  adStatInfo.isDetailPage, adCode = adCode, pageId = adStatInfo.pageId,
            )
            // The location from the stat info wins when it is set; otherwise the caller's
            // adLocation is used.
            YoliAdStatReporter.reportExposeEvent(
                adEntity,
                adStatInfo.adLocation ?: adLocation,
                type,
                adView,
                adOwnerVideoInfo = adInfo.adOwner, extMap = adInfo.extraInfo
            )
        }

        fun handleJumpToAppletClick(
            activity: Activity?,
            adInfo: AldaNorInfo,
            adStatInfo: AldaNorStatInfo,
            adLocation: String,
            type: Int,
            adType: String,
            posId: String,
            adCode: String,
        ) {
            // With track reporting on for this location and type, posId is mapped to a track
            // position. The button's posId becomes BUTTON, and any other value becomes PICTURE.
            // Without track reporting, the raw posId passes through unchanged.
            val adClickPosId =
                if (AdStatUtil.isUseTrackReport(adLocation, type)) {
                    if (posId == AdClickType.AD_VIEW_BTN.posId) {
                        TrackClickPosition.BUTTON.pos.toString()
                    } else {
                        TrackClickPosition.PICTURE.pos.toString()
                    }
                } else {
                    posId
                }
            val adEntity = AdStatUtil.convertToAdEntity(
                adInfo,
                adStatInfo.position,
                true,
                adType = adType, adClickType = "", adClickPosId = adClickPosId, adClkId = AdStatCountObject.getAdClickCounter().increment(),
                isDetailPage = adStatInfo.isDetailPage, adCode = adCode, pageId = adStatInfo.pageId
            )

            // The mini-program jump uses the entity's applet id and path. It runs before the
            // activity check, so it still happens when activity is null.
            JumpToWXAppletTools.jumpToApplet(
                adEntity.wechatAppletId,
                adEntity.wechatAppletPath
            )
            // A null activity skips the common click handling, but the entity has already been
            // built and the counter advanced.
            activity?.apply {
                AdHelper.onCommonAreaClicked(type, this, adEntity, null,
                    adOwner = adInfo.adOwner, extraInfo= adInfo.extraInfo,
                    adLocation = adStatInfo.adLocation?: adLocation)
            }
        }

        fun handleAdClick(
            activity: Activity?,
            adInfo: AldaNorInfo,
            adStatInfo: AldaNorStatInfo,
            adLocation: String,
            type: Int,
            posId: String,
            adType: String,
            adCode: String
        ) {
            // 转换参数
            val adClickPosId =
                if (AdStatUtil.isUseTrackReport(adLocation, type)) {
                    // This mapping matches the one in handleJumpToAppletClick. If a position id
                    // changes, both places must change together.
                    if (posId == AdClickType.AD_VIEW_BTN.posId) {
                        TrackClickPosition.BUTTON.pos.toString()
                    } else {
                        TrackClickPosition.PICTURE.pos.toString()
                    }
                } else {
                    posId
                }
            // 组装打点参数
            val adEntity = AdStatUtil.convertToAdEntity(
                adInfo, adStatInfo.position, posId == AdClickType.AD_VIEW_BTN.posId,
                adType = adType, adClkId = AdStatCountObject.getAdClickCounter().increment(),
                adClickType = "", adClickPosId = adClickPosId, isDetailPage = adStatInfo.isDetailPage,
                adCode = adCode, pageId = adStatInfo.pageId
            )
            // With a null activity, nothing is reported or opened for this click.
            activity?.apply {
                AdHelper.onCommonAreaClicked(type, this, adEntity, null,
                    adOwner = adInfo.adOwner, extraInfo= adInfo.extraInfo,
                    adLocation = adStatInfo.adLocation?: adLocation)
            }
        }


        fun handleDownloadClick(
            adInfo: AldaNorInfo,
            adStatInfo: AldaNorStatInfo,
            adLocation: String,
            type: Int,
            btnDownload: View,
            adType: String,
            adCode: String
        ) {
            // If the market manager returns no state for the package, the download is treated as
            // UNINITIALIZED.
            val apkState =
                MarketDownloadManager.queryState(adInfo.pkg)?.status ?: DownStatus.UNINITIALIZED

            // A download click always counts as a button click: BUTTON under track reporting,
            // otherwise the AD_VIEW_BTN posId.
            val adClickPosId =
                if (AdStatUtil.isUseTrackReport(adLocation, type)) {
                    TrackClickPosition.BUTTON.pos.toString()
                } else {
                    AdClickType.AD_VIEW_BTN.posId
                }
            val adEntity = AdStatUtil.convertToAdEntity(
                adInfo, adStatInfo.position, true, adType = adType,
                adClkId = AdStatCountObject.getAdClickCounter().increment(),
                adClickType = "", adClickPosId = adClickPosId,
                isDetailPage = adStatInfo.isDetailPage, adCode = adCode,
                pageId = adStatInfo.pageId
            )
            // The package state is read before the entity is built and then passed in, so
            // DownloadUtil acts on the state as it was at click time.
            DownloadUtil.handleClick(
                type, adInfo.pkg, apkState, btnDownload, adEntity,
                adLocation = adStatInfo.adLocation?: adLocation,
                adOwnerVideoInfo = adInfo.adOwner,
                extras = adInfo.extraInfo
            )

        }

    }

}
