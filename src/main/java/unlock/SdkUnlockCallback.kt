package unlock

import com.heytap.yoli.tellaTo.utils.TellaToLifecycle

/**
 * What the rewarded-ad unlock flow of a drama episode reports to its page: loading, the ad
 * reward, the unlock result and the closing of the unlock prompt. [lifecycle] is the ad page's
 * lifecycle while it is on screen, or null.
 */
interface SdkUnlockCallback {

    /** The ad for the unlock starts loading; [manual] is true when the user asked for it. */
    fun onUnlockLoading(manual: Boolean)

    /** The ad was clicked without the user asking (an automatic ad click). */
    fun onAutoAdClick()

    /** The ad granted its reward. */
    fun onAdRewarded() {}

    /** The unlock succeeded. */
    fun onSdkUnlockSucceed(lifecycle: TellaToLifecycle?)

    /** The ad flow ended with the unlock earned. */
    fun onSdkUnlockFinished(lifecycle: TellaToLifecycle?) {}

    /** The unlock failed with [message]. */
    fun onSdkUnlockError(message: String?) {}

    /** The unlock prompt was closed. */
    fun onUnlockClosed()
}
