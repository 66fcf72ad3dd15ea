/*
 * Adds feed-specific behaviour to the drama play page: mute handling, a history guide, the
 * tracking page ID and an auto-install prompt. Every event and mute call goes through one
 * EventItem, chosen on first use. FeedEventItem (tab case) applies the feed's own mute state while
 * the page is visible and restores the earlier global state when it hides. EmptyEventItem (other
 * entries) does nothing. HistoryGuideManager exists only between onViewCreated and the view's end.
 * Visibility, data-load and guide events decide when the guide shows, and refresh, load-more,
 * config change and hiding dismiss it.
 */
package com.heytap.yoli.tellaTo.fragment

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common3.BuildFlags
import intercept.setPlayScene
import app.service.ServiceRouter
import com.heytap.common.ad.cavideo.CaAdNativeRepo
import com.heytap.config.business.TellaToConfigManager
import com.heytap.config.utils.TellaToLogger
import com.heytap.mid_kit.common.bean.RefreshAction
import com.heytap.player.feature.dramatracer.DramaPlayTracer
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedTellaToFeedEntity
import com.heytap.yoli.commoninterface.maintabact.provide.connector.IMainTabActService
import com.heytap.yoli.component.utils.ImmersiveUtils
import com.heytap.yoli.tellaTo.install.core.XifanAutoInstallManager
import com.heytap.yoli.tellaTo.utils.HistoryGuideManager
import com.heytap.yoli.tellaTo.utils.MuteControl
import com.heytap.yoli.tellaTo.utils.MuteListener
import com.heytap.yoli.tellaTo.utils.TellaToHistoryGuideHelper
import com.heytap.yoli.tellaTo.utils.TellaToMuteManager
import com.heytap.yoli.tellaTo.utils.VolumeChangeDispatcher
import com.heytap.yoli.tellaTo.utils.getPageProvider
import com.heytap.yoli.tellaTo.utils.setPageName
import com.heytap.yoli.tellaTo.utils.setPageProvider
import com.heytap.yoli.tellaTo.widget.TellaToFeedViewHolder

class TellaToFeedFragment : AbsTellaToFragment() ,MuteControl{

    companion object {
        const val TAG = "TellaToFeedFragment"
    }

    /**
     * The variant is fixed on first access, in onCreate. Parent-fragment arguments changed after
     * that point have no effect on it.
     */
    private val eventItemLazy = lazy {
        if (isFromTellaToTab()) {
            FeedEventItem(this)
        } else {
            EmptyEventItem()
        }
    }

    /**
     * Inherits only no-op defaults and is not a MuteControl, so the fragment's isMute returns
     * false and setMute is ignored.
     */
    public class EmptyEventItem : EventItem

    public class FeedEventItem(private val fragment: TellaToFeedFragment) : EventItem, MuteControl ,VolumeChangeDispatcher.VolumeListener{

        /**
         * Starts muted, but onCreate replaces this with the configured mute-play value.
         */
        private  var isMuted:Boolean = true;
        /**
         * The global mute state saved when the page becomes visible; null means nothing is saved.
         * Example: global false, isMuted true gives global true while visible, then false again on
         * hide.
         */
        private var lastMuteState: Boolean? = null
        override fun onCreate() {
            isMuted = TellaToConfigManager.isMutePlay()
        }

        /**
         * Reached from the fragment's onDestroyView, so the volume listener is removed together
         * with the view.
         */
        override fun onAttach() {
            VolumeChangeDispatcher.removeListener(this)
        }
        /**
         * Reached from the fragment's onViewCreated, so volume changes are received only while a
         * view exists.
         */
        override fun onDetach() {
            super.onDetach()
            VolumeChangeDispatcher.addListener(this)
        }

        override fun onVisibilityChanged(isVisible: Boolean) {
            super.onVisibilityChanged(isVisible)
            if (BuildFlags.isDebug){
                TellaToLogger.debug(TAG, "page visible changed："+isVisible+","+TellaToMuteManager.isMute()+","+isMuted)
            }
            if (isVisible) {
                // Saves only when nothing is saved yet. A second visible call without a hide in
                // between cannot overwrite the saved state with the feed's own value.
                if (lastMuteState == null) {
                    lastMuteState = TellaToMuteManager.isMute()
                }
                TellaToMuteManager.setMute(isMuted)
            } else {
                lastMuteState?.let {
                    TellaToMuteManager.setMute(it)
                    lastMuteState = null
                }
            }
        }

        /**
         * A volume of 0 or below mutes, and any positive volume unmutes. For example, volume 3
         * calls setMute(false).
         */
        override fun onVolumeChanged(volume: Int) {
            this.setMute(volume<=0)
        }

        /**
         * Order of updates: the local flag, then the focused holder if it is a MuteListener, then
         * the global manager.
         */
        override  fun setMute(mute: Boolean) {
            isMuted = mute
            val currentViewHolder = fragment.requirePlayPageView().getCurrentFocusPositionViewHolder()
            if (currentViewHolder is MuteListener){
                    currentViewHolder.onMuteChanged(isMuted)
            }
            TellaToMuteManager.setMute(isMuted)
        }

        override fun isMute(): Boolean {
            return isMuted
        }
    }

    /**
     * All callbacks default to no-ops, so implementations override only what they need.
     */
    public interface EventItem {

        fun onCreate() {}

        fun onAttach() {}

        fun onDetach() {}

        fun onVisibilityChanged(isVisible: Boolean) {}
    }


    /**
     * Null before onViewCreated, so every use goes through a safe call.
     */
    private var historyGuideManager: HistoryGuideManager? = null

    private fun getEventItem(): EventItem {
        return eventItemLazy.value
    }

    private fun isFromTellaToTab(): Boolean {
        // Yields false when there is no parent, no arguments or no key.
        val isMainTab = parentFragment?.arguments?.getBoolean("is_from_short_drama_tab", false)
        TellaToLogger.info(TAG, "isMainTab:$isMainTab")
        return isMainTab == true
    }
    override fun isMute(): Boolean {
        return (getEventItem() as? MuteControl)?.isMute() ?: false
    }
    override fun onFeedDataLoaded() {
        super.onFeedDataLoaded()
        // Guide checks depend on this flag, so it is set before the check below.
        historyGuideManager?.dataLoaded = true // 标记数据加载完成
        // 数据加载完成后尝试显示引导
        view?.let {
          historyGuideManager?.checkAndShowGuide(true, it)
        }

    }
    override fun onLoadMore() {
        super.onLoadMore()
        refreshHistoryGuide()
    }
    /**
     * Leaves the navigation bar unchanged when there is no immersed config.
     */
    override fun adjustImmersiveStyle() {
        val immersedService = ServiceRouter.getService(IMainTabActService::class.java)
        val immersedBean =  immersedService.getImmersedConfig(requireActivity())
        if (immersedBean != null) {
            val bgColor = Color.parseColor(immersedBean.backgroundColor)
            ImmersiveUtils.setNavigationBarColorValue(requireActivity().window, bgColor)
        }
    }

    override fun checkAndAutoRefresh(refreshAction: RefreshAction) {
        val actionType = refreshAction.actionType
        // Only bottom-tab and channel clicks reset the refresh counter before the normal
        // auto-refresh runs.
        if ("clickBottomTab" == actionType || "clickChannel" == actionType) {
            TellaToLogger.e(TAG) { "TellaToFeed reset refreshTimes" }
            detailFeedViewModel.resetRefreshTimes()
        }
        super.checkAndAutoRefresh(refreshAction)
    }
    override fun onTellaToVisible(videoInfo: DrareVanContentEntity) {
        if(videoInfo is UnifiedTellaToFeedEntity){
            TellaToLogger.info(TAG, "handleAutoInstallXifan videoInfo = "+videoInfo.toString()+",drama = "+videoInfo.tellaToInfo)
            // Locks the feed before the install prompt is shown over the play page.
            setFeedLocked(true)
            XifanAutoInstallManager.showAutoInstall(activity, requirePlayPageView(), trackPageID(),videoInfo.tellaToInfo,videoInfo.tellaToInfo.currentEpisode)
        } else {
            TellaToLogger.info(TAG, "handleAutoInstallXifan:currentVideoViewHolder = $videoInfo not valid")
        }
    }

    override fun getDetailFeedTransAdNativeKey(): String {
        // Adding hashCode makes the ad key differ between fragment instances that share a page ID.
        return CaAdNativeRepo.getAdNativeTag("tellaToFeed",trackPageID()+hashCode())
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        refreshHistoryGuide()
    }

    override fun trackPageID():String{
        return if (isFromTellaToTab()) "pa_tellaTo02&tab" else "tellaTo02&short"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before anything else can read isMute, so the configured mute value is in place
        // first.
        getEventItem().onCreate()

        itemContext.setPlayScene("out_tellato_feed")

        // 设置页面名称
        itemContext.setPageName(detailFeedViewModel.channel?.name)

        // 设置PageProvider
        val source = arguments?.getString("source") ?: "-1"
        // Falls back to "-1" when the source argument is missing.
        itemContext.setPageProvider(source)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Flushes the drama play trace before the view is built.
        DramaPlayTracer.getInstance().traceFlush()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getEventItem().onAttach()
    }

    override fun onInvisible() {
        super.onInvisible()
        TellaToLogger.info(TAG, "onInvisible:$this pageProvider = ${itemContext.getPageProvider()}")
        // Restores the global mute state saved on visible, then hides the guide.
        getEventItem().onVisibilityChanged(false)
        historyGuideManager?.markInvisible()
        refreshHistoryGuide()
         // A TellaToFeedViewHolder has its speed panel reset when the page hides.
         playPageView?.getCurrentVideoViewHolder()?.let {
            if (it is TellaToFeedViewHolder){
                it.resetSpeedPanel()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getEventItem().onDetach()
        // The guide observer is bound to viewLifecycleOwner, so it stops with the view and does
        // not outlive it.
        historyGuideManager = HistoryGuideManager(itemContext)
        // 监听引导显示事件
        TellaToHistoryGuideHelper.getHistoryGuideLiveData().observe(viewLifecycleOwner) { _ ->
            this@TellaToFeedFragment.view?.let {
                historyGuideManager?.checkAndShowGuide(view = it)
            }
        }

    }
     override fun onVisible() {
        super.onVisible()
        TellaToLogger.info(TAG, "onVisible:$this pageProvider = ${itemContext.getPageProvider()}")
        // Applies the feed's mute state before the guide check.
        getEventItem().onVisibilityChanged(true)
        historyGuideManager?.markVisible()
        view?.let {
            historyGuideManager?.checkAndShowGuide(true, it)
        }
    }


    /**
     * Only dismisses the guide. It is shown again by later visibility, data-load or guide events.
     */
    public fun refreshHistoryGuide() {
        historyGuideManager?.dismissGuide()
    }

    /**
     * Dismisses the guide only and does not call the superclass refresh.
     */
    override fun onRefresh(){
        refreshHistoryGuide()
    }

    /**
     * Does nothing when the event item is EmptyEventItem.
     */
    override fun setMute(mute: Boolean) {
        (getEventItem() as? MuteControl)?.setMute(mute)
    }


}
