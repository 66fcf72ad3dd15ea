/*
 * Fetches episode detail for minors mode through a service bound to the main long-video domain.
 * The result is an RxJava Single that the caller must subscribe to.
 */
package app.minors2

import app.network.minors.MinorsDetailService
import com.heytap.longvideo.framework.loginstate.LongVideoDomains
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.component.network.entity.ResultData
import io.reactivex.Single

class MinorsPlayRepository {

    /**
     * The service is resolved once, when the repository is constructed.
     */
    private val service: MinorsDetailService = LongVideoDomains.getMainDomain().service(MinorsDetailService::class.java)

    /**
     * fetch minors detail
     * @return Single
     */
    fun loadMinorsPlayDetail(contentId: String?, chasingId: String?, episodeTitle: String?, versionTag: String = "4"): Single<ResultData<EpisodeBean>> {
        // versionTag falls back to "4" when the caller omits it.
        return service.fetchMinorsDetail(contentId, chasingId, episodeTitle, versionTag)
    }

}
