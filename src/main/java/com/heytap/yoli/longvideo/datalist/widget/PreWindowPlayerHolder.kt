/*
 * Plays a window-style video automatically through a WindowPlayHolderImpl wrapped around a
 * ChannelPlayerView, and maps the view's mute toggle onto that holder. The constructor casts the
 * context to LifecycleOwner, registers this holder as its observer and starts the view countdown.
 * onDestroy tears the inner holder down and unregisters. bindVideo must run before startPlay or
 * stopPlay, because it creates the stored strategy; until then both calls do nothing. Every
 * IChannelPlayHolder method delegates to the lazily created inner holder, and the methods taking a
 * strategy ignore a null one.
 */
package com.heytap.yoli.longvideo.datalist.widget

import android.content.Context
import android.widget.CompoundButton
import androidx.lifecycle.LifecycleOwner
import app.log4.YoliLog
import com.heytap.longvideo.framework.player.listplay.holders.IChannelPlayHolder
import com.heytap.player.strategynew.PlayerStrategy
import com.heytap.player.strategynew.PlayerStrategyFactoryHolder
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.commoninterface.longvideo.bean.WindowVideoBean
import com.heytap.yoli.longvideo.datalist.ui.play.holder.WindowPlayHolderImpl
import com.heytap.yoli.longvideo.datalist.ui.play.view.ChannelPlayerView
import player.api.Playable

/**
 * description ： 预窗口播放状态处理
 */
class PreWindowPlayerHolder(private val context: Context, private val playerView: ChannelPlayerView) : IChannelPlayHolder {

    companion object {
        const val TAG = "PreWindowPlayerHolder"
    }

    /**
     * Created on first access, which happens in init when the mute listener is built; the null and
     * true arguments are passed through as they stand.
     */
    private val playHolder: WindowPlayHolderImpl by lazy { WindowPlayHolderImpl(playerView, null, true) }

    /**
     * Null until bindVideo runs, so startPlay and stopPlay skip playback before then.
     */
    private var playerStrategy: PlayerStrategy? = null

    init {
        // Throws ClassCastException unless the context is a LifecycleOwner, so this holder can
        // only be built with a lifecycle-owning context.
        playerView.lifecycleOwner = context as LifecycleOwner
        playerView.startCountDown()
        // 设置静音
        playerView.setMuteListener(MuteListener(playHolder))
        playerView.setDefaultCoverBackground()
        // Registering here makes onDestroy run when the owner is destroyed.
        context.lifecycle.addObserver(this)
    }

    /**
     * 绑定视频
     */
    fun bindVideo(windowVideoBean: WindowVideoBean?, sourcePageInfo: SourcePageInfoEntity?) {
        // A null bean leaves the previous video, settings and strategy untouched.
        if (windowVideoBean == null) {
            YoliLog.debug(TAG, "windowVideoBean is null")
            return
        }
        // Clears any completed state left from an earlier video before the new bean is set. It
        // then enables autoplay in the vanguardAll mode and switches off the countdown started in
        // init.
        playHolder.resetCompletedState()
        playHolder.setVideoBean(windowVideoBean)
        playHolder.setSourcePageInfo(sourcePageInfo)
        playHolder.setPlayMode("vanguardAll")
        playHolder.setAutoPlayEnabled(true)
        playerView.setNeedCountdown(false)
        // 创建当前 holder 对应的策略
        playerStrategy = PlayerStrategyFactoryHolder.createStrategy(type())
    }

    /**
     * 是否能开始播放
     */
    fun canStartPlay(): Boolean {
        // Builds a fresh strategy of this holder's type instead of using the stored one, so the
        // answer does not depend on bindVideo having run.
        return isPlayingWith(PlayerStrategyFactoryHolder.createStrategy(type()))
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Releases the inner holder first, then stops further lifecycle callbacks by
        // unregistering.
        playHolder.onActivityDestroy()
        (context as LifecycleOwner).lifecycle.removeObserver(this)
    }

    /**
     * 开始播放
     */
    fun startPlay() {
        // Always starts without delay; with a null strategy this does nothing.
        startPlayWithStrategy(playerStrategy, false)
    }

    /**
     * 停止播放
     */
    fun stopPlay() {
        stopPlay(playerStrategy)
    }

    override fun type(): String {
        return playHolder.type()
    }

    override fun startPlayWithStrategy(strategy: PlayerStrategy?, delay: Boolean) {
        strategy?.let {
            playHolder.startPlayWithStrategy(strategy, delay)
        }
    }

    override fun stopPlay(strategy: PlayerStrategy?) {
        strategy?.let {
            playHolder.stopPlay(strategy)
        }
    }

    override fun isPlayingWith(strategy: PlayerStrategy?): Boolean {
        // Answers false for a null strategy without asking the inner holder.
        return strategy?.let {
            playHolder.isPlayingWith(strategy)
        } ?: false
    }

    override fun getIPlayable(): Playable? {
        return playHolder.iPlayable
    }

    override fun getVisibleAreaPercent(): Int {
        return playHolder.visibleAreaPercent
    }

    override fun isValid(): Boolean {
        return playHolder.isValid
    }

    override fun release() {
        playHolder.release()
    }

    override fun shouldAutoStop(): Boolean {
        return playHolder.shouldAutoStop()
    }

    override fun shouldAutoStart(): Boolean {
        return playHolder.shouldAutoStart()
    }

    /**
     * Forwards the toggle's checked state as the mute flag, so checked means muted.
     */
    class MuteListener(private val playHolder: WindowPlayHolderImpl) : CompoundButton.OnCheckedChangeListener {

        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            playHolder.setMute(isChecked)
        }
    }

}
