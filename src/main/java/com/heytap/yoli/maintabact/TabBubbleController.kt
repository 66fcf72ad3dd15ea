/*
 * Shows a tooltip bubble above a bottom tab and limits how often it appears. A showBubble of 1 is
 * allowed only until the PrefsHelper tab bubble flag is set. A showBubble of 2 draws from a daily
 * count saved as "<date>_<remaining>". onTabSelected or showBubbleFor record the current tab and
 * position. showBubble reuses one COUIToolTips and posts a dismissal after 4 seconds, and
 * dismissBubble closes the bubble and clears the current tab.
 */
package com.heytap.yoli.maintabact

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.garberex.appcompat.tooltips.COUIToolTips
import com.heytap.mid_kit.common.stat_impl.MainTabModelStatUtils
import com.heytap.yoli.commoninterface.maintab.viewmodel.bean.TabInfo
import com.heytap.yoli.component.view.NavigationTab
import io.reactivex.functions.Action
import app.pref.PrefsHelper
import java.text.SimpleDateFormat
import java.util.Date

internal class TabBubbleController(
    private val activity: FragmentActivity,
    private val navigationTab: NavigationTab
) {

    var currentTab: TabInfo? = null
    var currentPosition: Int = -1

    /**
     * Set to the tooltip returned by showBubble; non-null means a bubble is treated as showing.
     */
    private var bubbleTooltip: COUIToolTips? = null
    private var tooltip: COUIToolTips? = null
    /**
     * Once true, later showBubble 2 displays from this controller skip the daily count; nothing
     * here resets it.
     */
    private var bubbleShown: Boolean = false
    private var pendingDismiss: Runnable? = null

    fun shouldShowBubble(tabInfo: TabInfo): Boolean {
        return !TextUtils.isEmpty(tabInfo.bubbleCopywriting) && (tabInfo.showBubble == 1 || tabInfo.showBubble == 2)
    }

    fun onTabSelected(tabInfo: TabInfo, position: Int) {
        currentPosition = position
        currentTab = tabInfo
    }

    fun showBubbleIfNeeded() {
        if (currentTab == null || currentPosition == -1) return
        // A daily-count bubble is shown again only if today's stored count is above 0. On a new
        // day the stored count reads as 0, so only showBubbleFor can start that day's count.
        if (currentTab!!.showBubble == 2 && getStoredBubbleCount() > 0) {
            showBubbleFor(currentTab!!, currentPosition, false)
        } else if (currentTab!!.showBubble == 1 && !PrefsHelper.isTabBubble()) {
            showBubbleFor(currentTab!!, currentPosition, false)
        }
    }

    fun dismissBubbleFor(tabInfo: TabInfo) {
        // Identity check: only the exact TabInfo instance recorded as current closes the bubble.
        if (bubbleTooltip != null && tabInfo === currentTab) {
            dismissBubble()
        }
    }

    fun dismissBubbleIfShowing() {
        if (bubbleTooltip != null) {
            dismissBubble()
        }
    }

    fun showBubbleFor(tabInfo: TabInfo, position: Int, canShow: Boolean?) {
        // Only a canShow of true stops here; false and null carry on.
        if (canShow == true) return
        if (position == -1) return
        if (PrefsHelper.isTabBubble() && tabInfo.showBubble == 1) return
        currentTab = tabInfo
        currentPosition = position
        // The tab is recorded as current before these checks, so a missing or detached tab view
        // still leaves it for showBubbleIfNeeded.
        val tabView = navigationTab.getTabView(position) ?: return
        if (tabView.windowToken == null) return
        if (tabInfo.showBubble == 1) {
            // The one-time flag is set before the tooltip is shown, so it is used up even if
            // nothing ends up on screen.
            PrefsHelper.setTabBubble(true)
        } else if (tabInfo.showBubble == 2) {
            if (!bubbleShown && !consumeBubbleCount(tabInfo.bubbleShowMax)) return
            bubbleShown = true
        }
        val content: String = tabInfo.bubbleCopywriting
        bubbleTooltip = showBubble(tabView, content) { dismissBubble() }
        MainTabModelStatUtils.reportTabBubbleShow(activity, tabInfo.entryName, tabInfo.bubbleCopywriting)
    }

    private fun dismissBubble() {
        if (bubbleTooltip != null) {
            bubbleTooltip!!.dismiss()
            bubbleTooltip = null
        }
        currentTab = null
        currentPosition = -1
    }

    // The stored value has the form "<date>_<remaining count>"
    private fun getStoredBubbleCount(): Int {
        return try {
            val value = PrefsHelper.getTabCommonBubble()
            val arr = value.split("_".toRegex()).toTypedArray()
            // Worked example: "<today>_2" gives 2 and a negative count gives 0. Another date, or a
            // value without "_" (its index error is caught), also gives 0.
            if (TextUtils.equals(arr[0], getTodayKey())) arr[1].toInt().coerceAtLeast(0) else 0
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Reports whether a daily bubble may show and spends one show. With bubbleShowMax 3,
     * "<today>_2" becomes "<today>_1" and "<today>_0" returns false. An older date starts today at
     * 2, which counts this show. A bubbleShowMax of 0 or less always returns false.
     */
    private fun consumeBubbleCount(bubbleShowMax: Int): Boolean {
        var count = bubbleShowMax
        if (count > 0) {
            try {
                val value = PrefsHelper.getTabCommonBubble()
                val arr = value.split("_".toRegex()).toTypedArray()
                if (TextUtils.equals(arr[0], getTodayKey())) {
                    val left = arr[1].toInt()
                    if (left > 0) {
                        PrefsHelper.saveTabCommonBubble(getTodayKey() + "_" + (left - 1))
                        return true
                    }
                } else {
                    count -= 1
                    PrefsHelper.saveTabCommonBubble(getTodayKey() + "_" + count)
                    return true
                }
            } catch (e: Exception) {
                // An unreadable stored value is handled like a new day.
                count -= 1
                PrefsHelper.saveTabCommonBubble(getTodayKey() + "_" + count)
                return true
            }
        }
        return false
    }

    @SuppressLint("SimpleDateFormat")
    private fun getTodayKey(): String? {
        // The day key uses the default time zone, so counts roll over at local midnight.
        val sdf = SimpleDateFormat("yyyy/MM/dd")
        return sdf.format(Date())
    }

    private fun showBubble(anchor: View, content: String, onDismiss: Action): COUIToolTips? {
        // The earlier bubble is closed before a new one is set up.
        if (bubbleTooltip != null) bubbleTooltip!!.dismiss()
        if (tooltip != null) tooltip!!.dismiss()
        if (tooltip == null) {
            tooltip = COUIToolTips(activity)
        }
        // If the shared tooltip still reports showing, its content is left unchanged and no new
        // dismissal is scheduled.
        if (!tooltip!!.isShowing) {
            tooltip!!.setDismissOnTouchOutside(false)
            tooltip!!.setContent(content)
            if (anchor.windowToken != null) {
                // Posting runs the show later on the anchor's UI queue. Without a window token
                // nothing is shown, but the dismissal below is still scheduled.
                anchor.post {
                    tooltip!!.showWithDirection(
                        anchor,
                        8
                    )
                }
            }
            // The tooltip auto-dismisses after 4 seconds and then runs onDismiss; an earlier
            // show's pending dismissal is cancelled first. Exceptions from onDismiss are ignored.
            pendingDismiss?.let { activity.window.decorView.removeCallbacks(it) }
            val dismissAction = Runnable {
                pendingDismiss = null
                tooltip!!.dismiss()
                try {
                    onDismiss.run()
                } catch (e: Exception) {
                }
            }
            pendingDismiss = dismissAction
            activity.window
                .decorView.postDelayed(dismissAction, 4000)
        }
        return tooltip
    }
}
