/*
 * Tracks the window's folding feature for one container view and tells a registered callback when
 * the device enters or leaves a half-opened hover posture. A registration method stores the
 * callback and view, builds the window-layout Rx stream once, and attaches a lifecycle observer
 * that subscribes in onStart and disposes in onDestroy. Each layout update is posted to the
 * handler and stored as lastFoldingFeature. It then either becomes a HoverModeBean that records
 * where the fold sits inside the container, or goes to the exit path. The callback can delay entry
 * by returning true from preEnterHoverMode and later calling readyToEnterHoverMode on the ready
 * object; exits are posted one at a time, guarded by exitPending.
 */
package com.heytap.mid_kit.common.hover

import android.graphics.Rect
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.window.layout.DisplayFeature
import androidx.window.layout.FoldingFeature
import androidx.window.layout.FoldingFeature.Orientation
import androidx.window.layout.FoldingFeature.State
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowLayoutInfo
import androidx.window.rxjava2.layout.WindowInfoTrackerRx
import app.common3.BuildFlags
import app.log4.YoliLog
import com.heytap.yoli.component.utils.ScreenUtils3
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class HoverModeModel {

    /**
     * Handler() binds to the Looper of the thread that constructs the model; layout updates and
     * queued exits both run through it, so onDestroy can drop all of them with one
     * removeCallbacksAndMessages(null).
     */
    private val handler = Handler()

    /** 窗口折叠特征被订阅的监听 **/
    private var observable: Observable<WindowLayoutInfo>? = null

    /** 窗口特征布局监听器的释放器 **/
    private var disposable: Disposable? = null

    /** 最近获得的折叠特征 **/
    private var lastFoldingFeature: FoldingFeature? = null

    /** 悬停容器视图 **/
    private var containerView: View? = null

    /** 悬停模式回调类 **/
    private var hoverModeCallback: IHoverModeCallback? = null

    /** 折叠屏当前状态，0表示非悬停状态，1表示竖直悬停状态，2表示水平悬停状态 **/
    private var screenStatus = 0

    /** 当前悬停状态描述 **/
    private var curHoverModeBean : HoverModeBean = HoverModeBean(false, 0, screenStatus)

    /** 已投递但尚未执行的退出悬停任务标记 **/
    private var exitPending = false

    /**
     * A single ready object is handed to both the pre-enter and pre-exit hooks; its hover queries
     * read lastFoldingFeature at call time, not a snapshot, so they reflect the newest layout
     * update.
     */
    private val ready : IReadyCallback by lazy {
        object : IReadyCallback {

            /**
             * Changed only through setInFullLayout; nothing else in this model reads or writes it.
             */
            var isFullInLayout = false

            override fun readyToEnterHoverMode() {
                // Deferred entry uses the currently stored container and fold feature, so a layout
                // update that arrived during pre-processing is the one that gets applied.
                containerView?.let { onEnterHoverMode(it, lastFoldingFeature) }
            }

            override fun readyToExitHoverMode() {
            }

            override fun isHorizontal(): Boolean {
                return lastFoldingFeature?.orientation == Orientation.HORIZONTAL
            }

            override fun isVertical(): Boolean {
                return lastFoldingFeature?.orientation == Orientation.VERTICAL
            }

            override fun isHoverMode(): Boolean {
                // Only HALF_OPENED counts here, whatever the orientation, matching the two hover
                // checks further down.
                return lastFoldingFeature?.state == State.HALF_OPENED
            }

            override fun isInFullLayout(): Boolean {
                return isFullInLayout
            }

            override fun setInFullLayout(fullInLayout: Boolean) {
                isFullInLayout = fullInLayout
            }
        }
    }

    /** 生命周期监听，用来释放折叠状态监听器 **/
    private val lifecycleObserver = object : DefaultLifecycleObserver {

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            // Subscribes only when no subscription object has been stored yet; otherwise the one
            // made in onStart stays in place.
            if (disposable == null) {
                YoliLog.debug(TAG, "on onResume called!!!!!")
                observable?.let {
                    disposable = it.observeOn(AndroidSchedulers.mainThread())
                        .subscribe { layoutInfo ->
                            handler.post{
                                onWindowLayoutInfoChanged(layoutInfo)
                            }
                        }
                }
            }
        }

        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            YoliLog.debug(TAG, "on start called!!!!!")
            // Disposes any earlier subscription first so that repeated start events keep just one
            // active stream.
            disposable?.dispose()
            observable?.let {
                disposable = it.observeOn(AndroidSchedulers.mainThread())
                    .subscribe{ layoutInfo ->
                        handler.post{
                            onWindowLayoutInfoChanged(layoutInfo)
                        }
                    }
            }
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            YoliLog.debug(TAG, "on onStop called!!!!!")
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            YoliLog.debug(TAG, "on onDestroy called!!!!!")
            disposable?.dispose()
            // Drops queued layout updates and any pending exit task; exitPending is reset because
            // the posted task that would have cleared it no longer runs.
            handler.removeCallbacksAndMessages(null)
            exitPending = false
        }
    }

    /**
     * 根据得到的折叠特征，确定当前屏幕状态
     *
     * @param foldFeature 窗口布局特征
     * @return 当前屏幕状态；非悬停时0，竖直悬停时1，水平悬停时2
     */
    private fun determineCurrentScreenState(foldFeature: FoldingFeature?): Int {
        // Also stores the result in screenStatus, which the posted exit bean reuses. Example:
        // HALF_OPENED with VERTICAL gives 1, HALF_OPENED with HORIZONTAL gives 2, FLAT in either
        // orientation gives 0.
        screenStatus = when {
            isVerticalHoverMode(foldFeature) -> {
                SCREEN_STATUS_VERTICAL
            }
            isHorizontalHoverMode(foldFeature) -> {
                SCREEN_STATUS_HORIZONTAL
            }
            else -> {
                SCREEN_STATUS_UNKNOWN
            }
        }
        return screenStatus
    }

    /**
     * 计算折叠区域在容器视图中的位置
     *
     * @param displayFeature 窗口布局特征
     * @param containerView 容器控件（坐标以该控件左上角为原点）
     * @param isInstant 为 true 时去除容器控件的内边距
     * @return 折叠区域相对容器控件的矩形，无交集时返回 null
     */
    private fun getFoldRectInContainerView(
        displayFeature: DisplayFeature?,
        containerView: View,
        isInstant: Boolean = true
    ): Rect? {
        if (displayFeature == null) {
            return null
        }
        // Container bounds in window coordinates, the same space the folding feature's bounds use.
        val containerViewLocation = IntArray(2)
        containerView.getLocationInWindow(containerViewLocation)
        val viewRect = Rect(
            containerViewLocation[0],
            containerViewLocation[1],
            containerViewLocation[0] + containerView.width,
            containerViewLocation[1] + containerView.height
        )
        // isInstant defaults to true and the only caller does not pass it, so padding is always
        // trimmed before the overlap test.
        if (isInstant) {
            viewRect.left = viewRect.left + containerView.paddingLeft
            viewRect.top = viewRect.top + containerView.paddingTop
            viewRect.right = viewRect.right - containerView.paddingRight
            viewRect.bottom = viewRect.bottom - containerView.paddingBottom
        }

        //获取指定区域折叠位置
        val overlap = Rect(displayFeature.bounds)
        // intersect overwrites overlap with the shared area when the two rects meet.
        val intersect = overlap.intersect(viewRect)
        // A fold line with zero width or zero height still counts; only a zero-by-zero area or no
        // overlap returns null. Example: container at window (0,100), 1000x2000, no padding, fold
        // (0,1000,1000,1000): overlap stays (0,1000,1000,1000), then shifts to (0,900,1000,900).
        if ((overlap.width() == 0 && overlap.height() == 0) || !intersect) {
            return null
        }
        // The offset uses the unpadded container origin, so the result is relative to the view's
        // top-left corner, not its content area.
        overlap.offset(-containerViewLocation[0], -containerViewLocation[1])
        return overlap
    }

    /**
     * 判定是否为水平悬停状态
     *
     * @param foldFeature 窗口布局特征
     * @return 是否为水平悬停状态
     */
    private fun isHorizontalHoverMode(foldFeature: FoldingFeature?): Boolean {
        return (foldFeature != null
                && foldFeature.state == State.HALF_OPENED
                && foldFeature.orientation == Orientation.HORIZONTAL)
    }

    /**
     * 判定是否为竖直悬停状态
     *
     * @param foldFeature 窗口布局特征
     * @return 是否为竖直悬停状态
     */
    private fun isVerticalHoverMode(foldFeature: FoldingFeature?): Boolean {
        return (foldFeature != null
                && foldFeature.state == State.HALF_OPENED
                && foldFeature.orientation == Orientation.VERTICAL)
    }

    /**
     * 判断观察的页面是否需要进入预处理，如果进入预处理，则observer的页面需要确保所有的预处理完成后，
     * 再通过IReadyCallback.readyToEnterHoverMode()触发onEnterHoverMode()方法
     * @return 是否需要预处理
     */
    private fun needEnterPreProcess() : Boolean {
        // Short-circuits: preEnterHoverMode is only invoked when a callback exists and accepts new
        // info, and a true result means entry waits for ready.readyToEnterHoverMode.
        return hoverModeCallback != null
                && hoverModeCallback!!.acceptNewHoverModeDisplayInfo()
                && hoverModeCallback!!.preEnterHoverMode(ready)
    }

    /**
     * 进入悬停模式
     *
     * @param containerView 悬停容器视图
     * @param lastDisplayFeature 获得的最新折叠特征
     */
    private fun onEnterHoverMode(containerView: View, lastDisplayFeature: FoldingFeature?) {
        // The screen-space bounds are used only in the debug log.
        val foldRectInScreen =
            if (lastDisplayFeature != null && lastDisplayFeature.bounds != null) {
                lastDisplayFeature.bounds
            } else Rect(0, 0, 0, 0)
        val tempFoldRectInContainerView = getFoldRectInContainerView(lastDisplayFeature, containerView)
        val foldRectInContainerView = tempFoldRectInContainerView ?: Rect(0, 0, 0, 0)
        // Continuing the example: container height 2000 minus fold top 900 gives 1100; with no
        // overlap the distance is 0.
        val foldPositionToContainerViewBottom =
            calFoldPositionToContainerBottom(containerView, tempFoldRectInContainerView)
        if(BuildFlags.isDebug) {
            // determineCurrentScreenState inside this log also rewrites screenStatus, with the
            // same value the bean below receives.
            YoliLog.debug(
                TAG, "onEnterHoverMode, "
                        + "\nfoldRectInScreen rect: " + foldRectInScreen
                        + ", \ntempFoldRectInContainerView rect: " + tempFoldRectInContainerView
                        + ", \ncontainerView width: " + this.containerView?.width
                        + ", \ncontainerView height: " + this.containerView?.height
                        + ", \nfoldPositionToContainerViewBottom: " + foldPositionToContainerViewBottom
                        + ", \nscreenStatus: " + determineCurrentScreenState(lastDisplayFeature)
                        + ", \nscreenWidth: " + ScreenUtils3.getAppScreenWidth(null)
                        + ", \nscreenHeight: " + ScreenUtils3.getAppScreenHeight(null)
            )
        }
        // Without an accepting callback the computed geometry is dropped and curHoverModeBean
        // stays unchanged.
        if(hoverModeCallback != null && hoverModeCallback!!.acceptNewHoverModeDisplayInfo()) {
            // This bean marks hover as on, which is what later lets forceExitHoverModeIfNeed
            // proceed.
            curHoverModeBean = HoverModeBean(
                true,
                foldPositionToContainerViewBottom,
                determineCurrentScreenState(lastDisplayFeature),
                foldRectInContainerView
            )
            hoverModeCallback!!.enterHoverMode(curHoverModeBean)
        }
    }

    private fun onExistHoverMode() {
        // 当退出悬停模式时, 通知外界退出悬停模式
        if (hoverModeCallback != null && hoverModeCallback!!.acceptNewHoverModeDisplayInfo()) {
            // Reason 0 marks an exit driven by a layout change, unlike the landscape reason 2;
            // nothing is sent unless the current bean is in hover mode.
            forceExitHoverModeIfNeed(0)
        }
    }

    /**
     * 计算悬停模式折叠线＼引导线到容器的底部的距离
     * @param containerView 悬停容器视图
     * @param foldRectInContainerView 悬停折叠线在容器中位置区域
     * @return 折叠线＼引导线到容器的底部的距离
     */
    private fun calFoldPositionToContainerBottom(
        containerView: View,
        foldRectInContainerView: Rect?
    ): Int {
        return if (foldRectInContainerView != null) {
            // Measured from the overlap's top edge; for a horizontal fold line of zero height, top
            // and bottom are the same.
            containerView.height - foldRectInContainerView.top
        } else {
            0
        }
    }

    /**
     * 窗口布局特征发生变化
     *
     * @param layoutInfo 变化后的窗口布局特征
     */
    private fun onWindowLayoutInfoChanged(layoutInfo: WindowLayoutInfo) {
        // The local copy lets the null check smart-cast; updates are ignored while no container is
        // set.
        val containerView = containerView
        if (containerView == null) {
            return
        }
        val displayFeatures = layoutInfo.displayFeatures
        // Each FoldingFeature in the list is handled in turn, so with several folds the last one
        // decides lastFoldingFeature and screenStatus.
        for (displayFeature in displayFeatures) {
            if (displayFeature is FoldingFeature) {
                if (BuildFlags.isDebug) {
                    YoliLog.debug(
                        TAG,
                        "foldFeature = "
                                + displayFeature
                                + ", orientation = "
                                + displayFeature.orientation
                    )
                }
                // Stored before any callback runs so the ready object and deferred entry see this
                // feature.
                lastFoldingFeature = displayFeature
                determineCurrentScreenState(displayFeature)
                // Both hover orientations take the same path; orientation only changes the screen
                // status written into the bean.
                if (isHorizontalHoverMode(displayFeature)) {
                    if(!needEnterPreProcess()) {
                        onEnterHoverMode(containerView, displayFeature)
                    }
                } else if (isVerticalHoverMode(displayFeature)) {
                    if(!needEnterPreProcess()) {
                        onEnterHoverMode(containerView, displayFeature)
                    }
                } else {
                    // Any fold that is not half-opened, such as FLAT, goes to the exit path.
                    onExistHoverMode()
                }
            }
        }
    }

    /**
     * 进入悬停后，某些情况需要强制退出悬停
     * @param reason 退出悬停的原因
     */
    fun forceExitHoverModeIfNeed(reason: Int) {
        // Returns early unless the last recorded bean is in hover mode and no exit is already
        // queued, so exit notifications are never sent twice.
        if(!isHoverMode || exitPending) {
            return
        }
        // Set before preExitHoverMode runs, so a nested call from inside that hook returns early.
        exitPending = true
        if(hoverModeCallback != null) {
            hoverModeCallback!!.preExitHoverMode(ready, reason)
        }
        // The exit bean is delivered on a later handler pass, after preExitHoverMode has returned,
        // and carries screenStatus from the last layout update.
        handler.post {
            exitPending = false
            if (hoverModeCallback != null) {
                // Resetting the bean turns isHoverMode false, so another exit needs a new enter
                // first.
                curHoverModeBean = HoverModeBean(false, 0, screenStatus)
                hoverModeCallback!!.exitHoverMode(curHoverModeBean)
            }
        }
    }

    /**
     * Reflects the last bean built here, not the live fold state, and stays false until an enter
     * bean is created.
     */
    val isHoverMode: Boolean
        get() {
            val ret = curHoverModeBean.isHoverMode
            if(BuildFlags.isDebug) {
                YoliLog.debug(TAG, "isHoverMode=%s", ret)
            }
            return ret
        }


    /**
     * 注册Activity悬停模式监听器
     *
     * @param activity             所在的activity
     * @param containerView        容器控件
     * @param hoverModeCallback IHoverModeCallback
     */
    fun registerHoverModeForActivity(
        activity: FragmentActivity,
        containerView: View, hoverModeCallback: IHoverModeCallback
    ) {
        // A later registration replaces the callback and container, while the stream built on the
        // first call is kept.
        this.hoverModeCallback = hoverModeCallback
        this.containerView = containerView
        if (observable == null) {
            observable = WindowInfoTrackerRx.windowLayoutInfoObservable(
                WindowInfoTracker.getOrCreate(
                    activity
                ), activity
            )
        }
        // When the lifecycle is already started, adding the observer replays onStart (and onResume
        // if resumed) right away, which starts the subscription.
        activity.lifecycle.addObserver(lifecycleObserver)
    }

    /**
     * 注册Fragment悬停模式监听器
     *
     * @param fragment             所在的fragment
     * @param containerView        容器控件
     * @param hoverModeCallback IHoverModeCallback
     */
    fun registerHoverModeForFragment(
        fragment: Fragment,
        containerView: View, hoverModeCallback: IHoverModeCallback
    ) {
        if(BuildFlags.isDebug) {
            YoliLog.debug(TAG, "registerHoverModeForFragment")
        }
        // A detached fragment has no activity; the call then returns without storing anything.
        val activity = fragment.activity
        if (activity == null) {
            return
        }
        this.hoverModeCallback = hoverModeCallback
        this.containerView = containerView
        if (observable == null) {
            observable = WindowInfoTrackerRx.windowLayoutInfoObservable(
                WindowInfoTracker.getOrCreate(
                    activity
                ), activity
            )
        }
        // The stream is bound to the activity, but subscribing and disposing follow the fragment's
        // lifecycle.
        fragment.lifecycle.addObserver(lifecycleObserver)

    }

    fun forceExitHoverModeIfNeed() {
        // Passes the landscape exit reason, 2.
        forceExitHoverModeIfNeed(EXIT_REASON_LANDSCAPE)
    }


    /**
     * 悬停模式状态监听器
     */
    interface IHoverModeCallback {

        /**
         * Checked before every enter and every change-driven exit; the posted exit in
         * forceExitHoverModeIfNeed only requires a non-null callback.
         */
        fun acceptNewHoverModeDisplayInfo() : Boolean

        /**
         * 进入悬停模式
         */
        fun enterHoverMode(hoverModeBean: HoverModeBean)

        /**
         * 退出悬停模式
         */
        fun exitHoverMode(hoverModeBean: HoverModeBean)

        /**
         * 进入悬浮前预处理，默认实现为不处理
         * @param ready  悬浮状态的ready状态描述，并可触发enterHoverMode
         * @return 当前是否需要预处理流程，true 执行全部预处理流程，false不执行(默认)
         */
        fun preEnterHoverMode(ready: IReadyCallback) : Boolean { return false }


        /**
         * 退出悬浮前预处理，默认实现为不处理
         * @param ready  悬浮状态的ready状态描述
         * @param reason 悬浮状态退出原因
         * @return 当前是否需要预处理流程，true 执行全部预处理流程，false不执行(默认)
         */
        fun preExitHoverMode(ready: IReadyCallback, reason: Int) : Boolean { return false }
    }

    /**
     * Handed to the callback's pre-hooks; inside this model its implementation is the lazy ready
     * object.
     */
    interface IReadyCallback {
        /**
         * 预处理完成后，可以进入悬停后，调用readyToEnterHoverMode()，最终将促发onEnterHoverMode()
         **/
        fun readyToEnterHoverMode()

        /**
         * 预处理完成后，可以退出悬停时调用
         **/
        fun readyToExitHoverMode()

        /** 当前是否为水平状态的悬浮形态 **/
        fun isHorizontal() = false

        /** 当前是否为竖直状态的悬浮形态 **/
        fun isVertical() = false

        /** 当前是否为悬浮状态 **/
        fun isHoverMode() = false

        /** 当前是否为全内容展示状态 **/
        fun isInFullLayout() = false

        /** 设置当前是否为全内容展示状态 **/
        fun setInFullLayout(isFullInLayout: Boolean)
    }

    companion object {

        private const val TAG = "HoverModeModel"

        /**
         * 非悬停状态
         */
         const val SCREEN_STATUS_UNKNOWN = 0

        /**
         * 竖直悬停状态
         */
        const val SCREEN_STATUS_VERTICAL = 1

        /**
         * 水平悬停状态
         */
        const val SCREEN_STATUS_HORIZONTAL = 2

        /** 进入横屏 **/
        const val EXIT_REASON_LANDSCAPE = 2


    }
}
