package listener

import com.heytap.longvideo.framework.utils.HoverModeHelper
import com.heytap.yoli.livedetail.bean.LivePlayBean

/**
 * The live page (LiveDetailFragment) to its player view (LivePlayerView): what plays, the page's
 * orientation helper, and the VIP pay page being shown or paid.
 */
interface LiveDetailPlayListener {

    fun getLivePlayBean(): LivePlayBean?

    /** The page's orientation helper; null before the activity made it. */
    fun getCurrentPageContext(): HoverModeHelper?

    /** The VIP pay page was opened from the player. */
    fun markPausedByPlayer()

    /** The VIP pay page reported a payment. */
    fun markStoppedByPlayer()
}
