/*
 * Declares the coroutine Retrofit endpoints that fetch search-page insert resources as a
 * protobuf-typed BaseResult. Both overloads POST to the same path, sending infoType as a query
 * parameter and each map entry as a further query parameter; the second overload also sends a
 * request body built by the caller.
 */
package com.heytap.yoli.plugin.searchvideo.service

import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.video.pb.longvideo.PbSearchPageInsertResource
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * @ description 搜索广告接口
 */
interface SearchHomeInsInfoService {

  @Headers("Content-Type:application/json")
  @POST("/videoSearch/searchHome/insertResource")
  suspend fun getSearchHomeInsContents(@Query("infoType") infoType: String,
                                       @QueryMap headers: HashMap<String, String>?): BaseResult<PbSearchPageInsertResource.SearchPageInsertResource>

  @Headers("Content-Type:application/json")
  @POST("/videoSearch/searchHome/insertResource")
  suspend fun getSearchHomeInsContents(@Query("infoType") infoType: String,
                                       @QueryMap headers: HashMap<String, String>?,
                                       @Body body: RequestBody): BaseResult<PbSearchPageInsertResource.SearchPageInsertResource>
}
