/*
 * Top-level helpers for the film detail screen. Two of them find the main detail fragment by the
 * tag "FilmDetailMainFragment" in the activity's fragment manager; they handle back presses and
 * build a callback for the VIP purchase dialog. The rest are predicates over episode data,
 * business source strings and VideoDetailBean fields.
 */
package com.heytap.longvideo.detail.utils

import adapteritem.ItemContext
import android.app.Activity
import operation.BusSourceMapper
import com.heytap.longvideo.detail.ui.FilmDetailActivity
import com.heytap.longvideo.detail.ui.FilmDetailMainFragment
import com.heytap.longvideo.detail.ui.fragment.CastEpisodeFragment
import com.heytap.longvideo.framework.utils.HoverModeHelper
import com.heytap.longvideo.protocols.minors.IMinorsService
import com.heytap.longvideo.vip.manager.FilmVipAccountManager
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import app.log4.YoliLog
import app.service.ServiceRouter

private val TAG = "DetailCommonUtils"

/**
 * Returns true only when the main fragment exists and consumes the back press, and only then is
 * the player orientation resolved from its view models. It returns false when the fragment is
 * missing or declines the press.
 */
fun tryOpenDetailFragment(activity: FilmDetailActivity, hoverModeHelper: HoverModeHelper?): Boolean {
    val mainDetailFragment =
        activity.supportFragmentManager.findFragmentByTag("FilmDetailMainFragment") as? FilmDetailMainFragment
    return if (mainDetailFragment?.handleBackPress() == true) {
        PlayerOrientationUtils.resolveByBackClick(null, mainDetailFragment.viewModel, mainDetailFragment.playModel, activity)
        true
    } else {
        false
    }
}

/**
 * A callback is built only for the detail activity, and only when isLimitFreeData is exactly
 * false. It yields null when that flag is true, when the fragment or view model is missing, or for
 * any other activity. The callback runs tryOpenDetailFragment.
 */
fun getBuyVipDialogJumpAction(activity: Activity?, sourceType: Int): ((String) -> Boolean)? =
    if (activity is FilmDetailActivity) {
        val detailFragment =
            activity.supportFragmentManager.findFragmentByTag("FilmDetailMainFragment") as? FilmDetailMainFragment
        //如果有免费剧集，不做跳转剧集处理
        if (detailFragment?.viewModel?.isLimitFreeData == false) {
            FilmVipAccountManager.getInstance().createBuyVipDialogJumpAction(activity, sourceType) {
                tryOpenDetailFragment(activity,null)
            }
        } else {
            null
        }
    } else {
        null
    }

/**
 * Series groups are searched first, and the first album whose sid matches returns its
 * validEpisode. If nothing matches, the metadata's own value is used; for example, a match in the
 * second group wins even if the metadata holds a different count.
 */
fun findValidEpisode(sid: String?, episodeBean: EpisodeBean?): Int? {
    if (sid == null || episodeBean == null) {
        return null
    }
    episodeBean.seriesDetail?.seriesList?.forEach { group ->
        group.albums?.forEach { album ->
            if (album.sid == sid) {
                YoliLog.debug(TAG, "sid = $sid, album.validEpisode = ${album.validEpisode}")
                return album.validEpisode
            }
        }
    }
    YoliLog.info(TAG, "single album validEpisode = ${episodeBean.metadata.validEpisode}")
    return episodeBean.metadata.validEpisode
}

/**
 * Returns true when the fragment is not a CastEpisodeFragment and the minors service reports no
 * restriction for the activity.
 */
fun needsMinorsGuard(itemContext: ItemContext) =
    itemContext.fragment !is CastEpisodeFragment &&
            !ServiceRouter.getService(IMinorsService::class.java).isMinorsRestricted(itemContext.activity)

fun isSpecialType(featureType: String?) =
    BusSourceMapper.isMgmobile(featureType) || BusSourceMapper.isLetv(featureType) ||
            BusSourceMapper.isHuashiGroup(featureType) || BusSourceMapper.isSohu(featureType)

/**
 * Returns true only for one of the three literal source codes combined with featureType 1; a null
 * bean or null metadata gives false.
 */
fun isBusFeatureVideo(busSource: String?, bean: VideoDetailBean?) =
    ("bus_mg" == busSource || "bus_fs" == busSource || "bus_sh" == busSource)
            && (bean?.metadata?.featureType == 1)

/**
 * Because of the safe calls, a null argument or null metadata on both sides makes the comparison
 * null == null, which is true.
 */
fun VideoDetailBean.isSameEid(bean: VideoDetailBean?) = this.metadata?.eid == bean?.metadata?.eid

/**
 * Unlike isSameEid, a null argument always returns false.
 */
fun VideoDetailBean.isSameResolution(bean: VideoDetailBean?) = bean != null && this.resolution == bean.resolution
