/*
 * Declares the Retrofit endpoints for the quality-column list and detail. Both are suspend
 * functions, so they must be called from a coroutine; each takes a nullable query map and returns
 * the server's ResultData wrapper.
 */
package network.filmcolumn.api

import com.heytap.yoli.component.network.entity.ResultData
import com.heytap.yoli.data.entity.SelectedFilmCardListEntity
import com.heytap.yoli.data.entity.SelectedFilmDetailEntity
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface QualityColumnApi {
    @GET("/list-rest/v1/qualityColumn/list")
    suspend fun getQualityColumnList(@QueryMap param: Map<String, String>?): ResultData<SelectedFilmCardListEntity>

    @GET("/list-rest/v1/qualityColumn/detail")
    suspend fun getQualityColumnDetail(@QueryMap param: Map<String, String>?): ResultData<SelectedFilmDetailEntity>
}
