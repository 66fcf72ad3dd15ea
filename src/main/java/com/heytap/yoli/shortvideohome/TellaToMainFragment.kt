/*
 * A HomePageFragment variant that hides both search views, overrides the channel tab mode and logs
 * its creation. When asked to dispatch tab config, it picks an immersed or normal config from the
 * current channel. It then sends that config to the main tab listener for the floating tab whose
 * entryValue matches this fragment's tab info. A bottom tab click resets the app bar offset and
 * refreshes the current channel.
 */
package com.heytap.yoli.shortvideohome

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.log4.YoliLog
import app.service.ServiceRouter
import com.heytap.yoli.commoninterface.maintab.provide.connector.IMainTabService
import com.heytap.yoli.commoninterface.maintab.viewmodel.bean.TabImmersedConfig
import com.heytap.yoli.commoninterface.maintabact.provide.connector.IMainTabActService
import com.heytap.yoli.shortvideohome.databinding.YoliMaintabFragmentHomePageBinding
import com.heytap.yoli.shortvideohome.home.ui.HomePageFragment

class TellaToMainFragment : HomePageFragment() {

    companion object {
        const val TAG = "TellaToPageFragment"
    }

    override fun onLayoutSearch(binding: YoliMaintabFragmentHomePageBinding) {
        binding.search.isVisible = false
        binding.searchLayout.root.isVisible = false
    }

    override fun initChannelTabLayout(rootView: View) {
        super.initChannelTabLayout(rootView)
        // Assigned after the base setup, so this value replaces any mode the base call applied.
        channelTabs?.tabMode = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        YoliLog.debug(TAG, "onCreate")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        YoliLog.debug(TAG, "onViewCreated")
    }

    override fun tryDispatchTabConfig(): Boolean {
        // Having no current channel gives the normal config, the same as a non-immerse channel.
        val tabImmersedConfig = currentChannel?.let { channel ->
            if (channel.isImmerseChannel) TabImmersedConfig.immersedConfig() else TabImmersedConfig.normalConfig()
        } ?: TabImmersedConfig.normalConfig()
        // Returns true without dispatching when there is no floating tab list or no tab matches;
        // it returns false only after the update has been sent.
        val tabList = ServiceRouter.getService(IMainTabActService::class.java)
            .getFloatingTabs(requireActivity()) ?: return true
        val foundTab = tabList.firstOrNull { it.entryValue == getTabInfo()?.entryValue } ?: return true
        ServiceRouter.getService(IMainTabService::class.java)
            .getTabListener()?.updateTabImmersedConfig(foundTab, tabImmersedConfig)
        return false
    }

    fun onBottomTabClicked() {
        // Does nothing when no channel is selected; the "clickBottomTab" reason is passed on to
        // the refresh.
        val channel = currentChannel ?: return
        resetAppBarOffset()
        onChannelRefresh(channel, "clickBottomTab")
    }
}
