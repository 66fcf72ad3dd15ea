package com.heytap.longvideo.detail.ui.fragment

import android.widget.Toast
import app.AppContextHolder
import com.heytap.common.utils.toast.ToastEx
import com.heytap.longvideo.detail.R
import com.heytap.yoli.component.utils.NetworkUtil2

/**
 * Shows a toast after loading more episodes failed: a loading error when the network
 * is connected, otherwise a no-network hint.
 */
fun CommonEpisodeFragment.showLoadMoreFailureToast() {
    // The message depends only on connectivity at the moment of failure, not on the actual error.
    if (NetworkUtil2.isNetworkConnected()) {
        // The application context is used so the toast does not depend on the fragment's own
        // context.
        ToastEx.makeText(
            AppContextHolder.getInstance().getAppContext(),
            getString(R.string.film_framework_loading_error),
            Toast.LENGTH_SHORT
        ).show()
    } else {
        ToastEx.makeText(
            AppContextHolder.getInstance().getAppContext(),
            getString(R.string.film_framework_str_no_network),
            Toast.LENGTH_SHORT
        ).show()
    }
}
