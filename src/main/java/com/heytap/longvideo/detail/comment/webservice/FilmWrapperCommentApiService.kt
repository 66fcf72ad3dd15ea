/*
 * Extends CommentApi with a form-encoded POST that adds a comment. Each map entry is sent as a
 * form field, and the call returns a Call.
 */
package com.heytap.longvideo.detail.comment.webservice

import comment.result.CommentResultData
import network.CommentApi
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface FilmWrapperCommentApiService : CommentApi {
    @FormUrlEncoded
    @POST("interact/comment/v1/addComment")
    fun insertCommentByWrapper(@FieldMap map: Map<String?, @JvmSuppressWildcards Any?>): Call<CommentResultData>
}
