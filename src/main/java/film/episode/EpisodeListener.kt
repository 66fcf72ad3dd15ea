/*
 * Lets a component supply an EpisodeRepository and optionally receive episodes; setEpisodes does
 * nothing by default.
 */
package film.episode

import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean

/**
 * EpisodeListener
 */
interface EpisodeListener {

    fun getRepository(): EpisodeRepository

    fun setEpisodes(outEpisodes: List<EpisodeBean.EpisodesBean>) {

    }

}
