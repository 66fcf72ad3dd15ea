/*
 * Binds one card in a vertical list of short videos. Each card has a player, a title with a
 * summary that can be expanded, a publisher row, a follow button, and praise, comment, collect and
 * share buttons. The base AbsVideoViewItem drives binding and playback, and this class fills the
 * card's views from a UnifiedVideoArticleEntity and wires the clicks to the collect, comment and
 * follow actions. Collect, follow and comment events reach the listener callbacks with a focus
 * position; they update the entity there and then refresh either a visible holder, by reassigning
 * its videoInfo, or the adapter. The commentDialog field is shared by dialog creation and
 * comment-count updates, and onFinish packs the playing entity into the activity result.
 */
package com.heytap.yoli.plugin.detailfeed.detaillist.ui.item

import adapteritem.FinishListener
import adapteritem.InflatedView
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import app.AppContextHolder
import app.feed.entity.castTo
import com.airbnb.lottie.LottieAnimationView
import com.garberex.appcompat.version.COUIVersionUtil
import com.heytap.common.ad.scene.patch.utils.isShortVideoBackAldaNor
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.clickWithTrigger
import com.heytap.common.utils.getPx
import com.heytap.common.utils.toast.ToastEx
import com.heytap.longvideo.framework.utils.PlayRecordUtils
import com.heytap.mid_kit.common.network.viewmodel.CollectViewModel
import com.heytap.mid_kit.common.utils.MediaSource
import com.heytap.mid_kit.common.utils.TextViewForAndroidPUtil
import com.heytap.player.strategynew.PlayerStrategyFactoryHolder
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.video.unified.biz.entity.hasRelation
import com.heytap.video.unified.biz.entity.switchRelationType
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.axelladapter.playable.constants.PlayMode
import com.heytap.yoli.common.comment.fragment.ShortVideoDetailCommentDialogFragment
import com.heytap.yoli.commoninterface.shortvideo.utils.getPlayInfo
import com.heytap.yoli.commoninterface.shortvideo.utils.getPlayStatus
import com.heytap.yoli.commoninterface.shortvideo.utils.getSourcePageInfo
import com.heytap.yoli.commoninterface.shortvideo.utils.setIsShowDialog
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.PublisherInfo
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.utils.FormatUtils
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.ScreenUtils3
import com.heytap.yoli.component.utils.TextBoldUtil
import com.heytap.yoli.component.utils.finishTransitionSection
import com.heytap.yoli.component.utils.isSectionTransitioning
import com.heytap.yoli.component.view.button.YoliCOButton
import com.heytap.yoli.datalist.videolist.item.AbsVideoViewItem
import com.heytap.yoli.plugin.detailfeed.R
import com.heytap.yoli.plugin.detailfeed.databinding.YoliVideodetailfeedDetaillistListItemBinding
import com.heytap.yoli.plugin.detailfeed.detaillist.ui.fragment.DetailListFragment
import com.heytap.yoli.plugin.detailfeed.detaillist.utils.DetailListStatUtils
import com.heytap.yoli.ttad.ad.playerview.HeytapPlayerView
import comment.config.CommentSwitchConfig
import constants3.EventKeys
import app.listener.CollectStatusListener
import app.listener.CommentStatusListener
import app.listener.FollowStatusListener
import app.log4.YoliLog
import app.aldanor.AldaNorManager
import app.service.ServiceRouter
import bradaren.LaunchTracker
import java.util.Objects

/**
 * Acts as its own listener for collect, follow, comment and finish events; each status callback
 * resolves the entity at the given focusPosition through getInfo before touching any view.
 */
class DetailListVideoItem : AbsVideoViewItem<DetailListVideoItem.ViewHolder>(),
    CollectStatusListener, FinishListener, FollowStatusListener, CommentStatusListener {

    /**
     * Lazy, so the provider is only asked for the view model on the first collect click, once
     * itemContext has its fragment activity.
     */
    private val collectViewModel: CollectViewModel by lazy {
       HeytapViewModelProviders.of(itemContext.fragmentActivity).get(CollectViewModel::class.java)
    }

    /**
     * The comment dialog opened from this item, or null. It is set after showNow and cleared by
     * the dialog's dismiss listener, and it is read both to avoid stacking a second dialog and to
     * forward comment counts.
     */
    private var commentDialog: ShortVideoDetailCommentDialogFragment? = null

    /**
     * attachToParent is false because the list attaches the root itself; the ViewHolder's binding
     * getter later casts the wrapped binding back to this layout's type.
     */
    override fun inflate(parent: ViewGroup): InflatedView {
        val inflater = LayoutInflater.from(parent.context)
        return InflatedView(YoliVideodetailfeedDetaillistListItemBinding.inflate(inflater,
            parent, false))
    }

    /**
     * 点击收藏按钮
     *
     * @param info              item的数据式
     * @param collectView       收藏图标
     * @param collectText       收藏文本
     */
    private fun doCollect(
        info: UnifiedVideoArticleEntity?,
        collectView: ImageView,
        collectText: TextView
    ) {
        // The checks run in order (network, login, then a null entity), and each one returns
        // before the favorite flag is touched, so a failed check changes nothing.
        if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            ToastEx.makeText(AppContextHolder.getInstance().getAppContext(), R.string.no_network_please_try_again, Toast.LENGTH_SHORT).show()
            return
        }
        // When the privacy service returns false, collecting stops here; requireNonNull throws if
        // the fragment activity is null.
        if (!ServiceRouter.getService(IBaseUserPrivacyService::class.java)
                .isLoginWithBaseUserStatement(
                    Objects.requireNonNull(itemContext.fragmentActivity), getSourcePageInfo(itemContext), false)) {
            return
        }
        if (info == null) {
            return
        }
        // The flag is flipped before the request returns, and the failure branch below restores
        // it. For example, isFavorite false gives collectStatus true, so the request asks to
        // collect.
        val collectStatus = !info.isFavorite
        info.isFavorite = collectStatus
        // The returned LiveData is observed with the fragment activity as lifecycle owner, so the
        // callback is delivered only while that activity is active.
        collectViewModel.collect(info, getSourcePageInfo(itemContext)?.pageID).observe(
            itemContext.fragmentActivity){ status: Boolean? ->
            collectView.isEnabled = true
            // A null status is handled like false and falls into the failure branch.
            if (status == true) {
                info.title?.let {
                    PlayRecordUtils.saveUserPlayRecord(it, null)
                }
                // Posting on the event bus lets updateCollectStatus in this and other lists match
                // the change by articleId.
                LiveDataBus.get().with("event_collect").postValue(
                    EventKeys.FlagText(collectStatus, info.articleId))
                ToastEx.makeText(itemContext.fragmentActivity, if (collectStatus) R.string.txt_collect_success else R.string.txt_collect_cancle_success, 0).show()
                if (collectStatus) {
                    collectText.setTextColor(ResourceUtils.getColor(R.color.yoli_white))
                    collectText.text = ResourceUtils.getString4(R.string.details_collected)
                    collectView.background = ResourceUtils.getDrawableById(R.drawable.short_video_detail_collect_success)
                } else {
                    collectText.setTextColor(ResourceUtils.getColor(R.color.yoli_video_detaillist_collect_text))
                    collectText.text = ResourceUtils.getString4(R.string.details_collect)
                    collectView.background = ResourceUtils.getDrawableById(R.drawable.short_video_detail_collect)
                }
            } else {
                // Failure restores the flag that was in place before the click.
                info.isFavorite = !collectStatus
                collectView.isSelected = !collectStatus
                ToastEx.makeText(itemContext.fragmentActivity, R.string.request_error, Toast.LENGTH_SHORT).show()
            }
        }
        // The click is reported immediately with the intended status, without waiting for the
        // request result.
        DetailListStatUtils.reportCollectClick(
            info, info.videoArticle.url, getSourcePageInfo(itemContext), collectStatus)
    }

    /**
     * Height is the app screen height minus the navigation bar, the status bar and the player's
     * height, but never less than getPx(550F). For example, 2400 − 100 − 80 − 700 gives 1520,
     * while a result below the floor is raised to it.
     */
    private fun getCommentDialogHeight(playerView: HeytapPlayerView): Int {
        val height = (ScreenUtils3.getAppScreenHeight(itemContext.activity)
                - ScreenUtils3.getCurrentNavigationBarHeight(itemContext.fragmentActivity)
                - ScreenUtils3.getStatusBarHeight(itemContext.activity) - playerView.height).coerceAtLeast(
            getPx(
            550F))
        return height
    }

    private fun onExpandClick(
        itemBinding: YoliVideodetailfeedDetaillistListItemBinding,
        item: UnifiedVideoArticleEntity
    ) {
        // The old value picks the views: an expanded summary gets the collapse icon and is hidden.
        // The entity then stores the new state, and the report receives the new state as well.
        val isExpandSummary = item.isExpandSummary
        if (isExpandSummary) {
            itemBinding.itemExpandIcon.setBackgroundResource(R.drawable.yoli_video_title_collapse)
            itemBinding.itemSummary.visibility = View.GONE
        } else {
            itemBinding.itemExpandIcon.setBackgroundResource(R.drawable.yoli_video_title_expand)
            itemBinding.itemSummary.visibility = View.VISIBLE
        }
        item.isExpandSummary = !isExpandSummary
        DetailListStatUtils.reportHeaderSpanClick(
            !isExpandSummary, item, getSourcePageInfo(itemContext)
        )
    }

    /**
     * When the item context has no source page info, a fixed fallback SourcePageInfo is built, so
     * the player view and the tracker always get one.
     */
    private fun setTrackParams(playable: UnifiedVideoArticleEntity, heytapPlayerView: HeytapPlayerView) {
        var videoSourcePageInfo = getSourcePageInfo(itemContext)
        if (videoSourcePageInfo == null) {
            videoSourcePageInfo = SourcePageInfo("2008", 0, "3001", 0, 0)
        }

        // 设置上报参数 -- Start
        heytapPlayerView.setPlayable(playable)
        heytapPlayerView.sourcePageInfo = videoSourcePageInfo
        heytapPlayerView.setBusinessId("bus_short_video")
        heytapPlayerView.setKeepScreenOn(true)
        val trackerBusinessData = playable.multiPlayerTrackerParams
        trackerBusinessData.setCurrentActivityInfo(true, false)
        // CLICK_TO_PLAY is chosen only when getPlayStatus is false and no continue position is
        // stored. For example, continuePosition 0 with status false gives CLICK_TO_PLAY, while
        // continuePosition 15000 gives CONTINUE.
        val playMode: PlayMode = if (!getPlayStatus(itemContext)
            && playable.continuePosition <= 0L) {
            PlayMode.CLICK_TO_PLAY
        } else {
            PlayMode.CONTINUE
        }
        trackerBusinessData.playMode = playMode
        trackerBusinessData.setPlaySource(videoSourcePageInfo, "", "")
        // End
    }

    /**
     * Opens the comment sheet for an entity after the comment switch and network checks. The
     * bundle tells the dialog whether to jump to the list or show the keyboard, the source page,
     * the simple style and the height from getCommentDialogHeight.
     */
    private fun showBottomCommentDialog(
        jumpToCommentList: Boolean,
        showKeyboard: Boolean = false,
        entity: UnifiedVideoArticleEntity,
        heytapPlayerView: HeytapPlayerView
    ) {
        if (!CommentSwitchConfig.isShortVideoCommentOpen()) {
            ToastEx.makeText(
               AppContextHolder.getInstance().getAppContext(),
               R.string.yoli_short_video_comment_close_title, Toast.LENGTH_SHORT).show()
            return
        }
        if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            ToastEx.makeText(
                AppContextHolder.getInstance().getAppContext(),
                R.string.no_network_please_try_again, Toast.LENGTH_SHORT).show()
            return
        }
        // A non-null commentDialog whose dialog is no longer showing does not block a new one; the
        // new dialog replaces the field.
        var alreadyShowing = false
        commentDialog?.run {
            alreadyShowing = dialog?.isShowing == true
        }

        if (!alreadyShowing) {
            val dialogFragment = ShortVideoDetailCommentDialogFragment(
                itemContext.fragmentActivity, entity)
            val bundle = Bundle()
            //显示评论列表
            bundle.putBoolean("comment", jumpToCommentList)
            //显示输入框
            bundle.putBoolean("comment_input", showKeyboard)
            //页面所属来源
            bundle.putSerializable(
                "source_pageinfo",
                getSourcePageInfo(itemContext)
            )
            //简洁评论样式
            bundle.putBoolean("comment_style_simple", true)
            //传入评论区域拉起高度
            bundle.putInt(
                "extra_height", getCommentDialogHeight(heytapPlayerView))
            dialogFragment.arguments = bundle
            // Dismissal clears the show-dialog flag and nulls the field, so the next comment click
            // builds a fresh dialog and updateCommentStatus stops forwarding counts.
            dialogFragment.setOnDismissListener {
                dialogFragment.dismissAllowingStateLoss()
                setIsShowDialog(itemContext, false)
                commentDialog = null
            }
            try {
                // showNow shows the dialog before returning, so the flag and the expand report
                // follow only a successful show; if it throws, both are skipped and the error is
                // logged.
                dialogFragment.showNow(itemContext.fragmentManager, "dialog_comment_tag")
                setIsShowDialog(itemContext, true)
                DetailListStatUtils.reportExpandCommend(
                    entity, getSourcePageInfo(itemContext), "button"
                )
            } catch (e: Exception) {
                YoliLog.error("AbsPlayableVideoListItem", e.toString())
            }
            commentDialog = dialogFragment
        }
    }

    /**
     * Maps the views the base class asks for onto this layout's binding; videoInfoBar, commentView
     * and titleView return null because this layout supplies no such view.
     */
    class ViewHolder(
        root: InflatedView,
        adapter: AbsMultiItemTypeAdapter<UnifiedVideoArticleEntity, ViewHolder>,
    ) : AbsVideoViewItem.ViewHolder(root, adapter) {
        override val videoInfoBar: View?
            get() = null

        /**
         * Each assignment redraws praise, comment count and collect views from the entity, which
         * is why the status callbacks reassign videoInfo to refresh a visible card.
         */
        override var videoInfo: UnifiedVideoArticleEntity? = null
        @SuppressLint("UseCompatLoadingForDrawables")
        set(data) {
            field = data
            // A null entity gets the unpraised drawable, and the run block below is skipped, so
            // the counts and collect views keep their previous content.
            binding.praiseViewHolder.praiseViewIv.background = if (data != null && data.isLike)
                itemContext.context.getDrawable(R.drawable.tt_article_detail_page_praise_click)
            else
                itemContext.context.getDrawable(R.drawable.tt_article_detail_page_praise)
            videoInfo?.run {
                // A praised entity whose likeCnt is still 0 shows 1, so the user's own praise is
                // counted; likeCnt 0 with isLike true formats 1.
                binding.praiseViewHolder.praiseCount.text = if (isLike && likeCnt == 0) {
                    FormatUtils.formatCountDecimal((likeCnt + 1).toLong(), true)
                } else {
                    FormatUtils.formatCountDecimal(likeCnt.toLong(), true)
                }
                //评论数
                binding.commentViewHolder.ttCommentNumber.text =
                    FormatUtils.formatCountDecimal(commentCount.toLong(), true)
                //收藏数据
                binding.collectViewHolder.collectView.background = if (isFavorite)
                    itemContext.context.getDrawable(R.drawable.short_video_detail_collect_success)
                else
                    itemContext.context.getDrawable(R.drawable.short_video_detail_collect)
                binding.collectViewHolder.collectViewText.setTextColor(
                    if (isFavorite) itemContext.context.getColor(R.color.yoli_white)
                    else itemContext.context.getColor(R.color.uikit_color_ffffff_unchangeable)
                )
                binding.collectViewHolder.collectViewText.text =
                    if (isFavorite) itemContext.context.getString(R.string.details_collected)
                    else itemContext.context.getString(R.string.details_collect)
            }
        }

        /**
         * inflate always wraps this binding type, so the cast holds for holders this item creates.
         */
        override val binding: YoliVideodetailfeedDetaillistListItemBinding
            get() = super.binding as YoliVideodetailfeedDetaillistListItemBinding

        override val itemContainer: ViewGroup
            get() = binding.itemContainer

        override val playerView: HeytapPlayerView
            get() = binding.playerView

        override val commentView: View?
            get() = null

        override val container: View
            get() = binding.itemContainer

        override val praiseCount: View
            get() = binding.praiseViewHolder.praiseCount

        override val praiseImageView: ImageView
            get() = binding.praiseViewHolder.praiseViewIv

        override val praiseLottieView: LottieAnimationView
            get() = binding.praiseViewHolder.praiseView

        override val praiseRoot: View
            get() = binding.praiseViewHolder.root

        override val publisherAvatarView: View
            get() = binding.publisherAvatarImg

        override val publisherNameView: TextView
            get() = binding.publisherNameTv

        override val titleView: TextView?
            get() = null

        override val transmitView: View
            get() = binding.shareViewHolder.root

        /**
         * A null publisherInfo is stored but leaves the avatar, name and logo views as they were.
         */
        override var publisherInfo: PublisherInfo? = null
        set(publisherInfo) {
            field = publisherInfo
            if (publisherInfo != null) {
                binding.publisherAvatarImg.setImageUrl(publisherInfo.avatarUrl)
                binding.publisherNameTv.text = publisherInfo.name
                MediaSource.setMediaSourceSrc(
                    binding.publisherLogo, publisherInfo.mediaSource
                )
                // The logo is hidden when hiddenContentSource is true; the early return just
                // avoids setting the same visibility again.
                val visibility = if (publisherInfo.hiddenContentSource) View.GONE else View.VISIBLE
                if (binding.publisherLogo.visibility == visibility) return
                binding.publisherLogo.visibility = visibility
            }
        }
    }

    /**
     * Uses the strategy's entity path when PlayerStrategyUtils says the entity is playable, and
     * otherwise plays from position 0. It then starts the view's player, if any, and shows the
     * bottom time bar.
     */
    private fun playCurrentVideo(entity: UnifiedVideoArticleEntity, playerView: HeytapPlayerView) {
        if (PlayerStrategyUtils.isEntityPlayable(playerStrategy, entity)) {
            PlayerStrategyUtils.playEntity(playerStrategy, entity, playerView)
        } else {
            playerStrategy.play(entity, 0L, playerView)
        }
        playerView.player?.play()
        playerView.showBottomTimeBar(true)
    }

    /**
     * Builds the activity result when the page finishes. With no playing position (a negative
     * value), only playModeWhenBack is returned. If the holder or its entity is missing, it
     * returns false without setting any result.
     */
    override fun onFinish(): Boolean {
        val intent = Intent()
        intent.putExtra("playModeWhenBack", 2)
        val focusPosition = playingItemFocusManager.playingPosition
        if (focusPosition < 0) {
            itemContext.activity.setResult(Activity.RESULT_OK, intent)
            return true
        }
        val viewHolder = findViewHolderByPosition(focusPosition) ?: return false

        var data: DrareVanContentEntity = viewHolder.videoInfo ?: return false
        val curPlay = getPlayInfo(itemContext)?.source
        // When this card's entity is the one recorded as playing, retry count and position are
        // added only if the player view's own play info is for that same entity.
        if (data == curPlay) {
            val playInfo = viewHolder.binding.playerView.collectPlayInfo()
            if (playInfo.source == data) {
                intent.putExtra("PlayStage", playInfo.retryCount)
                intent.putExtra("PlayPosition", playInfo.position)
            }
        } else {
            (getPlayInfo(itemContext)?.source as? UnifiedVideoArticleEntity)?.let {
                it.continuePosition = 0L
                data = it
            }
        }

        intent.putExtra("video_info", data as java.io.Serializable)
        itemContext.activity.setResult(Activity.RESULT_OK, intent)
        return true
    }

    /**
     * The event's text carries the articleId posted by doCollect; events for another article are
     * ignored. A visible holder is refreshed through its videoInfo setter, otherwise the adapter
     * updates the item.
     */
    override fun updateCollectStatus(eventCollect: EventKeys.FlagText, focusPosition: Int) {
        val info = getInfo(focusPosition).castTo(UnifiedVideoArticleEntity::class.java) ?: return
        if (info.articleId != eventCollect.text) return
        info.isFavorite = eventCollect.enabled
        val viewHolder = findViewHolderByPosition(focusPosition)
        if (viewHolder != null) {
            viewHolder.videoInfo = info
        } else {
            adapter.updateItem(info, focusPosition)
        }
    }

    /**
     * Counts are forwarded only while the shared dialog is showing; the event's time value is
     * passed as the comment count, truncated to Int.
     */
    override fun updateCommentStatus(eventComment: EventKeys.TimedEvent, focusPosition: Int) {
        var isShowing = false
        commentDialog?.run {
            isShowing = dialog?.isShowing == true
        }
        if (isShowing) {
            commentDialog?.getCommentPanelFragment()?.run {
                updateCommentNum(eventComment.time.toInt())
            }
        }
    }

    /**
     * The event message is compared with the publisher id, and the relation is switched using the
     * event's success flag. A visible holder gets its info, its completion-screen follow state and
     * its follow button refreshed, otherwise the adapter updates the item.
     */
    override fun updateFollowStatus(eventFollow: EventKeys.StatusMessage, focusPosition: Int) {
        val info = getInfo(focusPosition).castTo(UnifiedVideoArticleEntity::class.java) ?: return
        if (eventFollow.message != info.publisherInfo.id) {
            return
        }
        info.switchRelationType(
            info.relationType,
            eventFollow.success
        )
        val viewHolder = findViewHolderByPosition(focusPosition)
        if (viewHolder != null) {
            viewHolder.videoInfo = info
            updatePlayerCompleteFollowStatus(viewHolder, info)
            updateFollowViewStatus(viewHolder.binding.itemFollowBtn, eventFollow.success)
        } else {
            adapter.updateItem(info, focusPosition)
        }
    }

    /**
     * Any holder type other than this item's ViewHolder throws IllegalStateException naming its
     * class.
     */
    override fun updateFollowViewStatus(holder: AbsVideoViewItem.ViewHolder, following: Boolean) {
        if (holder is ViewHolder) {
            updateFollowViewStatus(holder.binding.itemFollowBtn, following)
        } else {
            throw IllegalStateException("viewHolder: ${holder::class.java.simpleName}")
        }
    }

    /**
     * The following flag picks outline colour, text colour and label. Bold text is used only when
     * not following, and the bold method depends on the OS version code.
     */
    private fun updateFollowViewStatus(itemFollowBtn: YoliCOButton, following: Boolean) {
        val outlineColor = if (following) ResourceUtils.getColor(R.color.yoli_video_detaillist_99ffffff) else ResourceUtils.getColor(R.color.yoli_video_detaillist_ffffffff)
        val buttonColor = if (following) ResourceUtils.getColor(R.color.yoli_video_detaillist_ffffffff) else ResourceUtils.getColor(R.color.yoli_video_detaillist_1aFFFFFF)
        val buttonText = if (following) R.string.subscribe_status_subscribed else R.string.subscribe_status_recommend_subscribe
        itemFollowBtn.text = ResourceUtils.getString4(buttonText)
        itemFollowBtn.setDrawableColor(outlineColor)
        itemFollowBtn.setTextColor(buttonColor)
        // takeIf yields null for codes of 12 and above, so those use TextBoldUtil, and let returns
        // non-null Unit, so the run branch is skipped below 12. For example, version 11 uses fake
        // bold and version 13 uses TextBoldUtil.
        COUIVersionUtil.getOSVersionCode().takeIf { it < 12 }?.let {
            itemFollowBtn.paint.isFakeBoldText = if (following) false else true
        } ?: run {
            TextBoldUtil.setBold(itemFollowBtn, if (following) false else true)
        }
    }

    /**
     * Writes the attached holder's adapter position and a fixed page id into the source page info
     * object, so later reports through it carry the position of the most recently attached holder.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        getSourcePageInfo(itemContext)?.run {
            position = holder.bindingAdapterPosition
            pageID = "2008"
        }
    }

    /**
     * Forwards the seek end position and total duration with the holder's entity to the stat
     * report.
     */
    override fun onVideoSeekChangeEnd(
        holder: ViewHolder, trackers: String?, position: Long, total: Long
    ) {
        DetailListStatUtils.report20180021(
            holder.videoInfo, itemContext, trackers, position, total)
    }

    override fun doClickTransmitBiz(holder: ViewHolder) {
        super.doClickTransmitBiz(holder)
        holder.videoInfo?.run {
            DetailListStatUtils.reportShareClick(this, getSourcePageInfo(itemContext))
        }
    }

    /**
     * Tags every new holder's statistics helper with this list's page and module ids.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewHolder = super.onCreateViewHolder(parent, viewType)
        viewHolder.statisticsHelper.withPageId("detail_list").withModuleType("related_recommend_list")
        return viewHolder
    }

    /**
     * Binds one card. Entities needing an ad card get it from the DetailListFragment; otherwise ad
     * views left in a recycled holder are removed and the ad line hidden. Click lambdas capture
     * this bind's entity and focusPosition.
     */
    override fun onBindVideoViewHolder(
        holder: ViewHolder,
        focusPosition: Int,
    ) {
        super.onBindVideoViewHolder(holder, focusPosition)
        val entity = getInfo(focusPosition).castTo(UnifiedVideoArticleEntity::class.java) ?: return
        val videoDetailListItemBinding = holder.binding
        isShortDetailItem = true
        if (entity.needShowAdCard) {
            val fragment = itemContext.fragment as DetailListFragment?
            fragment?.bindCardView(videoDetailListItemBinding.root)
        } else {
            videoDetailListItemBinding.adContainer.removeAllViews()
            if (videoDetailListItemBinding.adLine.visibility != View.GONE) {
                videoDetailListItemBinding.adLine.visibility = View.GONE
            }
        }
        with(videoDetailListItemBinding) {
            playerView.setPlaceHolderCover(R.drawable.cui_default_icon)
            playerView.setDefaultCover(R.drawable.cui_default_icon)
            itemTitle.text = entity.title
            updateFollowViewStatus(holder.binding.itemFollowBtn,
                entity.hasRelation())
            // The expand icon and title click exist only when the summary has text. Without text,
            // the title's end margin is set to the yoli_200dp dimension and the click listener is
            // removed.
            if (entity.videoArticle.summary.hasText()) {
                itemSummary.text = entity.videoArticle.summary
                if (!entity.isExpandSummary) {
                    itemExpandIcon.setBackgroundResource(R.drawable.yoli_video_title_collapse)
                    itemSummary.visibility = View.GONE
                } else {
                    itemExpandIcon.setBackgroundResource(R.drawable.yoli_video_title_expand)
                    itemSummary.visibility = View.VISIBLE
                }
                itemExpandIcon.visibility = View.VISIBLE
                titleContainer.setOnClickListener { onExpandClick(videoDetailListItemBinding, entity) }
            } else {
                itemExpandIcon.visibility = View.GONE
                itemSummary.visibility = View.GONE
                val layoutParams = itemTitle.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.marginEnd = ResourceUtils.getDimensionFloat(R.dimen.yoli_200dp).toInt()
                titleContainer.setOnClickListener(null)
            }
            praiseViewHolder.praiseViewIv.background = if (entity.isLike) {
                ResourceUtils.getDrawableById(R.drawable.list_feed_praise_click_icon)
            } else {
                ResourceUtils.getDrawableById(R.drawable.list_feed_praise_icon)
            }
            // Zero praises show the like label instead of a number, and other counts show the raw
            // integer, unlike the formatted count in the videoInfo setter.
            praiseViewHolder.praiseCount.text = if (entity.likeCnt == 0) {
                ResourceUtils.getString4(R.string.like)
            } else {
                entity.likeCnt.toString()
            }
            collectViewHolder.collectViewText.text = ResourceUtils.getString4(if (entity.isFavorite) R.string.details_collected else R.string.details_collect)
            collectViewHolder.collectViewText.setTextColor(ResourceUtils.getColor(
                if (entity.isFavorite) R.color.yoli_white else R.color.yoli_video_detaillist_collect_text))
            collectViewHolder.collectView.background = if (entity.isFavorite) {
                ResourceUtils.getDrawableById(R.drawable.short_video_detail_collect_success)
            } else {
                ResourceUtils.getDrawableById(R.drawable.short_video_detail_collect)
            }
            commentViewHolder.root.clickWithTrigger {
                showBottomCommentDialog(
                    true,
                    false, entity, playerView)
                // After the dialog request, the bound position is posted so a listener can scroll
                // this card into place.
                LiveDataBus.get().with("scroll_to_item").postValue(focusPosition)
            }
            itemFollowBtn.clickWithTrigger {
                doFollow(holder)
            }
            collectViewHolder.root.clickWithTrigger {
                doCollect(entity, collectViewHolder.collectView, collectViewHolder.collectViewText)
            }
            itemContainer.setTag(R.id.yoli_video_item_global_tag, entity)
            TextViewForAndroidPUtil.setSpanText(publisherNameTv,14)
            TextViewForAndroidPUtil.setSpanText(itemTitle,17)
        }
        // A fresh strategy is created on every bind; playCurrentVideo and startPlay use the one
        // from the latest bind.
        playerStrategy =
            PlayerStrategyFactoryHolder.createStrategy("bus_short_video")
    }

    /**
     * Entities in a section transition get their tracking set up and play inside the
     * finishTransitionSection callback. Other entities go through the base startPlay.
     */
    override fun startPlay(holder: ViewHolder, playMode: PlayMode) {
        val entity = holder.videoInfo ?: return
        val playerView = holder.binding.playerView
        with(playerView) {
            setAdLocation("shortvideo_horizontalFeed_detailPage")
            sourcePageInfo.pageID = "2008"
        }
        if (entity.isSectionTransitioning()) {
            setTrackParams(entity, playerView)
            entity.finishTransitionSection(itemContext.context) {
                // For callback stage 2, the player view checks for an AldaNor ad at the recorded
                // play position (or the callback's position) and resumes through playView only
                // when the cached ad does not take over. Any other stage goes through
                // playCurrentVideo.
                if (stage == 2) {
                    val playInfo = getPlayInfo(itemContext)
                    playerView.shouldShowAldaNor(playInfo?.position ?: position)
                    if (!isShortVideoBackAldaNor(AldaNorManager.getInstance().getCachedAd(entity))) {
                        PlayerStrategyUtils.playView(playerStrategy, playerView)
                    }
                } else {
                    playCurrentVideo(entity, playerView)
                }
            }
            // The focus manager is told this layout position right after the callback is handed
            // over, without waiting for it to run.
            playingItemFocusManager.onProgressChanged(holder.layoutPosition)
        } else {
            super.startPlay(holder, playMode)
        }
    }

    /**
     * Returns false for every entity; together with canGoDetailDirect, items in this list do not
     * open another detail page.
     */
    override fun canJump(info: UnifiedVideoArticleEntity): Boolean {
        return false
    }

    override fun getItemViewHolderClass(): Class<out ViewHolder> {
        return ViewHolder::class.java
    }

    override val canGoDetailDirect: Boolean
        get() = false

    override fun handleOnRenderFirstFrame() {
        // 首帧结束，可以上报了
        LaunchTracker.reportPage(this.itemContext.activity)
    }
}
