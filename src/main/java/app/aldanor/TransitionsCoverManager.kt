package app.aldanor

import app.ad2.SectionListener
import com.heytap.yoli.component.utils.getSessionState
import player.api.Playable

/**
 * Tells what covers a video during its section transition: while the video's section is the
 * current session, the player plays the session's desk playable (the video itself, or a patch ad
 * switched in over it) in its place.
 */
class TransitionsCoverManager private constructor() {

    /** The playable that stands in for section in the player now; null when it has no session. */
    fun getTarget(section: SectionListener?): Playable? = section?.getSessionState()?.deskPlayable

    companion object {
        private val INSTANCE = TransitionsCoverManager()

        @JvmStatic
        fun getInstance(): TransitionsCoverManager = INSTANCE
    }
}
