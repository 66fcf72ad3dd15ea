package tellato.api

import app.AppContextHolder
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.video.pb.common.PbDuanju
import com.heytap.video.pb.common.PbDuanjuConfigResponse
import com.heytap.video.pb.list.PbVideoPageList
import com.heytap.yoli.maintab.webservice.pb.PbMoodResult
import com.heytap.yoli.tellaTo.bean.PushInfoRequest
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Methods marked suspend must be called from a coroutine; loadContent returns an RxJava Single
 * instead. Map parameters keep their plain Java types (Retrofit takes no wildcard types).
 */
@JvmSuppressWildcards
interface TellaToApi {

    // 获取短剧详情
    @GET("/duanju/getDuanjuInfo")
    suspend fun getTellaToDetail(
        @Query("duanjuId") duanjuId: String,
        @Query("source") source: String,
        @Query("openFrom") openFrom: String,
        @Query("type") type: String,
        @Query("pageID") pageID: String?,
        @Query("density") density: String = AppContextHolder.get().application.resources.displayMetrics.density.toString()
    ): BaseResult<PbDuanju.DuanjuVo>

    // 获取推荐短剧信息
    @GET("/duanju/getRecommendDuanjuInfo")
    suspend fun getRecommendDuanjuInfo(
        @Query("duanjuId") duanjuId: String,
        @Query("source") source: String,
        @Query("openFrom") openFrom: String,
        @Query("pageID") pageID: String?,
        @Query("density") density: String = AppContextHolder.get().application.resources.displayMetrics.density.toString()
    ): BaseResult<PbDuanju.DuanjuVo>

    // 短剧解锁
    @GET("/duanju/unlock")
    suspend fun unlockDrama(@QueryMap params: Map<String, Any>): BaseResult<PbMoodResult.MoodResult>

    // 短剧埋点上报
    @POST("/duanju/duanjuBuried")
    @Headers("Content-Type:application/json")
    suspend fun reportDuanjuBuried(@Body params: Map<String, Any>): BaseResult<PbDuanju.DuanjuBuried>

    // 随机短剧卡片
    @GET("/duanju/randomCard")
    @Headers("Content-Type:application/json")
    suspend fun getRandomCard(
        @Query("openFrom") openFrom: String,
        @Query("selectedIds") selectedIds: String,
        @Query("pageID") pageID: String?,
        @Query("density") density: String = AppContextHolder.get().application.resources.displayMetrics.density.toString()
    ): BaseResult<PbDuanju.DuanjuVo>

    // 获取短剧列表（有分类）
    @GET("/duanju/v1/portalPage")
    fun loadContent(
        @Query("reqType") reqType: String,
        @Query("offset") offset: String,
        @Query("categoryId") categoryId: Int?,
        @Query("categoryNames") categoryNames: String?,
        @Query("categoryVersion") categoryVersion: String?,
        @Query("pageID") pageID: String?,
        @Query("density") density: String = AppContextHolder.get().application.resources.displayMetrics.density.toString()
    ): Single<BaseResult<PbVideoPageList.VideoPageListV3>>

    // 获取短剧配置
    @Headers("Content-Type:application/json")
    @GET("/duanju/duanjuConfig")
    suspend fun getDuanjuConfig(@Query("reqType") reqType: String): BaseResult<PbDuanjuConfigResponse.DuanjuConfigResponse>

    // 添加观看历史
    @POST("/duanju/history/add")
    @Headers("Content-Type:application/json")
    suspend fun addDramaHistory(@Body body: RequestBody): BaseResult<com.google.protobuf.Any>

    // 短剧视频报错上报
    @POST("/duanju/errorDuanjuReport")
    @Headers("Content-Type:application/json")
    suspend fun reportDuanjuError(@QueryMap params: Map<String, Any>): BaseResult<com.google.protobuf.Any>

    // 返回短剧详情页推流弹窗
    @GET("/duanju/innerFlowRetentionPopup")
    @Headers("Content-Type:application/json")
    suspend fun getInnerFlowRetentionPopup(
        @Query("dramaId") dramaId: String,
        @Query("source") source: String
    ): BaseResult<PbVideoPageList.VideoPageListV3>

    // 推送剧集
    @POST("/duanju/push")
    @Headers("Content-Type:application/json")
    suspend fun pushDrama(@Body body: PushInfoRequest): BaseResult<com.google.protobuf.Any>
}
