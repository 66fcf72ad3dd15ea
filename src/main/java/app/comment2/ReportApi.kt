package app.comment2

import com.heytap.unified.comment.android.response.ReportCommentResponse
import com.heytap.unified.comment.android.response.ReportReasonListResponse
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * 举报相关接口
 */
interface ReportApi {

    /**
     * 添加举报信息
     */
    @POST("comment/negative/add/pb")
    @FormUrlEncoded
    fun addNegativeReport(@FieldMap param: Map<String?, @JvmSuppressWildcards Any?>): Call<ReportCommentResponse?>

    /**
     * 获取举报原因信息
     */
    @GET("/comment/negative/reasonList/pb")
    fun getReportReasonList(@QueryMap param: Map<String?, @JvmSuppressWildcards Any?>): Call<ReportReasonListResponse?>
}
