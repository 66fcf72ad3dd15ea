/*
 * Binds single-row short-video entities into cards, each holding an inline player.
 * onBindViewHolder does either a full bind or a payload-driven partial update and records the
 * bound position in mLastJumpItemPosition, which onActivityResult uses to find the holder that
 * should receive a returning result. Each ViewHolder fills in title, publisher, like count, follow
 * state and blurred background, then configures the player view and click handlers. Clicks lead to
 * openDetail, which deepens the shared mSourcePageInfo, hands the player to the activity, opens a
 * detail screen and reports the open. Most playback-control overrides forward to a
 * ShortVideoPlayerHolderImpl that receives the holder as its host.
 */
package com.heytap.yoli.longvideo.datalist.ui.adapter.holder

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.recyclerview.widget.RecyclerView
import adapteritem.InflatedView
import adapteritem.ItemContext
import adapteritem.WindowAttachListener
import app.AppContextHolder
import app.common3.BuildFlags
import app.feed.FeedAdapter
import app.log4.FormattedLog
import app.pref.PrefsHelper
import app.video.util.ChannelSwitchManager
import cardbackground.RoundOutlineProvider
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.clickWithTrigger
import com.heytap.common.utils.getPx
import com.heytap.common.utils.runWithTrigger
import com.heytap.common.utils.toast.ToastEx
import com.heytap.longvideo.framework.player.listplay.holders.IChannelPlayHolder
import com.heytap.mid_kit.common.player.playreport.PlayModeHelper
import com.heytap.mid_kit.common.share.CompleteListener
import com.heytap.mid_kit.common.video_log.ActionSrc
import com.heytap.mid_kit.common.video_log.LogPosition
import com.heytap.mid_kit.common.video_log.UnifiedShortVideoLogReport
import com.heytap.mid_kit.common.video_log.UnifiedVideoLogPlayHelper
import com.heytap.mid_kit.common.video_log.VideoLogShowHelper
import com.heytap.mid_kit.common.video_log.common.VideoShowParameter
import com.heytap.player.PlayerManager2
import com.heytap.player.feature.tracker.PlayerTrackerHelper
import com.heytap.player.strategynew.PlayerStrategy
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.video.pb.pojo.shortvideo.VideoArticleBean
import com.heytap.video.unified.biz.entity.UnifiedShortVideoSingleRowEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.video.unified.biz.entity.hasRelation
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.axelladapter.playable.constants.PlayMode
import com.heytap.yoli.axelladapter.playable.constants.StopMode
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.ListBusinessMode
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.OperatingMode
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes
import com.heytap.yoli.commoninterface.longvideo.bean.IFilmPreloadable
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel
import com.heytap.yoli.component.constants.ComeFromType
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.utils.ClickUtils
import com.heytap.yoli.component.utils.ServerTimeChecker as DeviceInfoProvider
import com.heytap.yoli.component.utils.NumberFormatUtils
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.component.utils.startTransitionSection
import com.heytap.yoli.datalist.videolist.utils.FeedClickHelper
import com.heytap.yoli.datalist.videolist.utils.PlayerStatsBinder
import com.heytap.yoli.datalist.videolist.view.player.HeytapExtPlayerView
import com.heytap.yoli.longvideo.datalist.R
import com.heytap.yoli.longvideo.datalist.databinding.FilmHomeListItemShortVideoWindowBinding
import com.heytap.yoli.longvideo.datalist.ui.play.holder.ShortVideoPlayerHolderImpl
import com.heytap.yoli.longvideo.datalist.utils.ExposureReporter
import com.heytap.yoli.longvideo.datalist.utils.SourcePageInfoMapper
import ui.image.ImageLoader2
import player.api.Playable

/**
 * The base adapter is typed on the row entity and the nested ViewHolder, and
 * getItemViewHolderClass returns that same nested class.
 */
class ShortVideoPlayHolderBuilder :
    FeedAdapter<UnifiedShortVideoSingleRowEntity, ShortVideoPlayHolderBuilder.ViewHolder>() {
    companion object {
        const val TAG = "ShortVideoPlayHolderBuilder"
    }

    /**
     * Empty payloads mean a full bind; any payloads mean a partial update. Both branches record
     * the position, even when getInfo returns null and nothing is bound, so mLastJumpItemPosition
     * tracks the most recently bound row rather than the last tapped one. For example, binding
     * rows 3 and then 4 leaves it at 4.
     */
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        if (payloads.isEmpty()) {
            getInfo(position)?.let { holder.bindEntity(it, position) }
            mLastJumpItemPosition = position
        } else {
            getInfo(position)?.let { holder.bindWithPayloads(it, position, payloads) }
            mLastJumpItemPosition = position
        }
    }

    /**
     * Setup that is the same for every item happens once per holder here: fixed refresh and
     * category ids plus the player view binding. Item-specific reporter fields are layered on
     * later in bindEntity.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ShortVideoPlayHolderBuilder.ViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        holder.getListReporter().apply {
            withRefreshId("content_list").withCategoryId("list_portrait").bindPlayerView(holder.playerView)
        }
        return holder
    }


    /**
     * Both the card root and the follow button get a scale-on-touch listener. The card and the
     * avatar are clipped to rounded outlines, with radii of 12 and 18 passed through getPx. The
     * returned InflatedView wraps this binding, and ViewHolder casts it back, so the two binding
     * types must match.
     */
    override fun inflate(parent: ViewGroup): InflatedView {
        val binding = FilmHomeListItemShortVideoWindowBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        StViewScaleUtils.attachScaleTouchListener(
            binding.rootLayout,
            false
        )

        StViewScaleUtils.attachScaleTouchListener(
            binding.tvFollow,
            false
        )

        binding.rootLayout.run {
            outlineProvider = RoundOutlineProvider(12.getPx())
            clipToOutline = true
        }
        binding.ivUserAvatar.run {
            outlineProvider = RoundOutlineProvider(18.getPx())
            clipToOutline = true
        }

        return InflatedView(binding)
    }

    /**
     * Returns true only when a holder still exists at the last bound position. If that row has
     * been scrolled away and no holder is found, the result is reported as unhandled.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ): Boolean {
        val viewHolder = findViewHolderByPosition(mLastJumpItemPosition)
        return if (viewHolder != null) {
            viewHolder.onActivityResult(requestCode, resultCode, data)
            true
        } else false
    }

    override fun getItemViewHolderClass(): Class<out ViewHolder> {
        return ViewHolder::class.java
    }

    /**
     * Recycling is handed to the holder, which stops its own playback and detaches its listeners.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        holder.onViewRecycled()
    }

    /**
     * Acts as the HolderHost of its own mPlayerHolder. It also registers itself as a lifecycle
     * observer and a window attach listener so it can log item exposure.
     */
    class ViewHolder(
        root: InflatedView,
        listAdapter: AbsMultiItemTypeAdapter<UnifiedShortVideoSingleRowEntity, ViewHolder>
    ) : ShortVideoPlayViewHolder(root, listAdapter), DefaultLifecycleObserver, IChannelPlayHolder,
        WindowAttachListener,
        ShortVideoPlayerHolderImpl.HolderHost {
        /**
         * The cast fails at construction if inflate ever wraps a different binding class.
         */
        override val binding =
            getBinding() as FilmHomeListItemShortVideoWindowBinding

        /**
         * One stats binder per holder. onCreateViewHolder gives it fixed ids and the player view,
         * and each full bind adds the module, channel, position and entity.
         */
        private val mListReporter = PlayerStatsBinder()

        /**
         * Holds the serverMillis value read when startPlayWithStrategy runs, and stays 0 until
         * playback has started once.
         */
        private var mSavedVolume = 0L

        private val mSourceInfo = getSourcePageInfo()?.let {
            SourcePageInfoMapper.toSourcePageInfo(it)
        }

        /**
         * Assigned only in bindEntity, and only when the row has a video article entity. Reading
         * it earlier (from a click, startPlayWithStrategy or sourcePageInfo2) throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var mSourcePageInfo: SourcePageInfo
        /**
         * Assigned in bindEntity only after a source page info has been mapped, so
         * getIFilmPreloadable before a successful bind throws.
         */
        private lateinit var mItemEntity: UnifiedShortVideoSingleRowEntity
        private var mDesignThemeRes: DesignThemeRes? = null
        /**
         * The last strategy passed to startPlayWithStrategy. openDetail uses it to transfer the
         * player, and onActivityResult uses it to resume playback; it may still be null.
         */
        private var mPlayerSession: PlayerStrategy? = null

        /**
         * Built with this holder as its host. The playback queries and stop calls further down
         * forward to it.
         */
        private val mPlayerHolder: ShortVideoPlayerHolderImpl = ShortVideoPlayerHolderImpl(this)
        /**
         * Starts as an empty entity and is replaced only when a bound row carries a video article
         * entity, so exposure logging before a bind reads the empty one.
         */
        private var mVideoInfo: UnifiedVideoArticleEntity =
            UnifiedVideoArticleEntity()

        /**
         * Registered once per holder and removed in onViewRecycled; bindEntity re-adds only
         * mPlayerHolder, not this holder.
         */
        init {
            itemContext.lifecycleOwner.lifecycle.addObserver(this)
        }

        fun getItemBinding() = binding

        fun getListReporter() = mListReporter

        /**
         * Called on every full bind, so the callbacks capture the current entity, immerse flag and
         * position. A single tap opens the detail screen. The completion overlay's author action
         * opens the profile with the avatar flag set, and its share action opens the horizontal
         * feed. The same resource serves as placeholder and default cover.
         */
        private fun initPlayerView(
            entity: UnifiedVideoArticleEntity,
            isImmerse: Boolean, position: Int
        ) {
            //播放
            binding.playerView.apply {
                setLifecycleOwner(itemContext.lifecycleOwner)
                setControlFlags(noController = true, volumeKeysEnabled = true, autoMuteEnabled = false)
                setPlayViewScene(1)
                setBusinessId("bus_channel_short_video")
                setOnSingleTapCallback(object : HeytapExtPlayerView.OnSingleTapCallback {
                    override fun onSingleTap() {
                        // runWithTrigger adds its own debounce on top of the isClickTooFast check
                        // inside openDetail.
                        this@apply.playerView.runWithTrigger {
                            openDetail(
                                entity,
                                isImmerse,
                                position
                            )
                        }
                    }
                })
                setCompleteListener(object : CompleteListener {
                    override fun authorClick(view: View?) {
                        super.authorClick(view)
                        openPublisherProfile(
                            entity,
                            this@apply.sourcePageInfo,
                            position,
                            true
                        )
                    }

                    override fun share(view: View?) {
                        super.share(view)
                        openHorizontalFeed(
                            entity,
                            this@apply.sourcePageInfo
                        )
                    }

                    // Writes REPLAY into the tracker's play mode. startPlayWithStrategy reads this
                    // same field (through the player pool's playable) to derive the reported play
                    // type.
                    override fun replay() {
                        PlayerTrackerHelper.getPlayerTracker(entity)?.playState?.businessData?.playMode =
                            PlayMode.REPLAY
                    }
                })
                // 占位图片
                setPlaceHolderCover(2131234253)
                setDefaultCover(2131234253)
                setVideoCover(entity.getCanPreloadImageUrl())
                setPlayable(entity)
                setSourcePageInfo(mSourcePageInfo)
            }
        }

        /**
         * @param entity         节目实体
         * @param isOpenDetailFeed    是否打开详情流
         * @param position       位置
         */
        private fun openDetail(
            entity: UnifiedVideoArticleEntity,
            isOpenDetailFeed: Boolean,
            position: Int
        ) {
            // A position of -1 or a too-fast click returns silently. Both checks, and the offline
            // check below, run before mSourcePageInfo is touched, so a rejected tap leaves the
            // depth unchanged.
            if (ClickUtils.isClickTooFast() || position == -1) return
            if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                ToastEx.makeText(
                    AppContextHolder.getInstance().getAppContext(),
                    2131886678,
                    Toast.LENGTH_SHORT
                )
                    .show()
                return
            }
            val activity = itemContext.activity
            // Mutates mSourcePageInfo in place, so sourceInfo is the same object. rootGid is
            // computed before consumeLevel changes. Level 1 sets rootGid to this article and
            // becomes 2; level 2 keeps rootGid and becomes 3; level 0 stays 0. A second tap before
            // the next full bind raises the level again.
            val sourceInfo = mSourcePageInfo.apply {
                rootGid =
                    if (consumeLevel == 1) entity.articleId else rootGid
                consumeLevel =
                    if (consumeLevel > 0) consumeLevel + 1 else 0
            }

            // Captured before the bus is disabled and the player is transferred, so it reflects
            // whether this entity was playing before the handoff.
            val contentAction = PlayerStrategyUtils.isEntityPlaying(PlayControlPanel.getInstance(), entity)
            PlayerManager2.getInstance().setBusEnabled("bus_channel_short_video", false)

            // Static value shared by all report calls, overwritten by every detail open.
            UnifiedShortVideoLogReport.ROOT_VIDEO_ID = entity.articleId
            binding.playerView.apply {
                entity.startTransitionSection(activity, this)
            }
            // The transfer happens before collectPlayInfo, and both detail branches below pass on
            // that retry count and position. mPlayerSession may be null if playback never started
            // here.
            PlayerStrategyUtils.transferPlayer(mPlayerSession, activity)
            val playInfo = binding.playerView.collectPlayInfo()

            // Used only by the detail feed branch.
            val channelBean = Channel()
            channelBean.also {
                it.channelId = entity.fromId
                it.source = "toutiao"
                it.type = "video"
            }

            // Non-immersive rows open the regular feed item page, except in a debug build with the
            // mix-feed test environment on. Immersive rows always open the detail feed. For
            // example, isOpenDetailFeed false in a release build goes to onFeedItemClick.
            if (!isOpenDetailFeed && (!BuildFlags.isDebug || !PrefsHelper.isMixFeedTestEnv())) {
                FeedClickHelper.onFeedItemClick(
                    activity, sourceInfo, entity, ComeFromType.COME_FROM_TYPE_LIST,
                    playInfo.retryCount,
                    contentAction,
                    0, false,
                    playInfo.position,
                    sowingLinePosInTab = 0,
                    linePosInTab = itemContext.itemPosition,
                    tabPos = itemContext.itemIndex
                )
            } else {
                FeedClickHelper.openDetailFeed(
                    activity, channelBean, entity,
                    null, null,
                    playInfo.retryCount,
                    playInfo.position,
                    canPullMore = 0,
                    operatingMode = OperatingMode.DEFAULT,
                    businessMode = ListBusinessMode.DEFAULT,
                    isAutoPlay = false,
                    isMuted = false,
                    ComeFromType.COME_FROM_TYPE_LIST,
                    pageInfo = sourceInfo,
                    detailFeedScene = "0"
                )
            }
            // The report uses the rootGid and page detail as they stand after the depth update
            // above.
            val pageDetail = sourceInfo.pageDetail
            UnifiedShortVideoLogReport.reportOpenDoc(
                entity,
                sourceInfo.rootGid,
                pageDetail,
                PlayerTrackerHelper.getPlayerTracker(entity)?.isAutoPlayMode == true,
                "list",
                actionSrc = ActionSrc.DETAIL_PAGE.actionSrc
            )

            // Exposure is reported only when the row has a contentTemplateCode, which becomes the
            // template id. The channel fields come from a copy of the row's report context, not of
            // the clicked entity.
            FilmChannelReportContext.copy(mItemEntity.reportContext).let { context ->
                mItemEntity.contentTemplateCode?.apply {
                    ExposureReporter.reportContentListExposure(
                        entity = entity,
                        itemIndex = position,
                        channelId = context.moduleId,
                        channelName = context.moduleType,
                        channelPos = context.modulePosition.toString(),
                        channelPageName = context.moduleTitle,
                        templateId = this
                    )
                }
            }

            FormattedLog.info(
                "DataListUI",
                TAG,
                "Jump to detail, video info id=" + entity.itemID
            )
        }

        /**
         * Resumes with CONTINUE only when the returned intent carries playModeWhenBack equal to 2
         * and a player session exists. With null data the safe call yields null, which is not 2,
         * so nothing happens. The request and result codes are not consulted.
         */
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            val videoInfo = mVideoInfo
            if (data?.getIntExtra("playModeWhenBack", 0) == 2) {
                mPlayerSession?.let { mPlayerHolder.playWithMode(it, PlayMode.CONTINUE) }
            }
        }

        /**
         * Followed and unfollowed states differ in string, colour and text size: 10sp when
         * followed, 12sp otherwise.
         */
        private fun updateFollowButton(tvFollow: TextView, followed: Boolean) {
            itemContext.context.resources.apply {
                if (followed) {
                    tvFollow.text = getString(2131889525)
                    tvFollow.setTextColor(getColor(2131102630, null))
                    tvFollow.textSize = 10f
                } else {
                    tvFollow.text = getString(2131889524)
                    tvFollow.setTextColor(getColor(2131102675, null))
                    tvFollow.textSize = 12f
                }
            }
        }

        /**
         * Rebinds every listener on each full bind with the current entity and position. The long
         * press returns true, consuming the event, and opens the horizontal feed. The avatar
         * passes true as the last profile argument and the user name passes false.
         */
        private fun bindItemClicks(
            entity: UnifiedVideoArticleEntity,
            isOpenDetailFeed: Boolean,
            position: Int
        ) {
            binding.rootLayout.clickWithTrigger {
                openDetail(entity, isOpenDetailFeed, position)
            }
            binding.rootLayout.setOnLongClickListener {
                openHorizontalFeed(entity, mSourcePageInfo)
                true
            }
            binding.playerView.clickWithTrigger {
                openDetail(entity, isOpenDetailFeed, position)
            }

            binding.tvFollow.clickWithTrigger {
                followPublisher(entity, mSourcePageInfo)
            }

            binding.ivUserAvatar.clickWithTrigger {
                openPublisherProfile(entity, mSourcePageInfo, position, true)
            }

            binding.userName.clickWithTrigger {
                openPublisherProfile(entity, mSourcePageInfo, position, false)
            }
        }

        /**
         * A liked article whose count is still 0 shows 1, so the user's own like is visible. For
         * example, isLike true with likeCnt 0 formats 1, and likeCnt 5 formats 5 whether liked or
         * not.
         */
        private fun formatLikeCount(bean: VideoArticleBean): String =
            if (bean.isLike && bean.likeCnt == 0) {
                NumberFormatUtils.formatCountDecimal(bean.likeCnt + 1, needFormat = true)
            } else {
                NumberFormatUtils.formatCountDecimal(bean.likeCnt, needFormat = true)
            }

        fun bindEntity(
            entity: UnifiedShortVideoSingleRowEntity,
            position: Int
        ) {
            // The player holder's observer, removed on recycle, is added again; adding it twice is a
            // no-op.
            itemContext.lifecycleOwner.lifecycle.addObserver(mPlayerHolder)
            // Without a page source the whole bind is skipped, including the mItemEntity
            // assignment. A freshly mapped object is built each time instead of reusing
            // mSourceInfo.
            val sourcePageInfo = getSourcePageInfo()?.let {
                SourcePageInfoMapper.toSourcePageInfo(it)
            } ?: return
            this.mItemEntity = entity
            this.mDesignThemeRes = mItemEntity.designThemeRes

            // All view content is filled only when the row has a video article entity. Otherwise
            // the views keep whatever the previous bind put there.
            mItemEntity.content?.videoArticleEntity?.apply articleEntity@{
                binding.ivUserAvatar.setImageUrl(videoArticle.medium.avatar)
                // Must come before the apply below, because its rootGid branch reads videoInfo,
                // which returns mVideoInfo.
                this@ViewHolder.mVideoInfo = this

                // Same depth update as in openDetail, applied to a freshly mapped source info on
                // every full bind.
                sourcePageInfo.apply {
                    moduleType = this@ViewHolder.mItemEntity.reportContext.moduleType
                    moduleTitle = this@ViewHolder.mItemEntity.reportContext.moduleTitle
                    moduleID = this@ViewHolder.mItemEntity.reportContext.moduleId
                    modulePos = this@ViewHolder.mItemEntity.reportContext.modulePosition
                    templateId = "${mItemEntity.contentTemplateCode}"
                    // For example, a mapped consumeLevel of 1 gives rootGid equal to this
                    // article's id and a stored level of 2.
                    rootGid =
                        if (consumeLevel == 1) this@ViewHolder.videoInfo.articleId else rootGid
                    consumeLevel =
                        if (consumeLevel > 0) consumeLevel + 1 else 0
                }
                this@ViewHolder.mSourcePageInfo = sourcePageInfo

                videoArticle.apply {
                    binding.tvVideoTitle.text = title
                    binding.userName.text = medium.name
                    binding.likeCount.text = formatLikeCount(this)
                    binding.tvFollow.also { tvFollow ->
                        val relation = this@articleEntity.hasRelation()
                        updateFollowButton(tvFollow, relation)
                    }
                    binding.ivGaussBlur.apply {
                        ImageLoader2.loadBlurImage(this, video.image, true)
                    }
                    StViewScaleUtils.resetScale(binding.tvFollow)

                    // This tag is the info object that onAttachedToWindow and onDetachedFromWindow
                    // hand to the exposure helper.
                    itemView.setTag(R.id.video_log_params, mItemEntity.content?.videoArticleEntity)
                    // Only an immerseSwitch of exactly 1 counts as immersive, and that flag is
                    // passed on as openDetail's isOpenDetailFeed.
                    val isImmerse = mItemEntity.immerseSwitch == 1

                    initPlayerView(
                        this@articleEntity,
                        isImmerse,
                        position
                    )
                    bindItemClicks(
                        this@articleEntity,
                        isImmerse,
                        position
                    )
                    // The reporter receives the row's module and template data plus the newly
                    // assigned mVideoInfo.
                    mListReporter.run {
                        withModuleType(mItemEntity.reportContext.moduleType)
                            .withChannel(mItemEntity.reportContext.moduleId)
                            .withSourceId(mItemEntity.reportContext.modulePosition.toString())
                            .withPageId(mItemEntity.reportContext.moduleTitle)
                            .withTagId(mItemEntity.contentTemplateCode)
                            .withPosition(position)
                            .setEntity(this@ViewHolder.mVideoInfo)
                    }
                }
            }
        }

        /**
         * Starts an exposure record using the tagged entity and the transparent report field of
         * mVideoInfo. Before any bind, the tag is null and mVideoInfo is the empty default.
         */
        override fun onAttachedToWindow() {
            VideoLogShowHelper.getInstance()
                .itemShow(
                    VideoShowParameter.Builder()
                        .info(itemView.getTag(R.id.video_log_params))
                        .fromId(mVideoInfo.reportInfo.transparent)
                        .build()
                )
        }

        /**
         * Ends the exposure record for the same tagged object used at attach time.
         */
        override fun onDetachedFromWindow() {
            VideoLogShowHelper.getInstance()
                .itemShowEnd(itemView.getTag(R.id.video_log_params))
        }

        /**
         * Removes the holder's lifecycle observer and releases the player holder. Playback is
         * stopped only when this view is the one showing the current source, so another card's
         * playback is not interrupted. Clearing the tap callback drops the listener that captured
         * the old entity.
         */
        fun onViewRecycled() {
            itemContext.lifecycleOwner.lifecycle.removeObserver(this)
            mPlayerHolder.release()
            binding.playerView.apply {
                val playInfo = collectPlayInfo()
                val isPlaying = PlayerStrategyUtils.isPlayingInView(
                    PlayControlPanel.getInstance(),
                    playInfo.source,
                    this
                )
                if (isPlaying) {
                    PlayerStrategyUtils.stopPlayback(
                        PlayControlPanel.getInstance(),
                        target = playInfo.source
                    )
                }
                setOnSingleTapCallback(null)
            }
        }

        fun bindWithPayloads(
            entity: UnifiedShortVideoSingleRowEntity,
            position: Int,
            payloads: List<Any>
        ) {
            // Positions past the end of the adapter are never partially updated.
            if (position >= adapter.itemCount) return
            // Empty payloads fall back to a full bind.
            if (payloads.isEmpty()) {
                bindEntity(
                    entity, position
                )
            } else {
                fun onLikeChanged(videoArticle: VideoArticleBean) {
                    binding.likeCount.text = formatLikeCount(videoArticle)
                }

                // Reads the follow state from the incoming entity, not from mVideoInfo, so the
                // button reflects the updated relation.
                fun onFollowChanged(holder: ViewHolder) {
                    holder.binding.tvFollow.also { tvFollow ->
                        updateFollowButton(
                            tvFollow,
                            entity.content?.videoArticleEntity.hasRelation()
                        )
                    }
                }
                // Payloads apply only when the entity has an article. Only the strings
                // payload_like and payload_follow are handled; other payloads are ignored, and
                // repeated ones just redo the same update.
                entity.content?.videoArticleEntity?.apply {
                    this.videoArticle?.let {
                        mDesignThemeRes = entity.designThemeRes
                        for (payload in payloads) {
                            when (payload as? String) {
                                "payload_like" -> onLikeChanged(it)
                                "payload_follow" -> onFollowChanged(this@ViewHolder)
                            }
                        }
                    }
                }
            }
        }

        /**
         * The mute state of the short-video channel is set to the manager's enabled flag before
         * playback starts. A missing play mode reports type 0; otherwise PlayModeHelper maps it.
         * The click log reads mSourcePageInfo, so a full bind must have run first.
         */
        override fun startPlayWithStrategy(playerStrategy: PlayerStrategy?, autoStart: Boolean) {
            if (mPlayerSession != playerStrategy) {
                mPlayerSession = playerStrategy
            }

            ChannelSwitchManager.getInstance().let { manager ->
                manager.setChannelMuted(
                    "bus_channel_short_video",
                    manager.isEnabled()
                )
            }
            mPlayerHolder.startPlay(playerStrategy)
            mSavedVolume = DeviceInfoProvider.getInstance().serverMillis
            val playable = playerStrategy?.playerPool?.playable
            val playMode =
                PlayerTrackerHelper.getPlayerTracker(playable)?.playState?.businessData?.playMode
            val playType = if (playMode == null) 0 else PlayModeHelper.matchPlayType(playMode)

            UnifiedVideoLogPlayHelper.logPlayClick(
                mVideoInfo, mSourcePageInfo.rootGid, playType,
                LogPosition.LIST.value, mSourcePageInfo.pageID,
                PlayerTrackerHelper.getPlayerTracker(playable)?.isAutoPlayMode == true
            )

        }

        /**
         * HolderHost view of the current source info; it throws before the first successful bind.
         */
        override val sourcePageInfo2: SourcePageInfo get() {
            return mSourcePageInfo
        }

        override val viewHolder: RecyclerView.ViewHolder get() {
            return this
        }

        override val playerView: HeytapExtPlayerView get() {
            return binding.playerView
        }

        /**
         * Returns the bound row entity, which is lateinit and throws before any bind.
         */
        override fun getIFilmPreloadable(): IFilmPreloadable {
            return mItemEntity
        }

        override fun getIPlayable(): Playable {
            return mPlayerHolder.getIPlayable()
        }

        override val videoInfo: UnifiedVideoArticleEntity get() {
            return mVideoInfo
        }

        /**
         * This and the following overrides forward to mPlayerHolder unchanged, so their behaviour
         * is defined there.
         */
        override fun getVisibleAreaPercent(): Int {
            return mPlayerHolder.getVisibleAreaPercent()
        }

        override val pageContext: ItemContext get() {
            return itemContext
        }

        override fun isFullscreen(): Boolean {
            return mPlayerHolder.isFullscreen()
        }

        override fun isPlayingWith(playerSession: PlayerStrategy?): Boolean {
            return mPlayerHolder.isPlayingWith(playerSession)
        }

        override fun isValid(): Boolean {
            return mPlayerHolder.isValid()
        }

        override fun shouldAutoStart(): Boolean {
            return mPlayerHolder.shouldAutoStart()
        }

        override fun shouldAutoStop(): Boolean {
            return mPlayerHolder.shouldAutoStop()
        }

        override fun type(): String {
            return mPlayerHolder.type()
        }

        override fun stopPlayWithMode(playerStrategy: PlayerStrategy?, mode: StopMode?) {
            mPlayerHolder.stopPlayWithMode(playerStrategy, mode)
        }

        override fun stopPlay(playerStrategy: PlayerStrategy?) {
            mPlayerHolder.stopPlay(playerStrategy)
        }

        override fun canStop(): Boolean {
            return mPlayerHolder.canStop()
        }
    }
}
