/*
 * Base for full-screen playable items in the landscape feed. Rotating to portrait and the finish
 * callback both close the page through finishActivity when an item is focused. finishActivity
 * marks the tracker's stop mode, releases playback and returns a result intent carrying source
 * page info. Auto start and auto stop are always allowed, and smoothToNext scrolls one item ahead.
 */
package com.heytap.yoli.plugin.detailfeed.immersedhorizontal.item

import android.app.Activity
import android.content.Intent
import adapteritem.FinishListener
import adapteritem.OrientationListener
import com.heytap.player.feature.tracker.PlayerTrackerHelper
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.video.unified.biz.entity.UnifiedAdTransparentEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.axelladapter.playable.constants.StopMode
import com.heytap.yoli.commoninterface.shortvideo.utils.getSourcePageInfo
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.datalist.videolist.adapter.AbstractImmersedAdapter
import com.heytap.yoli.datalist.videolist.item.AbsPlayableItem
import com.heytap.yoli.videoshare.TransmitDialogs

abstract class BaseFullscreenItem<T : UnifiedAdTransparentEntity, H : AbsMultiItemTypeAdapter.ViewHolder> : AbsPlayableItem<T, H>(), OrientationListener, FinishListener {
    /**
     * 旋转屏幕至竖屏回调
     */
    override fun onOrientationPort(isForce: Boolean): Boolean {
        // A negative focused position means no item is focused, so the page is not closed and
        // false is returned.
        if (AbstractImmersedAdapter.focusedItemPosition < 0) {
            return false
        }
        finishActivity()
        return true
    }

    /**
     * 停止播放，带回来源页信息并关闭当前页面
     */
    fun finishActivity() {
        val playTracker = PlayerTrackerHelper.getPlayerTracker()
        // The stop mode is set before playback is released, so the tracker sees LEAVE as the
        // reason.
        playTracker?.setStopMode(StopMode.LEAVE)
        PlayerStrategyUtils.releasePlay(playerStrategy, null)
        val activity = itemContext!!.activity
        val intent = Intent()
        intent.putExtra("playModeWhenBack", 2)
        intent.putExtra("coverVideoInfoWhenBack", false)
        intent.putExtra("coverVideoInfoPosition", -1)
        val sourcePageInfo1 = itemContext!!.getSourcePageInfo()
        // The result copies the page ids from the current source info and fills the other fields
        // with fixed values. When there is no source info, it falls back to one with empty ids.
        val sourcePageInfo2: SourcePageInfo = if (sourcePageInfo1 != null) {
            SourcePageInfo(sourcePageInfo1.sPageID, sourcePageInfo1.sPageDetail, sourcePageInfo1.pageID, sourcePageInfo1.pageDetail, 0, "-1", -1, 0, "", 0)
        } else {
            SourcePageInfo("", -1, "", 0, 0)
        }
        intent.putExtra("source_pageinfo", sourcePageInfo2)
        // The result is set before finish so that the calling activity receives it.
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    override fun onOrientationLand(isForce: Boolean): Boolean {
        return false
    }
    override fun shouldAutoStart(holder: H, fromUser: Boolean): Boolean {
        return true
    }

    override fun shouldAutoStop(holder: H): Boolean {
        return true
    }

    fun smoothToNext() {
        val curPos = AbstractImmersedAdapter.focusedItemPosition
        // Example: with item 3 focused it scrolls to 4 if isValidItem(4) holds. On the last item
        // nothing happens.
        if (curPos < 0) return
        val nextPos = curPos + 1
        if (!isValidItem(nextPos)) return
        TransmitDialogs.dismissDialog(itemContext!!.fragmentManager, "no_interest")
        val recyclerView = itemContext!!.recyclerView
        recyclerView?.smoothScrollToPosition(nextPos)
        // The auto-play flag is raised after the scroll is requested.
        AbstractImmersedAdapter.isAutoPlay = true
    }

    override fun onFinish(): Boolean {
        // Finishing reuses the portrait path, so it closes the page and returns true only when an
        // item is focused.
        return this.onOrientationPort(false)
    }
}
