/*
 * A retry policy that only logs failed update checks. It reports a fixed retry time, keeps the
 * controller from init for logging, and ignores success and network-change callbacks.
 */
package cloudconfig.retry

import android.content.Context
import com.oplus.nearx.cloudconfig.CloudConfigCtrl

class DefaultRetryPolicy2 : RetryPolicy {
    private var mCloudConfigCtrl: CloudConfigCtrl? = null

    companion object {
        private const val TAG = "DefaultRetryPolicyTAG"
    }

    override fun init(cloudConfigCtrl: CloudConfigCtrl, context: Context, map: Map<String, String>) {
        mCloudConfigCtrl = cloudConfigCtrl
    }

    override fun getRetryTime(): Long {
        // The value is in milliseconds, so 30_000 is 30 seconds.
        return 30_000L
    }

    override fun onRetrySuccess() {
    }

    override fun onNetChanged() {
    }

    override fun onCheckUpdateFailed(tag: String) {
        mCloudConfigCtrl?.getLogger()?.let { it.log(TAG, "request failed.....default policy catch") }
    }
}
