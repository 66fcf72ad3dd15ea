/*
 * Exposes the main tab activity to other modules as a routed service. Most queries take an
 * Activity and read tabs from it only when it is a MainTabActivity, otherwise returning null or a
 * fixed default. The back and touch methods act on an activity remembered by onActivityChanged.
 * setFullScreen and dispatchMessage reach other services through ServiceRouter.
 */
package com.heytap.yoli.maintabact.connectorimpl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import androidx.lifecycle.lifecycleScope
import app.log4.YoliLog
import app.router2.RouteTable
import app.service.ServiceRouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.browser.iflow_list.v2b.processor.IMainProcessor
import com.heytap.mid_kit.common.route.ARouterOpenHelper
import com.heytap.yoli.commoninterface.app.constant.TabTypeHelper
import com.heytap.yoli.commoninterface.app.provide.connector.IAppService
import com.heytap.yoli.commoninterface.maintab.provide.connector.IMainTabService
import com.heytap.yoli.commoninterface.maintab.viewmodel.bean.TabImmersedConfig
import com.heytap.yoli.commoninterface.maintab.viewmodel.bean.TabInfo
import com.heytap.yoli.commoninterface.maintabact.provide.connector.IMainTabActService
import com.heytap.yoli.commoninterface.push.viewmodel.bean.VideoPushMessage
import com.heytap.yoli.maintabact.MainTabActivity
import com.heytap.yoli.maintabact.getCachedTabList
import com.heytap.yoli.maintabact.getCurrentTabInfo
import com.heytap.yoli.maintabact.getFilteredTabList
import com.heytap.yoli.maintabact.getTabList
import com.heytap.yoli.maintabact.isFeatureDisabled
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Route(path = "/maintabact/common")
class MainTabActImpl : IMainTabActService, IMainProcessor {

    /**
     * Only onActivityChanged sets this, and a non-main activity or null clears it. While it is
     * null, onClickBack, dispatchTouch and isBackHandled do nothing.
     */
    private var mainTabActivity: MainTabActivity? = null

    override fun isTabVisible(activity: Activity): Boolean {
        return activity is MainTabActivity
    }

    override fun getTabs(activity: Activity): List<TabInfo>? {
        return (activity as? MainTabActivity)?.getTabList()
    }

    override fun getCurrentTab(activity: Activity): TabInfo? {
        return (activity as? MainTabActivity)?.getCurrentTabInfo()
    }

    override fun isImmersive(activity: Activity): Boolean {
        // A non-main activity yields true; for the main activity the result is
        // isFeatureDisabled().
        return (activity as? MainTabActivity)?.isFeatureDisabled() ?: true
    }

    override fun setFullScreen(isFullScreen: Boolean) {
        val tabConfig = if (isFullScreen) {
            TabImmersedConfig.immersedConfig()
        } else {
            TabImmersedConfig.normalConfig()
        }
        // Uses the top fragment activity, not a passed one. With no top activity, the config
        // change is dropped after a warning.
        val activity = ServiceRouter.getService(IAppService::class.java)
            .getTopFragmentActivity() ?: run {
            YoliLog.warn("MainTabActImpl", "onTabThemeModeChanged: activity is null, return")
            return
        }
        // Picks the first bottom tab whose entryType is the home page type. If there is no such
        // tab, or no bottom tabs, no update happens.
        ServiceRouter.getService(IMainTabActService::class.java)
            .getBottomTabs(activity)?.firstOrNull {
                it.entryType == TabTypeHelper.TabType.HOME_PAGE.type
            }?.let { homeTabInfo ->
            activity.lifecycleScope.launch(Dispatchers.Main) {
                ServiceRouter.getService(IMainTabService::class.java).getTabListener()?.updateImmersedConfig(
                    homeTabInfo,
                    tabConfig
                )
            }
        }
    }

    override fun getBottomTabs(activity: Activity): List<TabInfo>? {
        return (activity as? MainTabActivity)?.getFilteredTabList()
    }

    override fun getFloatingTabs(activity: Activity): List<TabInfo>? {
        return (activity as? MainTabActivity)?.getCachedTabList()
    }

    override fun init(context: Context) {

    }

    override fun dispatchMessage(context: Context, msg: Any) {
        val message = msg as? VideoPushMessage
        message?.let {
            // A null url becomes an empty string before rewriting, so parsing always gets a
            // string.
            val uri = Uri.parse(RouteTable.rewritePath(it.url ?: ""))
            // Main-page links start MainTabActivity directly, passing the uri and the
            // from_mcs_bridge flag. Every other link goes through ARouterOpenHelper, which carries
            // the original push message.
            if (ARouterOpenHelper.isRequestMainPage(uri)) {
                //来自mcs
                val intent = Intent(context, MainTabActivity::class.java)
                intent.data = uri
                intent.putExtra("from_mcs_bridge", true)
                context.startActivity(intent)
            } else {
                val arouter = ARouterOpenHelper()
                arouter.videoPushMessage = it
                arouter.requestRoute(context, uri, null)
            }
        }
    }

    override fun getImmersedConfig(activity: Activity): TabImmersedConfig? {
        val mainTabActivity =
            if (activity is MainTabActivity) {
                activity
            } else {
                // Falls back to the top activity when the caller is not the main activity. If that
                // is not a MainTabActivity either, the result is null.
                ServiceRouter.getService(IAppService::class.java).getTopFragmentActivity()
                        as? MainTabActivity
            }
        return mainTabActivity?.getCurrentTabInfo()?.tabImmersedConfig
    }

    override fun onClickBack() {
        YoliLog.debug(TAG, "onClickBack.")
        mainTabActivity?.onV2bBack()
    }

    override fun dispatchTouch(event: MotionEvent?) {
        YoliLog.debug(TAG, "onClickTab.event:$event")
        // Shifts the event up by the navigation tab's y, so the tab gets coordinates relative to
        // itself. For example, y=2000 with the tab at y=1850 arrives as y=150. With no activity or
        // tab, the offset is 0.
        val offsetY = (mainTabActivity?.navigationTab?.y) ?: 0.0f
        event?.let{
            val offsetEvent = MotionEvent.obtain(it.downTime, it.eventTime, it.action, it.x, it.y - offsetY, it.metaState)
            mainTabActivity?.navigationTab?.dispatchTouchEvent(offsetEvent)
        }
    }

    override fun isBackHandled(): Boolean {
        YoliLog.debug(TAG, "resetToLocalTab.")
        // Returns false when no main activity is remembered or its navigationManager is null.
        return mainTabActivity?.navigationManager?.handleLocalVideoBack() ?: false
    }

    override fun onActivityChanged(activity: Activity?) {
        mainTabActivity = activity as? MainTabActivity
    }

    companion object {
        private const val TAG = "MainTabActImpl"
    }
}
