/*
 * A side panel for one detail-feed item: it inflates a single layout and drives an avatar with a
 * follow button, plus like, comment, collect and "more" controls. bindData fills counts, selection
 * and visibility from a content entity, choosing what to show by the entity's runtime type. Each
 * click setter wraps the caller's listener with network, login or privacy checks and throttles,
 * and may play a Lottie animation before or after forwarding the click. The page info stored by
 * setSourcePageInfo is passed to the login and privacy checks, so it should be set before the user
 * can click. Every click path casts the view's context to Activity, so the view must live in an
 * Activity context or the cast throws.
 */
package com.heytap.yoli.plugin.detailfeed.common.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.heytap.common.image.widget.DrawableView
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.toast.ToastEx
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedLongVideoEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.video.unified.biz.entity.hasRelation
import com.heytap.video.unified.biz.entity.isFollowedPublisher
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.ClickThrottle
import com.heytap.yoli.component.utils.FormatUtils
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.view.FeedCollectAnimator

import app.AppContextHolder
import app.common3.isLongVideo
import app.entity.CommentCountable
import app.feed.entity.castTo
import app.feed.entity.findPublisherInfo
import app.service.ServiceRouter
import comment.config.CommentSwitchConfig

class DetailFeedPanelMenuView : ConstraintLayout {

    private var ivAvatar: DrawableView
    private var ivAvatarCircle: AppCompatImageView
    private var followBtn: AppCompatImageView
    private val mFollowAnimationView: LottieAnimationView
    private val likeIconView: AppCompatImageView
    private val likeCountView: AppCompatTextView
    private val commentIconView: AppCompatImageView
    private val commentCountView: AppCompatTextView
    private val moreIconView: AppCompatImageView
    private var sourcePageInfo: SourcePageInfo? = null
    private val likeAnimationView: LottieAnimationView
    private val collectIconView: AppCompatImageView
    private val collectCountView: AppCompatTextView
    private val collectAnimationView: LottieAnimationView

    /**
     * 是否显示了关注动画状态
     */
    private var isFollowAnimationShowing = false

    /**
     * All three constructors repeat the same inflate-then-lookup sequence and must be kept in
     * step. Inflation has to come first, because every findViewById searches the children it just
     * added.
     */
    constructor(context: Context) : super(context) {
        inflate(getContext(), R.layout.detailfeed_operate, this)
        ivAvatar = findViewById(R.id.iv_avator)
        ivAvatarCircle = findViewById(R.id.avatar_bg_view)
        followBtn = findViewById(R.id.iv_follow)
        mFollowAnimationView = findViewById(R.id.iv_feed_follow_anim)
        likeIconView = findViewById(R.id.iv_feed_like)
        likeCountView = findViewById(R.id.tv_feed_like_count)
        commentIconView = findViewById(R.id.iv_feed_comment)
        commentCountView = findViewById(R.id.tv_feed_comment_count)
        moreIconView = findViewById(R.id.iv_feed_more)
        likeAnimationView = findViewById(R.id.iv_feed_like_anim)
        collectIconView = findViewById(R.id.iv_feed_collection)
        collectCountView = findViewById(R.id.tv_feed_collection_count)
        collectAnimationView = findViewById(R.id.iv_feed_collect_anim)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(getContext(), R.layout.detailfeed_operate, this)
        ivAvatar = findViewById(R.id.iv_avator)
        ivAvatarCircle = findViewById(R.id.avatar_bg_view)
        followBtn = findViewById(R.id.iv_follow)
        mFollowAnimationView = findViewById(R.id.iv_feed_follow_anim)
        likeIconView = findViewById(R.id.iv_feed_like)
        likeCountView = findViewById(R.id.tv_feed_like_count)
        commentIconView = findViewById(R.id.iv_feed_comment)
        commentCountView = findViewById(R.id.tv_feed_comment_count)
        moreIconView = findViewById(R.id.iv_feed_more)
        likeAnimationView = findViewById(R.id.iv_feed_like_anim)
        collectIconView = findViewById(R.id.iv_feed_collection)
        collectCountView = findViewById(R.id.tv_feed_collection_count)
        collectAnimationView = findViewById(R.id.iv_feed_collect_anim)
    }

    /**
     * Same setup as the other constructors, with the extra style attribute forwarded to
     * ConstraintLayout.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        inflate(getContext(), R.layout.detailfeed_operate, this)
        ivAvatar = findViewById(R.id.iv_avator)
        ivAvatarCircle = findViewById(R.id.avatar_bg_view)
        followBtn = findViewById(R.id.iv_follow)
        mFollowAnimationView = findViewById(R.id.iv_feed_follow_anim)
        likeIconView = findViewById(R.id.iv_feed_like)
        likeCountView = findViewById(R.id.tv_feed_like_count)
        commentIconView = findViewById(R.id.iv_feed_comment)
        commentCountView = findViewById(R.id.tv_feed_comment_count)
        moreIconView = findViewById(R.id.iv_feed_more)
        likeAnimationView = findViewById(R.id.iv_feed_like_anim)
        collectIconView = findViewById(R.id.iv_feed_collection)
        collectCountView = findViewById(R.id.tv_feed_collection_count)
        collectAnimationView = findViewById(R.id.iv_feed_collect_anim)
    }

    /**
     * The selected state is read once, before anything changes, and passed to FeedCollectAnimator
     * so it can pick the matching animation. Of the two callbacks, the first hides the icon and
     * flips its selection locally. The second makes it visible again, so the icon shows the
     * toggled state without waiting for new data.
     */
    private fun showCollectAnimation() {
        val isCurrentFavorite: Boolean = collectIconView.isSelected
        FeedCollectAnimator.playCollectAnimation(
            isCurrentFavorite,
            collectAnimationView,
            {
                collectIconView.visibility = View.INVISIBLE
                collectIconView.isSelected = !isCurrentFavorite
            },
            {
                collectIconView.visibility = View.VISIBLE
            }
        )
    }

    /**
     * The caller's listener is not called on tap but only from onAnimationEnd, with followBtn as
     * the view, so the follow action runs after the animation. The button is hidden when the
     * animation starts and is not shown again here; updateFollowStatus or bindData decide its
     * later visibility. stopFollowAnimation clears every listener, so the listener added on each
     * call does not pile up.
     */
    private fun showFollowAnimation(listener: OnClickListener?) {
        isFollowAnimationShowing = true
        mFollowAnimationView.setImageAssetsFolder("follow/")
        mFollowAnimationView.setAnimation("follow/circle_follow_anim.json")
        mFollowAnimationView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                followBtn.visibility = View.GONE
            }

            override fun onAnimationEnd(animation: Animator) {
                stopFollowAnimation()
                listener?.onClick(followBtn)
            }
        })
        mFollowAnimationView.visibility = View.VISIBLE
        mFollowAnimationView.playAnimation()
    }

    /**
     * 执行点赞动画
     */
    private fun showLikeAnimation() {
        // 先取消掉之前的动画
        likeAnimationView.cancelAnimation()
        // The selection is captured before it changes, and that captured value picks the asset.
        // For example, if the icon is selected, unlike.json plays; if not, like.json plays. This
        // method never changes the selection; updateLikeStatus sets it from the entity.
        val isLike = likeIconView.isSelected
        likeAnimationView.setImageAssetsFolder("like/")
        likeAnimationView.setAnimation(if (isLike) "like/unlike.json" else "like/like.json")
        // The listener removes itself on both cancel and end. Because cancelAnimation runs first,
        // a still-running listener from an earlier tap restores the icon and detaches before the
        // new one is added.
        likeAnimationView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                likeIconView.visibility = View.INVISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                likeAnimationView.visibility = View.GONE
                likeIconView.visibility = View.VISIBLE
                likeAnimationView.removeAnimatorListener(this)
            }

            override fun onAnimationEnd(animation: Animator) {
                likeAnimationView.visibility = View.GONE
                likeIconView.visibility = View.VISIBLE
                likeAnimationView.removeAnimatorListener(this)
            }
        })
        likeAnimationView.visibility = View.VISIBLE
        likeAnimationView.playAnimation()
    }

    /**
     * 停止关注动画
     */
    private fun stopFollowAnimation() {
        // The flag makes this a no-op when no follow animation was started, so calling it twice
        // does not repeat the cleanup.
        if (isFollowAnimationShowing) {
            mFollowAnimationView.visibility = View.GONE
            mFollowAnimationView.removeAllAnimatorListeners()
            isFollowAnimationShowing = false
        }
    }

    /**
     * For long-video style the avatar, its ring and the follow button are all hidden. Otherwise
     * the avatar URL falls back to an empty string when no publisher info is found. The follow
     * button is visible only when isFollowedPublisher is true and hasRelation is false.
     */
    private fun updateAvatar(entity: DrareVanContentEntity) {
        if (entity.styleType.isLongVideo()) {
            ivAvatar.visibility = View.GONE
            ivAvatarCircle.visibility = View.GONE
            followBtn.visibility = View.GONE
        } else {
            ivAvatar.setImageUrl(entity.findPublisherInfo()?.avatarUrl ?: "")
            if (entity.castTo(UnifiedVideoArticleEntity::class.java).isFollowedPublisher()) {
                if (entity.castTo(UnifiedVideoArticleEntity::class.java).hasRelation()) {
                    followBtn.visibility = View.GONE
                } else {
                    followBtn.visibility = View.VISIBLE
                }
            } else {
                followBtn.visibility = View.GONE
            }
        }
    }

    /**
     * The comment count is set only for entities that implement CommentCountable. Long videos read
     * longVideo.cmtCnt and other types read commentCount, and each is forced to 0 when its switch
     * in CommentSwitchConfig is off. setCommentNum then shows the label text for that 0. The
     * collect section is hidden for any entity that is not a UnifiedVideoArticleEntity.
     */
    fun bindData(info: DrareVanContentEntity) {
        if (info is CommentCountable) {
            if (info is UnifiedLongVideoEntity) {
                var longCmtCnt = 0
                if (CommentSwitchConfig.isLongVideoCommentOpen()) {
                    longCmtCnt = info.longVideo.cmtCnt
                }
                setCommentNum(longCmtCnt)
            } else {
                var cmtCnt = 0
                if (CommentSwitchConfig.isShortVideoCommentOpen()) {
                    cmtCnt = info.commentCount
                }
                setCommentNum(cmtCnt)
            }
        }
        updateAvatar(info)
        updateLikeStatus(info)
        if (info is UnifiedVideoArticleEntity) {
            updateCollectStatus(info)
        } else {
            val viewCollect = findViewById<View>(R.id.collect_part)
            viewCollect.visibility = View.GONE
        }
    }

    /**
     * Non-positive counts show the label string instead of a number. For example, 0 or -3 both
     * display the comment label. Positive counts go through formatWanCount, and the result is
     * trimmed of surrounding whitespace.
     */
    fun setCommentNum(num: Int) {
        commentCountView.text = if (num <= 0) {
            context.getString(R.string.module_common_back_unified_feed_text_comment)
        } else {
            val cmtCountStr = FormatUtils.formatWanCount(context, num.toLong())
            cmtCountStr.trim()
        }
    }

    /**
     * When offline, a long toast is shown and nothing else happens. Online, the animation plays
     * and the listener runs only when handleLoginResult returns true. There is no click throttle
     * on this path.
     */
    fun setOnCollectClick(listener: OnClickListener?) {
        collectIconView.setOnClickListener {
            if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                ToastEx.makeText(
                    AppContextHolder.getInstance().getAppContext(),
                    R.string.module_feed_no_network,
                    Toast.LENGTH_LONG
                ).show()
            } else {
                if (ServiceRouter.of(IUniformLoginService::class.java).handleLoginResult(
                        context as Activity, sourcePageInfo
                    )
                ) {
                    showCollectAnimation()
                    listener?.onClick(it)
                }
            }
        }

        // Removes any handler from the collect animation view. The like panel does the opposite
        // and routes taps on its animation view to the like handler.
        collectAnimationView.setOnClickListener(null)
    }

    fun setOnCommentClick(listener: OnClickListener?) {
        // One throttled wrapper is shared by the comment icon and its count, so a tap on either
        // reaches the listener the same way.
        val clickListener = OnClickListener {
            if (ClickThrottle.isClickTooFast()) {
                return@OnClickListener
            }
            listener?.onClick(it)
        }
        commentIconView.setOnClickListener(clickListener)
        commentCountView.setOnClickListener(clickListener)
    }

    /**
     * The checks run in a fixed order: network, then login, then a 500 ms throttle, and only then
     * the animation and the listener. The throttle is consulted only once the earlier checks have
     * passed.
     */
    fun setOnLikeClick(listener: OnClickListener?) {
        val clickListener = OnClickListener {
            if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                ToastEx.makeText(
                    AppContextHolder.getInstance().getAppContext(),
                    R.string.module_feed_no_network,
                    Toast.LENGTH_SHORT
                )
                    .show()
                return@OnClickListener
            }
            if (!ServiceRouter.of(IUniformLoginService::class.java).handleLoginResult(
                    context as Activity, sourcePageInfo
                )
            ) {
                return@OnClickListener
            }
            if (ClickThrottle.isWithinInterval(500)) {
                return@OnClickListener
            }
            showLikeAnimation()
            // The listener always receives likeIconView, even when the tap landed on the count or
            // the animation view, so callers see one source view.
            listener?.onClick(likeIconView)
        }

        likeIconView.setOnClickListener(clickListener)
        likeCountView.setOnClickListener(clickListener)
        likeAnimationView.setOnClickListener(clickListener) //如果点击了点赞的动画，则作为likeView进行处理
    }

    /**
     * Shares setCommentNum's rule: a favoriteCount of 0 or less shows the collection label. The
     * selection taken from isFavorite overwrites any state flipped locally by
     * showCollectAnimation.
     */
    fun updateCollectStatus(info: UnifiedVideoArticleEntity) {
        val collectCnt = info.favoriteCount
        collectCountView.text = if (collectCnt <= 0) {
            ResourceUtils.getString(R.string.module_common_back_unified_feed_text_collection)
        } else {
            val cmtCountStr = FormatUtils.formatWanCount(context, collectCnt.toLong())
            cmtCountStr.trim()
        }
        collectIconView.isSelected = info.isFavorite
    }

    fun updateFollowStatus(isFollow: Boolean) {
        // INVISIBLE keeps the button's layout space when followed, whereas updateAvatar uses GONE
        // and removes the space.
        followBtn.visibility = if (isFollow) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Long videos hide the like icon and count. Articles set the drawable and selection from
     * isLike, and that selection later decides which animation showLikeAnimation plays. Any other
     * entity type leaves the like views unchanged.
     */
    fun updateLikeStatus(info: DrareVanContentEntity) {
        if (info is UnifiedLongVideoEntity) {
            likeIconView.visibility = View.GONE
            likeCountView.visibility = View.GONE
        } else if (info is UnifiedVideoArticleEntity) {
            val isLike = info.isLike
            val likeCnt = info.likeCnt
            likeIconView.setImageResource(if (isLike) R.drawable.ic_video_feed_like_checked else R.drawable.ic_video_feed_like_normal)
            likeIconView.isSelected = isLike
            // Same rule as the other counters: a count of 0 or less shows the like label, and a
            // positive count is formatted and trimmed.
            likeCountView.text = if (likeCnt <= 0) {
                context.getString(R.string.module_common_back_unified_feed_text_like)
            } else {
                val likeCountStr = FormatUtils.formatWanCount(context, likeCnt.toLong())
                likeCountStr.trim()
            }
        }
    }

    fun setOnAvatarClick(listener: OnClickListener?) {
        // The avatar click is forwarded directly, with no network, login or throttle checks.
        ivAvatar.setOnClickListener(listener)
    }

    /**
     * When offline, a long toast is shown and the tap stops there. When handleLoginResult returns
     * true, the listener is handed to the animation and runs only once it ends. There is no
     * throttle on this path.
     */
    fun setOnFollowClick(listener: OnClickListener?) {
        followBtn.setOnClickListener {
            if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                ToastEx.makeText(
                    AppContextHolder.getInstance().getAppContext(),
                    R.string.module_feed_no_network,
                    Toast.LENGTH_LONG
                ).show()
                return@setOnClickListener
            }
            if (ServiceRouter.of(IUniformLoginService::class.java).handleLoginResult(
                    context as Activity, sourcePageInfo
                )
            ) {
                // 执行关注动画
                showFollowAnimation(listener)
            }
        }
    }

    fun setOnMoreClick(listener: OnClickListener?) {
        // The privacy statement check runs before the throttle, so a tap that check rejects never
        // reaches ClickThrottle. If checkBaseUserStatement returns false, the listener is skipped.
        moreIconView.setOnClickListener {
            val baseUserPrivacyService: IBaseUserPrivacyService =
                ServiceRouter.of(IBaseUserPrivacyService::class.java)
            if (!baseUserPrivacyService.checkBaseUserStatement(
                    context as Activity,
                    sourcePageInfo
                )
            ) {
                return@setOnClickListener
            }
            if (ClickThrottle.isClickTooFast()) {
                return@setOnClickListener
            }
            listener?.onClick(it)
        }
    }

    /**
     * Stores the page info that the login and privacy checks in the click handlers receive. It may
     * be null.
     */
    fun setSourcePageInfo(sourcePageInfo: SourcePageInfo?) {
        this.sourcePageInfo = sourcePageInfo
    }
}
