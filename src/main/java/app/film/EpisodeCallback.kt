/*
 * Declares callbacks for changed parameter maps and a changed, possibly null, episode.
 */
package app.film

import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean

interface EpisodeCallback {

    fun onParamsChanged(map: Map<String, Any>)

    fun onEpisodeChanged(episodeItem: EpisodeBean?)
}
