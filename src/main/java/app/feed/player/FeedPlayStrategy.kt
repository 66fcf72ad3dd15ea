/*
 * Starts and prepares feed playback through the control panel, but only while the hosting view's
 * lifecycle is alive. play and prePlay both check isLifecycleActive first and return without any
 * effect if it fails. For a PlayerView showing a DrareVanContentEntity, they also set the cover
 * and business id, and they resume from the entity's own continuePosition rather than the position
 * passed in. Releasing is handed off to PlayerStrategyUtils.
 */
package app.feed.player

import androidx.lifecycle.Lifecycle
import com.heytap.browser.player.ui.PlayerView
import com.heytap.player.strategynew.PlayerStrategy
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.player.strategynew.controlpanel.ControlPanel
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import player.api.Playable
import player.api.PlayerContainer

class FeedPlayStrategy(businessId: String, controlPanel: ControlPanel) : PlayerStrategy(businessId, controlPanel) {
    override fun isLifecycleActive(playable: Playable, playView: PlayerContainer, complete: Boolean): Boolean {
        // A missing lifecycle owner gives a null state and counts as inactive. Any state other
        // than DESTROYED counts as active, including INITIALIZED.
        val currentState = playView.lifecycleOwner?.lifecycle?.currentState
        return currentState != null && currentState != Lifecycle.State.DESTROYED
    }

    override fun releasePlayable(playable: Playable?, complete: Boolean) {
        PlayerStrategyUtils.releasePlayable(this, playable, complete)
    }

    override fun play(playable: Playable, continuousPlayPosition: Long, playView: PlayerContainer, complete: ((Boolean) -> Boolean)?) {
        if (!isLifecycleActive(playable, playView, false)) {
            return
        }
        playView.setPlayable(playable)
        /**
         * 特殊处理video entity上的PlayView
         */
        if (playView is PlayerView && playable is DrareVanContentEntity) {
            val playEntity = playable as DrareVanContentEntity
            playView.setVideoCover(playEntity.getCanPreloadImageUrl())
            playView.setBusinessId(businessId)
            controlPanel.play(businessId, playable, playEntity.continuePosition, playView)
        } else {
            controlPanel.play(businessId, playable, continuousPlayPosition, playView)
        }
    }

    override fun prePlay(playable: Playable, continuousPlayPosition: Long, playView: PlayerContainer, onResult: ((Boolean) -> Boolean)?) {
        if (!isLifecycleActive(playable, playView, true)) {
            return
        }
        // Errors while preparing are caught and turned into onStop instead of being thrown to the
        // caller.
        kotlin.runCatching {
            if (playView is PlayerView && playable is DrareVanContentEntity) {
                playView.setVideoCover(playable.getCanPreloadImageUrl())
                playView.setBusinessId(businessId)
                controlPanel.prePlay(
                    businessId,
                    playable, playable.continuePosition, playView, null
                )
            } else {
                controlPanel.prePlay(businessId, playable, continuousPlayPosition, playView, null)
            }
        }.onFailure {
            onStop()
        }
        // onResult receives true even when prePlay failed and onStop ran. It is not called at all
        // when the lifecycle check returned early.
        onResult?.invoke(true)
    }
}
