/*
 * Returns episode cache data for a series and prefers a local download over a network request. It
 * looks for a download with the same sid, metadata, and a non-empty episode list for the requested
 * page. A match is wrapped in a ready ResultData; otherwise requestDownloads is called.
 */
package app.download6

import app.log4.YoliLog
import com.heytap.longvideo.detail.utils.PositionUtil
import com.heytap.longvideo.protocols.download.bean.EpisodeCacheBean
import com.heytap.yoli.component.network.entity.ResultData
import film.episode.EpisodeRepository
import io.reactivex.Single

class DownloadBusinessExt(private val loader: EpisodeRepository) {

    fun getEpisodeCacheBean(sid: String, episode: Int, pageSize: Int,
                            episodeSelectDataType: Int): Single<ResultData<EpisodeCacheBean>> {
        // The page's first episode is the key into tabEpisodes, so any episode on an already
        // cached page is served locally.
        val startEpisode = PositionUtil.getPageRange(episode).first
        val targetDownloads = loader.getDownloads().firstOrNull {
            it.sid == sid
                    && it.tabEpisodes[startEpisode]?.isNotEmpty() == true
                    && it.metadata != null
        }
        if (targetDownloads != null) {
            return Single.just(ResultData<EpisodeCacheBean>().apply{
                this.data = targetDownloads
            })
        } else {
            YoliLog.info(TAG, "getEpisodeCacheBean sid: $sid episode:${episode}"
                    + " episodeSelectDataType:$episodeSelectDataType from online")
            return loader.requestDownloads(sid, episode, pageSize, episodeSelectDataType)
        }
    }

    companion object {
        private const val TAG = "DownloadBusinessImplExt"
    }
}
