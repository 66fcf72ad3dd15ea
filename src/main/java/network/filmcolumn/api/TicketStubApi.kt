/*
 * Declares the Retrofit endpoints for ticket stubs. Adding one posts a prebuilt JSON body, listing
 * takes a nullable query map, and detail lookup takes one sids string. All three are suspend calls
 * that return ResultData of the same list entity and send a JSON content-type header.
 */
package network.filmcolumn.api

import com.heytap.yoli.component.network.entity.ResultData
import com.heytap.yoli.data.entity.TicketStubListEntity
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface TicketStubApi {

    @Headers("Content-Type:application/json")
    @POST("/user-rest/ticketStub/add")
    suspend fun addTicketStub(@Body body: RequestBody): ResultData<TicketStubListEntity>

    @Headers("Content-Type:application/json")
    @GET("/user-rest/ticketStub/list")
    suspend fun getTicketStubList(@QueryMap param: Map<String, String>?): ResultData<TicketStubListEntity>

    @Headers("Content-Type:application/json")
    @GET("/user-rest/ticketStub/detail")
    suspend fun getTicketStubDetail(@Query("sids") sids: String): ResultData<TicketStubListEntity>
}
