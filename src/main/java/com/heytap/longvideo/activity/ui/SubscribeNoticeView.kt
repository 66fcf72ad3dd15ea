/*
 * Shows a full-screen subscription notice over the host activity's decor view, slides it up, runs
 * a six-second auto-close countdown, and removes it when the user closes it, the countdown ends,
 * the background is tapped, a subscribe result arrives or the fragment's view is destroyed.
 * setDataAndShow preloads the picture first, then adds the view, binds the text, registers for
 * lifecycle events and the subscription result, and slides the view in. Pause stops the timer and
 * resume restarts it from the progress kept on the close button. All teardown goes through
 * dismiss, which the showing flag limits to one run per show.
 */
package com.heytap.longvideo.activity.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.garberex.appcompat.uiutil.ShadowUtils
import com.heytap.common.image.ImageManager
import com.heytap.common.utils.getDp
import com.heytap.common.utils.setMarginBottom
import com.heytap.longvideo.framework.utils.ClickThrottle
import com.heytap.longvideo.protocols.activity.IActivityService
import com.heytap.longvideo.protocols.cast.telvenex.ITelveNexService
import com.heytap.longvideo.yolicampaign.R
import com.heytap.longvideo.yolicampaign.databinding.FilmSubscribeNoticeViewBinding
import com.heytap.yoli.commoninterface.dialogconfig.bean.SubscribeNoticeViewConfig
import com.heytap.yoli.component.utils.ActivityUtils
import com.heytap.yoli.component.utils.StViewScaleUtils
import app.log4.YoliLog
import app.common3.BuildFlags
import app.statistics3.StatisticsReporter
import app.state3.LinkRouter
import app.state3.StringListHolder
import kotlin.jvm.JvmOverloads

/**
 * Acts as a DefaultLifecycleObserver of the host fragment's view lifecycle, so pause, resume and
 * destroy drive the countdown and the teardown; the tag set in init lets a later instance find
 * this one in the same parent.
 */
class SubscribeNoticeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    companion object {
        private const val TAG = "SubscribeNoticeView"
        private const val POPUP_TYPE = "appointment_popup"
        /**
         * Also used as the close button's progress total, so its progress is the elapsed time in
         * milliseconds, from 0 to 6000.
         */
        private const val AUTO_CLOSE_MS = 6000L
        /**
         * Shared by the slide-in and slide-out animations.
         */
        private const val ANIM_DURATION_MS = 500L
    }

    private val viewBinding: FilmSubscribeNoticeViewBinding = FilmSubscribeNoticeViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Supplies the host fragment and the scene id and name passed to every statistics report.
     */
    private var dialogContext: IActivityService.ActivityLaunchParams? = null
    private var parentView: ViewGroup? = null
    var listener: SubscribeNoticeListener? = null
    private var fragment: Fragment? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set only by onSubscribeClick and cleared after each result emission, so only the result that
     * follows a click on this notice can close it.
     */
    private var subscribed: Boolean = false
    /**
     * Set just before the view is added and cleared first thing in dismiss, so a second dismiss,
     * for example a countdown finishing after a close tap, does nothing.
     */
    private var showing: Boolean = false

    private var config: SubscribeNoticeViewConfig? = null
    /**
     * Resolved through ARouter once, on first access, and reused for observing, subscribing and
     * cancelling.
     */
    private val provider by lazy {
        ARouter.getInstance().build("/telvenex/service/catch_video").navigation() as ITelveNexService
    }

    /**
     * Returns the fragment's view lifecycle owner only while the fragment is added; otherwise
     * null, and the lifecycle observer is then neither added nor removed.
     */
    private val lifecycleOwner: LifecycleOwner?
        get() {
            val f = fragment
            if (f != null && f.isAdded) {
                return f.viewLifecycleOwner
            }
            return null
        }

    /**
     * Lazy so the one instance passed to observe is the same one dismiss later passes to
     * removeObserver. A true result adds the config's sid to StringListHolder.items and a false
     * result removes it.
     */
    private val observer by lazy {
        Observer<Boolean> {
            if (it) {
                config?.sid?.let { id -> StringListHolder.items.add(id) }
            } else {
                config?.sid?.let { id -> StringListHolder.items.remove(id) }
            }
            YoliLog.info(TAG, "subscribe:  catchResult=$it, sid=${config?.sid}")
            // Only close automatically when the result comes from a click on this notice
            if (visibility == View.VISIBLE && isAttachedToWindow && subscribed) {
                config?.apply {
                    // Marks the config before the slide-out so the listener's onDismiss receives
                    // it with chaseAlbumStatus set to "1".
                    chaseAlbumStatus = "1"
                    startHideAnim { dismiss("click") }
                }
            }
            // Reset on every emission, whether or not the notice closed, so a later result not
            // caused by this notice's click leaves it open.
            subscribed = false
        }
    }

    // Keeps a single notice per parent by dismissing the one already shown
    private fun checkOneInParent() {
        // Runs before this view is added, so findViewWithTag can only return an earlier notice,
        // which is then removed at once with close type "back".
        parentView?.run {
            val existSubscribeNoticeView = findViewWithTag<SubscribeNoticeView>(TAG)
            existSubscribeNoticeView?.apply {
                dismissView()
                if (BuildFlags.isDebug) {
                    YoliLog.debug(TAG, "checkOneInParent: has another SubscribeNoticeView")
                }
            }
        }
    }

    /**
     * Adds the navigation bar height to viewBg's current bottom margin, not to a fixed base: a
     * 16px margin with a 48px bar becomes 64px. Layout params that are not margin params count as
     * a margin of 0.
     */
    private fun updateBottomMargin() {
        val bottomViewHeight = ActivityUtils.getNavigationBarHeight(fragment?.activity)
        val marginBottom = viewBinding.viewBg.layoutParams?.run {
            if (this is MarginLayoutParams) this.bottomMargin else 0
        } ?: 0
        viewBinding.viewBg.setMarginBottom(bottomViewHeight + marginBottom)
    }

    init {
        initViews()
        bindClickListeners()
        // The tag checkOneInParent searches for.
        tag = TAG
    }

    private fun initViews() {
        // Gives the close button's progress ring the same 6000 ms span the countdown covers.
        viewBinding.ivClose.total = AUTO_CLOSE_MS
        StViewScaleUtils.attachScaleTouchListener(viewBinding.btnSubscribe, false)

        ShadowUtils.setElevationToView(
            viewBinding.ivPic,
            1,
            context.resources.getDimensionPixelSize(com.support.appcompat.R.dimen.support_shadow_size_level_for_shadow_card),
            context.resources.getDimensionPixelSize(com.support.appcompat.R.dimen.support_shadow_size_level_for_shadow_card),
            ContextCompat.getColor(context, com.google.android.material.R.color.mtrl_card_view_foreground)
        )
    }

    private fun observeCatchResult() {
        val f = fragment
        // Observes only when the fragment is added and visible, with the fragment itself as owner;
        // otherwise no result reaches the observer and the notice stays open after a subscribe
        // tap.
        if (f != null && f.isAdded && f.isVisible) {
            provider.telveNexResult.observe(f, observer)
        }
    }

    private fun dismiss(closeType: String) {
        if (!showing) return
        showing = false
        cancelCountDown()
        // Unregistering first means a later onDestroy of the fragment's view does not call dismiss
        // again.
        lifecycleOwner?.lifecycle?.removeObserver(this)
        provider.telveNexResult.removeObserver(observer)
        parentView?.removeView(this@SubscribeNoticeView)
        config?.apply {
            // The listener sees the config after the view has left the parent.
            listener?.onDismiss(closeType, this)
        }
        // Cleared so the listener gets no further callbacks from this instance.
        listener = null
        reportClose(closeType)
    }

    private fun loadImage(url: String?, callback: (Drawable?) -> Unit) {
        // A null or empty URL calls back synchronously with null, and bindData then falls back to
        // setImageUrl.
        if (url.isNullOrEmpty()) {
            callback(null)
            return
        }
        ImageManager.getInstance().preloadImage(context, url, object : RequestListener<Drawable> {

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                callback.invoke(resource)
                if (BuildFlags.isDebug) {
                    YoliLog.debug(TAG, "onResourceReady: resource=$resource")
                }
                // Returning true tells Glide the resource is handled here, so Glide sets nothing
                // on the target itself.
                return true
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                if (BuildFlags.isDebug) {
                    YoliLog.debug(TAG, "onLoadFailed: e=${e?.message}")
                }
                // The callback is not invoked on failure, so setDataAndShow adds and shows nothing
                // when the picture cannot load.
                return false
            }
        })
    }

    private fun bindData(config: SubscribeNoticeViewConfig, picDrawable: Drawable?) {
        if (picDrawable != null) {
            viewBinding.ivPic.setImageDrawable(picDrawable)
        } else {
            // Reached only when loadImage returned null, which happens only for a null or empty
            // picUrl.
            viewBinding.ivPic.setImageUrl(config.picUrl)
        }
        viewBinding.tvTitle.text = config.title
        viewBinding.tvSubTitle.text = config.onlineTime
        viewBinding.tvDec.text = config.recommendInfo
        viewBinding.btnSubscribe.setText(
            when {
                // Uses the same isTelveNex check as onSubscribeClick, so the label names the
                // action a tap performs.
                config.isTelveNex() -> R.string.subscribe_notice_view_cancel_subscribe
                else -> R.string.subscribe_notice_view_subscribe
            }
        )
    }

    /**
     * The default arguments are the ones used for a background tap; the subscribe button passes
     * its own event type and scene.
     */
    private fun reportSubscribe(eventType: String = "", sceneId: String = "head_area") {
        config?.apply {
            StatisticsReporter.reportClickEventWithType(
                "$id",
                dialogContext?.sceneName,
                title,
                eventType,
                "$picUrl",
                buttonLinkValue,
                POPUP_TYPE,
                POPUP_TYPE,
                sceneId,
            )
        }
    }

    /**
     * closeType is one of "click", "countdown", "cross" or "back", depending on which path reached
     * dismiss.
     */
    private fun reportClose(closeType: String) {
        config?.apply {
            StatisticsReporter.reportViewEventBasic(
                "$id",
                dialogContext?.sceneName,
                null,
                "$picUrl",
                closeType,
                null,
                POPUP_TYPE,
                POPUP_TYPE,
            )
        }
    }

    /**
     * Called once per show, after the view has been added and bound.
     */
    private fun reportShow() {
        config?.apply {
            StatisticsReporter.reportPlayEventBasic(
                "$id",
                dialogContext?.sceneId,
                dialogContext?.sceneName,
                null,
                null,
                null,
                "$picUrl",
                "$linkValue",
                POPUP_TYPE,
                POPUP_TYPE,
            )
        }
    }

    // Resumes from the progress already shown on the close button
    private fun startCountDownTask() {
        // The null check keeps a second call, from onResume or the show animation's end, from
        // starting a parallel timer.
        if (countDownTimer == null) {
            // For example, paused at progress 2000 ms, the new timer runs for the remaining 4000
            // ms and ticks every 50 ms.
            val total = AUTO_CLOSE_MS - viewBinding.ivClose.process
            countDownTimer = object : CountDownTimer(total, 50) {
                override fun onFinish() {
                    // Goes through the slide-out; dismiss then does nothing if another path has
                    // already closed the notice.
                    startHideAnim { dismiss("countdown") }
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Storing the elapsed time keeps the progress value the one the next resume
                    // subtracts from AUTO_CLOSE_MS.
                    viewBinding.ivClose.process = AUTO_CLOSE_MS - millisUntilFinished
                }
            }.also {
                it.start()
            }
        }
    }

    /**
     * Slides the root down by 220dp over 500 ms. The callback runs only from onAnimationEnd, and
     * the cancel handler only logs.
     */
    private fun startHideAnim(callback: () -> Unit) {
        ObjectAnimator.ofFloat(
            viewBinding.root, "translationY", 0f, 220.getDp().toFloat()
        ).apply {
            duration = ANIM_DURATION_MS
            interpolator = PathInterpolator(0.22f, 0.34f, 0.05f, 1f)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (BuildFlags.isDebug) {
                        YoliLog.debug(TAG, "startHideAnim： onAnimationEnd")
                    }
                    callback()
                }

                override fun onAnimationCancel(animation: Animator) {
                    if (BuildFlags.isDebug) {
                        YoliLog.debug(TAG, "startHideAnim： onAnimationCancel")
                    }
                }
            })
            start()
        }
    }

    /**
     * Slides the root from 220dp below its place back to 0, mirroring startHideAnim.
     */
    private fun startShowAnim(callback: () -> Unit) {
        ObjectAnimator.ofFloat(
            viewBinding.root, "translationY", 220.getDp().toFloat(), 0f
        ).apply {
            duration = ANIM_DURATION_MS
            interpolator = PathInterpolator(0.22f, 0.34f, 0.05f, 1f)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (BuildFlags.isDebug) {
                        YoliLog.debug(TAG, "startShowAnim：onAnimationEnd")
                    }
                    // The countdown is started only once the view has fully slid in, unless
                    // onResume has already started it.
                    callback()
                }

                override fun onAnimationCancel(animation: Animator) {
                    if (BuildFlags.isDebug) {
                        YoliLog.debug(TAG, "startShowAnim：onAnimationCancel")
                    }
                }

                override fun onAnimationStart(animation: Animator) {
                    if (BuildFlags.isDebug) {
                        YoliLog.debug(TAG, "startShowAnim：onAnimationStart")
                    }
                }
            })
            start()
        }
    }

    private fun cancelCountDown() {
        countDownTimer?.cancel()
        // Cleared so the next startCountDownTask passes its null check and creates a fresh timer.
        countDownTimer = null
    }

    private fun bindClickListeners() {
        viewBinding.ivClose.setOnClickListener {
            this.onCloseClick(it)
        }
        viewBinding.btnSubscribe.setOnClickListener {
            this.onSubscribeClick(it)
        }
        viewBinding.viewBg.setOnClickListener {
            this.onBackgroundClick(it)
        }
    }

    private fun onCloseClick(view: View) {
        // Ignores taps that ClickThrottle reports as too close together; the other two click
        // handlers use the same check.
        if (ClickThrottle.isRapidClick()) {
            return
        }
        // Passing true slides the view out and closes it with type "cross".
        dismissView(true)
    }

    private fun onSubscribeClick(view: View) {
        if (ClickThrottle.isRapidClick()) {
            return
        }
        val config = config ?: return
        // Set before the provider call, so the result emission it triggers is recognised as this
        // click's and closes the notice.
        subscribed = true
        if (config.isTelveNex()) {
            // Which call runs depends on the current isTelveNex state, so the same button
            // toggles the subscription.
            provider.cancelTelveNex(2, this.config?.sid, fragment)
        } else {
            provider.telveNex(
                context,
                null,
                2,
                this.config?.sid,
                this.config?.title,
                null,
                null,
                null,
                fragment
            )
        }
        // Reported right away, before any result arrives.
        reportSubscribe("album_subscribe", "icon_appointment")
        this.config?.apply {
            listener?.onSubscribeClick(this)
        }
    }

    private fun onBackgroundClick(view: View) {
        if (ClickThrottle.isRapidClick()) {
            return
        }
        val config = config ?: return
        // The link opens only after the slide-out ends, and the notice closes with type "click";
        // the report and the listener call below run at once, before the animation finishes.
        startHideAnim {
            LinkRouter.openLink(context, config.buttonLinkType, config.buttonLinkValue, config.backupLinkValue)
            dismiss("click")
        }
        reportSubscribe()
        this.config?.apply {
            listener?.onBackgroundClick(this)
        }
    }

    fun isShowing(): Boolean {
        return showing
    }

    /**
     * Without true the notice is removed at once with close type "back", skipping the animation.
     */
    fun dismissView(isClickCloseBtn: Boolean = false) {
        if (isClickCloseBtn) {
            startHideAnim { dismiss("cross") }
        } else {
            dismiss("back")
        }
    }

    fun setDataAndShow(dialogContext: IActivityService.ActivityLaunchParams, info: SubscribeNoticeViewConfig) {
        this.dialogContext = dialogContext
        this.config = info
        fragment = dialogContext.fragment
        // Null when the fragment has no activity or window, and then nothing is shown.
        parentView = fragment?.activity?.window?.decorView as ViewGroup?
        if (fragment != null && parentView != null) {
            loadImage(info.picUrl) {
                updateBottomMargin()
                // Runs before addView so the earlier notice is removed and not this one.
                checkOneInParent()
                // Set before addView so any dismiss from here on, including one from the lifecycle
                // callbacks, goes through.
                showing = true
                parentView?.addView(
                    this,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
                bindData(info, it)
                // If the view lifecycle is already resumed, adding the observer dispatches
                // onResume at once, which starts the countdown; the call after the show animation
                // then finds the timer set and does nothing.
                lifecycleOwner?.lifecycle?.addObserver(this)
                observeCatchResult()
                listener?.onShown(info)
                startShowAnim { startCountDownTask() }
                reportShow()
            }
        } else {
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "setDataAndShow: context is null!")
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "onDestroy")
        }
        // Closes immediately with type "back"; showing keeps this from repeating a dismiss already
        // done.
        dismiss("back")
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "onPause")
        }
        // Only the timer stops; the elapsed time stays on the close button for startCountDownTask
        // to resume from.
        cancelCountDown()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "onResume")
        }
        // Restarts from the stored progress, or does nothing if a timer is already running.
        startCountDownTask()
    }

    /**
     * Every method has an empty default body, so implementers override only the events they need.
     * dismiss always passes a close type, so the "empty" default applies only to other callers.
     */
    interface SubscribeNoticeListener {
        fun onShown(info: SubscribeNoticeViewConfig) {}

        fun onDismiss(closeType: String = "empty", info: SubscribeNoticeViewConfig) {}

        fun onBackgroundClick(info: SubscribeNoticeViewConfig) {}

        fun onSubscribeClick(info: SubscribeNoticeViewConfig) {}
    }
}
