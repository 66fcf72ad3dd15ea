/*
 * Base fragment for the drama detail feed that sets up page tracking, episode-show reporting and
 * content-change routing. onCreate makes sure the view model holds a SourcePageInfo, and
 * onViewCreated copies that object into the adapter's view model. onViewCreated also attaches a
 * scroll listener, which onDestroyView removes. Episode-show reports are sent when scrolling
 * settles. Content-change callbacks go to onTellaToVisible only when the fragment is visible, the
 * feed is unlocked and the content is a feed or detail entity. Otherwise the install snackbar is
 * dismissed.
 */
package com.heytap.yoli.tellaTo.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView
import app.entity.TellaToEntity
import app.stat.StatisticsPageTracker
import com.heytap.common.utils.doNotNullOrEmpty
import com.heytap.video.unified.biz.entity.UnifiedTellaToDetailEntity
import com.heytap.video.unified.biz.entity.UnifiedTellaToFeedEntity
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.tellaTo.detailfeed.feed.ui.TellaToDetailFeedFragment
import com.heytap.yoli.tellaTo.detailfeed.widget.LinerLayoutItemScrollListener
import com.heytap.yoli.tellaTo.install.core.XifanAutoInstallManager
import com.heytap.yoli.tellaTo.statistics.TellaToEventTracker
import com.heytap.yoli.tellaTo.utils.getBuriedCategory
import com.heytap.yoli.tellaTo.utils.getPageName
import com.heytap.yoli.tellaTo.utils.getPageProvider
import com.heytap.yoli.tellaTo.utils.setTellaToPage
import pageexpose.PageExposeHelper
import pageexpose.PageExposeOwner
import pageexpose.PageExposer
import drarevan.DrareVanListener

abstract class AbsTellaToFragment : TellaToDetailFeedFragment(), PageExposeOwner,
    DrareVanListener {

    /**
     * The helper is given fillExposureItems as its callback, and fillExposureItems in turn asks
     * the same helper canExpose() before doing any work.
     */
    private val pageExposer = PageExposeHelper { fillExposureItems() }

    /**
     * Read only by onContentChanged and changed only through setFeedLocked.
     */
    private var feedLocked = false

    /**
     * Kept so onDestroyView can remove the same instance that onViewCreated added; null while
     * there is no view.
     */
    private var scrollListener2: RecyclerView.OnScrollListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        var sourceInfo = detailFeedViewModel.sourcePageInfo
        // An existing SourcePageInfo is kept as is. Only when none exists is one built, with both
        // page fields set to trackPageID() and both source fields set to the parent page id.
        if (sourceInfo == null) {
            sourceInfo = SourcePageInfo(
                pageID = trackPageID(),
                pageDetail = trackPageID(),
                sPageID = StatisticsPageTracker.getParentPageId(),
                sPageDetail = StatisticsPageTracker.getParentPageId(),
            )
            // Stored back so onViewCreated reads and shares this same object.
            detailFeedViewModel.sourcePageInfo = sourceInfo
        }

        itemContext.setTellaToPage(true)
        // Routes refresh callbacks to this fragment, whose onRefresh uses the DrareVanListener
        // implementation.
        refreshListener = this
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on onDestroy, so the install manager outlives view recreation and is released only
        // with the fragment.
        XifanAutoInstallManager.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scrollListener2?.let {
            // If the play page view or its recycler is already gone, nothing is removed, but the
            // reference is still cleared below.
            playPageView?.recyclerView?.removeOnScrollListener(it)
        }
        scrollListener2 = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val sourcePageInfo: SourcePageInfo? = detailFeedViewModel.sourcePageInfo
        // The adapter's view model gets the same object, or null, so tracking from adapter items
        // matches the fragment's.
        requirePlayPageView().playPageAdapter.detailFeedViewModel.sourcePageInfo = sourcePageInfo


        scrollListener2 = object : LinerLayoutItemScrollListener() {
            override fun onItemScrolled(position: Int) {
                super.onItemScrolled(position)
                onEpisodeScrolled(position)
            }

            override fun onItemScrolledIDLE(position: Int) {
                super.onItemScrolledIDLE(position)
                reportScrolledEpisode(position)
            }
        }

        // The listener was assigned just above, so the non-null assertion holds. When recyclerView
        // is null, nothing is attached.
        requirePlayPageView().recyclerView?.addOnScrollListener(scrollListener2!!)

    }


    /**
     * Empty hook, called for each item the scroll listener reports.
     */
    open fun onEpisodeScrolled(position: Int) {

    }


    /**
     * Overrides must call super, or the episode-show tracking below stops.
     */
    @CallSuper
    open fun reportScrolledEpisode(position: Int) {
        val adapter = requirePlayPageView().playPageAdapter
        (adapter.getItem(position) as? TellaToEntity)?.let {
            it.realTellaTo?.let { sdInfo ->
                if (sdInfo.source == "zijieduanju") {
                    val buriedCategory = sdInfo.buriedCategory
                    // The item's own buriedCategory wins; otherwise the context's category is
                    // used. For example, a null buriedCategory with no context category gives "".
                    val label = if (buriedCategory.isNullOrEmpty()) {
                        getBuriedCategory(itemContext) ?: ""
                    } else {
                        buriedCategory
                    }
                    val realEpisode = it.realEpisode

                    // The episode's index is sent as order and its unlock value as isPaid.
                    TellaToEventTracker.trackEpisodeShow(
                        label,
                        sdInfo.id,
                        eid = realEpisode.id,
                        order = realEpisode.index,
                        isPaid = realEpisode.unlock
                    )


                }
            }
        }
    }

    override fun fillExposureItems() {
        if (pageExposer.canExpose()) {
            super.fillExposureItems()
        }
    }

    override fun trackPageExtras(): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            getPageProvider(itemContext).doNotNullOrEmpty { put("pageProvider", it) }
            getPageName(itemContext).doNotNullOrEmpty { put("pageName", it) }
        }
    }

    override fun stayPageExtras(): Map<String, String> {
        return trackPageExtras()
    }

    override fun trackPageType(): String? {
        return "-1"
    }

    override fun getPageExposer(): PageExposer {
        return pageExposer
    }


    override fun onContentChanged(videoInfo: DrareVanContentEntity) {
        // For example, a visible, unlocked fragment receiving a UnifiedTellaToFeedEntity reaches
        // onTellaToVisible. If the fragment is hidden or locked, or the entity is any other type,
        // only the snackbar is dismissed.
        if (!isFragmentVisible() || feedLocked || (videoInfo !is UnifiedTellaToFeedEntity && videoInfo !is UnifiedTellaToDetailEntity)) {
            XifanAutoInstallManager.dismissSnackBar()
        } else {
            onTellaToVisible(videoInfo)
        }
    }


    /**
     * Empty by default; subclasses override it to react to visible drama content.
     */
    open fun onTellaToVisible(videoInfo: DrareVanContentEntity) {
    }


    override fun onRenderFirstFrame() {
    }

    override fun onLoadMore() {
    }

    override fun onRefresh() {
        // The qualifier picks DrareVanListener's onRefresh rather than the fragment superclass's.
        super<DrareVanListener>.onRefresh()
    }

    /**
     * While locked, content changes only dismiss the snackbar and never reach onTellaToVisible.
     */
    fun setFeedLocked(locked: Boolean) {

        feedLocked = locked

    }

    fun getFeedLocked(): Boolean {
        return feedLocked
    }


}
