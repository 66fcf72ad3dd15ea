/*
 * Builds the bottom navigation tab views for NavigationTab from a list of TabInfo. createTabView
 * picks either a simple icon or Lottie layout, sized by the window width class, or a large-image
 * style layout that can host an ad through AdViewCallback. It also tags each view with its
 * TabInfo. setTabs and setWindowSizeClass hold the adapter's state and call refresh() when it
 * changes, so views are rebuilt with new layouts and margins. The lookup helpers map an entry
 * type, or a type and value, to a position, with -1 for no match.
 */
package com.heytap.yoli.maintabact

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.media.R as MediaR
import app.log4.YoliLog
import com.garberex.component.responsiveui.window.WindowWidthSizeClass
import com.heytap.common.image.widget.DrawableView
import com.heytap.common.utils.getDp
import com.heytap.common.utils.getPx
import com.heytap.mid_kit.common.view.GifDraweeSelfAdapterView
import com.heytap.yoli.commoninterface.app.constant.TabTypeHelper
import com.heytap.yoli.commoninterface.maintab.viewmodel.bean.TabInfo
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.utils.isMediumOrExpanded
import com.heytap.yoli.component.view.NavigationTab
import com.heytap.yoli.maintabact.widget.TabLottieView

internal class MainTabAdapter(
        private val adViewCallback: AdViewCallback
) : NavigationTab.TabAdapter<TabInfo>() {
    private var tabs: List<TabInfo>? = null
    /**
     * Starts as Compact, which selects the small tab layout, a 4dp side margin and the getPx(6f)
     * bottom margin.
     */
    private var windowSizeClass: WindowWidthSizeClass = WindowWidthSizeClass.Compact

    /**
     * Simple tabs have no ad id and a placingStyle of 0, 2 or 3; placingStyle 1, for example, or
     * any tab with an ad id, gets the large style layout.
     */
    private fun isSimpleStyleTab(tabInfo: TabInfo): Boolean =
        (tabInfo.tabAdId == null || tabInfo.tabAdId.isEmpty())
                && (tabInfo.placingStyle == 2 || tabInfo.placingStyle == 3 || tabInfo.placingStyle == 0)

    override fun createTabView(parent: ViewGroup, position: Int): View {
        val tabs = tabs
        // Calling this with no tabs throws; a position outside the list throws from the index
        // access below.
        if (tabs == null || tabs.isEmpty()) {
            throw IllegalStateException("Tab info list is null or empty")
        }
        val tabInfo = tabs[position]
        val isSimpleStyleTab = isSimpleStyleTab(tabInfo)
        val layoutId = if (isSimpleStyleTab) getTabLayoutRes() else R.layout.view_main_bottom_tab_style
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        // The cast needs a parent that produces LinearLayout.LayoutParams, because inflating with
        // a parent but without attaching takes the params from that parent.
        val lPrams = view.layoutParams as LinearLayout.LayoutParams
        lPrams.leftMargin = getHorizontalMargin()
        lPrams.rightMargin = getHorizontalMargin()
        // A start or end margin that is set overrides left or right on that side: with three tabs,
        // tab 0 gets 4dp at its end, tab 2 at its start and tab 1 on both sides, even in wide
        // windows where the horizontal margin is 0. A single tab takes the position 0 branch.
        when (position) {
            0 -> {
                lPrams.marginEnd = getDp(4)
            }
            (getItemCount() - 1) -> {
                lPrams.marginStart = getDp(4)
            }
            else -> {
                lPrams.marginEnd = getDp(4)
                lPrams.marginStart = getDp(4)
            }
        }
        if (isSimpleStyleTab) {
            lPrams.bottomMargin = getBottomMargin()
            val title = view.findViewById<TextView>(MediaR.id.title)
            title.text = tabInfo.entryName
            val lottieView = view.findViewById<TabLottieView>(R.id.lottie_view)
            val normalIv = view.findViewById<DrawableView>(R.id.iv)
            val selectedIv = view.findViewById<DrawableView>(R.id.iv_selected)
            // placingStyle 3 shows the Lottie animation chosen by entryType; 0 and 2 show the
            // normal and selected drawables instead.
            if (tabInfo.placingStyle == 3) {
                lottieView.visibility = View.VISIBLE
                normalIv.visibility = View.GONE
                selectedIv.visibility = View.GONE
                lottieView.setEntryType(tabInfo.entryType)
            } else {
                lottieView.visibility = View.GONE
                normalIv.visibility = View.VISIBLE
                selectedIv.visibility = View.VISIBLE
            }
        } else {
            val normalIv = view.findViewById<GifDraweeSelfAdapterView>(R.id.tab_big_image_normal)
            val selectedIv = view.findViewById<GifDraweeSelfAdapterView>(R.id.tab_big_image_press)
            val title = view.findViewById<TextView>(MediaR.id.title)
            title.text = tabInfo.entryName
            // Only style tabs with an ad id swap their images for the ad container passed to
            // adViewCallback; other style tabs keep the large images.
            if (tabInfo.tabAdId.hasText()) {
                normalIv.visibility = View.GONE
                selectedIv.visibility = View.GONE
                view.visibility = View.GONE
                val adContainer = view.findViewById<FrameLayout>(R.id.container)
                view.visibility = View.VISIBLE
                adContainer.visibility = View.VISIBLE
                adViewCallback.attachAdView(adContainer)
            }
        }

        // Lets code that holds only the view recover its TabInfo.
        view.setTag(R.id.tag_tab_info, tabInfo)
        return view
    }

    /**
     * The null default matches tabs whose entryType is null; a null list or no match gives -1.
     */
    fun indexOfEntryType(entryType: String? = null): Int {
        val index =
                tabs?.indexOfFirst { info -> entryType == info.entryType } ?: -1
        return if (index >= 0) index else -1
    }

    fun indexOfEntry(entryType: String?, entryValue: String?): Int {
        YoliLog.debug(TAG, "$entryType,$entryValue")
        // Ellatia tabs match on the first tab of that type; others on the last tab with both type and value
        val index =
                tabs?.let { list ->
                    if (entryType == TabTypeHelper.TabType.ELLATIA.type) {
                        list.indexOfFirst { info -> info.entryType == entryType }
                    } else {
                        // With duplicates, for example matches at 1 and 3, the last one, 3, wins.
                        list.indexOfLast { info -> info.entryType == entryType && info.entryValue == entryValue }
                    }
                }
                        ?: -1
        return if (index >= 0) index else -1
    }

    fun isValidPosition(index: Int): Boolean {
        return !tabs.isNullOrEmpty() && index >= 0 && index < tabs!!.size
    }

    fun setWindowSizeClass(value: WindowWidthSizeClass) {
        // Refreshes only on a real change, so repeated calls with the same class rebuild nothing.
        if (windowSizeClass != value) {
            windowSizeClass = value
            refresh()
        }
    }

    fun setTabs(newTabs: List<TabInfo>?, notify: Boolean = false) {
        // List equality compares elements with TabInfo's equals, so an equal new list is not
        // stored and triggers a refresh only when notify is true.
        if (newTabs == tabs) {
            if (notify) {
                refresh()
            }
        } else {
            tabs = newTabs
            refresh()
        }
    }

    fun getTabs(): List<TabInfo>? = tabs
    fun getWindowSizeClass(): WindowWidthSizeClass = windowSizeClass

    private fun getTabLayoutRes(): Int {
        return if (isMediumOrExpanded(windowSizeClass)) R.layout.view_main_bottom_tab else R.layout.view_main_bottom_tab_small
    }

    private fun getBottomMargin(): Int {
        return if (isMediumOrExpanded(windowSizeClass)) 0
        else getPx(6f)
    }

    private fun getHorizontalMargin(): Int {
        return if (isMediumOrExpanded(windowSizeClass)) 0
        else getDp(4)
    }

    override fun getItemCount(): Int = tabs?.size ?: 0

    companion object {
        const val TAG = "MainTabNavigationAdapter"
    }
}
