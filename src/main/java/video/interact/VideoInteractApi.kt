package video.interact

import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.yoli.plugin.maintab.pb.PbInterestResult
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The video interaction service that [com.heytap.yoli.shortvideohome.repo.InterestTagRepo] calls.
 * The tree does not give the server's path: it is named after what the call does, in the
 * "video/..." form of the other video services.
 */
@JvmSuppressWildcards
interface VideoInteractApi {

    /** Uploads the interest labels the user picked (a JSON body); the answer says whether they were taken. */
    @Headers("Content-Type:application/json")
    @POST("video/postInterest")
    fun postInterest(@Body body: RequestBody): Single<BaseResult<PbInterestResult.BoolResult>>
}
