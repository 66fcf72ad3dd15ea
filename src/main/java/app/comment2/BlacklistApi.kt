/*
 * Declares Retrofit endpoints that remove, add and check users on the comment blacklist. Each
 * method posts a ready-built OkHttp request body and returns a Call that the caller must execute
 * or enqueue.
 */
package app.comment2

import com.heytap.unified.comment.android.response.AddUser2BlackListResponse
import com.heytap.unified.comment.android.response.CheckUserBlackListResponse
import com.heytap.unified.comment.android.response.RemoveUserFromBlackListResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Being internal, only this module can ask Retrofit for an implementation of it.
 */
internal interface BlacklistApi {
    /**
     * 移除黑名单
     */
    @POST("/v1/comment/blacklist/remove")
    fun removeFromBlacklist(@Body body: RequestBody): Call<RemoveUserFromBlackListResponse>

    /**
     * 添加黑名单
     */
    @POST("/v1/comment/blacklist/add")
    fun addToBlacklist(@Body body: RequestBody): Call<AddUser2BlackListResponse>

    /**
     * 检查用户是否在黑名单
     */
    @POST("/v1/comment/blacklist/check")
    fun checkBlacklist(@Body body: RequestBody): Call<CheckUserBlackListResponse>
}
