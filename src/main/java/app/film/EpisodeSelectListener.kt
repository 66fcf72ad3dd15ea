/*
 * Declares a single callback for a selected episode, which may be null.
 */
package app.film

import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean

interface EpisodeSelectListener {
    fun onEpisodeSelected(episode: EpisodeBean?)
}
