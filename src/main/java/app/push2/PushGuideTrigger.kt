/*
 * Shows the push-permission pop-up after a push-guide action when the loaded config allows it.
 */
package app.push2

import android.app.Activity
import com.heytap.yoli.push.pushguide.PushGuideAction
import com.heytap.yoli.push.pushguide.PushGuideHelper
import com.heytap.yoli.push.pushguide.PushPermissionTipsPopView
import config.PushSwitchConfigLoader

/**
 * 推送引导触发器，处理推送引导弹窗的显示逻辑。
 */
object PushGuideTrigger {

    /**
     * The switch config is loaded again on every call. Because && binds tighter than ||, the
     * pop-up appears when the follow check passes with ACTION_INIT, or the click check passes with
     * ACTION_CLICK_FOLLOW_OR_FAV, and in both cases only if the ROM is not special. Any other
     * actionStatus never shows it.
     */
    fun showPushGuide(activity: Activity, actionStatus: Int) {
        val pushSwitchConfigBean = PushSwitchConfigLoader().load()
        if ((PushGuideHelper.PushGuideManager.shouldShowOnFollow(activity, pushSwitchConfigBean)
                && actionStatus == PushGuideAction.ACTION_INIT.actionType
                || PushGuideHelper.PushGuideManager.shouldShowOnClick(activity, pushSwitchConfigBean)
                && actionStatus == PushGuideAction.ACTION_CLICK_FOLLOW_OR_FAV.actionType)
            && !PushGuideHelper.PushGuideManager.isSpecialRom(activity)
        ) {
            val pushPermissionTipsPopView = PushPermissionTipsPopView(activity, pushSwitchConfigBean)
            pushPermissionTipsPopView.show(activity)
        }
    }

    val initActionType: Int
        get() = PushGuideAction.ACTION_INIT.actionType

    val followOrFavActionType: Int
        get() = PushGuideAction.ACTION_CLICK_FOLLOW_OR_FAV.actionType
}
