/*
 * Shows a panel after playback ends, with the publisher's avatar, name and description, a follow
 * button, and share and replay buttons. The constructor's type fixes the layout once: film hides
 * the follow button, and the old short-video detail type hides the author block. show() fills the
 * panel from a video entity and makes it visible, hide() removes it, and updateFollowButton()
 * refreshes only the follow state. Clicks go to the CompleteListener given to setCompleteListener.
 * A follow click may first play a Lottie animation, and sizes switch between landscape and
 * portrait when the configuration changes.
 */
package com.heytap.mid_kit.common.share

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.service.ServiceRouter
import com.airbnb.lottie.LottieAnimationView
import com.garberex.appcompat.textview.COUITextView
import com.heytap.common.image.widget.DrawableView
import com.heytap.common.utils.getPx
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.video.unified.biz.entity.hasRelation
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.ResourceUtils

class CompleteView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, type: Int) :
    ConstraintLayout(context, attrs) {

    /**
     * Values for the constructor's type argument. Only TYPE_FILM and TYPE_SHORT_VIDEO_DETAIL_OLD
     * change the layout, and any other value keeps the default layout.
     */
    companion object {
        const val TYPE_SHORT_VIDEO = 0
        const val TYPE_FILM = 1
        const val TYPE_SHORT_VIDEO_DETAIL_OLD = 2 // 短视频旧版详情页上划无底部发布人信息栏
    }

    private var authorImg: DrawableView? = null
    private var authorName: TextView? = null
    private var authorDesc: TextView? = null
    private var followDrawableView: DrawableView? = null
    private var followAnimationView: LottieAnimationView? = null

    private var linearLayoutButton: LinearLayout? = null
    private var shareArea: COUITextView? = null
    private var replayArea: COUITextView? = null

    /**
     * The click lambdas read this field when a click happens, not when they are created. A
     * listener set after construction is still used, and clicks before that do nothing.
     */
    private var completeListener: CompleteListener? = null
    private var videoInfo: UnifiedVideoArticleEntity? = null
    private var sourPageInfo: SourcePageInfo? = null
    private var screenStatus: String? = null
    /**
     * Set when the follow animation starts and cleared by stopFollowAnimation, so the teardown
     * runs only once for each play.
     */
    private var isFollowAnimationShowing = false

    private var constraintLayoutRoot: ConstraintLayout? = null
    private var linearLayoutText: LinearLayout? = null
    private var constraintLayoutHead: ConstraintLayout? = null

    init {
        initView(context, type)
    }

    /**
     * Hides the head and text blocks and sets a fixed vertical bias on the root, which moves the
     * buttons that remain. The cast needs the root's layout params to be
     * ConstraintLayout.LayoutParams, and reassigning them makes the new bias take effect.
     */
    private fun hideAuthorMessage() {
        constraintLayoutHead?.visibility = View.GONE
        linearLayoutText?.visibility = View.GONE
        val cc = constraintLayoutRoot?.layoutParams as ConstraintLayout.LayoutParams
        cc.verticalBias = 0.4217f
        constraintLayoutRoot?.layoutParams = cc
    }

    /**
     * The layout must be inflated before any findViewById call, because every later lookup and
     * listener depends on the inflated children.
     */
    private fun initView(context: Context, type: Int) {
        View.inflate(context, R.layout.widget_completeview, this)
        authorImg = findViewById(R.id.author_img)
        authorName = findViewById(R.id.author_name)
        authorDesc = findViewById(R.id.author_desc)
        constraintLayoutHead = findViewById(R.id.linearLayout_head)
        constraintLayoutRoot = findViewById(R.id.root_constraint)
        followDrawableView = findViewById(R.id.follow_button)
        followAnimationView = findViewById(R.id.follow_animation)
        linearLayoutButton = findViewById(R.id.linearLayoutButton)
        linearLayoutText = findViewById(R.id.linearLayout_text)
        shareArea = findViewById(R.id.text_share)
        replayArea = findViewById(R.id.text_replay)
        authorImg?.setOnClickListener { completeListener?.authorClick(it) }
        authorName?.setOnClickListener { completeListener?.authorClick(it) }
        shareArea?.setOnClickListener { completeListener?.share(it) }
        replayArea?.setOnClickListener { completeListener?.replay() }
        // 影视类型不显示关注按钮，其余类型点击关注时播放动画
        if (type == TYPE_FILM) {
            followDrawableView?.visibility = View.GONE
        } else {
            followDrawableView?.setOnClickListener { v ->
                showFollowAnimation(completeListener, v)
            }
        }
        if (type == TYPE_SHORT_VIDEO_DETAIL_OLD) {
            hideAuthorMessage()
        }
        // Applies the starting orientation once, since onConfigurationChanged only runs for later
        // changes.
        onConfigurationChangedOrientation(context.resources.configuration.orientation)
    }

    /**
     * Takes an orientation constant. Landscape gets 44dp buttons with 46dp side padding, 18/14/16
     * sp text and light icons on one background. Any other value, including portrait, gets 36dp
     * buttons with 23dp padding, 16/12/14 sp text and the dark background.
     */
    private fun onConfigurationChangedOrientation(newConfig: Int) {
        if (Configuration.ORIENTATION_LANDSCAPE == newConfig) {
            shareArea?.layoutParams?.height = 44.getPx()
            replayArea?.layoutParams?.height = 44.getPx()
            authorName?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
            authorDesc?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            replayArea?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            shareArea?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            replayArea?.setPadding(46.getPx(), 0, 46.getPx(), 0)
            shareArea?.setPadding(46.getPx(), 0, 46.getPx(), 0)
            shareArea?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ResourceUtils.getDrawableById(R.drawable.view_share_iocn),
                null, null,
                null
            )
            replayArea?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ResourceUtils.getDrawableById(R.drawable.view_replay_iocn),
                null, null,
                null
            )
            shareArea?.setBackgroundResource(R.drawable.view_share_bg)
            replayArea?.setBackgroundResource(R.drawable.view_share_bg)
        } else {
            shareArea?.layoutParams?.height = 36.getPx()
            replayArea?.layoutParams?.height = 36.getPx()
            authorName?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            authorDesc?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            replayArea?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            shareArea?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            replayArea?.setPadding(23.getPx(), 0, 23.getPx(), 0)
            shareArea?.setPadding(23.getPx(), 0, 23.getPx(), 0)
            shareArea?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ResourceUtils.getDrawableById(R.drawable.video_share_view),
                null, null,
                null
            )
            replayArea?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ResourceUtils.getDrawableById(R.drawable.video_replay_view),
                null, null,
                null
            )
            shareArea?.setBackgroundResource(R.drawable.view_share_dark_bg)
            replayArea?.setBackgroundResource(R.drawable.view_share_dark_bg)
        }
    }

    /**
     * When the user is registered, the follow callback waits until the animation ends. Otherwise
     * it is called at once and no animation plays.
     */
    private fun showFollowAnimation(listener: CompleteListener?, view: View) {
        val uniformLoginService = ServiceRouter.getService(IUniformLoginService::class.java)
        if (uniformLoginService.isRegistered()) {
            isFollowAnimationShowing = true
            followAnimationView?.apply {
                this.imageAssetsFolder = "follow/"
                this.setAnimation("follow/circle_follow_anim.json")
                // Each play adds a new listener. stopFollowAnimation removes all of them when the
                // animation ends, so callbacks do not pile up over repeated follows.
                this.addAnimatorListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        // Hides the static follow button while the animation plays so the two
                        // never show together. Only show or updateFollowButton makes it visible
                        // again.
                        followDrawableView?.visibility = View.GONE
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Resets the animation view before notifying the listener, so the listener
                        // sees the panel in its idle state.
                        stopFollowAnimation()
                        listener?.follow(view)
                    }
                })
                this.visibility = View.VISIBLE
                this.playAnimation()
            }
        } else {
            listener?.follow(view)
        }
    }

    /**
     * Has no effect unless an animation was started. It hides the Lottie view and drops its
     * listeners.
     */
    private fun stopFollowAnimation() {
        if (isFollowAnimationShowing) {
            followAnimationView?.apply {
                this.visibility = View.GONE
                this.removeAllAnimatorListeners()
                isFollowAnimationShowing = false
            }
        }
    }

    /**
     * The configuration can be null in this override. A null configuration skips the resize.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        newConfig?.let {
            onConfigurationChangedOrientation(it.orientation)
        }
    }

    /**
     * Sets both branches explicitly because one view is reused across many show calls. A followed
     * publisher hides the button, and an unfollowed one shows it again after an earlier hide.
     */
    private fun updateFollowButton(button: DrawableView, isFollow: Boolean) {
        if (isFollow) {
            button.visibility = View.GONE
        } else {
            button.visibility = View.VISIBLE
        }
    }

    /**
     * Stores the entity and page data, fills the author fields, syncs the follow button and makes
     * the panel visible. It can be called again for each new video.
     */
    fun show(
        info: UnifiedVideoArticleEntity,
        sourPageInfo: SourcePageInfo?,
        screenStatus: String?
    ) {
        this.sourPageInfo = sourPageInfo
        this.videoInfo = info
        this.screenStatus = screenStatus

        val publisherInfo = info.publisherInfo

        // The default avatar is used both while the image loads and when it fails.
        authorImg?.run {
            this.setFailureImage(R.drawable.icon_author_default)
            this.setPlaceholderImage(R.drawable.icon_author_default)
            this.setImageUrl(publisherInfo.avatarUrl)
        }

        authorName?.text = publisherInfo.name

        // An empty description hides the line. A non-empty one sets the text and shows the line
        // again, in case an earlier empty description hid it.
        if (publisherInfo.desc.isEmpty()) {
            authorDesc?.visibility = View.GONE
        } else {
            authorDesc?.text = publisherInfo.desc
            authorDesc?.visibility = View.VISIBLE
        }

        // For example, if hasRelation() returns true the follow button becomes GONE, and if it
        // returns false the button becomes VISIBLE.
        followDrawableView?.let { updateFollowButton(it, info.hasRelation()) }
        visibility = View.VISIBLE
    }

    /**
     * Refreshes only the follow button and the stored entity, leaving the author text unchanged.
     */
    fun updateFollowButton(info: UnifiedVideoArticleEntity) {
        this.videoInfo = info

        followDrawableView?.let { updateFollowButton(it, info.hasRelation()) }

    }

    fun hide() {
        visibility = View.GONE
    }

    /**
     * Checks only that the view is attached and its own visibility, not whether its ancestors are
     * visible.
     */
    override fun isShown(): Boolean {
        return parent != null && visibility == View.VISIBLE
    }

    fun setCompleteListener(completeListener: CompleteListener?) {
        this.completeListener = completeListener
    }

}
