/*
 * Fetches media info for a list of users and turns the protobuf reply into a MediaInfoContainer
 * result. getDataFromNet posts the query parameters as a JSON body through the service.
 * transformPb takes a reply of the type getDataFromNet emits and checks its business status. It
 * then re-encodes the protobuf payload as JSON and parses that into a MediaInfoListBean.
 */
package com.heytap.yoli.followdynamic.network.repo

import com.heytap.common.json.JsonUnified
import com.heytap.login.yoli.YoliEnvironment
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.yoli.component.error.ResponseBizFailException
import com.heytap.yoli.component.utils.ProtoJsonUtils
import com.heytap.yoli.followdynamic.network.pb.PbMediaInfoList
import com.heytap.yoli.unified.biz.result.UnifiedEntityResult
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.unified.network.repo.UnifiedRepo
import follow.network.FollowMediaInfoApi
import io.reactivex.Single
import java.io.IOException
import app.log4.YoliLog
import app.media2.MediaInfoContainer
import app.media2.MediaInfoListBean
import okhttp3.MediaType
import okhttp3.RequestBody

class VideoMediaInfoRepo : UnifiedRepo<BaseResult<PbMediaInfoList.MediaInfoList>, Unit, UnifiedEntityResult<MediaInfoContainer>>() {


    /**
     * Built on first use, so the service is not created until the first request.
     */
    private val followDynamicService : FollowMediaInfoApi by lazy {
        YoliEnvironment.getIvideoPbService().service(FollowMediaInfoApi::class.java)
    }

    override fun getDataFromNet(param: QueryParam?): Single<BaseResult<PbMediaInfoList.MediaInfoList>> {
        // The whole QueryParam, including any "users" list added by a caller, is serialized as the
        // JSON request body.
        val body = RequestBody.create(
            MediaType.parse("application/json"),
            JsonUnified.toJson(
                param
            ))
        return followDynamicService
            .queryFollowMediaInfo(body)
    }

    override fun transformPb(
        data: BaseResult<PbMediaInfoList.MediaInfoList>,
        reuqestParam: QueryParam?
    ): UnifiedEntityResult<MediaInfoContainer> {

        // The request parameters are attached to the reply info before the success check, so the
        // exception thrown below carries them too.
        data.info.reuqestParam = reuqestParam
        if (!data.info.isSuccessful) {
            YoliLog.error(TAG, "request biz fail:[%d] %s", data.info.ret, data.info.msg)
            // A business failure throws instead of returning, so no container is built for it.
            throw ResponseBizFailException(data.info)
        }

        var mediaInfoList : MediaInfoListBean? = null
        // Only IOException is caught. On that error, mediaInfoList stays null and the container
        // below is given null info. Any other parse exception propagates.
        try {
            mediaInfoList = JsonUnified.fromJson(
                ProtoJsonUtils.toJson(data.result),
                MediaInfoListBean::class.java
            )
        }catch (e : IOException) {
            e.printStackTrace()
        }

        val mediaInfo = MediaInfoContainer()
        mediaInfo.setInfo(mediaInfoList)

        return UnifiedEntityResult(data.first,mediaInfo)

    }

    companion object {
        private const val TAG = "VideoMediaInfoRepo"
    }
}
