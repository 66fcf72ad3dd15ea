package launch

import app.log4.YoliLog
import com.heytap.yoli.commoninterface.app.init.InitDispatcher

/**
 * Tells the launch layer about the user's privacy decision: the launch tasks that wait for
 * consent (privacy auth, network permission) stay registered with the dispatcher until then and
 * are dispatched here once the user agreed.
 */
object LaunchManagerHolder {

    private const val TAG = "LaunchManagerHolder"

    /**
     * @param agreed whether the user agreed to the privacy policy
     * @param fromUser true when the decision came from the user's tap on the privacy dialog
     */
    @JvmStatic
    fun notifyPrivacyAgreed(agreed: Boolean, fromUser: Boolean) {
        YoliLog.info(TAG, "notifyPrivacyAgreed agreed=$agreed fromUser=$fromUser")
        if (!agreed) {
            return
        }
        // Dispatches every registered task whose conditions now hold; must run on the main thread
        // (the dialog callbacks do).
        InitDispatcher.instance.startInitTasks()
    }
}
