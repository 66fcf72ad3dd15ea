/*
 * Maps network transitions reported by NetworkUtils onto pause and resume calls for a single
 * PauseResumeListener. setListener stores the listener and subscribes this handler, and
 * clearListener reverses both. Reaching wifi always resumes. Moving from wifi to mobile pauses
 * with pauseTypeOne unless traffic downloads are allowed, and coming online on mobile resumes only
 * when they are allowed. Disconnection pauses with pauseTypeTwo, and transitions such as mobile to
 * mobile trigger nothing.
 */
package com.heytap.longvideo.framework.download.core.dispatch

import logging.AppLog
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.longvideo.protocols.download.PauseType
import app.pref.PrefsHelper

internal class NetworkChangeHandler : NetworkUtils.NetworkStateListener {

    private var listener: PauseResumeListener? = null

    /**
     * Subscription happens here, so no network callbacks arrive until a listener has been set.
     */
    fun setListener(listener: PauseResumeListener?) {
        this.listener = listener
        NetworkUtils.registerNetworkStatusChangedListener(this)
    }

    fun clearListener() {
        listener = null
        NetworkUtils.unregisterNetworkStatusChangedListener(this)
    }

    override fun onConnected(lastNetworkType: NetworkUtils.NetworkType, networkType: NetworkUtils.NetworkType) {
        // 所有的流量 wifi 等的变化都是在这里处理的
        AppLog.info(
            TAG, "onConnected " +
                    "networkType: ${networkType.name}, " +
                    "lastNetworkTye:${lastNetworkType.name}"
        )
        // NETWORK_UNKNOWN is counted as mobile on either side: for example, UNKNOWN to WIFI is
        // treated as mobile2Wifi and resumes.
        val isMobile2Wifi = (lastNetworkType == NetworkUtils.NetworkType.NETWORK_MOBILE || lastNetworkType == NetworkUtils.NetworkType.NETWORK_UNKNOWN) && networkType == NetworkUtils.NetworkType.NETWORK_WIFI

        val isWifi2Mobile = lastNetworkType == NetworkUtils.NetworkType.NETWORK_WIFI && (networkType == NetworkUtils.NetworkType.NETWORK_MOBILE || networkType == NetworkUtils.NetworkType.NETWORK_UNKNOWN)

        val isNo2Wifi = lastNetworkType == NetworkUtils.NetworkType.NETWORK_NO && networkType == NetworkUtils.NetworkType.NETWORK_WIFI
        val isNo2Mobile = lastNetworkType == NetworkUtils.NetworkType.NETWORK_NO && (networkType == NetworkUtils.NetworkType.NETWORK_MOBILE || networkType == NetworkUtils.NetworkType.NETWORK_UNKNOWN)

        // Each branch returns, but the four flags are mutually exclusive anyway, since they
        // require different previous or current types.
        if (isMobile2Wifi) {
            AppLog.info(TAG, "FilmDownloadManager.onConnected, mobile2Wifi")
            listener?.onResume()
            return
        }
        if (isWifi2Mobile) {
            AppLog.info(TAG, "FilmDownloadManager.onConnected,  is wifi2Mobile")
            if (!PrefsHelper.isAllowTrafficDownload()) //只有用户没有勾选流量缓存的选项，才需要通知来禁止缓存
                listener?.onPause(PauseType.pauseTypeOne)
            return
        }

        if (isNo2Mobile) {
            AppLog.info(TAG, "FilmDownloadManager.onConnected, is no2Mobile")
            if (PrefsHelper.isAllowTrafficDownload())//如果用户允许使用流量缓存，则恢复缓存
                listener?.onResume()
            return
        }

        if (isNo2Wifi) {
            AppLog.info(TAG, "FilmDownloadManager.onConnected, no2Wifi")
            listener?.onResume()
            return
        }
    }

    /**
     * Every disconnect pauses regardless of the traffic preference; resuming is left to
     * onConnected.
     */
    override fun onDisconnected() {
        listener?.onPause(PauseType.pauseTypeTwo)
    }

    companion object {
        private const val TAG = "FilmDownloadManager"
    }
}
