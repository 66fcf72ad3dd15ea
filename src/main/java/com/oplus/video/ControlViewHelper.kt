/*
 * Builds and keeps a single-row grid of four control buttons (play, pause, next, lock) in a
 * RecyclerView. The item list is created once in init and shared with the ControlItemAdapter.
 * Because the adapter stays null until initControlButtons runs, updateControlItems has no visible
 * effect before that call. Clicks are throttled and then routed by item type to a
 * PlayChangeCallback and an optional ControlClickListener. updateLayoutMargins sizes the grid
 * width by window width class and positions it vertically according to hover mode, orientation and
 * device kind.
 */
package com.oplus.video

import android.content.res.Configuration
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garberex.component.responsiveui.window.WindowWidthSizeClass
import com.garberex.responsiveui.config.ResponsiveUIConfig
import com.heytap.common.utils.dp
import com.heytap.common.utils.setVerticalMargin
import com.heytap.longvideo.framework.utils.ClickThrottle
import com.heytap.longvideo.framework.utils.MinorsModeChecker
import com.heytap.mid_kit.common.hover.HoverModeBean
import com.heytap.yoli.component.utils.ScreenUtils3
import com.heytap.yoli.component.utils.isRegularDevice
import com.heytap.yoli.component.utils.isTabletDevice
import com.heytap.yoli.component.utils.isFoldDevice
import com.oplus.localvideo.utils.resolveUIModel
import com.oplus.video.view.coordinator.ControlItemAdapter
import com.oplus.video.view.coordinator.ControlItemData
import app.common3.BuildFlags
import app.log4.YoliLog

class ControlViewHelper {

    companion object {
        private const val TAG = "ControlViewHelper"
    }

    private var listener: ControlClickListener? = null
    private var itemAdapter: ControlItemAdapter? = null
    /**
     * Every setData call receives this same list; updateControlItems edits its entries in place
     * and then resubmits it.
     */
    private val controlItems = mutableListOf<ControlItemData>()

    /**
     * The last argument, type 1 to 4, selects the click branch in initControlButtons and marks the
     * entry that updateControlItems rewrites (type 2).
     */
    init {
        controlItems.add(
            ControlItemData(
                R.drawable.basemodule_play, R.string.play,
                true, R.drawable.basemodule_play, 1
            )
        )
        controlItems.add(
            ControlItemData(
                R.drawable.basemodule_pause, R.string.pause,
                true, R.drawable.basemodule_pause_space, 2
            )
        )
        controlItems.add(
            ControlItemData(
                R.drawable.basemodule_playnext, R.string.next,
                true, R.drawable.basemodule_playnext, 3
            )
        )
        controlItems.add(
            ControlItemData(
                R.drawable.basemodule_lock, R.string.lock,
                true, R.drawable.basemodule_lock, 4
            )
        )
    }

    fun initControlButtons(controlView: RecyclerView, playChangeCallback: PlayChangeCallback) {
        // A span count of 4 with four items puts all buttons in one row.
        controlView.layoutManager = GridLayoutManager(controlView.context, 4)
        itemAdapter = ControlItemAdapter().apply {
            itemClickListener = (object : Function2<ControlItemData, View, Unit> {
                override fun invoke(itemData: ControlItemData, v: View) {
                    // When ClickThrottle reports a repeat within 500 ms, the handler returns and
                    // neither the callback nor the listener is called.
                    if (ClickThrottle.isRepeatWithin(500L)) {
                        return
                    }
                    // Play and pause notify playChangeCallback first and then the listener; next
                    // and lock go only to the listener; other types are ignored. A null listener
                    // leaves only the callback call.
                    when (itemData.type) {
                        1 -> {
                            //播放
                            playChangeCallback.onPlayChanged()
                            listener?.onPlayClick(v)
                        }
                        2 -> {
                            //暂停
                            playChangeCallback.onPlayChanged()
                            listener?.onPauseClick(v)
                        }
                        3 -> {
                            //下一条
                            listener?.onNextClick(v)
                        }
                        4 -> {
                            //锁屏
                            listener?.onLockClick(v)
                        }
                    }
                }

            })
        }
        // The adapter gets its data only after its click handler is set, and it is attached to the
        // view last.
        itemAdapter?.setData(controlItems)
        controlView.adapter = itemAdapter
    }

    /**
     * Only the type-2 entry changes. While playing it shows the pause resources and is enabled
     * exactly when ninePlus is true. Otherwise it gets the other resource set and is enabled
     * unless minors mode is on.
     */
    fun updateControlItems(ninePlus: Boolean, playing: Boolean) {
        controlItems.filter { item -> item.type == 2 }.forEach { item ->
            if (playing) {
                item.enabled = ninePlus
                item.imgRes = R.drawable.basemodule_pause
                item.textRes = R.string.pause
                item.imgResUnabled = R.drawable.basemodule_pause_space
            } else {
                item.enabled = !MinorsModeChecker.isMinorsModeOn()
                item.imgRes = 2131233705
                item.textRes = 2131887988
                item.imgResUnabled = 2131233706
            }
        }
        // While itemAdapter is null this does nothing visible, although the list has still been
        // changed.
        itemAdapter?.setData(controlItems)
    }

    fun updateLayoutMargins(
        recycleView: RecyclerView, titleHeight: Int?,
        isLocalFavorite: Boolean, responsiveUIConfig: ResponsiveUIConfig, hoverModeBean: HoverModeBean?) {
        // A missing title height counts as 0 in every margin formula below.
        var titleBarHeight: Int = titleHeight ?: 0
        val context = recycleView.context
        val layoutParams = recycleView.layoutParams
        // The width is set only when layout params exist: 416dp for Medium and Expanded width
        // classes, 304dp for Compact and any other class.
        if (layoutParams != null) {
            when (context.resolveUIModel().windowSizeClass().windowWidthSizeClass) {
                WindowWidthSizeClass.Compact -> {
                    layoutParams.width = 304.dp
                }
                WindowWidthSizeClass.Medium,
                WindowWidthSizeClass.Expanded -> {
                    layoutParams.width = 416.dp
                }
                else -> {
                    layoutParams.width = 304.dp
                }
            }
        }
        val isLandscape =
            responsiveUIConfig.uiConfig.value?.orientation == Configuration.ORIENTATION_LANDSCAPE
        // The hover branch needs hover mode on and a non-zero guide line. It centres the 66dp
        // grid, the title bar and an optional 200dp video area in the height above the guide line,
        // with equal margins. Example at density 1: guide 1000, title 50, local favorite gives
        // (1000-66-50-200)/2 = 342 top and bottom.
        if (hoverModeBean != null && hoverModeBean.guideLineToContainerViewTop != 0 && hoverModeBean.isHoverMode) {
            val guideLineToContainerViewTop = hoverModeBean.guideLineToContainerViewTop
            val fullHeight = guideLineToContainerViewTop.takeIf { it != 0 }
                ?: ScreenUtils3.getDeviceScreenHeight()
            val videoHeight = if (isLocalFavorite) 200.dp else 0
            val verticalMargin = (fullHeight - 66.dp - titleBarHeight - videoHeight) / 2
            recycleView.setVerticalMargin(verticalMargin, verticalMargin)
            if (BuildFlags.isDebug) {
                YoliLog.debug(
                    TAG,
                    "onHoverModeChanged: fullHeight=$fullHeight  verticalMargin=$verticalMargin " +
                            "titleBarHeight=$titleBarHeight bottomMargin=$verticalMargin  topMargin=$verticalMargin  videoHeight=$videoHeight"
                )
            }
        } else if (isLandscape && isRegularDevice()) {
            // On a regular device in landscape, the same equal-margin formula is applied to the
            // full screen height instead.
            val fullHeight = ScreenUtils3.getDeviceScreenHeight()
            val videoHeight = if (isLocalFavorite) 200.dp else 0
            val verticalMargin = (fullHeight - 66.dp - titleBarHeight - videoHeight) / 2
            recycleView.setVerticalMargin(verticalMargin, verticalMargin)
            if (BuildFlags.isDebug) {
                YoliLog.debug(
                    TAG,
                    "fullHeight=$fullHeight  verticalMargin=$verticalMargin " +
                            "titleBarHeight=$titleBarHeight bottomMargin=$verticalMargin  topMargin=$verticalMargin  videoHeight=$videoHeight"
                )
            }
        } else {
            //仅在竖屏且非平板、非折叠屏时扣除状态栏高度
            val statusBar =
                if (isLandscape || isTabletDevice() || isFoldDevice()) 0 else ScreenUtils3.getStatusBarHeight(
                    context
                )
            // Remaining cases, including landscape on tablets or folds, start from centring 66dp
            // in the screen. The top then subtracts the title bar and status bar; the bottom
            // subtracts 240dp when local favorite. Example at density 1: screen 2000, title 50,
            // status 30, favorite gives base 967, top 887, bottom 727.
            val verticalMargin = (ScreenUtils3.getDeviceScreenHeight() - 66.dp) / 2
            val videoHeight = if (isLocalFavorite) 240.dp else 0
            val diffTopHeight = verticalMargin - titleBarHeight - statusBar
            val diffBottomHeight = verticalMargin - videoHeight
            recycleView.setVerticalMargin(diffTopHeight, diffBottomHeight)
            if (BuildFlags.isDebug) {
                YoliLog.debug(
                    TAG,
                    "verticalMargin=$verticalMargin topMargin=$diffTopHeight titleHeight=$titleBarHeight " +
                            "bottomMargin=$diffBottomHeight  statusBar=$statusBar"
                )
            }
        }
    }

    fun getListener(): ControlClickListener? {
        return listener
    }

    /**
     * The click handler reads listener at click time, so replacing or clearing it takes effect for
     * the next click.
     */
    fun setListener(listener: ControlClickListener?) {
        this.listener = listener
    }
}
