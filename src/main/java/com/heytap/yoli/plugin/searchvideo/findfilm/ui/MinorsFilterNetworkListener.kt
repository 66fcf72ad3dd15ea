/*
 * Reloads the minors filter fragment when the network comes back, but only if the fragment is
 * attached. If data is already listed and the state view is not visible, it does nothing.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.ui

import android.view.View
import com.heytap.longvideo.framework.utils.NetworkUtils

class MinorsFilterNetworkListener(
    private val fragment: MinorsFilterFragment
) : NetworkUtils.NetworkStateListener {

    override fun onConnected(lastNetworkType: NetworkUtils.NetworkType, networkType: NetworkUtils.NetworkType) {
        if (!fragment.isAdded) {
            return
        }
        // Content already shown with no state view on screen means there is nothing to recover, so
        // no reload is started.
        if (fragment.searchAdapter?.mDataList?.isNotEmpty() == true && fragment.mStateView.visibility != View.VISIBLE) {
            return
        }
        fragment.showLoadingCircleView()
        fragment.refreshLayout?.visibility = View.VISIBLE
        fragment.reLoad()
    }

    override fun onDisconnected() {
        if (!fragment.isAdded) {
            return
        }
    }
}
