package follow.network

import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.yoli.followdynamic.network.pb.PbMediaInfoList

import io.reactivex.Single

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 关注模块对应的API
 */
interface FollowMediaInfoApi {

    /**
     * 批量查询关注的媒体信息
     * @param requestBody 查询关注信息的请求体
     * @return 返回基础结果信息，用PbMediaInfoList.MediaInfoList做为内容返回
     */
    @POST("/v1/videoList/batchQueryFollowMediaInfo")
    @Headers("Content-Type:application/json")
    fun queryFollowMediaInfo(@Body requestBody: RequestBody): Single<BaseResult<PbMediaInfoList.MediaInfoList>>

}
