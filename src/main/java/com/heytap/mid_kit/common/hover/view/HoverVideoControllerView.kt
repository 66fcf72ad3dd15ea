/*
 * Hosts a hover video player's control panel, which switches between a gesture mode and a hand
 * mode, passes touch gestures on to a callback set from outside, and runs a first-time novice
 * guide. The init block inflates the base panel and applies gesture mode, and onFinishInflate
 * attaches the gesture detector and may open the guide. The guide starts as an overlay with a
 * confirm button. It then shows a tooltip on the operation image and, in LONG_VIDEO_MODE, a second
 * one on the function menu image, each step moving on inside the previous tooltip's dismiss
 * listener. If dismissBubble has set isDismissBubble, that listener removes the guide instead, and
 * finishing the last step clears the matching first-open preference in PrefsHelper. setHoverMode
 * sets isGestureEnable and enableSingleTap, which decide which gestures HoverGesture lets through.
 */
package com.heytap.mid_kit.common.hover.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

import androidx.annotation.LayoutRes
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout

import com.garberex.appcompat.tooltips.COUIToolTips
import com.heytap.browser.video.common.R
import com.heytap.browser.video.common.databinding.YoliVideocomHoverBasePanelBinding
import com.heytap.browser.video.common.databinding.YoliVideocomHoverNoviceGuideBinding
import com.heytap.yoli.component.utils.StViewScaleUtils

import app.pref.PrefsHelper
import ui.gesture.GestureCallback
import ui.gesture.SimpleGestureDetector

open class HoverVideoControllerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // 是否可以切换面板(悬浮模式与划输模式)
    var enablePanelModeClick: Boolean = false
    /**
     * Guide overlay binding; it is non-null only between addNoviceGuideView and
     * removeNoviceGuideView, and guide steps do nothing while it is null.
     */
    private var noviceGuide: YoliVideocomHoverNoviceGuideBinding? = null
    /**
     * Holds the latest tooltip only; showBubble replaces it on each call, so only that one can be
     * dismissed through this field.
     */
    private var nearToolTips: COUIToolTips? = null
    var isOpenLongClick: Boolean = false

    lateinit var basePanel: YoliVideocomHoverBasePanelBinding
    /**
     * Current panel mode; the panelMode button flips it through updatePanelView, and
     * enablePanel(true) applies it again.
     */
    var isGestureMode: Boolean = true
    /**
     * HoverGesture reads it for moves and double taps; setHoverMode copies the mode into it, and
     * enablePanel(false) forces it false.
     */
    var isGestureEnable: Boolean = true
    /**
     * Created on first access, which is the setOnTouchListener call in onFinishInflate.
     */
    private val gesture: SimpleGestureDetector by lazy {
        SimpleGestureDetector(
            this,
            HoverGesture()
        )
    }
    /**
     * Gates single-tap forwarding; it follows the mode, but enablePanel(false) sets it true so
     * taps still pass while the panel is off.
     */
    var enableSingleTap: Boolean = true

    /**
     * Receives every forwarded gesture; while it is null, HoverGesture.enable returns false.
     */
    private var realGesture: GestureCallback? = null

    var enableNoviceClick: Boolean = true
    private var noviceGuideListener: HoverStateListener? = null
    /**
     * Cleared by changeNoviceGuideViewState after the first guide step, so showNoviceGuideView and
     * enablePanel stop opening the guide on their own for this instance.
     */
    private var autoShowGuide = true

    /**
     * Null until setNoviceGuideMode; null counts as not long video, so the local-video preference
     * and the short-video text apply.
     */
    private var noviceGuideMode: NoviceGuideMode? = null
    private var isShowPanelMode = false
    /**
     * Set by dismissBubble and cleared by addNoviceGuideView; while it is set, a tooltip dismiss
     * ends the guide instead of advancing it.
     */
    private var isDismissBubble: Boolean = false

    /**
     * Runs before any setter can be called, so setHoverMode(true) here sees noviceGuideMode as
     * null.
     */
    init {
        initBasePanelView()
        setHoverMode(true)
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()
        setOnTouchListener(gesture)
        // Reads noviceGuideMode at this moment, so a mode set later does not change which
        // preference this call checks.
        showNoviceGuideView()
    }

    private fun initBasePanelView() {
        // Attaches the inflated panel views directly into this layout.
        basePanel = YoliVideocomHoverBasePanelBinding.inflate(LayoutInflater.from(context), this)
        basePanel.panelMode.setOnClickListener {
            // Clicks are ignored until enablePanel(true) sets enablePanelModeClick.
            if (enablePanelModeClick) updatePanelView(!isGestureMode)
        }
        // isShowPanelMode is still false during init, so the button stays hidden until
        // showPanelMode(true) is called.
        basePanel.panelMode.visibility = if (isShowPanelMode) View.VISIBLE else View.GONE
        basePanel.panelInfo.setOnClickListener {
            if (enableNoviceClick) addNoviceGuideView()
        }
        setViewScale()
    }

    /**
     * 为基础面板按钮设置按压缩放效果
     */
    private fun setViewScale() {
        StViewScaleUtils.attachScaleTouchListener(basePanel.panelMode, false)
        StViewScaleUtils.attachScaleTouchListener(basePanel.panelInfo, false)
    }

    /**
     * 设置多面板视图
     */
    fun setMultiPanelView(@LayoutRes layoutResId: Int) {
        // Attaches to the container, so each call adds another layout beside the earlier ones
        // instead of replacing them.
        LayoutInflater.from(context)
            .inflate(layoutResId, basePanel.multiPanelContainer, true)
    }

    /**
     * 更新面板状态
     */
    private fun updatePanelView(isGestureMode: Boolean) {
        // The listener gets the negated flag; switching to isGestureMode false sends
        // onHoverModeChange(true).
        setHoverMode(isGestureMode)
        this.isGestureMode = isGestureMode
        noviceGuideListener?.onHoverModeChange(!isGestureMode)
    }

    /**
     * 悬浮模式设置
     */
    private fun setHoverMode(isGestureMode: Boolean) {
        if (isGestureMode) {
            basePanel.panelMode.setImageResource(R.drawable.yoli_videocom_ic_panel_hover_mode)
        } else {
            basePanel.panelMode.setImageResource(R.drawable.yoli_videocom_ic_panel_hand_mode)
        }
        // During a first-time guide, panelInfo visibility is left to the guide steps unless the
        // bubble was dismissed.
        if (!isFirstShowNoviceGuide(noviceGuideMode == NoviceGuideMode.LONG_VIDEO_MODE) || isDismissBubble) {
            basePanel.panelInfo.visibility = if (isGestureMode) VISIBLE else GONE
        }
        basePanel.multiPanelContainer.visibility = if (isGestureMode) GONE else VISIBLE
        // Gesture mode allows moves, double taps and single taps and hides the multi-panel
        // container; the other mode blocks them and shows it.
        this.isGestureEnable = isGestureMode
        this.enableSingleTap = isGestureMode
    }

    /**
     * 开启/关闭面板
     */
    fun enablePanel(enable: Boolean) {
        if (enable) {
            // The guide is added first and clears isDismissBubble, so the following setHoverMode
            // leaves panelInfo as hideIcon set it.
            if (isFirstShowNoviceGuide(noviceGuideMode == NoviceGuideMode.LONG_VIDEO_MODE) &&
                autoShowGuide
            ) {
                addNoviceGuideView()
            }
            setHoverMode(isGestureMode)
            enablePanelModeClick = true
            enableNoviceClick = true
        } else {
            // Restores gesture-mode visuals, then turns gestures off while keeping single taps on.
            setHoverMode(true)
            handleMattersRelatedTurningOffHoverMode()
            enablePanelModeClick = false
            isGestureEnable = false
            enableSingleTap = true
            enableNoviceClick = false
        }
    }

    /**
     * 关闭悬浮模式时要做的关联实现
     */
    private fun handleMattersRelatedTurningOffHoverMode() {
        // While the guide is still pending, this skips the overlay text and jumps to the operation
        // tooltip; otherwise it clears any guide and tooltip.
        if (isFirstShowNoviceGuide(noviceGuideMode == NoviceGuideMode.LONG_VIDEO_MODE)) {
            noviceGuide?.let {
                changeNoviceGuideViewState()
                // Treats both no tooltip and a tooltip that is not showing as free to show a new
                // one.
                if (nearToolTips?.isShowing != true) {
                    showBubble(
                        it.operationGuideImg,
                        resources.getString(R.string.yoli_videocom_hover_operation_guide)
                    ) {
                        if (isDismissBubble) removeNoviceGuideView() else doOperationGuideImgCallback()
                    }
                }
            }
        } else {
            removeNoviceGuideView()
            dismissBubble()
        }
    }

    /**
     * 添加新手引导视图
     */
    private fun addNoviceGuideView() {
        // Removing first keeps at most one overlay attached; the removal also calls
        // showGuideState(true).
        removeNoviceGuideView()
        noviceGuide =
            YoliVideocomHoverNoviceGuideBinding.inflate(LayoutInflater.from(context), this, true)
        if (noviceGuideMode != NoviceGuideMode.LONG_VIDEO_MODE) {
            noviceGuide?.noviceGuideContent?.setText(R.string.yoli_videocom_note_dialog_text_short_video)
        }
        // Captured once, and the button handler uses this value even if the preference changes
        // later.
        val isFrist = isFirstShowNoviceGuide(noviceGuideMode == NoviceGuideMode.LONG_VIDEO_MODE)
        if (isFrist) {
            hideIcon()
        }
        noviceGuideListener?.showGuideState(true)
        // Resets the flag so that the coming tooltips advance the guide instead of ending it.
        isDismissBubble = false
        noviceGuide?.apply {
            StViewScaleUtils.attachScaleTouchListeners(this.noviceGuideIKnowButton)
            noviceGuideIKnowButton.setOnClickListener {
                // On a first show this starts the tooltip chain; when the guide was reopened
                // through panelInfo it just closes the overlay.
                changeNoviceGuideViewState()
                if (isFrist) {
                    showBubble(
                        operationGuideImg,
                        resources.getString(R.string.yoli_videocom_hover_operation_guide)
                    ) {
                        if (isDismissBubble) removeNoviceGuideView() else doOperationGuideImgCallback()
                    }
                } else {
                    removeNoviceGuideView()
                }
            }
            // These taps only dismiss the current tooltip, and its dismiss listener then advances
            // or ends the guide.
            noviceGuideContainer.setOnClickListener {
                nearToolTips?.dismiss()
            }
            operationGuideImg.setOnClickListener {
                nearToolTips?.dismiss()
            }
            functionMenuGuideImg.setOnClickListener {
                nearToolTips?.dismiss()
            }
        }
    }

    /**
     * 引导视图状态改变
     */
    private fun changeNoviceGuideViewState() {
        noviceGuide?.apply {
            noviceGuideRightSlipAnim.visibility = GONE
            noviceGuideContent.visibility = GONE
            noviceGuideIKnowButton.visibility = GONE
            operationGuideImg.visibility = VISIBLE
            // Brings back panelInfo hidden by hideIcon; in LONG_VIDEO_MODE it also brings back
            // panelMode and shows the function image unclickable until its own step.
            basePanel.panelInfo.visibility = VISIBLE
            if (noviceGuideMode == NoviceGuideMode.LONG_VIDEO_MODE) {
                functionMenuGuideImg.visibility = VISIBLE
                functionMenuGuideImg.isClickable = false
                basePanel.panelMode.visibility = VISIBLE
            }

            autoShowGuide = false
        }
    }

    /**
     * 隐藏图标
     */
    private fun hideIcon() {
        // INVISIBLE rather than GONE, so these views keep their space in the layout.
        basePanel.panelInfo.visibility = INVISIBLE
        basePanel.panelMode.visibility = INVISIBLE
        noviceGuide?.apply {
            operationGuideImg.visibility = INVISIBLE
            functionMenuGuideImg.visibility = INVISIBLE
        }
    }

    /**
     * 操作提示图回调
     */
    private fun doOperationGuideImgCallback() {
        noviceGuide?.apply {
            if (noviceGuideMode == NoviceGuideMode.LONG_VIDEO_MODE) {
                // Moves tap-to-dismiss from the operation image to the function menu image for the
                // second tooltip.
                operationGuideImg.isClickable = false
                functionMenuGuideImg.isClickable = true
                showBubble(
                    functionMenuGuideImg,
                    resources.getString(R.string.yoli_videocom_hover_function_menu_guide)
                ) {
                    if (isDismissBubble) removeNoviceGuideView() else doFunctionGuideImgCallback()
                }
            } else {
                // Every mode other than long video, SYS_VIDEO_MODE included, ends after one
                // tooltip and clears the local-video preference.
                PrefsHelper.setLocalVideoHoverNoviceGuideFirstOpen(false)
                removeNoviceGuideView()
                noviceGuideListener?.showGuideState(true)
            }
        }
    }

    /**
     * 功能提示图回调
     */
    private fun doFunctionGuideImgCallback() {
        // Ends the long-video chain; showGuideState(false) comes after the true sent by
        // removeNoviceGuideView, so false is the last state reported.
        PrefsHelper.setLongVideoHoverNoviceGuideFirstOpen(false)
        removeNoviceGuideView()
        noviceGuideListener?.showGuideState(false)
    }

    /**
     * 显示气泡并且设置回调
     */
    private fun showBubble(
        anchorView: View,
        content: String,
        callback: PopupWindow.OnDismissListener?
    ) {
        // Builds a new tooltip on each call, and touch-outside dismissal is off, so only taps on
        // the guide or dismissBubble end a step.
        nearToolTips = COUIToolTips(context).apply {
            if (!this.isShowing) {
                this.setDismissOnTouchOutside(false)
                this.setContent(content)
                this.showWithDirection(anchorView, 32)
            }
        }

        // The listener is attached after the tooltip is shown, and only when a callback is given.
        callback?.let { nearToolTips?.setOnDismissListener(it) }
    }

    /**
     * 判断是否第一次显示新手引导
     */
    private fun isFirstShowNoviceGuide(isLongVideo: Boolean): Boolean {
        // Each mode has its own stored flag; anything other than long video uses the local-video
        // flag.
        return if (isLongVideo) {
            PrefsHelper.isLongVideoHoverNoviceGuideFirstOpen()
        } else {
            PrefsHelper.isLocalVideoHoverNoviceGuideFirstOpen()
        }
    }

    /**
     * 显示新手引导视图
     */
    fun showNoviceGuideView() {
        if (isFirstShowNoviceGuide(noviceGuideMode == NoviceGuideMode.LONG_VIDEO_MODE) && autoShowGuide) {
            addNoviceGuideView()
        }
    }

    /**
     * 删除新手引导视图
     */
    fun removeNoviceGuideView() {
        // A second call finds noviceGuide null, so it neither removes a view nor notifies the
        // listener.
        noviceGuide?.let {
            this.removeView(it.root)
            noviceGuide = null
            noviceGuideListener?.showGuideState(true)
        }
    }

    /**
     * 设置新手引导状态回调
     */
    fun setNoviceGuideListener(listener: HoverStateListener) {
        this.noviceGuideListener = listener
    }

    /**
     * 悬浮状态监听,主要作用于tips气泡是否显示
     */
    interface HoverStateListener {
        /**
         * 悬浮模式是否发生改变，true为悬浮模式，false手势模式
         */
        fun onHoverModeChange(isHoverMode: Boolean)

        /**
         * tips气泡是否需要显示
         */
        fun showGuideState(show: Boolean)
    }

    /**
     * 将手势事件转发给外部设置的手势回调
     */
    inner class HoverGesture : GestureCallback {

        override fun enable(): Boolean {
            // Delegates entirely, so gestures stay disabled until setRealGesture is called.
            return realGesture?.enable() ?: false
        }

        override fun enableMove(): Boolean {
            return isGestureEnable
        }

        override fun enableHorizontalMove(): Boolean {
            return isGestureEnable
        }

        override fun enableVerticalMove(): Boolean {
            return isGestureEnable
        }

        override fun onDown(x: Float, y: Float) {
            realGesture?.onDown(x, y)

        }

        override fun onHorizontalMove(
            downX: Float, downY: Float, x: Float, y: Float, progress: Float
        ) {
            realGesture?.onHorizontalMove(downX, downY, x, y, progress)
        }

        override fun onVerticalMove(
            downX: Float, downY: Float, x: Float, y: Float, progress: Float
        ) {
            realGesture?.onVerticalMove(downX, downY, x, y, progress)
        }

        override fun onMoveStart(horizontal: Boolean, x: Float, y: Float) {
            realGesture?.onMoveStart(horizontal, x, y)
        }

        override fun onMoveEnd(horizontal: Boolean) {
            realGesture?.onMoveEnd(horizontal)
        }

        override fun onDoubleTap() {
            realGesture?.onDoubleTap()
        }

        override fun onSingleTap() {
            // Single taps pass only when enableSingleTap is set, while double taps are gated by
            // isGestureEnable through enableDoubleClick.
            if (enableSingleTap) {
                realGesture?.onSingleTap()
            }
        }

        override fun enableDoubleClick(): Boolean {
            return isGestureEnable
        }

        override fun onLongClick() {
            realGesture?.onLongClick()
        }

        override fun onLongClickEnd() {
            realGesture?.onLongClickEnd()
        }

        override fun openLongClickListener(): Boolean {
            // Depends only on isOpenLongClick, whatever the panel mode.
            return isOpenLongClick
        }
    }

    /**
     * 设置手势的点击回调
     */
    fun setRealGesture(gesture: GestureCallback) {
        this.realGesture = gesture
    }

    /**
     * 关闭气泡提示
     */
    fun dismissBubble() {
        // Set before dismiss so the dismiss listener sees it and removes the guide instead of
        // showing the next tooltip.
        isDismissBubble = true
        nearToolTips?.dismiss()
    }

    /**
     * 设置是否显示面板模式按钮
     */
    fun showPanelMode(showPanelMode: Boolean) {
        this.isShowPanelMode = showPanelMode
        basePanel.panelMode.visibility = if (isShowPanelMode) VISIBLE else GONE
    }

    /**
     * 更新父 MotionLayout 结束状态中本视图的高度
     */
    fun updateHeightByEndConstraintSet(height: Int) {
        // Negative heights are ignored, and zero is applied.
        if (height < 0) return
        // Does nothing when the parent is not a MotionLayout.
        if (parent is MotionLayout) {
            val mMotionLayout: MotionLayout = parent as MotionLayout
            // Only the end-state ConstraintSet is changed by this call.
            val constraintSet = mMotionLayout.getConstraintSet(mMotionLayout.endState)
            constraintSet.constrainHeight(id, height)
        }
    }

    /**
     * 设置新手引导模式
     */
    fun setNoviceGuideMode(noviceGuideMode: NoviceGuideMode) {
        this.noviceGuideMode = noviceGuideMode
    }

    /**
     * 视频模式枚举
     */
    enum class NoviceGuideMode {
        // 长视频模式
        LONG_VIDEO_MODE,

        // 本地视频模式
        LOCAL_VIDEO_MODE,

        // 系统视频模式
        SYS_VIDEO_MODE
    }
}
