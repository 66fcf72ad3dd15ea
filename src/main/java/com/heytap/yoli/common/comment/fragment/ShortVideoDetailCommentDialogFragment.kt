/*
 * Shows the video comment list in a bottom-sheet dialog whose height comes from the arguments or
 * from the window mode. show() asks CommentFactory for a content fragment built from the
 * arguments, wraps it in CommentPanelFragment unless it is already a panel fragment, and only then
 * shows the dialog. onCreateDialog fixes the pixel height and hands it to the panel; onStart
 * collapses and styles the sheet and adds a draw listener that reports the panel's top offset to
 * DragTranslateCallback. A LiveDataBus flag toggles dragging, and onDismiss logs the stay time,
 * releases the listeners and removes that bus channel.
 */
package com.heytap.yoli.common.comment.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.garberex.appcompat.panel.COUIBottomSheetBehavior
import com.garberex.appcompat.panel.COUIBottomSheetDialog
import com.garberex.appcompat.panel.COUIPanelFragment
import com.garberex.responsiveui.config.ResponsiveUIConfig
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.getPx
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.common.comment.CommentFactory
import com.heytap.yoli.common.comment.micro.stat.CommentStatistics
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.utils.ScreenUtils3 as NavigationBarUtils
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.SystemBarUtils
import com.heytap.yoli.component.utils.isInMultiWindow
import com.heytap.yoli.component.utils.isWindowResized
import com.heytap.yoli.component.view.panel.CustomBottomSheetDialogFragment
import com.support.appcompat.R
import app.AppContextHolder
import app.common3.BuildFlags
import app.feed.entity.asVideoArticle
import app.log4.YoliLog
import comment.config.CommentConfigManager
import kotlin.jvm.internal.Ref

/**
 * 视频详情页评论 弹框
 */
class ShortVideoDetailCommentDialogFragment : CustomBottomSheetDialogFragment {

    /**
     * The heights below are in dp and are converted to pixels with getPx before use.
     */
    companion object {
        const val TAG = "PlaybackDetailCommentDialogFragment"

        /**
         * 弹框高度
         */
        const val EXTRA_HEIGHT_KEY = "extra_height"

        /**
         * 默认评论高度(dp)
         */
        const val DEFAULT_HEIGHT = 550.0f

        /**
         * Dialog height in dp used when isWindowResized(activity) is true; it takes precedence
         * over the multi-window height.
         */
        const val TABLET_HEIGHT = 406.0f

        /**
         * 小分屏默认评论高度(dp)
         */
        const val SMALL_SCREEN_HEIGHT = 254.0f

        /**
         * 评论内容高度比弹框高度少的部分(dp)
         */
        const val HEIGHT_MARGIN = 16
    }

    /**
     * Set at the end of onStart; while it is still 0, onDismiss logs a stay time of 0.
     */
    private var startTime: Long = 0L
    private var hostActivity: FragmentActivity? = null
    private var videoInfo: DrareVanContentEntity? = null
    private var commentPanelFragment: CommentPanelFragment? = null
    /**
     * Dialog height in pixels, fixed in onCreateDialog; it stays 0 until then, and getLayoutY
     * treats 0 as not yet laid out.
     */
    private var height = 0
    private var dismissListener: DialogInterface.OnDismissListener? = null
    private var dragCallback: DragTranslateCallback? = null
    /**
     * Kept so that a later onStart can detach the previous draw listener before it attaches a new
     * one.
     */
    private var drawListener: ViewTreeObserver.OnDrawListener? = null

    /**
     * The framework uses this constructor when it recreates the fragment; hostActivity and
     * videoInfo stay null in that case, so no content fragment can be built.
     */
    constructor() : super(true)

    /**
     * These two fields are set only here, and createContentFragment needs both of them.
     */
    constructor(
        hostActivity: FragmentActivity,
        videoInfo: DrareVanContentEntity
    ) : this() {
        this.hostActivity = hostActivity
        this.videoInfo = videoInfo
    }

    /**
     * If no panel fragment can be built, the dialog is not shown at all. An
     * IllegalArgumentException thrown while building or showing is logged and swallowed.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            createPanelFragment()?.also {
                setMainPanelFragment(it)
                super.show(manager, tag)
            }
        } catch (e: IllegalArgumentException) {
            YoliLog.error(TAG, e.toString())
        }
    }

    /**
     * Goes through show, so it gets the same panel set-up and null check; the superclass showNow
     * is never called.
     */
    override fun showNow(manager: FragmentManager, tag: String?) {
        show(manager, tag)
    }

    /**
     * Returns the content fragment itself when it is already a COUIPanelFragment, null when none
     * could be built, and otherwise a new CommentPanelFragment that wraps it.
     */
    private fun createPanelFragment(): COUIPanelFragment? {
        val contentFragment = createContentFragment()
        if (contentFragment is COUIPanelFragment) {
            return contentFragment
        }
        if (contentFragment == null) {
            return null
        }
        // The wrapper is kept so onCreateDialog can pass it the height, and its close click
        // dismisses this dialog.
        return CommentPanelFragment(contentFragment, videoInfo).also {
            commentPanelFragment = it

            it.setOnCloseListener { view ->
                onCloseClicked(view)
            }
        }
    }

    /**
     * Returns null when there are no arguments, no hostActivity, or when videoInfo is not a
     * UnifiedVideoArticleEntity. The arguments must hold a SourcePageInfo under source_pageinfo,
     * because it is cast to a non-null type.
     */
    private fun createContentFragment(): Fragment? {
        return arguments?.let {
            val sourcePageInfo =
                it.getSerializable("source_pageinfo") as SourcePageInfo
            val commentInput = it.getBoolean("comment_input", false)
            val pageId = sourcePageInfo.pageID ?: ""
            // The default here is always DEFAULT_HEIGHT, even in resized or multi-window mode,
            // whereas onCreateDialog picks its default by window mode.
            val extraHeight = it.getInt(EXTRA_HEIGHT_KEY, getPx(DEFAULT_HEIGHT))

            CommentFactory.createFragment(
                hostActivity ?: return null,
                videoInfo as? UnifiedVideoArticleEntity ?: return null,
                sourcePageInfo,
                commentInput,
                pageId,
                extraHeight,
                R.color.bg_color
            )
        }
    }

    /**
     * Gives the current y of the bottom-sheet container, or 0 before onCreateDialog has set height
     * or when the container is not found.
     */
    fun getLayoutY(): Float {
        return if (height == 0) {
            0f
        } else (dialog as? COUIBottomSheetDialog)?.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.y
            ?: 0f
    }

    /**
     * 动态设置mOutsideView的背景颜色
     */
        private fun setOutsideViewColor(dialog: COUIBottomSheetDialog) {
        // Reaches the dialog's private mOutsideView field by reflection; only a missing field is
        // caught, and in that case the background is left unchanged.
        if (context == null) return

        try {
            val field = dialog.javaClass.getDeclaredField("mOutsideView")
            field.isAccessible = true
            val color =
                ContextCompat.getColor(requireContext(), R.color.plugin_yoli_closeview_bg_color)
            (field.get(dialog) as? View)?.setBackgroundColor(color)
        } catch (e: NoSuchFieldException) {
            YoliLog.error(TAG, "setOutsideView:$e")
        }
    }

    /**
     * Has an effect only while the dialog is showing; calls made before that are ignored.
     */
    private fun setPanelDraggable(isDraggable: Boolean) {
        (dialog as? COUIBottomSheetDialog)?.takeIf {
            it.isShowing
        }?.apply {
            setDraggable(isDraggable)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommentConfigManager.getInstance()
        setStyle(STYLE_NORMAL, R.style.DefaultBottomSheetDialog)
        // The recreated instance has no hostActivity or videoInfo, so the dialog closes instead of
        // showing an empty panel.
        if (savedInstanceState != null) {
            // 页面重建时直接关闭弹框
            dismiss()
        }
        // The activity is the lifecycle owner, so the observer stops when the activity is
        // destroyed; onDismiss also removes the channel.
        activity?.let {
            LiveDataBus.get()
                .with("COMMENT_RECYCLER_VIEW_CAN_SCROLL_DOWN", Boolean::class.java).observe(it) { canScrollDown ->
                    onCanScrollDownChanged(canScrollDown)
                }
        }
    }

    /**
     * While the flag is true, dragging is off so the gesture goes to the list; once it is false,
     * the panel can be dragged again.
     */
    private fun onCanScrollDownChanged(canScrollDown: Boolean) {
        setPanelDraggable(!canScrollDown)
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    /**
     * Height is chosen in this order: resized window, then multi-window, then default, and an
     * extra_height argument overrides all three. For example, in multi-window mode with no
     * argument, height = getPx(254), and the panel content gets that minus getPx(16).
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        var w = when {
            isWindowResized(activity) -> getPx(TABLET_HEIGHT)
            isInMultiWindow(activity) -> getPx(SMALL_SCREEN_HEIGHT)
            else -> getPx(DEFAULT_HEIGHT)
        }

        arguments?.also {
            w = it.getInt(EXTRA_HEIGHT_KEY, w)
        }

        height = w
        // If show was not used to set up the panel, commentPanelFragment is null here and the
        // panel keeps its own mHeight.
        commentPanelFragment?.mHeight = w - getPx(HEIGHT_MARGIN)

        (dialog as? COUIBottomSheetDialog)?.also {
            it.behavior.isGestureInsetBottomIgnored = true
            // Peek height and window height both use the same value, so the collapsed sheet fills
            // the whole dialog window.
            it.setPeekHeight(height)
            it.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
            it.window?.setGravity(Gravity.BOTTOM)
            it.setNavColor(ResourceUtils.getColor(R.color.bg_color))
        }

        return dialog
    }

    /**
     * The dismiss listener fires once and is then cleared, and dragCallback is dropped so that
     * later draws report to nobody.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        videoInfo?.also {
            CommentStatistics.logStayCommentTime(
                it.id,
                if (startTime > 0) System.currentTimeMillis() - startTime else 0L
            )
        }

        dragCallback = null
        dismissListener?.onDismiss(dialog)
        dismissListener = null
        // The channel is removed by its key, which ends the observer that onCreate registered.
        LiveDataBus.get()
            .remove("COMMENT_RECYCLER_VIEW_CAN_SCROLL_DOWN")
    }

    /**
     * The sheet is set to collapsed and its height is applied again on each start, because the
     * dialog may have been recreated since onCreateDialog.
     */
    override fun onStart() {
        super.onStart()
        (bottomSheetDialog?.behavior as? COUIBottomSheetBehavior<*>)?.setPanelState(
            BottomSheetBehavior.STATE_COLLAPSED
        )
        bottomSheetDialog?.setHeight(height)
        (dialog as? COUIBottomSheetDialog)?.also {
            setOutsideViewColor(it)
            it.behavior.isGestureInsetBottomIgnored = true
            it.setCanceledOnTouchOutside(true)
            // The window pans rather than resizes when the keyboard opens, and the keyboard starts
            // hidden.
            it.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

            val statusBarHeight = SystemBarUtils.getStatusBarHeight(
                AppContextHolder.getInstance().context
            )
            val dialogParent =
                it.findViewById<CoordinatorLayout>(R.id.coordinator_parent)
            val fragmentLayout =
                it.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (fragmentLayout?.viewTreeObserver != null) {
                // 面板位置变化时通知回调，用于联动视频区域
                val lastPanelTopMargin = Ref.FloatRef()
                // The first draw reports whenever the margin differs from -1f; later draws report
                // only when the margin changes.
                lastPanelTopMargin.element = -1f
                // The listener from an earlier onStart is removed before a new one is attached,
                // so only one listener stays on the view tree.
                drawListener?.let { old -> fragmentLayout.viewTreeObserver.removeOnDrawListener(old) }
                val listener = ViewTreeObserver.OnDrawListener {
                    notifyTranslateY(dialogParent, statusBarHeight, fragmentLayout, lastPanelTopMargin)
                }
                drawListener = listener
                fragmentLayout.viewTreeObserver.addOnDrawListener(listener)
            }
        }
        startTime = System.currentTimeMillis()
    }

    /**
     * Computes the panel's top margin as the parent's top minus the status bar (floored at 0) plus
     * the sheet's y. For example, top 120, status bar 80 and y 300 give 40 + 300 = 340; with top
     * 50, the offset becomes 0, so 300 is reported.
     */
    private fun notifyTranslateY(
        dialogParent: CoordinatorLayout?,
        statusBarHeight: Int,
        fragmentLayout: FrameLayout,
        lastPanelTopMargin: Ref.FloatRef
    ) {
        val top = dialogParent?.top ?: 0
        val offsetTop = (top - statusBarHeight).coerceAtLeast(0)
        val panelTopMargin = offsetTop + fragmentLayout.y
        // The equality check keeps the callback from firing on every frame while the panel is
        // still.
        if (panelTopMargin != lastPanelTopMargin.element) {
            if (BuildFlags.isDebug) {
                YoliLog.debug(
                    TAG,
                    "addOnDrawListener: fragmentLayout.y = ${fragmentLayout.y}, top = $top, statusHeight = $statusBarHeight"
                )
            }

            dragCallback?.onTranslateY(panelTopMargin)
            lastPanelTopMargin.element = panelTopMargin
        }
    }

    fun setCommentPanelFragment(commentPanelFragment: CommentPanelFragment?) {
        this.commentPanelFragment = commentPanelFragment
    }

    fun getCommentPanelFragment(): CommentPanelFragment? {
        return commentPanelFragment
    }

    /**
     * Height in pixels; it is 0 until onCreateDialog has run.
     */
    fun getHeight(): Int {
        return height
    }

    fun setDragCallback(dragCallback: DragTranslateCallback) {
        this.dragCallback = dragCallback
    }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener) {
        dismissListener = listener
    }

    /**
     * Panel that puts a header with a close action and the comment count above the content
     * fragment, which is placed into R.id.fragment_bottom through childFragmentManager.
     */
    class CommentPanelFragment : COUIPanelFragment {

        private var contentFragment: Fragment? = null
        private var mRootView: View? = null

        /**
         * Content height in pixels; the outer dialog replaces 1500 in onCreateDialog when it holds
         * a reference to this panel.
         */
        var mHeight = 1500

        /**
         * 评论内容Fragment是否已添加
         */
        private var mIsShow = false

        private var closeListener: View.OnClickListener? = null

        var videoInfo: DrareVanContentEntity? = null

        /**
         * Framework constructor; with no content fragment, initCommentFragment adds nothing.
         */
        constructor()

        constructor(contentFragment: Fragment, videoInfo: DrareVanContentEntity?) {
            this.contentFragment = contentFragment
            this.videoInfo = videoInfo
        }

        /**
         * commitAllowingStateLoss lets the replace go through even after state has been saved, at
         * the cost of that transaction not being restored.
         */
        private fun initCommentFragment() {
            if (contentFragment != null) {
                childFragmentManager
                    .beginTransaction()
                    .replace(R.id.fragment_bottom, contentFragment!!, "playbackBottomFragment")
                    .commitAllowingStateLoss()
                mIsShow = true
            }
        }

        /**
         * The header must be inflated before updateCommentNum, because that method looks up the
         * title inside mRootView and does nothing while the header is null.
         */
        override fun initView(contentView: View?) {
            contentView?.also {
                it.findViewById<ImageView>(R.id.drag_view)?.also {
                    it.visibility = View.VISIBLE
                }
                it.setBackgroundColor(ResourceUtils.getColor(R.color.bg_color))
            }

            // It is inflated without a parent, so the LayoutParams passed to addView below decide
            // its size.
            mRootView = LayoutInflater.from(context).inflate(R.layout.panel_header, null, false)
            mRootView?.findViewById<TextView>(R.id.panel_title)?.setOnClickListener {
                closeListener?.also { listener ->
                    listener.onClick(it)
                }
            }

            val layoutParams =
                LinearLayoutCompat.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

            // The first count comes from videoInfo; a missing entity or count shows the empty
            // text.
            updateCommentNum(videoInfo?.asVideoArticle()?.commentCount ?: 0)
            //手势导航时预留导航栏高度
            if (NavigationBarUtils.isGestureNavigation(activity)) {
                // Under gesture navigation, the bottom margin equals the navigation bar height so
                // the list is not covered.
                layoutParams.bottomMargin = NavigationBarUtils.getCurrentNavigationBarHeight(activity)
            }
            (this.contentView as? ViewGroup)?.addView(mRootView, layoutParams)
            initCommentFragment()
            setCommentHeight(mHeight)
        }

        /**
         * After a configuration change, the responsive config is refreshed and the stored height
         * is written back to the content view.
         */
        override fun onConfigurationChanged(newConfig: Configuration) {
            super.onConfigurationChanged(newConfig)
            ResponsiveUIConfig.newInstance(activity).flush(activity)
            setCommentHeight(mHeight)
        }

        /**
         * 更新评论数
         * @param updateNum 评论数
         */
        fun updateCommentNum(updateNum: Int) {
            // A count of 0 shows the empty text; otherwise the number is formatted into
            // comment_list_count, so 12 becomes that string filled with "12".
            mRootView?.findViewById<TextView>(androidx.media.R.id.title)?.text = if (updateNum == 0) {
                getString(R.string.comment_list_count_empty)
            } else {
                getString(R.string.comment_list_count, updateNum.toString())
            }
        }

        /**
         * Writes straight into the content view's existing layout params, so the content view must
         * already have them.
         */
        private fun setCommentHeight(height: Int) {
            contentView.layoutParams.height = height
        }

        fun setOnCloseListener(closeListener: View.OnClickListener?) {
            this.closeListener = closeListener
        }
    }

    /**
     * Receives the panel's top margin in pixels from notifyTranslateY, and only when that value
     * changes.
     */
    interface DragTranslateCallback {
        fun onTranslateY(offset: Float)
    }
}
