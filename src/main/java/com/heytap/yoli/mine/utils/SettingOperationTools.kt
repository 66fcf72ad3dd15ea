/*
 * Groups the actions behind the settings screen. It builds a version tag from the app's debuggable
 * flag and build constants, checks that flag, shows the mobile-download and picture-in-picture
 * dialogs, and opens the auto-play and setting-detail pages. The dialogs save their outcome
 * through PrefsHelper, and the mobile-download dialog also updates the switch preference it is
 * given. Both page openers ignore calls that ContentClickUtils reports as double clicks. The class
 * keeps no state between calls.
 */
package com.heytap.yoli.mine.utils

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.view.Gravity
import com.garberex.appcompat.preference.COUISwitchPreference
import com.heytap.browser.tools.util.AppUtils
import com.heytap.mid_kit.common.stat_impl.MineModelStatUtils
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService
import com.heytap.yoli.component.utils.DialogHelper
import com.heytap.yoli.longvideo.datalist.utils.ContentClickUtils
import com.heytap.yoli.mine.R
import com.heytap.yoli.mine.setting.AutoPlaySettingActivity
import com.heytap.yoli.mine.setting.SettingDetailsActivity
import app.common3.BuildFlags
import app.pref.PrefsHelper
import app.service.ServiceRouter
import almetia.startFlexibleActivity
import java.util.Locale

class SettingOperationTools {
    /**
     * 自动允许小窗功能是否打开
     */
    private fun isSmallWindowEnabled(activity: Activity): Boolean {
        // Asks the picture-in-picture service whether this activity can enter that mode.
        // showEnableSmallWindowPlayDialog prompts only when this returns false.
        val pipManagerService =
            ServiceRouter.getService(IPipManagerService::class.java)
        return pipManagerService.canEnterPip(activity)
    }


    /**
     * A debuggable app always gets commit and date in the tag, plus the build owner when
     * BUILD_OWNER is non-empty, and isDebug is ignored. Otherwise, isDebug true shortens the tag
     * to versionName_commit.
     */
    fun buildVersionTag(context: Context?, isDebug: Boolean? = false): String {
        return if (AppUtils.isAppDebuggable(context)) {
            if (BuildFlags.BUILD_OWNER.isNotEmpty()) {
                String.format(
                    Locale.US, "%s_%s_%s_%s_%s_%s",
                    AppUtils.getVersionName(context),
                    BuildFlags.VERSION_COMMIT,
                    BuildFlags.VERSION_DATE,
                    BuildFlags.BUILD_OWNER,
                    BuildFlags.ORIGIN,
                    BuildFlags.BRAND_SHORT
                )
            } else {
                String.format(
                    Locale.US, "%s_%s_%s_%s_%s",
                    AppUtils.getVersionName(context),
                    BuildFlags.VERSION_COMMIT,
                    BuildFlags.VERSION_DATE,
                    BuildFlags.ORIGIN,
                    BuildFlags.BRAND_SHORT
                )
            }
        } else {
            if (isDebug == true) {
                String.format(
                    Locale.US, "%s_%s",
                    AppUtils.getVersionName(context),
                    BuildFlags.VERSION_COMMIT
                )
            } else {
                String.format(
                    Locale.US, "%s_%s_%s_%s_%s",
                    AppUtils.getVersionName(context),
                    BuildFlags.VERSION_COMMIT,
                    BuildFlags.VERSION_DATE,
                    BuildFlags.ORIGIN,
                    BuildFlags.BRAND_SHORT
                )
            }
        }
    }


    fun isDebuggable(context: Context): Boolean {
        var debuggable = false
        try {
            val info = context.applicationInfo
            // Tests the FLAG_DEBUGGABLE bit in the application flags. If reading the flags throws,
            // the result stays false.
            debuggable = info.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        } catch (e: Exception) {
        }
        return debuggable
    }

    /**
     * 使用移动网络下载选择弹窗
     */
    fun showMobileDownloadDialog(activity: Activity, switch: COUISwitchPreference) {
        // Starts as "close", so closing the dialog without pressing either button unchecks the
        // switch and stores false.
        var disMissReason: String? = "close"
        val builder = DialogHelper.Params().also {
            it.setWindowGravity(Gravity.BOTTOM)
            it.setTitleRes(R.string.settings_detail_mobile_download_msg_new)
            it.setMessageRes(R.string.settings_detail_mobile_download_desc)
            // The negative button is the allow choice and sets "open", while the positive button
            // cancels. The stored string, not which side the button is on, decides the result.
            it.setNegativeButton(R.string.settings_detail_mobile_download_allow) { dialog, _ ->
                disMissReason = "open"
                dialog.dismiss()
            }
            it.setPositiveButton(R.string.settings_detail_mobile_download_cancel) { dialog, _ ->
                disMissReason = "cancel"
                dialog.dismiss()
            }
            // Each way of dismissing the dialog ends here. This is the one place that writes the
            // switch state, the traffic-download preference and the statistic carrying the reason.
            it.setOnDismissListener {
                // 弹窗消失时需要反馈到SwitchPreference的UI上
                switch.isChecked = disMissReason == "open"
                PrefsHelper.setAllowTrafficDownload(disMissReason == "open")
                MineModelStatUtils.settingEnableMobileDownload(activity, disMissReason)
            }
        }.build()
        builder.showDialog(activity)
    }

    /**
     * 自动小窗功能开关
     */
    fun showEnableSmallWindowPlayDialog(activity: Activity) {
        // Prompts only when the activity cannot yet enter picture-in-picture. On confirmation, the
        // preference is saved as allowed and the activity enters that mode at once.
        if (!isSmallWindowEnabled(activity)) {
            val pipManagerService =
                ServiceRouter.getService(IPipManagerService::class.java)
            pipManagerService.showConfirmDialog(
                activity,
                "18",
                "设置页画中画权限开启"
            ) {
                PrefsHelper.setAllowSmallWindowPlay(true)
                val pipManagerService =
                    ServiceRouter.getService(IPipManagerService::class.java)
                pipManagerService.enterPip(activity)
            }
        }
    }

    fun openAutoPlaySetting(activity: Activity, settingType: String) {
        // Ignores rapid repeat taps so the page is not started twice.
        if (ContentClickUtils.isDoubleClick()) {
            return
        }
        val intent = Intent(activity, AutoPlaySettingActivity::class.java)
        intent.putExtra("intent_key_type", settingType)
        activity.startFlexibleActivity(intent)
    }

    fun openSettingDetails(activity: Activity, settingType: String) {

        if (ContentClickUtils.isDoubleClick()) {
            return
        }
        val intent = Intent(activity, SettingDetailsActivity::class.java)
        intent.putExtra("jump_setting_details_page_key", settingType)
        activity.startFlexibleActivity(intent)

    }

}
