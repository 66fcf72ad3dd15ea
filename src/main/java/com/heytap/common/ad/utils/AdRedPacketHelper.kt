/*
 * Keeps a process-wide cache of red packet info keyed by app package name, and uses each entry's
 * status to drive a download button's text and what a click on it does. saveAdRedPacketInfo puts
 * one entry per package. The grant order and status are later changed in place on that same
 * object. The status getter, the status setter and the button update all check first that the
 * package is installed, so an uninstalled app reads as null and writes to it are dropped. A click
 * opens the wallet deeplink for RECEIVED, or posts a retry event for RECEIVE_FAILED.
 */
package com.heytap.common.ad.utils

import android.text.TextUtils
import app.AppContextHolder
import com.heytap.browser.tools.util.AppUtils
import com.heytap.common.ad.R
import com.heytap.common.ad.bean.AdEntity
import com.heytap.common.ad.bean.AdRedPacketInfo
import com.heytap.common.ad.bean.AdRedPacketStatus
import com.heytap.common.ad.market.interf.IDownloadStateView
import com.heytap.common.ad.pbbean.PbGrantRedPacketOrder
import com.heytap.common.ad.stat.AdStatUtil
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.yoli.component.jump.jumper.JumpHelper
import java.util.concurrent.ConcurrentHashMap

/**
 * 广告红包管理相关
 */
class AdRedPacketHelper {

    companion object {

        /**
         * ConcurrentHashMap accepts no null keys or values, which is why getAdRedPacketInfo
         * filters out a null name before it looks anything up.
         */
        private val mAdRedPacketInfoMap = ConcurrentHashMap<String?, AdRedPacketInfo>()

        /**
         * The first entry for a package wins, so a later info for the same package is ignored and
         * never replaces the cached one; a null info, entity or package name stores nothing.
         */
        fun saveAdRedPacketInfo(redPacketInfo: AdRedPacketInfo?) {
            redPacketInfo?.let { adRedPacketInfo ->
                adRedPacketInfo.adEntity?.pkgName?.let { packageName ->
                    if (!mAdRedPacketInfoMap.containsKey(packageName)) {
                        mAdRedPacketInfoMap.putIfAbsent(packageName, adRedPacketInfo)
                    }
                }
            }
        }

        fun getGrantRedPacketOrder(packageName: String?): PbGrantRedPacketOrder.GrantRedPacketOrder? {
            return getAdRedPacketInfo(packageName)?.grantRedPacketOrder
        }

        /**
         * Changes the cached object in place; when no entry exists for the package, nothing is
         * created and the order is discarded.
         */
        fun setGrantRedPacketOrder(
            packageName: String?,
            grantRedPacketOrder: PbGrantRedPacketOrder.GrantRedPacketOrder?
        ) {
            getAdRedPacketInfo(packageName)?.run {
                this.grantRedPacketOrder = grantRedPacketOrder
            }
        }

        /**
         * Returns null both when the app is not installed and when nothing is cached for it, so
         * callers cannot tell these cases apart.
         */
        fun getRedPacketStatus(packageName: String?): AdRedPacketStatus? {
            if (!AppUtils.isApkInstalled(AppContextHolder.getInstance().getAppContext(), packageName)) {
                return null
            }
            return mAdRedPacketInfoMap[packageName]?.status
        }

        /**
         * 红包点击时的处理
         */
        fun clickRedPacket(packageName: String?) {
            // Acts only when the cached entity has a non-empty orderId and its app is installed;
            // any status other than the two below does nothing.
            getAdRedPacketInfo(packageName)?.run {
                if (!TextUtils.isEmpty(adEntity?.orderId)) {
                    if (!AppUtils.isApkInstalled(AppContextHolder.getInstance().getAppContext(), adEntity?.pkgName)) {
                        return
                    }
                    val redPacketStatus = getRedPacketStatus(adEntity?.pkgName)
                    adEntity?.run {
                        when (redPacketStatus) {
                            AdRedPacketStatus.RECEIVED -> {
                                AdStatUtil.statAdvertClickByAdEntity(0, this,
                                        "packageUp", "horizontalFeed", null)
                                // Opens nothing unless the stored grant order carries a
                                // walletDeeplink.
                                jumpToWalletAPP(packageName)
                            }
                            AdRedPacketStatus.RECEIVE_FAILED -> {
                                AdStatUtil.statAdvertClickByAdEntity(0, this,
                                        "packageDraw", "horizontalFeed", null)
                                // Only posts the package name on the bus, so a listener elsewhere
                                // can retry the grant; no grant request is made here.
                                LiveDataBus.get().with("event_grant_red_packet")
                                        .postValue(packageName)
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
        }

        /**
         * Returns the live map rather than a copy, so later saves and status changes show through
         * it.
         */
        val allAdRedPacketInfo: Map<String?, AdRedPacketInfo>
            get() = mAdRedPacketInfoMap

        fun setRedPacketStatus(packageName: String?, status: AdRedPacketStatus?) {
            if (!AppUtils.isApkInstalled(AppContextHolder.getInstance().getAppContext(), packageName)) {
                return
            }
            mAdRedPacketInfoMap[packageName]?.run {
                // RECEIVE can only be set as the first status: with RECEIVED already stored, a
                // RECEIVE call leaves RECEIVED in place, while any other value, null included,
                // overwrites.
                if (status == AdRedPacketStatus.RECEIVE && this.status != null) {
                    return
                }
                this.status = status
            }
        }

        /**
         * A null status does nothing; statuses other than the three below leave the text unchanged
         * but are still stored.
         */
        fun updateButtonTextAndStatus(downloadButton: IDownloadStateView?,
                                      packageName: String?, status: AdRedPacketStatus?) {
            if (!AppUtils.isApkInstalled(AppContextHolder.getInstance().getAppContext(), packageName)) {
                return
            }
            status?.let {
                val context = AppContextHolder.getInstance().getAppContext()
                when (it) {
                    AdRedPacketStatus.RECEIVED -> {
                        downloadButton?.setText(context.getString(R.string.receive_open_wallet_red_packet))
                    }
                    AdRedPacketStatus.RECEIVE_FAILED -> {
                        downloadButton?.setText(context.getString(R.string.receive_redraw))
                    }
                    AdRedPacketStatus.RECEIVE_AGAIN -> {
                        downloadButton?.setText(context.getString(R.string.receive_redraw_packet_red_packet))
                    }
                    else -> {
                    }
                }
                // The status is stored after the text is set, and that write is subject to the
                // RECEIVE guard in setRedPacketStatus.
                setRedPacketStatus(packageName, it)
            }
        }

        /**
         * 根据缓存的红包状态，改变下载按钮的文本内容
         */
        fun updateButtonText(downloadButton: IDownloadStateView?, packageName: String?) {
            // Writes the cached status back unchanged, so in practice only the button text
            // changes.
            getRedPacketStatus(packageName)?.let {
                updateButtonTextAndStatus(downloadButton, packageName, it)
            }
        }

        fun getAdRedPacketInfo(packgeName: String?): AdRedPacketInfo? {
            return if (packgeName != null) {
                mAdRedPacketInfoMap[packgeName]
            } else {
                null
            }
        }

        fun jumpToWalletAPP(packageName: String?) {
            val adRedPacketInfo = getAdRedPacketInfo(packageName)
            // Both the deeplink jump and the open-wallet stat are skipped when the entry, its
            // grant order or the deeplink is missing.
            val walletInfo = adRedPacketInfo?.grantRedPacketOrder?.walletDeeplink
            if (walletInfo != null) {
                JumpHelper.openDeeplink(walletInfo, AppContextHolder.getInstance().getAppContext())
                // 统计数据
                redPacketStat(OPEN_WALLET_APP_STAT_ID, adRedPacketInfo?.adEntity, null)
            }
        }

        /**
         * Reports a redEnvelope event on the horizontalFeed page from the entity's fields; when
         * the entity is null, every field is sent as null.
         */
        fun redPacketStat(eventId: String?, entity: AdEntity?, subValueMap: Map<String?, String?>?) {
            AdStatUtil.statAdvertCommon(
                    entity?.fromId, entity?.docId, entity?.title, entity?.advertiser,
                    entity?.targetUrl, false, entity?.source,
                    "horizontalFeed", "redEnvelope", entity?.deepLinkUrl,
                    entity?.pkgName, entity?.instantAppLink, null, eventId, @Suppress("UNCHECKED_CAST") (subValueMap as Map<String, String>?)
            )
        }

        const val OPEN_WALLET_APP_STAT_ID = "20210117"
        const val RED_PACKET_RECEIVED_STAT_ID = "20210116"
        const val RED_PACKET_OPEN_TYPE_OPEN = "open"
        const val RED_PACKET_OPEN_TYPE_DRAW = "draw"
    }
}
