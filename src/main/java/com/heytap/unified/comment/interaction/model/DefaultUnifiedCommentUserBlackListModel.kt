/*
 * Checks, adds and removes users on the comment blacklist through the comment service. One
 * BlacklistApi proxy is built at construction for the comment service domain, with the environment
 * and HTTPS setting of the "comment" scope. Each request serializes param.params to a JSON body
 * with a new Gson. It then runs the call synchronously inside a block handed to
 * SessionExpiredProcessor.process along with param. A null outcome is replaced by a fallback
 * marked -1, so these methods do not return null despite their nullable return types.
 */
package com.heytap.unified.comment.interaction.model

import comment.api.BlackListApi
import app.comment.service.ApiEnvironments
import app.comment2.BlacklistApi
import com.google.gson.Gson
import com.heytap.unified.comment.android.response.AddUser2BlackListResponse
import com.heytap.unified.comment.android.response.CheckUserBlackListResponse
import com.heytap.unified.comment.android.response.RemoveUserFromBlackListResponse
import com.heytap.unifiedcomment.webservice.IUnifiedService
import com.heytap.unifiedcomment.webservice.SessionExpiredProcessor
import com.heytap.unifiedcomment.webservice.UnifiedRequestParam
import com.heytap.unifiedcomment.webservice.UnifiedScopedHttpRequestFactory
import okhttp3.MediaType
import okhttp3.RequestBody

class DefaultUnifiedCommentUserBlackListModel : BlackListApi {
    private val blackListService = createScopedService(
        ApiEnvironments.CommentServiceConfig::class.java,
        UnifiedScopedHttpRequestFactory.getEnv("comment"),
        UnifiedScopedHttpRequestFactory.useHttps("comment")
    ).get(BlacklistApi::class.java)

    /**
     * Resolves the factory for httpScope and binds it to the domain class, env and HTTPS flag.
     */
    private fun <D> buildService(domain: Class<D>, env: Int, useHttps: Boolean, httpScope: String): IUnifiedService {
        return UnifiedScopedHttpRequestFactory.createHttpRequest(httpScope).domain(domain, env, useHttps)
    }

    override suspend fun checkUserInBlackList(param: UnifiedRequestParam): CheckUserBlackListResponse? {
        // The check's fallback reports false for both values of the pair.
        val fallback = CheckUserBlackListResponse(
            -1,
            "",
            CheckUserBlackListResponse.BlacklistPair(false, false)
        )
        // Whatever process returns is passed through unchanged; only null triggers the fallback.
        return SessionExpiredProcessor.process(param) {
            blackListService.checkBlacklist(
                RequestBody.create(
                    MediaType.parse("application/json"),
                    Gson().toJson(param.params)
                )
            ).execute().body()
        } ?: fallback
    }

    override suspend fun requestAddUser2BlackList(param: UnifiedRequestParam): AddUser2BlackListResponse? {
        val fallback = AddUser2BlackListResponse(-1, "", false)
        return SessionExpiredProcessor.process(param) {
            blackListService.addToBlacklist(
                RequestBody.create(
                    MediaType.parse("application/json"),
                    Gson().toJson(param.params)
                )
            ).execute().body()
        } ?: fallback
    }

    override suspend fun removeUserFromBlackList(param: UnifiedRequestParam): RemoveUserFromBlackListResponse? {
        val fallback = RemoveUserFromBlackListResponse(-1, "", false)
        return SessionExpiredProcessor.process(param) {
            blackListService.removeFromBlacklist(
                RequestBody.create(
                    MediaType.parse("application/json"),
                    Gson().toJson(param.params)
                )
            ).execute().body()
        } ?: fallback
    }

    /**
     * The default scope here is what the blackListService initializer relies on, since it passes
     * no scope.
     */
    private fun <D> createScopedService(
        domain: Class<D>,
        env: Int,
        useHttps: Boolean,
        httpScope: String = "comment"
    ): IUnifiedService {
        return buildService(domain, env, useHttps, httpScope)
    }
}
