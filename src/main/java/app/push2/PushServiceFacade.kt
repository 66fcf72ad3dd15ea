/*
 * Single entry point that forwards push calls to the push manager objects.
 */
package app.push2

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import app.AppContextHolder
import com.heytap.yoli.push.apppush.AppPushMessageManager
import com.heytap.yoli.push.apppush.AssistantMessageHelper
import com.heytap.yoli.push.McsTestDialog
import com.heytap.yoli.push.strategy.PushConfigManager
import app.log4.YoliLog

object PushServiceFacade {

    private const val TAG = "PushServiceImpl"

    /**
     * Both observers return the manager singletons on each read, so callers register the shared
     * instances rather than new ones.
     */
    val pushLifecycleObserver: DefaultLifecycleObserver
        get() = AppPushMessageManager.instance

    val assistantLifecycleObserver: DefaultLifecycleObserver
        get() = AssistantMessageHelper.instance

    val isPushEnabled: Boolean
        get() = AppPushMessageManager.isPushEnabled()

    fun setPushEnabled(enabled: Boolean) {
        AppPushMessageManager.setPushEnabled(enabled)
    }

    /**
     * Uses the application context from AppContextHolder, not a caller's context, to reset the
     * launcher badge.
     */
    fun clearBadgeCount() {
        YoliLog.info(TAG, "clearBadgeCount")
        val appContext = AppContextHolder.getInstance().appContext
        PushConfigManager.resetLauncherBadge(appContext)
    }

    /**
     * Only delegates to McsTestDialog.showIfEnabled; it starts nothing else.
     */
    fun initPush(context: Context) {
        McsTestDialog.showIfEnabled(context)
    }
}
