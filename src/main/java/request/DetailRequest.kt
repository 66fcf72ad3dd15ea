package request

import com.heytap.longvideo.framework.loginstate.LongVideoDomains
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import com.heytap.yoli.component.network.entity.ResultData
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Fetches the videos of one episode that the album detail does not carry (a trailer, a
 * highlight) by its link value, its eid, from the long-video main domain. The tree names no
 * path for this call: it is named after what it fetches, beside the album detail's.
 */
class DetailRequest {

    private val service by lazy { LongVideoDomains.getMainDomain().service(DetailService::class.java) }

    /** Nothing is requested until the Observable is subscribed. */
    fun fetchDetail(linkValue: String?): Observable<ResultData<VideoDetailBean.VideosBean>> =
        service.getVideoDetail(linkValue)

    interface DetailService {
        @GET("oppomobile-vod/video/v1/detail")
        fun getVideoDetail(@Query("eid") eid: String?): Observable<ResultData<VideoDetailBean.VideosBean>>
    }
}
