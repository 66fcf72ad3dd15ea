/*
 * Shows a push recommendation over a parent view group, either as a swipeable card or as a bottom
 * buoy that can first appear as an expanded bubble and collapse by itself. show() checks for
 * conflicts, puts an image-load listener on one image view, then binds the data. The view is only
 * added to the parent and slid in once that image finishes loading. A ViewDragHelper lets the card
 * be dragged or flung sideways off screen, which ends in Callback.onDismiss, while close and
 * content taps go to the other Callback methods. The animationPending flag, pushData and isBubble
 * are shared by the show, animation, touch and statistics paths.
 */
package com.heytap.yoli.noticeview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.customview.widget.ViewDragHelper
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.heytap.common.image.widget.DrawableView
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.mid_kit.common.stat_impl.ClientPushStatUtils
import com.heytap.yoli.commoninterface.maintab.provide.connector.IMainTabService
import com.heytap.yoli.commoninterface.maintab.viewmodel.bean.ClientPushInfo
import com.heytap.yoli.component.utils.ConflictDialogHelper
import com.heytap.yoli.component.utils.ResourceUtils
import app.service.ServiceRouter
import ui.image.ImageLoader2
import com.heytap.yoli.R

class RecommendView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
    ) : FrameLayout(context, attrs) {
    /**
     * Card root, and the only child the drag helper captures; its bounds decide whether a touch
     * down is consumed.
     */
    private var cardContainer: RecommendViewContainer? = null
    private var bottomLayout: RelativeLayout? = null
    private var closeButton: View? = null
    private var closeView: View? = null
    /**
     * Internal so BubbleSlideInListener can hide it once the collapse animation ends.
     */
    internal var buoyBubble: BuoyBubbonView? = null
    private var bubbleLayout: RelativeLayout? = null
    private var bubbleIcon: DrawableView? = null
    private var buoyImage: DrawableView? = null
    private var cardImage: DrawableView? = null
    private var cardTitle: TextView? = null
    private var cardContent: TextView? = null
    private var cardButton: TextView? = null
    private var cardIcon: DrawableView? = null
    /**
     * Set on the first successful image load, when the view is added to the parent, so later loads
     * do not add it a second time.
     */
    private var attached = false
    private var dragHelper: ViewDragHelper? = null
    private var callBack: Callback? = null
    /**
     * Last bound data; click callbacks and every statistic read its scene.
     */
    internal var pushData: PushData? = null
    /**
     * Set when a release decides the card leaves the screen, and read when the settle reaches
     * idle; only a new image load resets it.
     */
    private var dragDismissed = false
    /**
     * True while the expanded bubble is up; it picks the close statistic category and is cleared
     * when the collapse animation ends.
     */
    internal var isBubble = false
    /**
     * Parent given to show(); dismiss() needs it to unregister from the conflict helper.
     */
    private var attachedParent: ViewGroup? = null
    /**
     * While true, animateIn skips the slide-in; dismiss() and the end of animateOut() clear it.
     */
    private var animationPending = false


    /**
     * Collapses the bubble by sliding the icon right by the bubble layout width minus the icon
     * width over 650 ms. For example, a 300 px layout and a 60 px icon move it 240 px, and a
     * missing view counts as width 0. BubbleSlideInListener completes the state change when the
     * set ends.
     */
    private val autoDismissTask = Runnable {
        // 自动收回，直接按二级相应的布球类型弹出去
        val slideWidth = bubbleLayout?.measuredWidth?.toFloat() ?: 0f
        val iconWidth = bubbleIcon?.measuredWidth?.toFloat() ?: 0f
        val offset = slideWidth - iconWidth
        val bubbleAnimator = ObjectAnimator.ofFloat(
            bubbleIcon,
            "translationX",
            0f,
            offset
        )
        val animatorSet = AnimatorSet()
        animatorSet.play(bubbleAnimator)
        animatorSet.duration = SHOW_ANIM_DURATION
        animatorSet.addListener(BubbleSlideInListener(this, context))
        animatorSet.start()
        // The bubble view is given the same 650 ms duration as the icon slide.
        buoyBubble?.setDrawerAnimDuration(SHOW_ANIM_DURATION.toFloat())
        buoyBubble?.startSlideIn()
    }

    /**
     * findViews must run before setClickListeners, whose listeners are attached to the views it
     * finds.
     */
    init {
        inflate(context, R.layout.layout_home_push_client, this)
        findViews()
        setClickListeners()
        initDragHelper()
    }

    private fun findViews() {
        cardContainer = findViewById(R.id.recommend_container)
        bottomLayout = findViewById(R.id.buoy_layout)
        closeButton = findViewById(com.support.appcompat.R.id.close)
        closeView = findViewById(R.id.close_outside)
        cardImage = findViewById(R.id.iv_card_image)
        cardTitle = findViewById(R.id.tv_card_title)
        cardContent = findViewById(R.id.tv_card_content)
        cardButton = findViewById(R.id.tv_card_button)
        cardIcon = findViewById(androidx.media.R.id.icon)
        bubbleLayout = findViewById(R.id.drawer_layout)
        buoyBubble = findViewById(R.id.buoy_bubble)
        bubbleIcon = findViewById(R.id.drawer_icon)
        buoyImage = findViewById(R.id.buoy_image)
    }


    /**
     * Host hooks: onDismiss fires after a swipe settles off screen, onClose comes from either
     * close view, and onClick gets the current pushData from card, bubble or buoy taps.
     */
    interface Callback {
        /**
         * 滑动消失
         */
        fun onDismiss()

        /**
         * 手动关闭
         */
        fun onClose()

        /**
         * 点击回调
         */
        fun onClick(data: PushData?)
    }

    @SuppressLint("ObjectAnimatorBinding")
    private fun showBubble(data: PushData) {
        // Without info nothing changes. Bubble mode needs a showImage other than the default and
        // info.isShown false; every other case shows the plain buoy image.
        val info = data.info ?: return
        if (info.showImage != DEFAULT_SHOW_IMAGE && !info.isShown) {
            // 二级
            isBubble = true
            bubbleLayout?.visibility = VISIBLE
            buoyImage?.visibility = GONE
            // Unparseable color strings fall back to white for the background and black for the
            // text.
            buoyBubble?.apply {
                setBackColor(info.bgColor.parseColor())
            }
            buoyBubble?.setTextWithColor(
                info.content,
                info.textColor.parseColor(Color.BLACK)
            )
            bubbleIcon?.let { ImageLoader2.loadImageWithFormat(it, info.icon, null, DecodeFormat.PREFER_ARGB_8888) }
            // buoyImage is loaded even though it is hidden here; show() put the load listener on
            // it, so this load is what attaches and reveals the view.
            buoyImage?.let { ImageLoader2.loadImageWithFormat(it, info.icon, null, DecodeFormat.PREFER_ARGB_8888) }
            // Schedules the collapse after info.autoDismissTime, or after 3000 ms when that is 0;
            // cancelAutoDismiss removes it from this same view.
            bottomLayout?.postDelayed(
                autoDismissTask,
                if (info.autoDismissTime == 0L) AUTO_DISMISS_DEFAULT_MS else info.autoDismissTime
            )
            // The bubble is reported as a bottom resource now; the buoy-resource report follows
            // when the collapse ends.
            ClientPushStatUtils.floatingViewShow(
                context,
                pushData?.scene,
                ClientPushStatUtils.CATEGORY_BOTTOMRESOURCE
            )
        } else {
            //一级
            isBubble = false
            bubbleLayout?.visibility = GONE
            buoyImage?.visibility = VISIBLE
            buoyImage?.let { ImageLoader2.loadImageWithFormat(it, info.icon, null, DecodeFormat.PREFER_ARGB_8888) }
            ClientPushStatUtils.floatingViewShow(
                context,
                pushData?.scene,
                ClientPushStatUtils.CATEGORY_BUOYRESOURCE
            )
        }
    }


    private fun bindData(data: PushData?) {
        val info = data?.info ?: return
        // Stored before branching, so pushData is set even for types other than card or buoy,
        // which change no visibility here.
        pushData = data
        if (info.type == TYPE_CARD) {
            // For scene 8001 the card is inset by the horizontal margin on both sides and raised
            // above the tab bar by the bar's height plus an extra dimension.
            if (data.scene == "8001") {
                val recommendViewLayoutParams = cardContainer?.layoutParams as LayoutParams
                recommendViewLayoutParams.setMargins(
                    ResourceUtils.getDimensionFloat(R.dimen.common_comp_horizontal_margin).toInt(),
                    0,
                    ResourceUtils.getDimensionFloat(R.dimen.common_comp_horizontal_margin)
                        .toInt(),
                    ServiceRouter.getService(IMainTabService::class.java).getTabBarHeight() + ResourceUtils.getDimensionFloat(
                        R.dimen.protocol_window02_toast_marginHorizontal
                    )
                        .toInt()
                )
            }
            cardContainer?.visibility = VISIBLE
            bottomLayout?.visibility = GONE
            cardImage?.setImageUrl(info.image)
            cardIcon?.setImageUrl(info.icon)
            cardTitle?.text = info.title
            cardButton?.text = info.buttonText
            cardContent?.text = info.content
        } else if (info.type == TYPE_BUOY) {
            cardContainer?.visibility = GONE
            bottomLayout?.visibility = VISIBLE
            showBubble(data)
        }
    }

    @SuppressLint("ObjectAnimatorBinding")
    private fun animateOut() {
        // Slides the bottom area 400 px down over 500 ms. At the end the whole view is hidden and
        // the offset is restored, so the next slide-in starts from 0.
        val anim = ObjectAnimator.ofFloat(
            bottomLayout, "translationY", 0f, 400f
        )
        anim.duration = HIDE_ANIM_DURATION
        anim.interpolator = PathInterpolator(.22f, .34f, .05f, 1f)
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Clearing the flag lets the next animateIn(true) run again.
                resetShowAnim()
                visibility = GONE
                bottomLayout?.translationY = 0f
            }
        })
        anim.start()
        // For a buoy in the video scene it posts 0 on event_client_push_buoy, the counterpart of
        // the height posted when the buoy loaded.
        if (pushData?.scene == "video" && (pushData?.info?.type == TYPE_BUOY)) {
            LiveDataBus.get().with("event_client_push_buoy", Int::class.java)
                .postValue(0)
        }
    }

    @SuppressLint("ObjectAnimatorBinding")
    private fun animateIn(immediately: Boolean) {
        // animateIn(false) only marks the slide-in as pending and skips it. animateIn(true) slides
        // in only when nothing is pending, then marks it pending, so repeated calls do nothing
        // until resetShowAnim() or setShowAnim(false).
        if (!immediately) {
            animationPending = true
        }
        if (animationPending) {
            return
        }
        // Mirror of animateOut: moves from 400 px below back to 0 with the same curve and the same
        // 500 ms.
        val animator = ObjectAnimator.ofFloat(
            bottomLayout, "translationY", 400f, 0f
        )
        animator.duration = HIDE_ANIM_DURATION
        animator.interpolator = PathInterpolator(.22f, .34f, .05f, 1f)
        animator.start()
        animationPending = true
    }

    private fun setClickListeners() {
        closeButton?.setOnClickListener {
            callBack?.onClose()
        }
        // Only this outside close view reports a statistic; its category is bottom while the
        // bubble is expanded and buoy once it has collapsed.
        closeView?.setOnClickListener {
            callBack?.onClose()
            ClientPushStatUtils.floatingViewClick(
                context,
                pushData?.scene,
                if (isBubble) ClientPushStatUtils.CATEGORY_CLOSEBOTTOM else ClientPushStatUtils.CATEGORY_CLOSEBUOY
            )
        }
        // Card taps notify the callback without sending a statistic.
        cardContainer?.setOnClickListener { notifyClick() }
        bubbleLayout?.setOnClickListener {
            notifyClick()
            ClientPushStatUtils.floatingViewClick(
                context,
                pushData?.scene,
                ClientPushStatUtils.CATEGORY_BOTTOMRESOURCE
            )
        }
        buoyImage?.setOnClickListener {
            notifyClick()
            ClientPushStatUtils.floatingViewClick(
                context,
                pushData?.scene,
                ClientPushStatUtils.CATEGORY_BUOYRESOURCE
            )
        }
    }


    fun show(data: PushData?, parent: ViewGroup, immediately: Boolean) {
        // Returns early when the conflict helper reports a conflict for this parent, or when the
        // data has no info.
        if (ConflictDialogHelper.getInstance().isViewConflict(parent, this)) return
        val info = data?.info ?: return
        // The listener goes on the image that bindData loads for this type, and it is set before
        // bindData so it is in place before loading starts.
        if (info.type == TYPE_CARD) {
            loadAndAttach(cardImage, parent, immediately)
        } else {
            loadAndAttach(buoyImage, parent, immediately)
        }
        bindData(data)
        attachedParent = parent
        // Registered with the conflict helper; dismiss() removes it through attachedParent.
        ConflictDialogHelper.getInstance().addChildrenView(parent, this)
    }

    /**
     * Drives the settle started in onViewReleased, invalidating each frame until continueSettling
     * reports it is done.
     */
    override fun computeScroll() {
        super.computeScroll()
        if (dragHelper?.continueSettling(true) == true) {
            invalidate()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every event reaches the drag helper first.
        dragHelper?.processTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // An ACTION_DOWN inside the card's bounds is consumed so the following moves
                // arrive here; elsewhere false lets touches pass through. This needs cardContainer
                // to be present in the layout.
                if (event.x > cardContainer!!.left && event.x < cardContainer!!.right) { // 是否在卡片区域内
                    if (event.y > cardContainer!!.top && event.y < cardContainer!!.bottom) {
                        return true
                    }
                }
            }
            else -> {}
        }
        return false
    }

    /**
     * immediately true plays the 500 ms slide-out, and false hides the view at once. Either way
     * the pending flag is cleared and the view is unregistered from the conflict helper.
     */
    fun dismiss(immediately: Boolean) {
        resetShowAnim()
        if (immediately) {
            animateOut()
        } else {
            visibility = GONE
        }
        attachedParent?.let { ConflictDialogHelper.getInstance().removeChildrenView(it, this) }
    }

    private fun initDragHelper() {
        dragHelper = ViewDragHelper.create(
                this,
                object : ViewDragHelper.Callback() {

                    // Card position at capture, the origin both for the swipe offset and for
                    // snapping back.
                    private var capturedLeft = 0
                    private var capturedTop = 0

                    override fun tryCaptureView(child: View, pointerId: Int): Boolean {
                        // Only the card container can be dragged.
                        val r: Boolean = child.id == R.id.recommend_container
                        if (r) {
                            capturedLeft = child.left
                            capturedTop = child.top
                        }
                        return r
                    }

                    override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
                        return left
                    }

                    // top equals child.top plus dy, so returning top - dy keeps the card at its
                    // current height and allows sideways drags only.
                    override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
                        return top - dy
                    }

                    // A non-zero range lets the helper start horizontal drags on the card; it is 0
                    // when the card is missing.
                    override fun getViewHorizontalDragRange(child: View): Int {
                        return if (cardContainer != null) cardContainer!!.measuredWidth else 0
                    }

                    override fun onViewPositionChanged(
                            changedView: View, left: Int, top: Int, dx: Int, dy: Int
                    ) {
                        if (cardContainer != null) {
                            // Passes the displacement from the captured position to the container;
                            // for example left 130 against a captured 10 gives 120.
                            val right = changedView.left - capturedLeft
                            cardContainer!!.setHorizontalOffset(right)
                        }
                    }

                    override fun onViewReleased(
                            releasedChild: View, xvel: Float, yvel: Float
                    ) {
                        val finalLeft: Int
                        val l = releasedChild.left
                        val isOutLeft = l - capturedLeft < 0
                        val isVelHorLeft = xvel < 0
                        // 是否向左滑出
                        var toLeft = false
                        // A fling counts only when its direction matches the side the card moved
                        // to; with no velocity, distance decides. With capture at 0, a release at
                        // -250 and xvel 0 passes 200, so the card leaves to the left. A release at
                        // -50 with xvel 500 has opposite directions and snaps back. A release at
                        // 50 with xvel 300 leaves to the right.
                        if (xvel == 0f || isOutLeft == isVelHorLeft) {
                            if (Math.abs(xvel) > 0) {
                                dragDismissed = true
                                toLeft = isVelHorLeft
                            } else if (Math.abs(l - capturedLeft) > SWIPE_THRESHOLD_PX) {
                                dragDismissed = true
                                toLeft = isOutLeft
                            }
                        }
                        // Off-screen targets are this view's full measured width away from the
                        // captured left.
                        finalLeft = if (dragDismissed) {
                            capturedLeft + if (toLeft) -measuredWidth else measuredWidth
                        } else {
                            capturedLeft
                        }
                        dragHelper?.settleCapturedViewAt(finalLeft, capturedTop)
                        invalidate()
                    }

                    override fun onViewDragStateChanged(state: Int) {
                        // Acts only once settling is idle, so the card has finished moving off
                        // before the view is hidden and onDismiss is called.
                        if (state == ViewDragHelper.STATE_IDLE && dragDismissed) {
                            this@RecommendView.visibility = GONE
                            callBack?.onDismiss()
                        }
                    }
                })
    }

    private fun resetShowAnim() {
        animationPending = false
    }

    private fun notifyClick() {
        callBack?.onClick(pushData)
    }

    /**
     * Color.parseColor throws on unrecognized strings; any exception returns the default, which is
     * white unless another value is given.
     */
    private fun String.parseColor(default: Int = Color.WHITE): Int {
        return try {
            Color.parseColor(this)
        } catch (e: Exception) {
            default
        }
    }

    private fun loadAndAttach(view: DrawableView?, parent: ViewGroup, immediately: Boolean) {
        view?.setRequestListener(
                object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                    ): Boolean {
                        // On failure nothing is attached or shown; false lets Glide continue its
                        // usual failure handling.
                        return false
                    }

                    override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                    ): Boolean {
                        // Adds this view to the parent, full size, only on the first successful
                        // load.
                        if (!attached) {
                            val lp = ViewGroup.MarginLayoutParams(
                                LayoutParams.MATCH_PARENT,
                                LayoutParams.MATCH_PARENT
                            )
                            parent.addView(this@RecommendView, lp)
                            attached = true
                        }
                        // Each load resets the swipe state to offset 0 and not dismissed, then
                        // shows the view and slides it in.
                        cardContainer?.setHorizontalOffset(0)
                        dragDismissed = false
                        this@RecommendView.visibility = VISIBLE
                        animateIn(immediately)
                        // For a buoy in the video scene, a posted task publishes the bottom area's
                        // measured height plus short_video_push_buoy_dis on
                        // event_client_push_buoy.
                        if (pushData?.scene == "video" && (pushData?.info?.type == TYPE_BUOY)) {
                            bottomLayout?.post {
                                LiveDataBus.get()
                                        .with("event_client_push_buoy", Int::class.java)
                                        .postValue(
                                                bottomLayout?.let {
                                                    val dimensionFloat =
                                                            ResourceUtils.getDimensionFloat(R.dimen.short_video_push_buoy_dis)
                                                    val measuredHeight = it.measuredHeight
                                                    (dimensionFloat + measuredHeight).toInt()
                                                }
                                        )
                            }
                        }
                        // false lets Glide still set the drawable on its target.
                        return false
                    }
                }
        )
    }

    /**
     * scene is compared with 8001 and video to choose the card margins and the buoy events.
     */
    class PushData {
        var scene: String? = null
        var info: ClientPushInfo? = null
    }

    fun isAnimationPending(): Boolean = animationPending

    /**
     * false lets the next animateIn(true) run; true suppresses it.
     */
    fun setShowAnim(b: Boolean) {
        animationPending = b
    }

    /**
     * Cancels a pending bubble collapse; it has no effect once the task has run.
     */
    fun cancelAutoDismiss() {
        bottomLayout?.removeCallbacks(autoDismissTask)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Intercepts once the drag helper detects a drag on the card; it returns true only if no
        // helper exists, and init always creates one.
        return dragHelper?.shouldInterceptTouchEvent(ev) ?: true
    }

    fun setCallBack(callback: Callback?) {
        this.callBack = callback
    }

    companion object {
        /**
         * Pixel distance from the captured position beyond which a release with no velocity
         * dismisses the card.
         */
        const val SWIPE_THRESHOLD_PX = 200
        /**
         * Values of info.type; any other value makes no visibility change in bindData.
         */
        const val TYPE_CARD = 1
        const val TYPE_BUOY = 2
        /**
         * showImage value that keeps the buoy in plain image mode.
         */
        const val DEFAULT_SHOW_IMAGE = 0
        const val SHOW_ANIM_DURATION = 650L
        /**
         * Used when info.autoDismissTime is 0.
         */
        const val AUTO_DISMISS_DEFAULT_MS = 3000L
        const val HIDE_ANIM_DURATION = 500L
        const val STATE_ENABLED = 1
        const val STATE_DISABLED = 0
    }
}
