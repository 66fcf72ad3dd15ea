/*
 * Reacts to network changes for FilmFilterFragment by reloading when the connection returns. It
 * does this only if the fragment has no results yet or is showing its state view.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.ui

import android.view.View
import com.heytap.longvideo.framework.utils.NetworkUtils

class NetworkStatusChangedListener(private val fragment: FilmFilterFragment) :
        NetworkUtils.NetworkStateListener {
    // 无网变有网的回调
    override fun onConnected(
        lastNetworkType: NetworkUtils.NetworkType,
        networkType: NetworkUtils.NetworkType
    ) {
        // Skips detached fragments, whose views and view model must not be touched.
        if (!fragment.isAdded) return
        // Existing results with the state view hidden mean the page is already usable, so no
        // reload happens.
        if (!fragment.searchAdapter?.mDataList.isNullOrEmpty() && fragment.mStateView.visibility != View.VISIBLE) {
            return
        }
        fragment.showLoadingCircleView()
        fragment.refreshLayout?.visibility = View.VISIBLE
        fragment.reLoad()
    }

    /**
     * Loss of connection currently triggers nothing.
     */
    override fun onDisconnected() {
        if (fragment.isAdded) {
        }
    }
}
