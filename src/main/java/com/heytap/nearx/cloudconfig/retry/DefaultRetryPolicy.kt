package com.heytap.nearx.cloudconfig.retry

import android.content.Context
import com.heytap.nearx.cloudconfig.CloudConfigCtrl

/** No retries: a failed update is only logged, and the next check or network change tries again. */
class DefaultRetryPolicy : IRetryPolicy {

    private var cloudConfigCtrl: CloudConfigCtrl? = null

    override fun attach(cloudConfigCtrl: CloudConfigCtrl, context: Context, map: Map<String, String>) {
        this.cloudConfigCtrl = cloudConfigCtrl
    }

    override fun getRetryTime(): Long = 30_000L

    override fun onRetrySuccess() {
    }

    override fun onNetChanged() {
    }

    override fun onCheckUpdateFailed(tag: String) {
        cloudConfigCtrl?.logger?.d("DefaultRetryPolicy", "update failed ($tag), no retry scheduled")
    }
}
