/*
 * Shows a banner notice inside a host container, slides it in and out, and reports show, click,
 * close, countdown and other-dismiss events. show() checks for a conflict with views already
 * registered on the container, stores the config and callbacks, sets a Glide listener and starts
 * the image load. Only when the image is ready is the view inserted, marked shown and slid up.
 * Every dismissal goes through dismiss(), either animated and finished in reset() or immediate,
 * and then removes the lifecycle observer. Pause or destroy of the host fragment's view dismisses
 * the banner, and a main-thread handler carries the optional auto-dismiss countdown.
 */
package com.heytap.longvideo.activity.ui

import com.heytap.longvideo.yolicampaign.R

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.heytap.common.image.widget.DrawableView
import com.heytap.longvideo.activity.repository.DialogConfigRepository
import com.heytap.longvideo.protocols.activity.IActivityService
import com.heytap.mid_kit.common.view.DragFloatingActionLayout
import com.heytap.yoli.commoninterface.dialogconfig.bean.BaseDialogConfig
import com.heytap.yoli.commoninterface.dialogconfig.bean.OperationNoticeViewConfig
import com.heytap.yoli.commoninterface.dialogconfig.bean.PrivaRiaNoticeViewConfig
import com.heytap.yoli.commoninterface.dialogconfig.provide.connector.IDialogConfigService
import com.heytap.yoli.component.utils.ConflictDialogHelper
import app.log4.YoliLog
import app.common3.BuildFlags
import app.statistics3.StatisticsReporter
import app.state3.LinkRouter
import app.service.ServiceRouter
import app.popup.PopDialogStatusListener

/**
 * Weak notice view
 * show the banner, and report event;
 */
@SuppressLint("ViewConstructor")
class WeakNoticeView(
    val mContext: Context,
    val fragment: Fragment,
    attrs: AttributeSet? = null
) : FrameLayout(mContext, attrs), DefaultLifecycleObserver {
    /**
     * View.inflate with a non-null root attaches the layout to this view and returns that root, so
     * this field refers to this view itself; adding or removing it moves the whole banner.
     */
    private var inflatedView: View? = null
    private var closeView: ImageView? = null
    private var drawableView: DrawableView? = null
    private var contentLayout: FrameLayout? = null
    /**
     * The container passed to show(); the banner is inserted into it on image load and removed
     * from it on dismissal.
     */
    private var parentContainer: ViewGroup? = null
    /**
     * Created on the main looper in findViews(); the only runnable posted to it is the
     * auto-dismiss countdown, so removeCallbacksAndMessages(null) cancels just that.
     */
    private var uiHandler: Handler? = null
    private var dialogManager: DialogConfigRepository? = null
    private var config: BaseDialogConfig? = null
    private var dialogContext: IActivityService.ActivityLaunchParams? = null
    private var callback: PopDialogStatusListener? = null
    private var viewListener: ViewListener? = null

    /**
     * True from the moment the image is ready and the view is added until it is removed; it stays
     * true while the hide animation runs.
     */
    private var shown = false
    /**
     * True only while the hide animation runs; together with shown it makes dismiss() and
     * dismissAsOther() no-ops during that time.
     */
    private var hiding = false

    init {
        inflatedView = inflate(mContext, R.layout.dialog_weak_notify, this)
        // Stays hidden until animateShow() starts, so no frame is drawn at the resting position
        // before the slide.
        inflatedView?.visibility = GONE
        findViews()
        bindClickListeners()
    }

    @SuppressLint("ObjectAnimatorBinding")
    private fun animateHide() {
        // Slides the content 400 px down over DURATION (500 ms); end and cancel both call reset(),
        // so the state is cleared even when the animation is interrupted.
        val animator = ObjectAnimator.ofFloat(contentLayout, "translationY", 0F, 400F)
        animator.duration = DURATION
        animator.interpolator = PathInterpolator(0.22f, 0.34f, 0.05f, 1f)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                reset()
            }

            override fun onAnimationCancel(animation: Animator) {
                reset()
            }
        })
        animator.start()
    }

    /**
     * 显示操作弹窗动画
     */
    @SuppressLint("ObjectAnimatorBinding")
    private fun animateShow() {
        val animator = ObjectAnimator.ofFloat(contentLayout, "translationY", 400F, 0F)
        animator.duration = DURATION
        animator.interpolator = PathInterpolator(0.22f, 0.34f, 0.05f, 1f)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                YoliLog.debug(TAG, "onAnimationCancel")
                // shown is already true when the show animation runs, so a cancel removes the
                // banner at once and reports OTHER.
                dismissAsOther()
            }

            override fun onAnimationEnd(animation: Animator) {
                // Seconds become milliseconds, for example 3 gives a 3000 ms delay; zero or a
                // negative value schedules nothing. Close click, content click and
                // dismissAsOther() cancel the pending runnable.
                config?.autoDisappearSeconds?.let {
                    val delay = it.toInt()
                    if (delay > 0) {
                        uiHandler?.postDelayed(Runnable {
                            dismiss(true)
                            reportEvent(config, COUNTDOWN)
                        }, (delay * 1000).toLong())
                    }
                }
            }

            override fun onAnimationStart(animation: Animator) {
                // Visibility is switched on at animation start, while contentLayout is still 400
                // px below its resting place.
                visibility = VISIBLE
                YoliLog.debug(TAG, "onAnimationStart")
            }
        })
        animator.start()
    }

    private fun findViews() {
        contentLayout = findViewById(R.id.fl_dialog_layout)
        drawableView = findViewById(R.id.dialog_drawable_view)
        closeView = findViewById(R.id.iv_dialog_close)
        uiHandler = Handler(Looper.getMainLooper())
    }

    private fun bindClickListeners() {
        closeView?.setOnClickListener { _ ->
            if (hiding) return@setOnClickListener
            // Cancels any pending countdown so it cannot fire a second dismissal and a COUNTDOWN
            // report later.
            uiHandler?.removeCallbacksAndMessages(null)
            dismiss(true)
            reportEvent(config, CROSS)
            callback?.onCloseClick()
        }
    }

    /**
     * Final step of the animated hide; it does the same work as the immediate branch of dismiss()
     * and also clears hiding so a later show can pass the guards.
     */
    private fun reset() {
        visibility = GONE
        parentContainer?.removeView(inflatedView)
        shown = false
        hiding = false
        // A null config gives the string "null" here, since Kotlin's toString() on a null receiver
        // returns "null".
        callback?.onDismiss(config?.id.toString(), 5)
        viewListener?.onDismissed()
    }

    private fun reportEvent(config: BaseDialogConfig?, reason: String) {
        // The report kind depends only on the config's type. Any config that is not a
        // PrivaRiaNoticeViewConfig, including null, counts as a generic pop view.
        val dialog = if (config is PrivaRiaNoticeViewConfig) VIP_GIFT_VIEW else GENERIC_POP_VIEW
        StatisticsReporter.reportViewEventBasic(
            config?.id.toString(),
            dialogContext?.sceneName,
            null,
            config?.picUrl,
            reason,
            null,
            config?.type,
            dialog
        )
    }

    private fun bindConfig(config: BaseDialogConfig?) {
        // In show() this runs after loadImage(), so the request listener is already in place when
        // the URL is set.
        drawableView?.setImageUrl(config?.picUrl)
        // For VIP gift configs, the config values are copied into an ActivityConfigBean before
        // fetchPrivaRia is called. A default listener is used when no callback was given.
        if (config is PrivaRiaNoticeViewConfig) {
            val configBean = IActivityService.ActivityConfigBean()
            configBean.width = config.id
            configBean.height = config.priority
            configBean.name = config.type
            configBean.code = config.strategyId
            configBean.desc = config.vipType
            configBean.url = config.picUrl
            configBean.retryCount = config.displayInterval
            config.autoDisappearSeconds?.let {
                configBean.maxShowCount = it
            }
            configBean.extra = "vip_Gift"
            dialogManager?.fetchPrivaRia(
                dialogContext?.context,
                "privaRiaNotice",
                configBean,
                callback ?: PopDialogStatusListener.Default()
            )
            // The VIP branch dismisses, reports the click and cancels the countdown, but opens no
            // link and does not call onContentClick().
            drawableView?.setOnClickListener {
                dismiss(true)
                StatisticsReporter.reportClickEventBasic(
                    config.id.toString(),
                    dialogContext?.sceneName,
                    null,
                    null,
                    config.picUrl,
                    config.linkValue,
                    config.type,
                    VIP_GIFT_VIEW
                )
                uiHandler?.removeCallbacksAndMessages(null)
                reportEvent(config, CLICK)
            }
        } else if (config is OperationNoticeViewConfig) {
            // The operation branch dismisses, opens the link with its backup value, notifies the
            // callback, reports the click and cancels the countdown.
            drawableView?.setOnClickListener {
                dismiss(true)
                LinkRouter.open(
                    dialogContext?.context,
                    config.linkType, config.linkValue, config.backupLinkValue
                )
                callback?.onContentClick()
                StatisticsReporter.reportClickEventBasic(
                    config.id.toString(),
                    dialogContext?.sceneName,
                    null,
                    null,
                    config.picUrl,
                    config.linkValue,
                    config.type,
                    GENERIC_POP_VIEW
                )
                uiHandler?.removeCallbacksAndMessages(null)
                reportEvent(config, CLICK)
            }
        }
    }

    fun dismiss(animation: Boolean) {
        // Before the image is ready, or while hiding, nothing is removed or reported; the observer
        // is still removed below.
        if (shown && !hiding) {
            if (animation) {
                // Callbacks and removal are left to reset(), which runs when the hide animation
                // ends or is cancelled.
                hiding = true
                animateHide()
            } else {
                visibility = GONE
                parentContainer?.removeView(inflatedView)
                shown = false
                callback?.onDismiss(config?.id.toString(), 5)
                viewListener?.onDismissed()
            }
            // In both branches the view is taken off the conflict helper and the shown-dialog
            // registry at once, before any hide animation finishes.
            parentContainer?.let {
                ConflictDialogHelper.getInstance().removeChildrenView(it, this)
            }
            ServiceRouter.getService(IDialogConfigService::class.java).unregisterShownOperationDialog(config)
        }
        lifecycleOwner?.lifecycle?.removeObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        YoliLog.debug(TAG, "onDestroy()")
        viewListener = null
        // viewListener is cleared first, so onDismissed() is not delivered for a dismissal caused
        // by destroy.
        dismissAsOther()
        lifecycleOwner?.lifecycle?.removeObserver(this)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        YoliLog.debug(TAG, "onPause()")
        // Leaving the screen removes the banner without animation and reports OTHER.
        dismissAsOther()
    }

    /**
     * A DOWN event inside the content bounds is consumed, so the touch does not reach views below;
     * any other touch returns false and passes through.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val action = event?.actionMasked
        if (action != null && action == MotionEvent.ACTION_DOWN) {
            val x = event.x
            val y = event.y
            if (x > contentLayout!!.left && x < contentLayout!!.right && y > contentLayout!!.top && y < contentLayout!!.bottom) {
                return true
            }
        }
        return false
    }

    fun dismissAsOther() {
        // Immediate dismissal used by lifecycle events and a cancelled show animation; the guard
        // keeps OTHER from being reported when nothing is shown.
        if (shown && !hiding) {
            uiHandler?.removeCallbacksAndMessages(null)
            dismiss(false)
            reportEvent(config, OTHER)
        }
    }

    /**
     * 展示视图
     */
    fun show(
        config: BaseDialogConfig?,
        dialogContext: IActivityService.ActivityLaunchParams,
        dialogManager: DialogConfigRepository,
        callback: PopDialogStatusListener?,
        container: ViewGroup
    ): Boolean {
        // On a conflict the method returns false before any field is set, so the view stays
        // unattached and unobserved.
        if (ConflictDialogHelper.getInstance().isViewConflict(container, this)) {
            YoliLog.debug(TAG, "weak notice view is conflicted with recommend view!")
            return false
        }
        // When the fragment has no view, lifecycleOwner is null and no observer is added, so pause
        // and destroy will not dismiss the banner.
        lifecycleOwner?.lifecycle?.addObserver(this)
        parentContainer = container
        this.config = config
        this.dialogContext = dialogContext
        this.dialogManager = dialogManager
        this.callback = callback
        // The listener must be set before bindConfig() sets the image URL.
        loadImage(drawableView, container)
        bindConfig(config)
        ConflictDialogHelper.getInstance().addChildrenView(container, this)
        // onShow() fires when loading starts, before the image is ready and before the view is
        // added to the container.
        this.callback?.onShow(config?.id.toString(), 5)
        return true
    }

    /**
     * The fragment's view lifecycle is used only while it is added and has a view; otherwise null,
     * which makes every observer call a no-op.
     */
    private val lifecycleOwner: LifecycleOwner?
        get() = if (fragment.isAdded && fragment.view != null) fragment.viewLifecycleOwner else null

    fun setOnViewListener(onViewListener: ViewListener) {
        this.viewListener = onViewListener
    }

    /**
     * Reflects shown, so it is still true during the hide animation.
     */
    fun isShownFlag(): Boolean {
        return shown
    }

    private fun loadImage(view: DrawableView?, container: ViewGroup) {
        view?.setRequestListener(object : RequestListener<Drawable?> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable?>,
                isFirstResource: Boolean
            ): Boolean {
                YoliLog.info(TAG, "WeakNoticeView load resource fail, msg = ${e?.message}")
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable?>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // Guards against a second ready callback adding the view twice.
                if (!shown) {
                    if (!fragment.isAdded) {
                        YoliLog.info(TAG, "fragment is destroyed exception!")
                        // Returning true tells Glide the resource was handled, so it is not set on
                        // the target when the fragment is gone.
                        return true
                    }
                    val layoutParams = MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // Find the insertion point: stop at the first DragFloatingActionLayout child,
                    // or at childCount if there is none. For example, with 4 children and the drag
                    // layout at index 2, index becomes 2 and the view is added at 2. With no drag
                    // layout, index equals childCount and the view is appended.
                    var index = container.childCount
                    val childCount = index
                    var i = 0
                    while (i >= 0) {
                        if (container.getChildAt(i) is DragFloatingActionLayout) {
                            index = i
                            break
                        }
                        if (i == childCount) {
                            index = i
                            break
                        }
                        i++
                    }
                    inflatedView?.tag = "weak_notice_view_tag"
                    if (index < childCount) {
                        container.addView(inflatedView, index, layoutParams)
                    } else {
                        container.addView(inflatedView, layoutParams)
                    }
                    // The dialog is registered and shown is set before the slide starts, so a
                    // cancel during the slide finds shown true.
                    ServiceRouter.getService(IDialogConfigService::class.java).registerShownOperationDialog(config)
                    shown = true
                    animateShow()
                    StatisticsReporter.reportPlayEventBasic(
                        config?.id.toString(),
                        dialogContext?.sceneId,
                        dialogContext?.sceneName,
                        null,
                        null,
                        null,
                        config?.picUrl,
                        config?.linkValue,
                        config?.type,
                        if (config is PrivaRiaNoticeViewConfig) VIP_GIFT_VIEW else GENERIC_POP_VIEW
                    )
                    YoliLog.info(TAG, "WeakNoticeView load resource ready, add to parent view")
                } else if (BuildFlags.isDebug) {
                    YoliLog.debug(TAG, "WeakNoticeView load resource ready, but is already added")
                }
                // Returning false lets Glide set the drawable on the target as usual.
                return false
            }
        })
    }

    /**
     * Notified on each completed dismissal, from reset() or from the immediate branch of
     * dismiss().
     */
    interface ViewListener {
        fun onDismissed()
    }

    companion object {
        private const val TAG = "DialogConfig_WeakNoticeView"
        /**
         * Duration in milliseconds of both the show and hide slides.
         */
        private const val DURATION = 500L
        const val GENERIC_POP_VIEW = "generic_pop_view"
        const val VIP_GIFT_VIEW = "vip_gift_view"
        /**
         * Reason strings passed to reportEvent(): close button, countdown expiry, content click,
         * and any other dismissal.
         */
        const val CROSS = "cross"
        const val COUNTDOWN = "countdown"
        const val CLICK = "click"
        const val OTHER = "other"
    }
}
