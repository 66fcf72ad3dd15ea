/*
 * Draws the controls over a short-drama feed card and sends clicks to the drama detail page,
 * logging each click through a reporter. The layout is inflated once, and `bind` fills the text,
 * buttons and tags from one entity, keeping it in `feedEntity`. The host passes playback progress
 * to `onProgressChanged`. In the last few seconds of an episode it shows a rounded countdown and
 * preloads the next episode, then opens that episode when the countdown reaches zero.
 * `nextEpisodeTriggered` blocks further countdowns after a jump until `resetData` clears it.
 */
package com.heytap.yoli.tellaTo.widget

import com.heytap.yoli.tellaTo.R
import adapteritem.ItemContext
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common3.BuildFlags
import com.heytap.video.unified.biz.utils.getCategoryName
import com.heytap.video.unified.biz.utils.getIssuedReason2
import com.heytap.video.unified.biz.utils.getSource3
import app.log4.YoliLog
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.launcher.ARouter
import com.garberex.appcompat.button.COUIButton
import com.heytap.common.utils.getPx
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.config.business.TellaToConfigManager
import com.heytap.config.utils.TellaToTracker
import com.heytap.video.pb.pojo.common.TellaToInfo
import com.heytap.video.unified.biz.entity.UnifiedTellaToFeedEntity
import com.heytap.yoli.commoninterface.detailfeed.viewmodel.bean.AccuseArg
import com.heytap.yoli.commoninterface.shortvideo.utils.getPageId
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.ellatia.ui.widget.TellaToExpandTextView
import com.heytap.yoli.tellaTo.preload.TellaToStore
import com.heytap.yoli.tellaTo.statistics.TellaToReporter
import com.heytap.yoli.tellaTo.statistics.withEntityPosition
import com.heytap.yoli.tellaTo.utils.MuteControl
import com.heytap.yoli.tellaTo.utils.TellaToManager
import com.heytap.yoli.tellaTo.utils.getOpenFrom

/**
 * Built from a layout resource, so all child views exist only after the `init` inflate. Every
 * other member reads these cached view references.
 */
class TellaToFeedControllerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    companion object {
        const val CORNER_DP = 23f
        const val TAG = "TellaToImmersedCoverView"
        /**
         * Marks a view that has not been bound yet. `bind` replaces it with the adapter position.
         */
        const val NO_INDEX = -1
        /**
         * Added to `COUNT_DOWN_THRESHOLD_MS`, so the countdown window opens 5500 ms before the
         * end.
         */
        const val AUTO_NEXT_DELAY = 500
        /**
         * Episodes shorter than this many milliseconds never show a countdown. It is also the base
         * of the 5500 ms countdown window.
         */
        const val COUNT_DOWN_THRESHOLD_MS = 5_000
        /**
         * Top margin for the countdown text, applied by `setAutoGoNextTextViewMargin` after
         * conversion to pixels.
         */
        const val MARGIN_DP = 90f
    }

    private var itemContext: ItemContext? = null
    /**
     * Created on the first `bind` and reused afterwards. Later binds only update its position and
     * entity.
     */
    private var reporter: TellaToReporter? = null

    /**
     * Stored as an Int but passed to navigation as a string.
     */
    private var position: Int = NO_INDEX

    private var actionButton: COUIButton? = null
    private var nextIcon: ImageView? = null
    private var playIcon: ImageView? = null
    private var titleView: TextView? = null
    private var descView: TextView? = null
    private var maskView: View? = null
    private var bottomBarView: View? = null
    private var countDownView: TextView? = null
    private var muteIcon: ImageView
    private var feedEntity: UnifiedTellaToFeedEntity? = null
    private var expandTextView: TellaToExpandTextView? = null
    private var loadingLayout: LinearLayout? = null
    private var loadingAnimation: LottieAnimationView? = null
    private var tagView: TextView? = null
    private var rankView: TextView? = null
    /**
     * Stays null if the layout has no rank view, and then `cancelAutoHide` and `startAutoHide` do
     * nothing.
     */
    private var autoHideTask: TellaToControllerViewUtil.FadeOutRunnable? = null
    private var playSpeedView: TellaToPanelPlaySpeedView? = null
    /**
     * Set when the user taps the countdown or the countdown finishes. While it is true,
     * `onProgressChanged` returns early, so the next-episode jump fires only once per bind cycle.
     */
    private var nextEpisodeTriggered: Boolean = false
    /**
     * Becomes true the first time the mute icon is hidden. After that, `updateMuteVisibility`
     * keeps the icon invisible.
     */
    private var muteInitialized = false

    init {
        // Must run before any `findViewById` call, because every lookup below depends on the
        // inflated children.
        View.inflate(context, R.layout.short_drama_plaster_cover_layout, this)
        muteIcon = findViewById(R.id.iv_mute)
        titleView = findViewById(R.id.short_drama_info_title)
        descView = findViewById(R.id.short_drama_info_desc)
        maskView = findViewById(R.id.short_drama_info_bottom_layout)
        bottomBarView = findViewById(R.id.short_drama_episode_bottom_bar_layout)
        actionButton = findViewById(R.id.short_drama_play_action_button)
        nextIcon = findViewById(R.id.iv_next_episode)
        playIcon = findViewById(R.id.btn_play)
        countDownView = findViewById(R.id.tv_auto_play_count_down)
        expandTextView = findViewById(R.id.play_expand_text_view)
        loadingLayout = findViewById(R.id.loading_layout)
        loadingAnimation = findViewById(R.id.loading_animation)
        tagView = findViewById(R.id.tv_tags)
        rankView = findViewById(R.id.tv_rank)
        rankView?.run {
            autoHideTask = TellaToControllerViewUtil.FadeOutRunnable(this)
        }
        playSpeedView = findViewById(R.id.short_drama_play_speed_layout)
        // Adds the scale touch effect to the action button only.
        StViewScaleUtils.attachScaleTouchListeners(arrayOf<View?>(actionButton), false)
    }

    fun cancelAutoHide() {
        autoHideTask?.let {
            removeCallbacks(it)
        }
    }

    /**
     * Removes any pending fade before posting a new one, so at most one fade of the rank view is
     * queued. The delay comes from `postAfterIcpDelay` with the given info.
     */
    fun startAutoHide(tellaToInfo: TellaToInfo) {
        rankView?.run {
            autoHideTask?.let {
                removeCallbacks(it)
                TellaToControllerViewUtil.postAfterIcpDelay(this, tellaToInfo, it)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun bind(entity: UnifiedTellaToFeedEntity, position: Int, itemContext: ItemContext) {
        this.position = position
        this.itemContext = itemContext
        if (reporter == null) {
            reporter =
                TellaToReporter.create(itemContext, moduleType = "out_tellaTo")
        }
        reporter?.withEntityPosition(position, entity)
        bottomBarView?.setOnClickListener {
            YoliLog.debug(TAG, "feed bottomBar onclick")
            reporter?.reportContentClick("chooseEpisode_click")
            // Opens the detail page with the next flag set to true, the same call used by the
            // last-episode "all" button.
            playEpisode(true, entity, position.toString())
        }
        findViewById<View>(R.id.short_drama_info_title)?.setOnClickListener {
            playEpisode(false, entity, position.toString())
        }
        val btnFeedback = findViewById<View>(R.id.short_drama_controller_feedback)
        btnFeedback?.setOnClickListener {
            openFeedback(entity)
            reporter?.reportContentClick("feed_back")
        }
        findViewById<View>(R.id.short_drama_controller_all_list)?.setOnClickListener {
            reporter?.reportContentClick("content_list")
            openContentList()
        }
        // The tap only unmutes and never mutes. The toast is still shown when the fragment does
        // not implement `MuteControl`.
        muteIcon.setOnClickListener {
            (itemContext.fragment as? MuteControl)?.apply {
                setMute(false)
            }

            ToastUtils.showToast(
                it.context, R.string.adjust_toast_unmute, false
            )
        }
        updateMuteVisibility(itemContext)
        titleView?.setOnClickListener {
            playEpisode(false, entity, position.toString())
            reporter?.reportContentClick("title")
        }
        expandTextView?.setRootOnclickListener {
            reporter?.reportContentClick("brief_introduction")
            playEpisode(false, entity, position.toString())
        }
        // Kept here so the countdown callbacks and `isLastEpisode` can read it later, outside the
        // bind call.
        feedEntity = entity
        titleView?.text = entity.tellaToInfo.title
        descView?.text = "${resources.getText(R.string.short_drama_episode_total)} · ${
            entity.tellaToInfo.title
        }"
        // Picks one of three button modes. Material items always show "all episodes". Otherwise,
        // when the next-episode view is enabled, the label depends on progress: for example,
        // playIndex 3 of totalSize 10 gives "next", while 10 of 10 gives "all" and opens the
        // detail with next set to true. When the view is disabled, the button and next icon are
        // hidden and the play icon is shown.
        if (entity.tellaToInfo.isMaterialType) {
            actionButton?.visibility = View.VISIBLE
            playIcon?.visibility = View.GONE
            actionButton?.text = resources.getText(R.string.short_drama_episode_action_all)
            actionButton?.setOnClickListener {
                reporter?.reportContentClick("click_all_episode")
                playEpisode(false, entity, position.toString())
            }
        } else if (!TellaToConfigManager.isNextEpisodeViewHidden()) {
            actionButton?.visibility = View.VISIBLE
            nextIcon?.visibility = View.VISIBLE
            playIcon?.visibility = View.GONE

            if (entity.tellaToInfo.playIndex < entity.tellaToInfo.totalSize) {
                actionButton?.text = resources.getText(R.string.short_drama_episode_action_next)
                actionButton?.setOnClickListener {
                    playNextEpisode(entity, false, position.toString())
                }
            } else {
                actionButton?.text = resources.getText(R.string.short_drama_episode_action_all)
                actionButton?.setOnClickListener {
                    playEpisode(true, entity, position.toString())
                }
            }
        } else {
            actionButton?.visibility = View.GONE
            nextIcon?.visibility = View.GONE
            playIcon?.visibility = View.VISIBLE
        }
        // Formats the same template with an empty description, so its length measures only the
        // episode prefix. That length minus one is passed to `setExpandableText`, or -1 for
        // material items.
        val epTitle = context.getString(
            R.string.short_drama_full_controller_tips,
            entity.tellaToInfo.playIndex,
            ""
        )
        // A material item with a non-empty current material title shows that title. Every other
        // case shows the episode template filled with playIndex and the description.
        expandTextView?.setExpandableText(
            if (entity.tellaToInfo.isMaterialType && entity.tellaToInfo.currentMaterial.title.isNotEmpty()) {
                entity.tellaToInfo.currentMaterial.title
            } else {
                context.getString(
                    R.string.short_drama_full_controller_tips, entity.tellaToInfo.playIndex,
                    entity.tellaToInfo.desc
                )
            },
            if (entity.tellaToInfo.isMaterialType) -1 else epTitle.length - 1
        )
        tagView?.let { tv ->
            TellaToControllerViewUtil.bindCopyrightTag(
                itemContext,
                tv,
                entity.tellaToInfo,
                reporter
            )
        }
        TellaToControllerViewUtil.bindQualification(rankView, entity.tellaToInfo)
        countDownView?.apply {
            // A manual tap on the countdown hides it and sets the trigger flag, so progress ticks
            // stop. It then reports a manual (not auto) next-episode click.
            setOnClickListener {
                countDownView?.visibility = GONE
                nextEpisodeTriggered = true
                feedEntity?.let {
                    clearCountDown()
                    playNextEpisode(it, false, position.toString())
                }
            }
        }

        // The feedback entry is shown only when the page id is not one of the video-type pages.
        btnFeedback?.visibility = if (!isVideoType()) VISIBLE else GONE
    }

    /**
     * Only hides the view. There is no timer to cancel, because the countdown is driven entirely
     * by progress callbacks.
     */
    private fun clearCountDown() {
        YoliLog.info(TAG, "cleanTimer")
        countDownView?.visibility = GONE
    }

    /**
     * Does nothing on video-type pages, when auto-jump is off, on the last episode, or after a
     * jump was already triggered.
     */
    fun onProgressChanged(currentPosition: Long, duration: Long) {
        if (isVideoType()) {
            return
        }

        // 是否自动播放
        if (!TellaToConfigManager.isAutoJumpToDetailPlay() ||
            isLastEpisode() ||
            nextEpisodeTriggered
        ) {
            return
        }
        // 总时长太短时不进行拦截
        if (duration < COUNT_DOWN_THRESHOLD_MS) {
            return
        }
        val threshold = COUNT_DOWN_THRESHOLD_MS + AUTO_NEXT_DELAY
        // Worked example: duration 60000 and position 55000 leave 5000 ms. That is under 5500, so
        // (5000+500)/1000 shows 5. At position 59600, 400 ms remain, (400+500)/1000 is 0, and the
        // episode auto-advances.
        val timeRemain = duration - currentPosition
        // 5.5 秒开始倒计时
        if (timeRemain < threshold) {
            // 四舍五入处理，可以让最后一秒看起来更自然
            val countDown = (timeRemain + 500L) / 1000L
            // Zero or less means under 500 ms remain, or the position has passed the duration.
            if (countDown <= 0) {
                onCountDownFinished()
            } else {
                showCountDown(countDown)
            }
            // Runs on every progress tick inside the window, asking the store for the episode
            // after `playIndex`.
            feedEntity?.tellaToInfo?.let { info ->
                TellaToStore.preloadDramaInfo(info.id, info.source, info.playIndex + 1, itemContext?.getOpenFrom())
            }
        }
    }

    /**
     * Clears the countdown and re-arms the auto-next check. It is the only place the trigger flag
     * is reset.
     */
    fun resetData() {
        if (BuildFlags.DEBUG) {
            YoliLog.debug(TAG,"resetData")
        }
        clearCountDown()
        nextEpisodeTriggered = false
    }

    /**
     * Shows the loading layout and starts its animation.
     */
    fun showLoading() {
        loadingLayout?.visibility = VISIBLE
        loadingAnimation?.playAnimation()
    }

    fun hideLoading() {
        loadingLayout?.visibility = GONE
    }

    /**
     * Hides the countdown but leaves `nextEpisodeTriggered` as it is, so a stopped item will not
     * count down again until `resetData` runs.
     */
    fun stopPlay() {
        if (BuildFlags.DEBUG) {
            YoliLog.debug(TAG,"stopPlay")
        }
        clearCountDown()
    }

    /**
     * Passes 0 in the argument where `playNextEpisode` passes an episode index. It forwards the
     * rank id, rank position and the current play speed from the speed panel.
     */
    private fun playEpisode(
        next: Boolean = false,
        feedEntity: UnifiedTellaToFeedEntity,
        position: String
    ) {
        TellaToManager.openTellaToDetail(
            feedEntity.tellaToInfo, 0,
            next, false, position,
            feedEntity.tellaToInfo.contentRankID, feedEntity.tellaToInfo.contentRankPos,
            null, playSpeedView?.currentPlaySpeedType
        )
    }

    private fun showCountDown(seconds: Long) {
        countDownView?.apply {
            visibility = VISIBLE
            text = resources.getString(R.string.short_drama_auto_play_count_down, seconds.toString())
        }
    }

    /**
     * Sets the flag before navigating, so any progress tick that arrives afterwards returns early
     * instead of firing a second jump.
     */
    private fun onCountDownFinished() {
        YoliLog.info(TAG, "countDown finished")
        TellaToTracker.markFeedPlayStart()
        nextEpisodeTriggered = true
        feedEntity?.let {
            playNextEpisode(it, true, position.toString())
        }
        countDownView?.visibility = GONE
    }

    /**
     * The `auto` flag only chooses which click event is reported. The navigation call is the same
     * either way.
     */
    private fun playNextEpisode(
        feedEntity: UnifiedTellaToFeedEntity,
        auto: Boolean,
        position: String
    ) {
        if (auto) {
            reporter?.reportContentClick("autoClick_next_episode")
        } else {
            reporter?.reportContentClick("click_next_episode")

        }
        // Material items keep the current `playIndex`. Other items advance by one, so episode 3
        // opens episode 4.
        TellaToManager.openTellaToDetail(
            feedEntity.tellaToInfo,
            if (feedEntity.tellaToInfo.isMaterialType) feedEntity.tellaToInfo.playIndex else feedEntity.tellaToInfo.playIndex + 1,
            false, false, position,
            feedEntity.tellaToInfo.contentRankID, feedEntity.tellaToInfo.contentRankPos,
            null, playSpeedView?.currentPlaySpeedType
        )
    }

    private fun openContentList() {
        TellaToManager.openHome()
    }

    /**
     * Builds a report argument from the entity with `accuseType` 3 and an empty url, then
     * navigates to the report route.
     */
    private fun openFeedback(feedEntity: UnifiedTellaToFeedEntity) {
        ARouter.getInstance().build("/yoliUserProfile/report")
            .withSerializable("accuseArg", AccuseArg().apply {
                channel_id = feedEntity.fromId
                docid = feedEntity.id
                fromId = feedEntity.fromId
                source = feedEntity.getSource3()
                styleType = feedEntity.styleType.toString()
                title = feedEntity.tellaToInfo.title
                url = ""
                category = feedEntity.getCategoryName()
                transparent = feedEntity.reportInfo.transparent
                issuedReason = feedEntity.getIssuedReason2()
                isNotDelete = true
                accuseType = 3
            }).navigation()
    }

    /**
     * Either value of `isManual` gives the same `MARGIN_DP` top margin. The margin is converted to
     * pixels and the layout params are set again.
     */
    fun setAutoGoNextTextViewMargin(isManual: Boolean) {
        val layoutParams = countDownView?.layoutParams as RelativeLayout.LayoutParams
        if (!isManual) {
            layoutParams.topMargin = MARGIN_DP.getPx()
        } else {
            layoutParams.topMargin = MARGIN_DP.getPx()
        }
        countDownView?.setLayoutParams(layoutParams)
    }

    /**
     * 是否最后一集
     */
    private fun isLastEpisode(): Boolean {
        // With no bound entity, both values default to 1, so the item counts as the last episode
        // and no countdown starts before `bind`.
        val playIndex = feedEntity?.tellaToInfo?.playIndex ?: 1
        val totalSize = feedEntity?.tellaToInfo?.totalSize ?: 1
        return playIndex >= totalSize
    }

    /**
     * Compares the item context's page id against three fixed ids.
     */
    private fun isVideoType(): Boolean {
        return "2004" == itemContext?.getPageId()
                || "video" == itemContext?.getPageId()
                || "hotsoon_video" == itemContext?.getPageId()
    }

    /**
     * 更新静音图标的显示状态
     */
    fun updateMuteVisibility(itemContext: ItemContext) {
        // The icon is visible only while the fragment reports mute and the icon has never been
        // hidden. Once hidden, it stays hidden for this view even if the fragment is muted again.
        if ((itemContext.fragment as? MuteControl)?.isMute() == true && !muteInitialized) {
            muteIcon.visibility = VISIBLE
        } else {
            muteInitialized = true
            muteIcon.visibility = INVISIBLE
        }
    }
}
