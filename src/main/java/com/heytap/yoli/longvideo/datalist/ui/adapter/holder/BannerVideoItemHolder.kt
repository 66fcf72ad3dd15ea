/*
 * Drives one page of a banner carousel that shows a cover and titles and can play a window video
 * through a WindowPlayHolderImpl. bind is the entry point: it records foreground state and the
 * listener, and computes the video's play window from BannerVideoPlayConfigManager. It then loads
 * the cover, lays out the titles and configures the play holder, which auto-plays and loops only
 * at position 1. Playback events come back through playerCallback, which shows the volume button,
 * fades the titles and reports finish or reset to the BannerPlayListener. The IChannelPlayHolder
 * methods forward to the play holder, while lifecycle and hidden-state callbacks pause, resume or
 * release it.
 */
package com.heytap.yoli.longvideo.datalist.ui.adapter.holder

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.common3.BuildFlags
import app.log4.YoliLog
import com.garberex.appcompat.animation.COUIEaseInterpolator
import com.heytap.common.utils.getPx
import com.heytap.config.business.BannerVideoPlayConfigManager
import com.heytap.longvideo.framework.player.listplay.dispatch.ListPlayDispatcher
import com.heytap.longvideo.framework.player.listplay.holders.IChannelPlayHolder
import com.heytap.player.strategynew.PlayerStrategy
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.video.unified.biz.entity.UnifiedBannerEntity
import com.heytap.yoli.axelladapter.playable.constants.StopMode
import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity
import com.heytap.yoli.component.app.BaseFragment
import com.heytap.yoli.component.utils.CoverImageSizeFactor
import com.heytap.yoli.component.view.yolibanner.YoliCommonViewHolder
import com.heytap.yoli.longvideo.datalist.databinding.FilmCoreLayoutBannerVideoViewBinding
import com.heytap.yoli.longvideo.datalist.ui.play.holder.WindowPlayHolderImpl
import player.api.Playable
import player.api.PlayerListener2
import java.lang.ref.WeakReference
import kotlin.math.abs

/**
 * If the weak reference is already cleared at construction, no lifecycle observer is registered,
 * and onDestroy never runs for this holder.
 */
class BannerVideoItemHolder(
    private val binding: FilmCoreLayoutBannerVideoViewBinding,
    weakLifecycleOwner: WeakReference<LifecycleOwner>,
) : YoliCommonViewHolder<View>(binding.root), IChannelPlayHolder, DefaultLifecycleObserver {

    companion object {
        private const val TAG = "BannerVideoItemHolder"

        private const val ANIMATION_DURATION = 300L
        private const val START_DELAY = 2000L
    }

    private val lifecycleOwnerRef = weakLifecycleOwner
    /**
     * Slot index from bind. Slot 1 auto-plays and loops, and the index also sets the title end
     * margin.
     */
    private var position = 0

    private var listener: BannerPlayListener? = null
    /**
     * This holder passes itself to the play holder and forwards the IChannelPlayHolder calls to
     * it.
     */
    private val playHolder = WindowPlayHolderImpl(binding.player, this, false)

    private var entity: SignContentEntity? = null

    private var started = false
    private var animatorSet: AnimatorSet? = null
    /**
     * Refreshed from BaseFragment.isForeground in bind and from hidden changes. Listener finish
     * and reset callbacks are sent only while it is true.
     */
    private var isForeground = false

    init {
        binding.player.apply {
            setLifecycleOwner(weakLifecycleOwner.get())
            startCountDown()
            binding.cbVolume.visibility = View.INVISIBLE
            setMuteView(binding.cbVolume)
            setMuteListener(MuteCheckedListener(playHolder))
        }
        // Registered once per holder and removed again in onDestroy.
        lifecycleOwnerRef.get()?.lifecycle?.addObserver(this)
    }

    private val playerCallback: PlayerListener2 = object : PlayerListener2 {
        // Makes onComplete act once per play. It is cleared at the next render start.
        private var completed = false
        override fun onRenderStart() {
            super.onRenderStart()
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "onRenderStart")
            }
            listener?.onRenderStart()
            binding.cbVolume.visibility =
                View.VISIBLE
            // The titles start fading only once frames render, so a cover with no video keeps its
            // titles visible.
            playTitleFade()
            // Re-applies the play window from the current config when rendering begins.
            updateRelateEnd()
            completed = false
        }

        override fun onPlay() {
            super.onRenderStart()
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "onPlay")
            }
            listener?.onPlay()
        }

        override fun onPause() {
            super.onPause()
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "onPause")
            }
            resetAnimation()
        }

        override fun onPositionUpdate(currentPosition: Long) {
            super.onPositionUpdate(currentPosition)
            // Whole seconds, used only for the debug log; for example, 65432 gives 65. isPartInEnd
            // receives the raw value.
            val currentSecondPosition = currentPosition / 1000
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "onPositionUpdate : currentPosition = $currentSecondPosition")
            }
            val isPlayEnd = entity?.windowVideoBean
                ?.isPartInEnd(currentPosition) ?: false
            // Finish is reported on each position update that falls inside the end part, so the
            // listener may receive it more than once.
            if (isPlayEnd && isForeground) {
                listener?.onPlayFinished(true)
            }
        }

        override fun onStop() {
            super.onStop()
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "onStop")
            }
            resetAnimation()
        }

        override fun onComplete() {
            super.onComplete()
            if (completed) {
                return
            }
            completed = true
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "onComplete")
            }
            if (isForeground) {
                listener?.onPlayFinished(true)
            }
            // The titles are restored and the volume button hidden even when the fragment is in
            // the background.
            binding.tvBannerTitle.alpha = 1f
            binding.tvBannerSubTitle.alpha = 1f
            binding.cbVolume.visibility = View.INVISIBLE
        }
    }

    /**
     * 更新 bannerVideoSetTime
     */
    private fun updateBannerVideoSetTime() {
        // Stores a length as a string. In full-video mode it is the distance from filmRelateStart
        // to duration, so duration 120000 and start 30000 give "90000". Otherwise it is the
        // configured playTime, so 15 gives "15".
        entity?.windowVideoBean?.let { videoBean ->
            videoBean.bannerVideoSetTime = if (BannerVideoPlayConfigManager.isPlayFullVideo) {
                abs(videoBean.duration - videoBean.filmRelateStart).toString()
            } else {
                BannerVideoPlayConfigManager.playTime.toString()
            }
        }
    }

    /**
     * 刷新relateEnd结束点, 需要根据具体情况确定.
     * relate 起始时间为 filmRelateStart， 结束时间 relateEnd。
     * 约定结束时间 relateEnd 为 0 表示播放全片
     */
    private fun updateRelateEnd() {
        entity?.windowVideoBean?.let {
            // Example: with filmRelateStart 30 and playTime 15, relateEnd becomes 45. A playTime
            // of 0 or less leaves relateEnd as it was, while full-video mode sets it to 0.
            if (BannerVideoPlayConfigManager.isPlayFullVideo) {
                it.setRelateEnd(0)
                return
            }
            val configPlayTime = BannerVideoPlayConfigManager.playTime
            if (configPlayTime > 0) {
                it.setRelateEnd(it.filmRelateStart + configPlayTime)
            }
        }
    }

    /**
     * Logs only. A null entity, or one that has a window video, produces nothing.
     */
    private fun logMissingWindowVideo(signEntity: SignContentEntity?) {
        signEntity ?: return
        if (signEntity.windowVideoBean == null) {
            if (signEntity.albumDetail != null) {
                YoliLog.info(
                    TAG,
                    "bindPlayerEntity linkValue: ${signEntity.linkValue} ," +
                            "title: ${signEntity.albumDetail?.title} , window videoBean is null," +
                            "unSupport play!"
                )
            } else {
                YoliLog.info(
                    TAG,
                    "bindPlayerEntity linkValue: ${signEntity.linkValue} ," +
                            " window videoBean is null," +
                            "unSupport play!"
                )
            }
        }
    }

    /**
     * Shared by pause and stop: the titles are set back to fully visible and any running fade is
     * cancelled and dropped.
     */
    private fun resetAnimation() {
        binding.apply {
            tvBannerTitle.alpha = 1f
            tvBannerSubTitle.alpha = 1f
            animatorSet?.cancel()
            animatorSet = null
            // resetAnimation fun maybe by stop ,so hide the volume button
            cbVolume.visibility = View.INVISIBLE
        }
        // The reset is sent to the listener only while the fragment is foreground.
        if (isForeground) {
            listener?.onReset()
        }
    }

    private fun playTitleFade() {
        binding.tvBannerTitle.alpha = 1f
        // The subtitle is animated only when recommendInfo has text, matching bindTitles, which
        // makes the subtitle visible only in that case.
        if (!entity?.recommendInfo.isNullOrEmpty()) {
            binding.tvBannerSubTitle.alpha = 1f
        }
        animatorSet = AnimatorSet().also {
            it.duration = ANIMATION_DURATION
            it.interpolator = COUIEaseInterpolator()
            if (!entity?.recommendInfo.isNullOrEmpty()) {
                it.playTogether(
                    ObjectAnimator.ofFloat(binding.tvBannerTitle, "alpha", 1f, 0f),
                    ObjectAnimator.ofFloat(binding.tvBannerSubTitle, "alpha", 1f, 0f)
                )
            } else {
                it.play(ObjectAnimator.ofFloat(binding.tvBannerTitle, "alpha", 1f, 0f))
            }
            // The titles stay fully visible for 2000 ms after render start, then fade out over 300
            // ms.
            it.startDelay = START_DELAY
            it.start()
        }
    }

    private fun bindTitles(data: SignContentEntity, position: Int) {
        if (!data.recommendInfo.isNullOrEmpty()) {
            (binding.tvBannerSubTitle.layoutParams as? LinearLayout.LayoutParams)
                ?.marginEnd = if (position == 1) getPx(0) else getPx(position * 12 + 12)
            binding.tvBannerSubTitle.visibility = View.VISIBLE
            binding.tvBannerSubTitle.alpha = 1f
        } else if (!data.title.isNullOrEmpty()) {
            (binding.tvBannerTitle.layoutParams as? LinearLayout.LayoutParams)
                ?.marginEnd = if (position == 1) getPx(0) else getPx(position * 12 + 12)
            // With a title but no recommendInfo, the subtitle is removed from layout. With
            // neither, its visibility is left as it was.
            binding.tvBannerSubTitle.visibility = View.GONE
        }
        binding.tvBannerTitle.alpha = 1f
        binding.tvBannerTitle.text = data.title ?: ""
        binding.tvBannerSubTitle.text = data.recommendInfo ?: ""
    }

    private fun bindPlayer(data: SignContentEntity, position: Int, modulePos: String) {
        // Clears the play holder's completion state before a new entity is attached.
        playHolder.resetCompletedState()
        // The position type is "video_card" when UnifiedBannerEntity reports a valid film vid,
        // otherwise "content_list".
        data.windowVideoBean?.positionType = if (UnifiedBannerEntity.hasValidFilmVid(data)) {
            "video_card"
        } else {
            "content_list"
        }
        playHolder.setVideoBean(data.windowVideoBean)
        playHolder.setPlayMode("vanguardAll")
        // Only slot 1 auto-plays and loops.
        playHolder.setAutoPlayEnabled(position == 1)
        logMissingWindowVideo(data)

        // Color.parseColor throws on a malformed string. The failure is logged and the player
        // background is left unchanged.
        runCatching {
            if (!data.baseImgColor.isNullOrEmpty()) {
                binding.player.setPlayNormalVideoBg(Color.parseColor(data.baseImgColor))
            }
        }.onFailure {
            YoliLog.error(TAG, "bindPlayerEntity setPlayNormalVideoBg error: ${it.localizedMessage}")
        }
        data.reportContext?.let { reportContext ->
            val sourceInfo = reportContext.sourcePageInfoEntity?.apply {
                this.position = reportContext.position.toString()
                this.modulePos = modulePos
            }
            playHolder.setSourcePageInfo(sourceInfo)
        }
        binding.player.apply {
            setNeedCountdown(false)
            setLoop(position == 1)
            setNeedShowLoading(false)
        }
    }

    fun bind(data: Any?, dataListSize: Int, position: Int, modulePos: Int, listener: BannerPlayListener?) {
        // Anything other than a BaseFragment, or a cleared reference, counts as background.
        isForeground = (lifecycleOwnerRef.get() as? BaseFragment)?.isForeground() ?: false
        started = false

        playHolder.setExternalListener(playerCallback)

        this.listener = listener

        binding.tvBannerTitle.alpha = 1f
        binding.tvBannerSubTitle.alpha = 1f
        binding.cbVolume.visibility = View.INVISIBLE

        this.position = position
        // A non-SignContentEntity item clears entity and returns early. The cover, titles and
        // player then stay as the previous bind left them, though the listener and reset title
        // alpha are already applied.
        entity = data as? SignContentEntity
        updateBannerVideoSetTime()
        updateRelateEnd()
        val currentEntity = entity ?: return
        currentEntity.let { data ->
            binding.player.loadCoverWithSize(
                data.imageSwitch,
                4,
                data.imgUrl,
                data.gifUrl,
                data.dynamicWebpUrl,
                data.staticImgUrl,
                CoverImageSizeFactor.ONE
            )
            bindTitles(data, position)

            bindPlayer(data, position, modulePos.toString())
        }
    }

    /**
     * Releases the player when the owning lifecycle is destroyed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onDestroy(owner)
        playHolder.onActivityDestroy()
        // This removes this holder, the one registered in init, from the lifecycle.
        lifecycleOwnerRef.get()?.lifecycle?.removeObserver(this)
    }

    override fun onFragmentHiddenChanged(isHidden: Boolean) {
        isForeground = !isHidden
        // When hidden, it marks play stopped, then pauses the playable and sends the activity
        // pause only if the current control panel holds this holder's playable. Showing the
        // fragment again resumes without that check.
        if (isHidden) {
            playHolder.onPlayStopped()
            val context = PlayControlPanel.getCurrentPanel()
            if (!PlayerStrategyUtils.hasPlayer(context, playHolder.iPlayable)) {
                return
            }
            PlayerStrategyUtils.pausePlayable(
                context,
                playHolder.iPlayable
            )
            playHolder.onActivityPause()
        } else {
            playHolder.onActivityResume()
        }
    }

    fun onViewRecycled() {
        // Stops playback with the dispatcher's strategy for this holder's type, clears the cover,
        // and detaches playerCallback so later player events no longer reach this holder.
        stopPlay(ListPlayDispatcher.getInstance().getStrategy(type()))
        binding.player.clearCover()
        playHolder.setExternalListener(null)
    }

    override fun startPlayWithStrategy(strategy: PlayerStrategy?, enforceChangeUrl: Boolean) {
        // A null strategy is ignored. Otherwise the titles and play window are refreshed before
        // starting, so config read since bind takes effect.
        strategy ?: return
        entity?.let {
            bindTitles(it, position)
        }
        updateRelateEnd()
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "startPlay")
        }
        playHolder.startPlayWithStrategy(strategy, enforceChangeUrl)
    }

    override fun type(): String {
        return playHolder.type()
    }

    override fun getIPlayable(): Playable? {
        return playHolder.getIPlayable()
    }

    override fun getVisibleAreaPercent(): Int {
        return playHolder.getVisibleAreaPercent()
    }

    override fun isValid(): Boolean {
        return playHolder.isValid()
    }

    override fun stopPlay(strategy: PlayerStrategy?) {
        strategy ?: return
        playHolder.stopPlay(strategy)
    }

    override fun stopPlayWithMode(strategy: PlayerStrategy?, stopMode: StopMode?) {
        strategy ?: return
        playHolder.stopPlayWithMode(strategy, stopMode)
    }

    override fun isPlayingWith(strategy: PlayerStrategy?): Boolean {
        strategy ?: return false
        return playHolder.isPlayingWith(strategy)
    }

    override fun shouldAutoStart(): Boolean {
        return playHolder.shouldAutoStart()
    }

    override fun shouldAutoStop(): Boolean {
        return playHolder.shouldAutoStop()
    }

    /**
     * Forwards the volume checkbox state to the play holder, where checked means muted.
     */
    class MuteCheckedListener(
        private val playHolder: WindowPlayHolderImpl,
    ) : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            playHolder.setMute(isChecked)
        }
    }

    /**
     * Callbacks to the banner container. onReset and onPlayFinished are sent only while the
     * fragment is foreground, and this holder always passes true to onPlayFinished.
     */
    interface BannerPlayListener {
        fun onReset()
        fun onPlayFinished(isPlay: Boolean)
        fun onPlay()
        fun onRenderStart()
    }
}
