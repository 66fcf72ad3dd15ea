/*
 * Renders one video card in a scrolling feed and keeps it in step with playback and with collect
 * and follow events. Binding sets the title, the follow button and its visibility per channel, the
 * game card, and a new auto-play guide helper. Playback position updates go to that guide helper,
 * and once per entity they reveal an animated game card after a configured time. Collect and
 * follow events first change the entity at the given position. They then refresh the visible
 * holder directly, or hand the entity to the adapter when the row is off screen. The screen width
 * and the offsets derived from it live in the companion, so every instance of this item shares
 * them.
 */
package com.heytap.yoli.datalist.videolist.item

import com.heytap.yoli.datalist.R

import adapteritem.InflatedView
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.feed.entity.SafeCast
import app.listener.CollectStatusListener
import app.listener.FollowStatusListener
import app.log4.YoliLog
import com.garberex.appcompat.version.COUIVersionUtil
import com.heytap.browser.player.ui.PlayerView
import com.heytap.common.utils.clickWithTrigger
import com.heytap.common.utils.getPx
import com.heytap.config.business.GamecardPolicyConfigManager
import com.heytap.mid_kit.common.share.AdvertiseCompleteListener
import com.heytap.mid_kit.common.stat_impl.GameStatUtils
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.video.unified.biz.entity.hasAppRelation
import com.heytap.video.unified.biz.entity.hasRelation
import com.heytap.video.unified.biz.entity.switchRelationType
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.shortvideo.utils.getChannelInfo
import com.heytap.yoli.commoninterface.shortvideo.utils.getSearchWord
import com.heytap.yoli.commoninterface.shortvideo.utils.getSourcePageInfo
import com.heytap.yoli.commoninterface.shortvideo.utils.resolvePageId
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.utils.RoundedTagSpan
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.ScreenUtils3
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.component.utils.TextBoldUtil
import com.heytap.yoli.component.utils.isInMultiWindow
import com.heytap.yoli.component.view.MarkTextView
import com.heytap.yoli.datalist.videolist.adapter.VideoListAdapter
import com.heytap.yoli.datalist.videolist.ui.AbsPlayableLinearListFragment
import com.heytap.yoli.datalist.videolist.utils.AutoPlayGuideHelper
import com.heytap.yoli.datalist.videolist.utils.GameCardUtils
import com.heytap.yoli.datalist.videolist.utils.VideoShortcutHelper
import com.heytap.yoli.datalist.videolist.view.GameCardView
import constants3.EventKeys

/**
 * Base list item for video styles whose holders expose a follow button, a bottom info block and a
 * game card view. It also receives collect and follow status callbacks for the rows it shows.
 */
abstract class VideoStyleBaseViewItem<VH: VideoStyleBaseViewItem.ViewHolder>: AbsVideoViewItem<VH>(),
    CollectStatusListener, FollowStatusListener {

    companion object {
        private const val TAG = "VideoStyleBViewItem"

        /**
         * The width is shared by all items through the companion. It starts from the call without
         * an activity and is recomputed in onCreateViewHolder whenever the activity is in
         * multi-window mode.
         */
        private var SCREEN_WIDTH = ScreenUtils3.getAppScreenWidth(null)

        /**
         * The three offsets below are derived from SCREEN_WIDTH by updateSize and change whenever
         * the width is recomputed.
         */
        private var COLLECT_LEFT = 0

        private var COMMENT_LEFT = 0

        private var FAVORITE_LEFT = 0

        /**
         * Writes the title into the view. When the label is null or empty, or disableTextSpan
         * returns true, the view gets the plain title and no span is built.
         */
        fun setSpanText(
            view: TextView?,
            title: String?,
            labelText: String?,
            labelTextSize: Float, labelHeight: Float, labelTextPadding: Float
        ) {
            if (labelText.isNullOrEmpty() || disableTextSpan()) {
                view?.text = title
                return
            }
            val sp = SpannableStringBuilder()
            sp.append(" ")
            val span = RoundedTagSpan(view?.context,
                R.color.color_FFFFFFFF_60, labelText)
            span.setTextSize(labelTextSize)
            span.setHeight(labelHeight)
            span.setTextPadding(labelTextPadding)
            span.setBold(false)
            span.setHorizontalPadding(0F)
            sp.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            sp.append(title)
            view?.text = sp
        }

        private fun disableTextSpan(): Boolean {
            return true
        }

        /**
         * Truncating proportions of the width: at 1080 px, COLLECT_LEFT is 118 (from 118.8),
         * COMMENT_LEFT is 486, and FAVORITE_LEFT is 827 (from 827.28).
         */
        private fun updateSize() {
            COLLECT_LEFT = (SCREEN_WIDTH * 0.11).toInt()
            COMMENT_LEFT = (SCREEN_WIDTH * 0.45).toInt()
            FAVORITE_LEFT = (SCREEN_WIDTH * 0.766).toInt()
        }

        /**
         * Runs once when the companion is first used, so the offsets exist before any holder is
         * created.
         */
        init {
            updateSize()
        }
    }

    /**
     * 作在自动播播放引导处展示进度组件
     */
    private var autoPlayGuideHelper: AutoPlayGuideHelper? = null

    /**
     * Filled in by setSceneTypeString. While it is null, shortVideoPlayScene falls back to the
     * inherited value.
     */
    var scene: String? = null // 播放场景id

    /**
     * A non-null scene always wins over the inherited scene.
     */
    override val shortVideoPlayScene: String get() {
        val activityScene = scene
        if (activityScene != null) {
            return activityScene
        }
        return super.shortVideoPlayScene
    }

    override fun onPositionUpdate(position: Long) {
        super.onPositionUpdate(position)

        // Only the holder at the playing position is updated. If that row is not currently
        // attached, nothing happens for this tick.
        val viewHolder =
            findViewHolderByPosition(playingItemFocusManager.playingPosition) as VH? ?: return
        updateGuideProgress(viewHolder.playerView, position)

        // 封面游戏卡片的处理
        val videoInfo = viewHolder.videoInfo ?: return
        YoliLog.debug(TAG, "position is: $position")
        // The card is revealed once per entity: hasShowGameCard is set before the exposure report.
        // A missing relationInfo0 or appInfo therefore skips the report but still marks the card
        // as shown, and later ticks do not retry.
        if (GameCardUtils.shouldShowGameCard(videoInfo)
            && !videoInfo.hasShowGameCard
            && position > GamecardPolicyConfigManager.getGamecardShowTime()
        ) {
            showGameCard(viewHolder, true, true)
            videoInfo.hasShowGameCard = true
            val relationEntity0 = videoInfo.relationInfo0 ?: return
            val appInfo = relationEntity0.appInfo ?: return
            val issuedReason = relationEntity0.issuedReason
            GameStatUtils.reportExpose(videoInfo.fromId, videoInfo.articleId, indexOfItem(videoInfo),
                indexOfItem(videoInfo), appInfo, "game_list_card",
                null, GameStatUtils.getButtonShowType(appInfo), issuedReason)
        }
    }

    /**
     * The event applies only when its text equals the articleId of the entity at this position.
     * Events for other articles, or positions without a video entity, are ignored.
     */
    override fun updateCollectStatus(eventCollect: EventKeys.FlagText, position: Int) {
        val verifyVideoInfo =
            SafeCast.cast(getInfo(position) as DrareVanContentEntity?,
                UnifiedVideoArticleEntity::class.java) ?: return
        if (verifyVideoInfo.articleId != eventCollect.text) {
            return
        }
        verifyVideoInfo.isFavorite = eventCollect.enabled
        // An attached holder gets the updated entity assigned directly. An off-screen row is
        // handed to the adapter so its next bind sees the change.
        val viewHolder = findViewHolderByPosition(position) as VH?
        if (viewHolder != null) {
            viewHolder.videoInfo = verifyVideoInfo
        } else {
            adapter.updateItem(verifyVideoInfo, position)
        }
    }

    /**
     * The event message is matched against the publisher id, and success decides the new relation
     * type through switchRelationType.
     */
    override fun updateFollowStatus(eventFollow: EventKeys.StatusMessage, position: Int) {
        val verifyVideoInfo =
            SafeCast.cast(getInfo(position) as DrareVanContentEntity?,
                UnifiedVideoArticleEntity::class.java) ?: return

        if (eventFollow.message != verifyVideoInfo.publisherInfo.id) {
            return
        }
        verifyVideoInfo.switchRelationType(verifyVideoInfo.relationType, eventFollow.success)
        val viewHolder = findViewHolderByPosition(position) as VH?
        if (viewHolder != null) {
            viewHolder.videoInfo = verifyVideoInfo
            // Only an attached holder needs its player's completion follow state and its follow
            // button text refreshed at once.
            updatePlayerCompleteFollowStatus(viewHolder, verifyVideoInfo)
            updateFollowViewStatus(viewHolder.tvFollow, eventFollow.success)
        } else {
            adapter.updateItem(verifyVideoInfo, position)
        }
    }

    override fun onBindVideoViewHolder(holder: VH, position: Int) {
        super.onBindVideoViewHolder(holder, position)
        // Channels "7004", "6002", "6003" and "6007" hide the follow button. Other channels show
        // it again, because holders are reused across binds.
        val fromId = getChannelInfo(itemContext)?.fromId
        // For example, fromId "6002" hides the button, while a null fromId (no channel info) shows
        // it.
        if (fromId != "7004" && fromId != "6002" && fromId != "6003" && fromId != "6007") {
            holder.tvFollow?.visibility = View.VISIBLE
        } else {
            holder.tvFollow?.visibility = View.GONE
        }
        if (fromId == "6002") {
            // Only the item at adapter position 1 gets vertical margins in channel "6002". The
            // params are changed in place and reset to 0 for other positions.
            if (position == 1) {
                val lParams = holder.itemContainer.layoutParams as RecyclerView.LayoutParams
                val margin = ResourceUtils.getDimensionFloat(R.dimen
                    .dimen1).toInt()
                lParams.setMargins(0, margin, 0, margin)
            } else {
                (holder.itemContainer.layoutParams as RecyclerView.LayoutParams).setMargins(0, 0, 0, 0)
            }
        }
        // Made visible on every bind, because holders are reused and other code may have hidden
        // the title.
        holder.titleView?.visibility = View.VISIBLE
        val verifyVideoInfo =
            SafeCast.cast(
                getInfo(position) as DrareVanContentEntity?,
                UnifiedVideoArticleEntity::class.java
            ) ?: return
        // A new helper is made on every bind, replacing the field. Only the latest one gets
        // progress updates and is destroyed when the playing item's holder is recycled.
        autoPlayGuideHelper = AutoPlayGuideHelper(
            itemContext.fragment.view,
            true,
            resolvePageId(itemContext)
        )
        // The listener is replaced on every bind. After an advertisement completes while auto-play
        // of the next item is off, the shortcut page is reported only when a channel id exists and
        // the fragment provides a statisticsShortcut.
        holder.playerView.setAdvertiseCompleteListener(object : AdvertiseCompleteListener {
            override fun onAdvertiseComplete() {
                if (!canAutoPlayNext) {
                    val fromId = getChannelInfo(itemContext)?.fromId
                    if (fromId != null) {
                        val fragment = itemContext.fragment
                        if (fragment is AbsPlayableLinearListFragment<*>) {
                            val statisticsShortcut = fragment.statisticsShortcut
                            if (statisticsShortcut != null) {
                                VideoShortcutHelper.onPageShown(itemContext.context, fromId, statisticsShortcut)
                            }
                        }
                    }
                }
            }
        })
        // The button text and colour follow hasRelation, so a reused holder never keeps the
        // previous row's follow state.
        updateFollowViewStatus(holder.tvFollow, verifyVideoInfo.hasRelation())
        setPlayerViewDimensionRatio(holder.playerView, verifyVideoInfo)
        setSpanText(holder.titleView, verifyVideoInfo.title, verifyVideoInfo.leftLabel0?.name,
            12f, 14f, 4f)
        // Runs after setSpanText, so the highlight is applied to the title text that was just set,
        // and only when a search word is present.
        if (holder.titleView is MarkTextView && getSearchWord(itemContext).hasText()) {
            (holder.titleView as MarkTextView).setHighlightTextDefaultColor(
                holder.titleView?.text?.toString(),
                getSearchWord(itemContext)
            )
        }

        // 封面游戏卡片的处理
        bindGameCardView(holder.videoGameCardView, verifyVideoInfo)
        // Binding fills the card's content first. treatGameCard then decides from the entity's
        // flags whether the card is shown or hidden for this row.
        treatGameCard(holder, holder.videoGameCardView)
    }

    /**
     * Click handlers are attached once per holder rather than on each bind. The title and the
     * whole container both lead to doClickVideoInfoBar.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val holder = super.onCreateViewHolder(parent, viewType) as VH
        // Compared with true, so a null result counts as not being in multi-window mode. The
        // recomputed width then affects every instance through the companion.
        if (itemContext.activity.isInMultiWindow() == true) {
            SCREEN_WIDTH = ScreenUtils3.getAppScreenWidth(itemContext.activity)
            updateSize()
        }
        holder.playerView.setPlaceHolderCover(R.drawable.axray_default_video_cover)
        holder.playerView.setDefaultCover(R.drawable.axray_default_video_cover)
        holder.titleView?.clickWithTrigger {
            doClickVideoInfoBar(holder)
        }
        holder.tvFollow?.clickWithTrigger {
            doFollow(holder)
        }
        holder.itemContainer.clickWithTrigger {
            doClickVideoInfoBar(holder)
        }
        StViewScaleUtils.attachSharedScaleTouchListener(
            holder.itemContainer,
            holder.titleView,
            holder.itemContainer
        )

        // Visibility set per channel at creation. Bind keeps tvFollow hidden for these channels.
        when(getChannelInfo(itemContext)?.fromId) {
            "6002", "6003", "6007" -> {
                holder.tvFollow?.visibility = View.GONE
            }
            "7004" -> {
                holder.publisherAvatarView?.visibility = View.GONE
                holder.publisherNameView?.visibility = View.GONE
                holder.tvFollow?.visibility = View.GONE
            }
        }
        return holder
    }

    override fun onViewRecycled(holder: VH) {
        super.onViewRecycled(holder)
        // Destroys the single shared helper only when the recycled holder sits at the playing
        // position. Recycling any other row leaves it running.
        if (holder.bindingAdapterPosition == playingItemFocusManager.playingPosition) {
            autoPlayGuideHelper?.destroy()
        }
    }

    /**
     * Accepts only this class's ViewHolder. Any other holder type throws IllegalStateException
     * naming the holder's class.
     */
    override fun updateFollowViewStatus(holder: AbsVideoViewItem.ViewHolder, isFollowed: Boolean) {
        val verifyHolder = if (holder is VideoStyleBaseViewItem.ViewHolder) holder else throw IllegalStateException("viewHolder: ${holder.javaClass.simpleName}")
        updateFollowViewStatus(verifyHolder.tvFollow, isFollowed)
    }

    /**
     * Always resets the bottom info's top margin to 0 first, so hiding the card also removes the
     * gap it used to need. Both distances come from getPx as integers.
     */
    private fun showGameCard(holder: VH, isShow: Boolean, isNeedAnim: Boolean = false) {
        val videoGameCardView = holder.videoGameCardView
        videoGameCardView.visibility = if (isShow) View.VISIBLE else View.GONE
        val videoItemBottomInfo = holder.videoItemBottomInfo
        val videoItemBottomInfoParams  = videoItemBottomInfo.layoutParams as ViewGroup.MarginLayoutParams
        videoItemBottomInfoParams.topMargin = 0
        videoItemBottomInfo.layoutParams = videoItemBottomInfoParams

        val topMarginPx = 46f.getPx()
        val topTranspositionPx = 54f.getPx()
        if (isShow) {
            // Animated reveal: the margin grows from 0 to topMarginPx over 467 ms. After an 83 ms
            // delay, the card becomes visible on its first frame and slides from minus
            // topTranspositionPx up to 0 over 383 ms. Alpha tracks the same fraction: with
            // topTranspositionPx of 54, a value of 27 gives translationY of -27 and alpha of 0.5.
            if (isNeedAnim) {
                // Keeps the card from flashing at its final place during the card animator's start
                // delay.
                videoGameCardView.visibility = View.INVISIBLE
                val textPaddingAnimator = ValueAnimator.ofInt(0, topMarginPx).apply {
                    addUpdateListener { animation ->
                        val animatedValue = animation.animatedValue as Int
                        val itemPaddingInfoParams = videoItemBottomInfo.layoutParams as ViewGroup.MarginLayoutParams
                        itemPaddingInfoParams.topMargin = animatedValue
                        videoItemBottomInfo.layoutParams = itemPaddingInfoParams
                    }
                    // 设置动画时长
                    duration = 467
                    repeatCount = 0
                    // 设置插值器
                    interpolator = PathInterpolator(0.3f, 0f, 0.1f, 1f)
                }
                val startDelay = 83L
                val gameCardAnimator = ValueAnimator.ofInt(0, topTranspositionPx).apply {
                    addUpdateListener { animation ->
                        videoGameCardView.visibility = View.VISIBLE
                        val animatedValue = animation.animatedValue as Int
                        videoGameCardView.translationY = animatedValue.toFloat() - topTranspositionPx
                        val f = animatedValue.toFloat() / topTranspositionPx.toFloat()
                        videoGameCardView.alpha = f
                    }
                    // 设置动画启动时间
                    this.startDelay = startDelay
                    // 设置动画时长
                    duration = 383
                    repeatCount = 0
                    // 设置插值器
                    interpolator = PathInterpolator(0.3f, 0f, 0.1f, 1f)
                }
                // 启动动画
                textPaddingAnimator.start()
                gameCardAnimator.start()
            } else {
                val itemPaddingInfoParams = videoItemBottomInfo.layoutParams as ViewGroup.MarginLayoutParams
                itemPaddingInfoParams.topMargin = topMarginPx
                videoItemBottomInfo.layoutParams = itemPaddingInfoParams
            }
        }
    }

    private fun treatGameCard(holder: VH, videoGameCardView: GameCardView) {
        val videoInfo = holder.videoInfo ?: return
        // isNeedAnim decides which branch runs. Neither branch animates, so a rebind shows the card
        // in its final state when it was already revealed and still allowed, and hides it otherwise.
        val isNeedAnim = if (GameCardUtils.shouldShowGameCard(videoInfo)) videoInfo.hasShowGameCard else false

        if (isNeedAnim) {
            showGameCard(holder, videoInfo.hasShowGameCard, false)
        } else {
            showGameCard(holder, false, false)
        }
        // After a successful reservation, the subscribe status of the app is pushed to the
        // adapter. This happens only when the entity has an app relation, appInfo exists, and the
        // holder is bound to a VideoListAdapter.
        videoGameCardView.setOnReserveSuccessListener {
            if (videoInfo.hasAppRelation()) {
                val adapter = if (holder.bindingAdapter is VideoListAdapter) holder.bindingAdapter as VideoListAdapter else null
                videoInfo.relationInfo0?.appInfo?.let {
                    adapter?.updateSubscribeStatusWithAppInfo(it)
                }
            }
        }

    }

    /**
     * A null view is ignored. Followed shows the have_followed string in the first colour, and not
     * followed shows the followed string in the second colour.
     */
    private fun updateFollowViewStatus(view: TextView?, isFollowed: Boolean) {
        if (null == view) {
            return
        }
        view.text = itemContext.context.resources.getString(
            if (isFollowed) R.string.short_video_have_followed
            else R.string.short_video_followed
        )
        view.setTextColor(
            if (isFollowed) ResourceUtils.getColor(R.color.color_FFB8B8B8)
            else ResourceUtils.getColor(R.color.color_FFEE4B3E)
        )
        val textPaint = view.paint
        // OS version codes below 12 use fake bold on the paint. Newer versions go through
        // TextBoldUtil.
        if (COUIVersionUtil.getOSVersionCode() < 12) {
            textPaint.isFakeBoldText = true
        } else {
            TextBoldUtil.setBold(view, true)
        }
    }

    private fun updateGuideProgress(playerView: PlayerView?, position: Long) {
        // Progress is forwarded only when the player reports a duration, so a holder without a
        // player skips the helper.
        val duration = playerView?.player?.duration ?: return
        autoPlayGuideHelper?.onProgress(position, duration)
    }

    /**
     * Binds the card with location 0, the activity, the source page and the entity's list index.
     */
    private fun bindGameCardView(videoGameCardView: GameCardView, videoInfo: UnifiedVideoArticleEntity) {
        videoGameCardView.setGameCardLocation(0)
        videoGameCardView.bind(
            itemContext.activity,
            videoInfo,
            getSourcePageInfo(itemContext),
            indexOfItem(videoInfo),
            0
        )
    }

    /**
     * Subclasses supply the concrete views. The follow button may be absent, while the bottom info
     * and the game card view are always required because the game card logic uses them without
     * null checks.
     */
    open abstract class ViewHolder(
        root: InflatedView,
        adapter: AbsMultiItemTypeAdapter<UnifiedVideoArticleEntity, out ViewHolder>
    ) : AbsVideoViewItem.ViewHolder(root, adapter) {
        abstract val tvFollow: TextView?

        abstract val videoItemBottomInfo: androidx.constraintlayout.widget.ConstraintLayout

        abstract val videoGameCardView: GameCardView
    }

    /**
     * Stores the scene used by shortVideoPlayScene. Passing null restores the inherited scene.
     */
    fun setSceneTypeString(scene: String?) {
        this.scene = scene;
    }
}
