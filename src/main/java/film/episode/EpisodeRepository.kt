/*
 * Declares episode data access: RxJava Singles for episode and download requests wrapped in
 * ResultData, a suspend call for segment pairs that may return null, a synchronous downloads
 * getter, and reset.
 */
package film.episode

import com.heytap.longvideo.protocols.download.bean.EpisodeCacheBean
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.component.network.entity.ResultData
import io.reactivex.Single
import kotlin.Pair

/**
 * EpisodeRepository
 *
 */
interface EpisodeRepository {

    fun requestEpisodes(sid: String, flag: Int, type: Int): Single<ResultData<EpisodeBean.Episodes>>

    suspend fun getEpisodeSegments(sid: String): List<Pair<Int, Int>>?

    fun requestDownloads(sid: String, flag: Int, count: Int, type: Int): Single<ResultData<EpisodeCacheBean>>

    fun getDownloads(): List<EpisodeCacheBean>

    fun reset()

}
