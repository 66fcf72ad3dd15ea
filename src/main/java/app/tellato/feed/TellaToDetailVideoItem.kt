/*
 * Defines a full-screen detail video item for a list: it inflates its layout, names its holder
 * class, and can restore playback when another activity returns. In onActivityResult, once the
 * base class accepts the result, an Intent carrying coverVideoInfoWhenBack and video_info becomes
 * a PlaybackState2 applied to the holder at the auto-play controller's last focus position.
 */
package app.tellato.feed

import com.heytap.yoli.tellaTo.R
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import adapteritem.InflatedView
import app.common3.isAdOrTransparent
import intercept.getAutoPlayController
import com.heytap.video.unified.biz.entity.UnifiedTellaToDetailEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.tellaTo.detailfeed.common.adapteritem.AbsDetailFeedVideoItem
import com.heytap.yoli.tellaTo.widget.TellaToDetailViewHolder
import media.playback.PlaybackState2

/**
 * A video item represents a standard drama item for recyclerview
 *
 */
class TellaToDetailVideoItem : AbsDetailFeedVideoItem<UnifiedTellaToDetailEntity, TellaToDetailViewHolder>() {
    /**
     * 初始化view
     *
     * @param parent 父视图
     * @return 初始化的view对应的inflatedView
     */
    override fun inflate(parent: ViewGroup): InflatedView {
        return InflatedView(
                LayoutInflater.from(parent.context).inflate(
                        R.layout.item_short_drama_full_screen_detail, parent, false
                )
        )
    }

    /**
     * video info return via activity result
     *
     * @param requestCode  requestCode
     * @param resultCode   resultCode
     * @param data         intent data
     * @return true ,it's could be handled
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // When the base class rejects the result, nothing below runs and false is returned.
        if (!super.onActivityResult(requestCode, resultCode, data)) {
            return false
        }
        // A null Intent returns false even though the base class accepted the result.
        if (null == data) {
            return false
        }
        // Without the flag or the video_info extra, the method still returns true with no state
        // change.
        if (data.getBooleanExtra("coverVideoInfoWhenBack", false)) {

            if (data.hasExtra("video_info")) {
                // If no holder exists at the last focus position, false is returned and no
                // playback state is applied.
                val holder = findViewHolderByPosition(
                        getAutoPlayController(
                                itemContext
                        ).lastFocusPosition
                ) ?: return false
                // The non-null cast throws if the extra is null or of another type.
                val intentVideoInfo =
                        data.getSerializableExtra("video_info") as UnifiedVideoArticleEntity
                isAdOrTransparent(intentVideoInfo.styleType)
                val playbackState = PlaybackState2()
                // Missing extras default to 0; for example, PlayStage=2 and PlayPosition=15000
                // give retryCount 2 and position 15000.
                playbackState.retryCount = data.getIntExtra("PlayStage", 0)
                playbackState.position = data.getLongExtra("PlayPosition", 0L)
                playbackState.source = intentVideoInfo
                holder.applyPlayInfo(playbackState)
            }
        }
        return true
    }

    /**
     * view holder 类对应的class
     */
    override fun getItemViewHolderClass(): Class<TellaToDetailViewHolder> {
        return TellaToDetailViewHolder::class.java
    }

}
