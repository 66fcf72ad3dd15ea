/*
 * Helpers that remove background activity during memory tests. One disables two push service
 * components, and the other drops the long-video tab from the fragment switcher.
 * removeLongVideoTab acts only when the current tab is the home page.
 */
package app.memtest

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import app.log4.YoliLog
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.commoninterface.app.constant.TabTypeHelper
import com.heytap.yoli.commoninterface.maintab.viewmodel.bean.TabInfo
import com.heytap.yoli.component.app.FragmentSwitcher

/**
 * @Description : 内存测试排除干扰类
 */
object MemTestHelper {

    const val TAG = "MemTest"

    fun disablePushForMemTest(context: Context) {
        YoliLog.info(TAG, "disable push process for mem test")
        // DONT_KILL_APP keeps the running app process alive while each component is disabled.
        context.packageManager.setComponentEnabledSetting(
            ComponentName(context, com.coloros.yoli.push.VideoPushService::class.java),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        context.packageManager.setComponentEnabledSetting(
            ComponentName(context, com.heytap.yoli.push.VideoPushService::class.java),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
    }

    fun removeLongVideoTab(fragmentSwitcher: FragmentSwitcher,currentTabInfo:TabInfo,tabInfoList:List<TabInfo>) {
        var entryType:String? = null
        var removeTabTag:String? = null
        if (TabTypeHelper.TabType.HOME_PAGE.type == currentTabInfo.entryType) {
            entryType = TabTypeHelper.TabType.LONG_VIDEO.type
        }
        // If several tabs match, the last match's operateIdentification is the one removed.
        for (tab in tabInfoList) {
            if (entryType == tab.entryType) {
                removeTabTag = tab.operateIdentification
            }
        }
        if (removeTabTag != null) {
            // The fragment removal is run on the main thread because it changes the UI.
            AppExecutors.runOnMainThread {
                fragmentSwitcher.removeFragment(removeTabTag!!)
            }
        }
    }
}
