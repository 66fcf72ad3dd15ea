package widget

import com.heytap.yoli.commoninterface.maintab.viewmodel.bean.TabImmersedConfig
import com.heytap.yoli.commoninterface.maintab.viewmodel.bean.TabInfo

/**
 * The main page's bottom tab bar as the tab pages see it: a page hands its tab's immersive look
 * (colours, background) to the bar, and the bar follows the channel shown. Every call does
 * nothing unless the bar overrides it; the three update forms are one call.
 */
interface BottomTabController {

    fun updateTabConfig(tabInfo: TabInfo, tabImmersedConfig: TabImmersedConfig) {
    }

    fun updateTabImmersedConfig(tabInfo: TabInfo, tabImmersedConfig: TabImmersedConfig) =
        updateTabConfig(tabInfo, tabImmersedConfig)

    fun updateImmersedConfig(tabInfo: TabInfo, tabImmersedConfig: TabImmersedConfig) =
        updateTabConfig(tabInfo, tabImmersedConfig)

    fun onChannelChanged(channelId: String?) {
    }

    fun release() {
    }
}
