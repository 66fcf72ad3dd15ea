/*
 * Builds video ad statistics for a content entity and handles clicks on mixed ads. A click is
 * turned into an AdEntity through AdEntityConverter, then passed to the download click handler
 * together with the package's current download state.
 */
package app.norrelia

import android.view.View
import app.feed.entity.getSource3
import com.heytap.common.ad.bean.AdVideoStatistic
import com.heytap.common.ad.constants.AdClickType
import com.heytap.common.ad.log.utils.AdStatCountObject
import com.heytap.common.ad.market.MarketDownloadManager
import com.heytap.common.ad.market.bean.DownStatus
import com.heytap.common.ad.market.utils.DownloadUtil
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedMixAdEntity

object AdStatHelper {

@JvmStatic
fun buildVideoStatistic(entity: DrareVanContentEntity): AdVideoStatistic {
    // The tracking list starts empty, the ad code is fixed at "5" and a null source becomes an
    // empty string.
    return AdVideoStatistic(
        adSourceModule = 0,
        formId = entity.fromId,
        adId = entity.articleId,
        transparent = entity.reportInfo.transparent,
        tracking = ArrayList(),
        adCode = "5",
        source = entity.getSource3() ?: ""
    )
}

@JvmStatic
fun handleAdClick(
    view: View,
    info: UnifiedMixAdEntity,
    sourceType: Int,
    adLocation: String,
) {
    val pkg = info.mixAd.pkg
    val oldAdClickPosId = info.adClickPosId
    // A null or empty click position id falls back to the posId of AD_VIEW_BTN.
    val clickPosId = if (oldAdClickPosId.isNullOrEmpty()) {
        AdClickType.AD_VIEW_BTN.posId
    } else {
        info.adClickPosId ?: ""
    }
    val apkInfo = MarketDownloadManager.queryState(pkg)
    // Every click advances the shared ad click counter, and its new value is passed as the last
    // argument.
    val adEntity = AdEntityConverter.toAdEntity(
        info,
        sourceType,
        true,
        clickPosId,
        "",
        AdStatCountObject.getAdClickCounter().increment()
    )
    // When the market manager has no state for the package, the status sent is UNINITIALIZED.
    DownloadUtil.handleClick(
        0,
        pkg,
        apkInfo?.status ?: DownStatus.UNINITIALIZED,
        view,
        adEntity,
        adLocation,
        null,
        null)
}
}
