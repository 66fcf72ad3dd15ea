/*
 * Binds and updates one style of video feed card in a RecyclerView list: the player, title,
 * publisher, like and comment counts, follow button, an optional related-content panel and a game
 * card. The item creates the ViewHolder once, attaching click and scale-touch handlers and hiding
 * views by channel, then binds each position, deciding the follow button, margins, title and game
 * card. While a video plays, onPositionUpdate checks progress and reveals the game card once with
 * an animation, then marks the entity so later binds show it without animation. The collect and
 * follow listeners change the entity and refresh the visible holder or ask the adapter to update
 * the item.
 */
package com.heytap.yoli.datalist.videolist.item

import adapteritem.InflatedView
import app.feed.entity.SafeCast
import constants3.EventKeys.FlagText
import constants3.EventKeys.StatusMessage
import app.listener.CollectStatusListener
import app.listener.FollowStatusListener
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.garberex.appcompat.version.COUIVersionUtil
import com.heytap.common.ad.market.MarketDownloadManager
import com.heytap.common.ad.market.bean.DownStatus
import com.heytap.common.image.widget.DrawableView
import com.heytap.common.utils.clickWithTrigger
import com.heytap.common.utils.getPx
import com.heytap.config.business.GamecardPolicyConfigManager
import com.heytap.mid_kit.common.game.GameSubscribeProxy
import com.heytap.mid_kit.common.stat_impl.GameStatUtils
import com.heytap.video.pb.pojo.common.isAppInfoNotComplete
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.video.unified.biz.entity.hasAppRelation
import com.heytap.video.unified.biz.entity.hasRelation
import com.heytap.video.unified.biz.entity.switchRelationType
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.shortvideo.utils.getChannelInfo
import com.heytap.yoli.commoninterface.shortvideo.utils.getSourcePageInfo
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.PublisherInfo
import com.heytap.yoli.component.statistic_api.stat.AppUtilsVideo
import com.heytap.yoli.component.utils.ActivityUtils
import com.heytap.yoli.component.utils.NumberFormatUtils
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.RoundedTagSpan
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.component.utils.TextBoldUtil
import com.heytap.yoli.component.utils.isInMultiWindow
import com.heytap.yoli.datalist.R
import com.heytap.yoli.datalist.databinding.YoliDatalistVideoListItemCardStyleBBinding
import com.heytap.yoli.datalist.videolist.adapter.VideoListAdapter
import com.heytap.yoli.datalist.videolist.view.GameCardView
import com.heytap.yoli.ttad.ad.playerview.HeytapPlayerView

class VideoStyleBViewItem : AbsVideoViewItem<VideoStyleBViewItem.ViewHolder>(), CollectStatusListener,
    FollowStatusListener {

    companion object {
        private const val TAG: String = "VideoStyleBViewItem"

        /**
         * Shared by every instance of this item; starts from the app screen width and is replaced
         * with the activity's width when a holder is created in multi-window mode.
         */
        private var SCREEN_WIDTH: Int = ActivityUtils.getAppScreenWidth(null)

        init {
            updateSize()
        }

        /**
         * Horizontal offsets derived from SCREEN_WIDTH and truncated by toInt; with a width of
         * 1080 they are 118 for COLLECT_LEFT, 486 for COMMENT_LEFT and 827 for FAVORITE_LEFT.
         */
        private var COLLECT_LEFT: Int = (0.11 * SCREEN_WIDTH).toInt()

        private var FAVORITE_LEFT: Int = (0.766 * SCREEN_WIDTH).toInt()

        private var COMMENT_LEFT: Int = (0.45 * SCREEN_WIDTH).toInt()

        /**
         * Sets plain text when there is no label or spans are disabled; otherwise it puts a
         * one-space placeholder at the front, covers that character with a RoundedTagSpan that
         * draws the label, and then appends the title. rightPadding is applied as the tag's text
         * size and labelMinWidth as its height.
         */
        fun setSpanText(
            textView: TextView,
            text: String?,
            labelText: String?,
            rightPadding: Float,
            labelMinWidth: Float,
            textPadding: Float
        ) {
            if (labelText.isNullOrEmpty() || disableTextSpan()) {
                textView.text = text
                return
            }
            val sss = SpannableStringBuilder()
            sss.append(" ")
            val rs = RoundedTagSpan(
                textView.context,
                R.color.yoli_component_hot_label_bg_color, labelText
            )
            rs.setTextSize(rightPadding)
            rs.setHeight(labelMinWidth)
            rs.setTextPadding(textPadding)
            rs.setBold(false)
            rs.setHorizontalPadding(0f)
            // The span covers only the placeholder at index 0, so the label is drawn in front of
            // the title without becoming part of its characters.
            sss.setSpan(rs, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            sss.append(text)
            textView.text = sss
        }

        private fun disableTextSpan(): Boolean {
            return true
        }

        /**
         * Must run again whenever SCREEN_WIDTH changes, because the offsets are stored values and
         * are not recomputed when they are read.
         */
        private fun updateSize() {
            COLLECT_LEFT = (0.11 * SCREEN_WIDTH).toInt()
            COMMENT_LEFT = (0.45 * SCREEN_WIDTH).toInt()
            FAVORITE_LEFT = (0.766 * SCREEN_WIDTH).toInt()
        }
    }

    /**
     * Decides whether the game card may appear at all; it returns false when there is no entity,
     * no relation info or no app info. onPositionUpdate and treatGameCard both call it before
     * showing the card.
     */
    private fun allowGameCardShowing(holder: ViewHolder): Boolean {
        val videoInfo = holder.videoInfo ?: return false
        val relationInfo = videoInfo.relationInfo0
        var willShowGameCardView = false
        if (null != relationInfo) {
            val data = relationInfo.appInfo
            if (null != data) {
                val gameDownState = MarketDownloadManager.queryState(data.pkgName)
                // Returns false early for app info that is incomplete when the show policy is not
                // off and no subscription is needed.
                if (data.isAppInfoNotComplete() &&
                    !GamecardPolicyConfigManager.isShowPolicyOff() &&
                    !GameSubscribeProxy.isNeedSubscribe(
                        data
                    )
                ) {
                    return false
                }
                // Because && binds tighter than ||, this reads (installed state and local filter
                // enabled) or bookStatus == 1. For example, an installed app with the filter
                // disabled and bookStatus 0 is not treated as local, so the card can still show.
                val isLocalInstalled = if (null != gameDownState &&
                    gameDownState.status == DownStatus.INSTALLED &&
                    GamecardPolicyConfigManager.isLocalGamecardFilterEnabled() ||
                    data.bookStatus == 1
                ) {
                    true
                } else {
                    false
                }
                willShowGameCardView = (videoInfo.hasAppRelation() && !isLocalInstalled)
            }
        }
        return willShowGameCardView
    }

    /**
     * Binds the card at location 0, using the entity's current index in the list as its position.
     */
    private fun bindGameCardView(view: GameCardView, videoInfo: UnifiedVideoArticleEntity) {
        view.setGameCardLocation(0)
        view.bind(
            itemContext.activity, videoInfo, getSourcePageInfo(
                itemContext
            ), indexOfItem(videoInfo), 0
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The base class builds the holder from inflate; everything below runs once per holder and
        // not on each bind.
        val holder = super.onCreateViewHolder(parent, viewType)
        val binding = holder.binding
        // In multi-window the window can be narrower than the screen, so the shared width and
        // every offset derived from it are recomputed from the activity.
        if (isInMultiWindow(itemContext.activity)) {
            SCREEN_WIDTH = ActivityUtils.getAppScreenWidth(itemContext.activity)
            updateSize()
        }

        binding.playerViewPlaceholder.setPlaceHolderCover(R.drawable.yoli_component_placeholder_long_video)
        binding.playerViewPlaceholder.setDefaultCover(R.drawable.yoli_component_placeholder_long_video)
        // The title and the whole container both open the info bar, so a tap anywhere on the card
        // except the follow button behaves the same.
        binding.titleTv.clickWithTrigger {
            doClickVideoInfoBar(holder)
        }
        binding.tvFollow.clickWithTrigger {
            doFollow(holder)
        }
        binding.itemContainer.clickWithTrigger {
            doClickVideoInfoBar(holder)
        }
        // Gives the container and the title one shared scale-on-touch effect, so pressing either
        // one scales the card as a unit.
        StViewScaleUtils.attachSharedScaleTouchListener(
            holder.itemContainer,
            binding.titleTv,
            binding.itemContainer
        )

        val channel = getChannelInfo(itemContext)
        val fromId = channel?.fromId

        // Follow and publisher visibility set per channel at creation; bind keeps tvFollow hidden
        // for these channels.
        when (fromId) {
            "6003" -> {
                binding.tvFollow.visibility = View.GONE
            }
            "6002" -> {
                binding.tvFollow.visibility = View.GONE
            }
            "7004" -> {
                binding.publisherAvatarImg.visibility = View.GONE
                binding.publisherNameTv.visibility = View.GONE
                binding.tvFollow.visibility = View.GONE
            }
            "6007" -> {
                binding.tvFollow.visibility = View.GONE
            }
        }
        return holder
    }

    override fun inflate(parent: ViewGroup): InflatedView {
        // attachToParent is false because the RecyclerView adds the item view to its parent
        // itself.
        val binding = YoliDatalistVideoListItemCardStyleBBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InflatedView(binding)
    }

    override fun onBindVideoViewHolder(viewHolder: ViewHolder, position: Int) {
        super.onBindVideoViewHolder(viewHolder, position)
        val binding = viewHolder.binding
        val channel = getChannelInfo(itemContext)
        val fromId = channel?.fromId
        // Follow visibility is set again on every bind because a recycled holder may hold a state
        // from another bind; the four channels hidden at creation stay hidden.
        if (fromId != "7004" && fromId != "6002" && fromId != "6003" && fromId != "6007") {
            binding.tvFollow.visibility = View.VISIBLE
        } else {
            binding.tvFollow.visibility = View.GONE
        }
        // Only the item at position 1 in channel "6002" gets vertical margins; holders reused at
        // other positions are reset to 0.
        if (fromId == "6002" && position == 1) {
            val paramsVideoPlayer: RecyclerView.LayoutParams =
                binding.itemContainer.layoutParams as RecyclerView.LayoutParams
            val marginTop = ResourceUtils.getDimensionFloat(R.dimen.dp_12).toInt()
            paramsVideoPlayer.setMargins(0, marginTop, 0, marginTop)
        } else if (fromId == "6002") {
            (binding.itemContainer.layoutParams as RecyclerView.LayoutParams).setMargins(0, 0, 0, 0)
        }
        // If the item at this position is not a UnifiedVideoArticleEntity, binding stops after the
        // follow, margin and title visibility steps.
        binding.titleTv.visibility = View.VISIBLE
        val videoInfo = SafeCast.cast(
            getInfo(
                position
            ), UnifiedVideoArticleEntity::class.java
        ) ?: return
        updateFollowViewStatus(binding.tvFollow, videoInfo.hasRelation())
        setPlayerViewDimensionRatio(binding.playerViewPlaceholder, videoInfo)

        // Title tag sizes are passed as 12 text size, 14 height and 4 text padding; with no left
        // label the title is set as plain text.
        setSpanText(
            binding.titleTv, videoInfo.title, videoInfo.leftLabel0?.name ?: null, 12f, 14f, 4f
        )
        val view = binding.videoGameCardView
        // The card is bound with data on every bind, and treatGameCard then decides whether it is
        // visible.
        bindGameCardView(view, videoInfo)
        val gameCardView = binding.videoGameCardView
        treatGameCard(viewHolder, gameCardView)
    }

    override fun getItemViewHolderClass(): Class<out ViewHolder> {
        return ViewHolder::class.java
    }

    /**
     * Shows or hides the game card and moves the bottom info row to match: hidden gives topMargin
     * 0 and shown gives 46dp. With anim true, both the margin and the card slide in and the card
     * fades in; anim defaults to false for plain binds.
     */
    private fun showGameCard(
        holder: ViewHolder,
        show: Boolean,
        anim: Boolean = false
    ) {
        val playerStyleBGameCard = holder.binding.videoGameCardView

        playerStyleBGameCard.visibility = if (show) View.VISIBLE else View.GONE
        val neg46 = 0
        val pos46 = getPx(46.0f)
        val pos54 = getPx(54.0f)

        val itemInfo = holder.binding.videoItemBottomInfo
        var lp = itemInfo.layoutParams as ViewGroup.MarginLayoutParams
        // The margin is reset to 0 first so a recycled holder does not keep the 46dp offset when
        // the card is hidden or about to animate in.
        lp.topMargin = neg46
        itemInfo.layoutParams = lp
        //show
        if (show) {
            if (anim) {
                //gone-> visible
                playerStyleBGameCard.visibility = View.INVISIBLE

                //set infoItem postion
                val margins46Animator =
                    ValueAnimator.ofInt(neg46, pos46)
                margins46Animator.addUpdateListener { animation ->
                    val animatedValue = animation.animatedValue as Int
                    val lp =
                        itemInfo.layoutParams as ViewGroup.MarginLayoutParams
                    lp.topMargin = animatedValue
                    itemInfo.layoutParams = lp
                }
                //set gamecard position
                val translateAnimator = ValueAnimator.ofInt(0, pos54)
                translateAnimator.addUpdateListener { animation ->
                    playerStyleBGameCard.visibility = View.VISIBLE
                    val animatedValue = animation.animatedValue as Int
                    val tempValue = pos54.toFloat()
                    // The value runs from 0 to the 54dp pixel size, so the card moves from -54dp
                    // up to 0 and fades from alpha 0 to 1. Halfway, at 27 of 54, translationY is
                    // -27 and alpha is 0.5.
                    playerStyleBGameCard.translationY = animatedValue.toFloat() - tempValue
                    playerStyleBGameCard.alpha = animatedValue.toFloat() / tempValue
                }

                //animator info
                margins46Animator.duration = 467L
                margins46Animator.repeatCount = 0
                val pathInterpolator =
                    PathInterpolator(
                        0.3f,
                        0.0f,
                        0.10f,
                        1.0f
                    )
                margins46Animator.interpolator = pathInterpolator

                //animator gamecard
                translateAnimator.startDelay = 83
                translateAnimator.duration = 383L
                translateAnimator.repeatCount = 0
                translateAnimator.interpolator = pathInterpolator
                margins46Animator.start()
                translateAnimator.start()
            } else {
                val itemInfo = holder.binding.videoItemBottomInfo
                val lp =
                    itemInfo.layoutParams as ViewGroup.MarginLayoutParams
                lp.topMargin = pos46
                itemInfo.layoutParams = lp
            }
        }
    }

    /**
     * Runs on every bind and shows the card without animation only when it is allowed and has
     * already been revealed during playback. Until then it stays hidden, waiting for
     * onPositionUpdate.
     */
    private fun treatGameCard(holder: ViewHolder, gameCardView: GameCardView) {
        val videoInfo = holder.videoInfo ?: return
        var needShowGameCard = false
        if (allowGameCardShowing(holder)) {
            needShowGameCard = videoInfo.hasShowGameCard
        }
        // The card shows only when it is allowed and hasShowGameCard is true; otherwise it is hidden.
        if (needShowGameCard) {
            showGameCard(holder, needShowGameCard)
        } else {
            showGameCard(holder, false)
        }

        // The listener is registered again on each bind and captures this bind's entity, replacing
        // any listener left from an earlier item on a recycled holder.
        gameCardView.setOnReserveSuccessListener {
            if (videoInfo.hasAppRelation()) {
                // Only a VideoListAdapter can take the new subscribe status; under any other
                // adapter a successful reservation leaves the list data unchanged.
                val adapter =
                    if (holder.bindingAdapter is VideoListAdapter) {
                        (holder.bindingAdapter as VideoListAdapter?)
                    } else {
                        null
                    }
                val relationInfo = videoInfo.relationInfo0
                if (null != relationInfo) {
                    val appInfo = relationInfo.appInfo
                    if (appInfo != null && null != adapter) {
                        adapter.updateSubscribeStatusWithAppInfo(appInfo)
                    }
                }
            }
        }
    }

    /**
     * Called with playback progress. It works only on the holder at the playing position, and only
     * while the card is allowed but not yet revealed.
     */
    override fun onPositionUpdate(currentPosition: Long) {
        super.onPositionUpdate(currentPosition)
        val position = playingItemFocusManager.playingPosition
        val viewHolder = findViewHolderByPosition(position) ?: return
        val videoInfo = viewHolder.videoInfo ?: return
        if (!allowGameCardShowing(viewHolder)) {
            return
        }
        if (!videoInfo.hasShowGameCard) {
            val shownPosition =
                GamecardPolicyConfigManager.getGamecardShowTime()
            // Progress is compared with the configured show time. For example, with a show time of
            // 5000, an update at 5001 starts the animation, and later updates skip because
            // hasShowGameCard is now true.
            if (currentPosition > shownPosition) {
                showGameCard(viewHolder, true, true)
                //refresh video info
                videoInfo.hasShowGameCard = true
                val relationInfo =
                    videoInfo.relationInfo0 ?: return
                val data = relationInfo.appInfo ?: return
                val issuedReason = relationInfo.issuedReason
                // The exposure is reported only when relation info and app info exist, and it uses
                // the entity's list index for both position arguments.
                GameStatUtils.reportExpose(
                    videoInfo.fromId,
                    videoInfo.articleId, indexOfItem(videoInfo),
                    indexOfItem(videoInfo), data, "game_list_card", null,
                    GameStatUtils.getButtonShowType(data), issuedReason
                )
            }
        }
    }

    /**
     * Maps the base class's view roles onto this card's binding views and keeps the current entity
     * and publisher. Assigning videoInfo or publisherInfo refreshes the views instead of just
     * storing the value.
     */
    class ViewHolder(
        root: InflatedView,
        adapter: AbsMultiItemTypeAdapter<UnifiedVideoArticleEntity, ViewHolder>
    ) :
        AbsVideoViewItem.ViewHolder(root, adapter) {

        private var _videoInfo: UnifiedVideoArticleEntity? = null
        private var _publisherInfo: PublisherInfo? = null

        override val commentView: View get() {
            return binding.commentView
        }

        override val container: View get() {
            return binding.itemContainer
        }

        override val itemContainer: ViewGroup get() {
            return binding.itemContainer
        }

        override val praiseCount: View get() {
            return binding.thumbsUpCnt
        }

        override val praiseImageView: ImageView get() {
            return binding.praiseViewIv
        }

        override val praiseLottieView: LottieAnimationView get() {
            return binding.praiseView
        }

        override val praiseRoot: View get() {
            return binding.praiseLayout
        }

        override val publisherAvatarView: View get() {
            return binding.publisherAvatarImg
        }

        /**
         * The setter stores a non-null value only after videoInfo has been set; before that the
         * value is dropped. A null value rewrites the name but keeps the previous publisher.
         */
        override var publisherInfo: PublisherInfo?
            get() {
                return _publisherInfo
            }
            set(publisherInfo) {
                this.refreshViewWhenPublisherInfoChange(publisherInfo)
            }

        override val publisherNameView: TextView get() {
            return binding.publisherNameTv
        }

        override val titleView: TextView get() {
            return binding.titleTv
        }

        override val playerView: HeytapPlayerView get() {
            return binding.playerViewPlaceholder
        }

        override val transmitView: View get() {
            return binding.transmitIcon
        }

        /**
         * A null assignment is ignored, so the holder keeps showing and returning the previous
         * entity.
         */
        override var videoInfo: UnifiedVideoArticleEntity?
            get() {
                return this@ViewHolder._videoInfo
            }
            set(videoInfo) {
                this.refreshViewWhenVideoInfoChange(videoInfo)
            }

        /**
         * This card has no separate info bar view, so it returns null; taps go through the title
         * and container handlers instead.
         */
        override val videoInfoBar: View? get() {
            return null
        }



        override val binding: YoliDatalistVideoListItemCardStyleBBinding
            get() = super.binding as YoliDatalistVideoListItemCardStyleBBinding

        /**
         * The first access to any of these lazy views inflates the ViewStub; later accesses reuse
         * that view. NONE means no synchronization, so they are used only from view code.
         */
        private val inflatedView: View by lazy(mode = LazyThreadSafetyMode.NONE) {
            this@ViewHolder.binding.videoRelationContainerStub.inflate()
        }

        private val image: DrawableView by lazy(mode = LazyThreadSafetyMode.NONE) {
            this@ViewHolder.inflatedView.findViewById(R.id.image)
        }

        private val categoryTv: TextView by lazy(mode = LazyThreadSafetyMode.NONE) {
            this@ViewHolder.inflatedView.findViewById(R.id.category)
        }

        private val otherInfo: TextView by lazy(mode = LazyThreadSafetyMode.NONE) {
            this@ViewHolder.inflatedView.findViewById(R.id.other_info)
        }

        private val longRelationTitle: TextView by lazy(mode = LazyThreadSafetyMode.NONE) {
            this@ViewHolder.inflatedView.findViewById(R.id.title)
        }

        private val videoRelationContainer: ConstraintLayout by lazy(mode = LazyThreadSafetyMode.NONE) {
            this@ViewHolder.inflatedView.findViewById(R.id.videoRelationContainer)
        }

        private fun refreshViewWhenPublisherInfoChange(publisherInfo: PublisherInfo?) {
            val videoInfo = this._videoInfo ?: return
            if (null != publisherInfo) {
                this._publisherInfo = publisherInfo
                // An empty avatar URL makes the card show the article's source name instead of the
                // publisher name, although the avatar URL is still passed to the image view.
                binding.publisherNameTv.text = if (TextUtils.isEmpty(publisherInfo.avatarUrl)) {
                    videoInfo.videoArticle.sourceName
                } else publisherInfo.name
                binding.publisherAvatarImg.setImageUrl(publisherInfo.avatarUrl)
            } else {
                binding.publisherNameTv.text = videoInfo.videoArticle.sourceName
            }
        }

        @SuppressLint("SetTextI18n")
        private fun refreshViewWhenVideoInfoChange(videoInfo: UnifiedVideoArticleEntity?) {
            if (null != videoInfo) {
                this._videoInfo = videoInfo
                val relationInfoBean = videoInfo.relationInfo0
                if (relationInfoBean != null) {
                    // The related-content container is visible only for contentType 10 with
                    // styleType 30. Reading videoRelationContainer inflates the stub whenever
                    // relation info exists, even when the container stays hidden.
                    if (relationInfoBean.contentType == 10 && relationInfoBean.styleType == 30) {
                        videoRelationContainer.also {
                            if (it.visibility != View.VISIBLE) {
                                it.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        videoRelationContainer.also {
                            if (it.visibility != View.GONE) {
                                it.visibility = View.GONE
                            }
                        }
                    }

                    val firstImage = relationInfoBean.images?.firstOrNull()
                    image.visibility = if (firstImage != null) View.VISIBLE else View.GONE
                    // A holder reused for an item with no images hides the image but keeps its
                    // earlier URL.
                    firstImage?.also { url -> image.setImageUrl(url) }
                    longRelationTitle.text = relationInfoBean.title
                    categoryTv.text = relationInfoBean.category
                    // Joins three fields with middle dots; subCategory "A", area "B" and year 2020
                    // give "A · B · 2020", and a null field is shown as "null".
                    otherInfo.text =
                        "${relationInfoBean.subCategory} · ${relationInfoBean.area} · ${relationInfoBean.year}"
                } else if (binding.videoRelationContainerStub.parent == null) {
                    // The stub was inflated for an earlier item, so its container is hidden.
                    videoRelationContainer.also {
                        if (it.visibility != View.GONE) {
                            it.visibility = View.GONE
                        }
                    }
                }

                // 点赞图标、评论数、点赞数
                if (videoInfo.isLike) {
                    binding.praiseViewIv.setBackgroundResource(R.drawable.yoli_datalist_ic_like)
                } else {
                    binding.praiseViewIv.setBackgroundResource(R.drawable.yoli_datalist_ic_like_bkg)
                }
                binding.commentView.text = NumberFormatUtils.formatCountDecimal(
                    videoInfo.videoArticle.cmtCnt, true
                )

                // A liked item whose count is 0 shows 1, so it never displays zero likes;
                // otherwise the raw count is shown, for example 5 stays 5.
                if (videoInfo.isLike && videoInfo.likeCnt == 0) {
                    binding.thumbsUpCnt.text =
                        NumberFormatUtils.formatCountDecimal((videoInfo.likeCnt + 1), true)
                } else {
                    binding.thumbsUpCnt.text =
                        NumberFormatUtils.formatCountDecimal((videoInfo.likeCnt), true)
                }
            }
        }
    }

    /**
     * Applies a favorite change only when the item's articleId matches the event text. A visible
     * holder is refreshed by assigning the entity again; otherwise the adapter updates the stored
     * item.
     */
    override fun updateCollectStatus(flagText: FlagText, position: Int) {
        val videoInfo =
            SafeCast.cast(
                getInfo(position),
                UnifiedVideoArticleEntity::class.java
            ) ?: return
        if (videoInfo.articleId != flagText.text) {
            return
        }
        videoInfo.isFavorite = flagText.enabled
        val viewHolder = findViewHolderByPosition(position)
        if (null != viewHolder) {
            viewHolder.videoInfo = videoInfo
        } else {
            adapter.updateItem(videoInfo, position)
        }
    }

    /**
     * Applies a follow change only when the event message equals the item's publisher id. It
     * switches the relation type, then refreshes the visible holder, its end-of-playback follow
     * view and its follow button, or tells the adapter when no holder is bound.
     */
    override fun updateFollowStatus(statusMessage: StatusMessage, position: Int) {
        val videoInfo =
            SafeCast.cast(
                getInfo(position),
                UnifiedVideoArticleEntity::class.java
            ) ?: return
        if (statusMessage.message != videoInfo.publisherInfo.id) {
            return
        }
        videoInfo.switchRelationType(
            videoInfo.relationType, statusMessage.success,
        )
        val viewHolder = findViewHolderByPosition(position)
        if (null != viewHolder) {
            viewHolder.videoInfo = (videoInfo)
            updatePlayerCompleteFollowStatus(viewHolder, videoInfo)
            updateFollowViewStatus(viewHolder.binding.tvFollow, statusMessage.success)
        } else {
            adapter.updateItem(videoInfo, position)
        }
    }

    /**
     * Accepts only this item's own ViewHolder type, because the follow button lives in this card's
     * binding; any other holder type throws IllegalStateException.
     */
    override fun updateFollowViewStatus(viewHolder: AbsVideoViewItem.ViewHolder, follow: Boolean) {
        if (viewHolder is ViewHolder) {
            updateFollowViewStatus(viewHolder.binding.tvFollow, follow)
        } else {
            throw IllegalStateException("viewHolder: ${viewHolder.javaClass.simpleName}")
        }
    }

    /**
     * Sets the button's text, color and weight from the follow state: followed gets the followed
     * text in a translucent color that depends on dark mode, and unfollowed gets the follow text
     * in the theme's follow color.
     */
    private fun updateFollowViewStatus(view: TextView, follow: Boolean) {
        view.text = itemContext.context.resources.getString(
            if (follow) R.string.followed else R.string.video_list_follow
        )
        view.setTextColor(
            if (follow) {
                if (AppUtilsVideo.isDarkMode(view.context)) {
                    Color.parseColor("#4DFFFFFF")
                } else {
                    Color.parseColor("#4D000000")
                }
            } else {
                ResourceUtils.getColor(R.color.yoli_basic_follow_txt_color).toInt()
            }
        )
        val paint = view.paint
        // Below OS version code 12 the bold is faked through the paint; newer versions use
        // TextBoldUtil. Either way the text is bold only while not followed.
        var isFollowTextBoldSetting_12 = COUIVersionUtil.getOSVersionCode() < 12
        if (isFollowTextBoldSetting_12) {
            paint.isFakeBoldText = !follow
        } else {
            TextBoldUtil.setBold(view, !follow)
        }
    }

}
