/*
 * Predicate that accepts or rejects a DanMu given a current time and a playback time.
 */
package danmu.listener

import com.heytap.yoli.danmu.bean.DanMu

interface DanmuFilter {

    fun accept(danMu: DanMu, currentTime: Float, playbackTime: Float): Boolean
}
