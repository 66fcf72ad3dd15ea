/*
 * Mutable transition record for one owner; the weakly held player view is declared outside the
 * constructor, so equals, hashCode and copy ignore it.
 */
package app.ad2

import player.api.Playable
import java.lang.ref.WeakReference

data class SectionTransitionInfo @JvmOverloads constructor(
    val owner: SectionListener,
    var stage: Int = 0,
    var deskPlayable: Playable? = null,
    var position: Long = 0L,
    var isTransitioning: Boolean = false
) {
    var deskPlayerRef: WeakReference<TransitionablePlayerView>? = null
}
