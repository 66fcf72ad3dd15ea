/*
 * Binds a full-screen ad page in the immersed horizontal feed, filling the floating ad window and
 * wiring its taps. Icon, name and detail taps go to gotoDetailPage, each with its own click
 * position id. The completed-video callbacks also go to gotoDetailPage. The download button is set
 * up by ad type: app ads follow MarketDownloadManager download state and report clicks through
 * AdStatHelper, while every other type shows a text label and opens the detail page.
 * gotoDetailPage shows a toast when offline. Otherwise it stores the click position id on the
 * entity, stops any other playing item and hands off to FeedClickHelper.
 */
package com.heytap.yoli.plugin.detailfeed.immersedhorizontal.item

import app.norrelia.AdStatHelper
import android.widget.Toast
import app.AppContextHolder
import com.heytap.common.ad.bean.AdType
import com.heytap.common.ad.constants.AdClickType
import com.heytap.common.ad.market.MarketDownloadManager
import com.heytap.common.ad.market.utils.DownloadUtil
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.toast.ToastEx
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.video.unified.biz.entity.UnifiedMixAdEntity
import com.heytap.yoli.datalist.videolist.utils.FeedClickHelper
import com.heytap.yoli.plugin.detailfeed.R
import com.heytap.yoli.plugin.detailfeed.databinding.YoliVideodetailfeedImmersedhorizontalMainTabAdVideoPagerItemBinding
import app.feed.entity.getAvatarOrLogoUrl

class AdVideoViewFullscreenItem : BaseAdFullscreenItem() {
    private fun bindDownLoadInfo(holder: FullScreenAdHolder, binding: YoliVideodetailfeedImmersedhorizontalMainTabAdVideoPagerItemBinding, entity: UnifiedMixAdEntity, position: Int) {
        val downloadButton = binding.adFloatWindow.downloadButton
        val type = entity.mixAd.typeCode?.toInt()
        // typeCode is parsed with toInt, so a non-numeric code throws here; a null or unmatched
        // type is bound like a link ad.
        if (type != null && type == AdType.APP.type) {
            val appInfo = entity.appInfo
            // The button is registered as a listener before its state is queried, so later
            // download progress for this package reaches it.
            MarketDownloadManager.registerListener(downloadButton)
            downloadButton.pkgName = appInfo.pkgName
            val apkDownInfo = MarketDownloadManager.queryState(appInfo.pkgName)
            downloadButton.initStatus(apkDownInfo)
            DownloadUtil.updateButtonText(apkDownInfo, downloadButton, downloadButton.textStyle)
            downloadButton.setOnClickListener { onFloatWindowDownLoadClick(holder, entity, position) }
        } else if (type != null && type == AdType.INSTANT_APP.type) {
            // The other branches unregister because a reused holder's button may still be
            // registered from an app ad bound earlier.
            MarketDownloadManager.unRegisterListener(downloadButton)
            downloadButton.pkgName = null
            // Setting progress to 0 clears download progress left over from an earlier binding of
            // this button.
            downloadButton.progress = 0
            downloadButton.setTextId(2131886199)
            downloadButton.setOnClickListener { onFloatWindowAdClick(holder, entity, position) }
        } else {
            downloadButton.pkgName = null
            MarketDownloadManager.unRegisterListener(downloadButton)
            downloadButton.progress = 0
            downloadButton.setTextId(R.string.yoli_videodetailfeed_govideo_now)
            downloadButton.setOnClickListener { onFloatWindowAdClick(holder, entity, position) }
        }
    }

    private fun gotoDetailPage(entity: UnifiedMixAdEntity, posId: String?, position: Int) {
        // itemContext must be set here, even when the device is offline.
        val context = itemContext!!.fragmentActivity
        if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) ToastEx.makeText(AppContextHolder.getInstance().getAppContext(), R.string.plugin_videodetailfeed_network_is_unavaiable_toggle, Toast.LENGTH_SHORT).show() else {
            // The click position id is stored on the entity before the hand-off, so it travels
            // with the entity into FeedClickHelper.
            entity.adClickPosId = posId
            val playable = playerStrategy!!.controlPanel.playerManager.playable
            // Playback is stopped only when a different entity is playing; if the clicked ad is
            // itself the playable, nothing is stopped here.
            if (playable != null && playable != entity) {
                PlayerStrategyUtils.stopCurrentPlay(playerStrategy, false)
            }
            FeedClickHelper.onAdItemClick(context, entity, position, "horizontalLandscapeFeed", posId)
        }
    }

    private fun onFloatWindowAdClick(holder: FullScreenAdHolder, entity: UnifiedMixAdEntity, position: Int) {
        holder.isClickDownload = true
        gotoDetailPage(entity, AdClickType.AD_RELATIVE_BUTTON.posId, position)
    }

    private fun onFloatWindowDownLoadClick(holder: FullScreenAdHolder, entity: UnifiedMixAdEntity, position: Int) {
        holder.isClickDownload = true
        val downloadButton = holder.binding!!.adFloatWindow.downloadButton
        // Download clicks skip gotoDetailPage, so no network check or playback stop happens on
        // this path.
        AdStatHelper.handleAdClick(downloadButton, entity, position, "horizontalLandscapeFeed")
    }

    override fun onCompleteViewDetailClick(videoInfo: UnifiedMixAdEntity, position: Int) {
        gotoDetailPage(videoInfo, AdClickType.AD_VIDEO_CLICK_PLAYEND_DETAIL.posId, position)
    }

    override fun onCompleteViewTitleClick(videoInfo: UnifiedMixAdEntity, position: Int, clickType: AdClickType) {
        gotoDetailPage(videoInfo, clickType.posId, position)
    }

    override fun onBindViewHolder(holder: FullScreenAdHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val binding = holder.binding
        // The holder keeps whatever super bound when no entity exists at this position.
        val adEntity = getInfo(position) ?: return

        //广告详情
        binding!!.adFloatWindow.appInfoView.show(adEntity.appInfo)
        val adIconURL = adEntity.getAvatarOrLogoUrl()
        // Example: a null or "" URL sets the default icon, while a non-empty URL leaves the image
        // untouched here.
        val isEmpty = adIconURL == null || adIconURL.isEmpty()
        if (isEmpty) {
            binding.adFloatWindow.adIcon.setImageResource(R.mipmap.icon_ad_default)
        }
        binding.adFloatWindow.adIcon.setOnClickListener { gotoDetailPage(adEntity, AdClickType.AD_IMAGE.posId, position) }
        // The name and detail views report the same AD_TITLE position id.
        binding.adFloatWindow.adName.setOnClickListener { gotoDetailPage(adEntity, AdClickType.AD_TITLE.posId, position) }
        binding.adFloatWindow.adDetail.setOnClickListener { gotoDetailPage(adEntity, AdClickType.AD_TITLE.posId, position) }
        bindDownLoadInfo(holder, binding, adEntity, position)
    }
}
