/*
 * Decides whether a video article shows its linked game card and whether the user should be
 * prompted to log in. shouldShowGameCard requires an app relation and app info, drops filtered
 * cards, and then defers to isAppInfoIncompleteForCard. shouldPromptLogin queries the login
 * service.
 */
package com.heytap.yoli.datalist.videolist.utils

import com.heytap.common.ad.market.MarketDownloadManager
import com.heytap.common.ad.market.bean.DownStatus
import com.heytap.common.util.default
import com.heytap.config.business.GamecardPolicyConfigManager
import com.heytap.mid_kit.common.game.GameSubscribeProxy
import com.heytap.video.pb.pojo.common.isAppInfoNotComplete
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.video.unified.biz.entity.hasAppRelation
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import app.log4.YoliLog
import app.service.ServiceRouter

object GameCardUtils {

private const val TAG = "GameCardUtils"

@JvmStatic
fun shouldShowGameCard(videoInfo: UnifiedVideoArticleEntity): Boolean {
    if (!videoInfo.hasAppRelation()) {
        return false
    }

    val appInfo = videoInfo.relationInfo0?.appInfo ?: return false

    val downStatus = MarketDownloadManager.queryState(appInfo.pkgName)?.status
        ?: DownStatus.UNINITIALIZED

    // A card is filtered when its package is installed and the local filter is on, or when
    // bookStatus is 1. A missing download state counts as UNINITIALIZED, which never passes the
    // installed test.
    val isFilterGameCard =
        (downStatus == DownStatus.INSTALLED && GamecardPolicyConfigManager.isLocalGamecardFilterEnabled()) || appInfo.bookStatus == 1

    // These locals feed only the log line below. The result depends on isFilterGameCard and
    // isAppInfoIncompleteForCard alone.
    val appName = appInfo.appName
    val isAppInfoExist = videoInfo.hasAppRelation()
    val isAppInfoNoComplete = appInfo.isAppInfoNotComplete()
    val isShowDefaultAppStyle = GamecardPolicyConfigManager.isShowPolicyOff()
    val isNeedSubscribe = GameSubscribeProxy.isNeedSubscribe(appInfo)
    val isFilterInstalledGame = GamecardPolicyConfigManager.isLocalGamecardFilterEnabled()


    YoliLog.info(
        TAG,
        "print game strategy info" + ", appName: " + appName + ", isAppInfoExist: " + isAppInfoExist + ", isAppInfoNotComplete: " + isAppInfoNoComplete + ", isShowDefaultAppStyle: " + isShowDefaultAppStyle + ", isNeedSubscribe: " + isNeedSubscribe + ", isFilterInstalledGame: " + isFilterInstalledGame + ", isFilterGameCard: " + isFilterGameCard
    )

    return !isFilterGameCard && !isAppInfoIncompleteForCard(videoInfo)
}

@JvmStatic
fun isAppInfoIncompleteForCard(videoInfo: UnifiedVideoArticleEntity): Boolean {
    if (!videoInfo.hasAppRelation()) {
        return false
    }
    val appInfo = videoInfo.relationInfo0
    // Apps that need a subscription are never reported as incomplete. For all other apps,
    // incompleteness counts only while the show policy is not off.
    if (GameSubscribeProxy.isNeedSubscribe(appInfo?.appInfo)) {
        return false
    }

    val isAppInfoNotComplete = videoInfo.relationInfo0?.appInfo?.isAppInfoNotComplete()
    return isAppInfoNotComplete.default() && !GamecardPolicyConfigManager.isShowPolicyOff()
}

@JvmStatic
fun shouldPromptLogin(loggedIn: Boolean, videoInfo: UnifiedVideoArticleEntity): Boolean {
    // The && chain short-circuits, so the login service is queried only for logged-out users with
    // an app relation.
    return !loggedIn && videoInfo.hasAppRelation() && ServiceRouter.getService(IUniformLoginService::class.java).isSessionValid() && ServiceRouter.getService(
        IUniformLoginService::class.java
    ).isRegistered()
}
}
