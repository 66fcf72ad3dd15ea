/*
 * Base ViewModel for comment models that also implement CommentService. It holds a coroutine scope
 * and a controller that outside code assigns, and either may be null. createHttpRequestImpl builds
 * an IUnifiedService by asking UnifiedScopedHttpRequestFactory for a request under httpScope, then
 * binding it to a domain class, environment and HTTPS flag.
 */
package com.heytap.unified.comment.android.mvc.model

import androidx.lifecycle.ViewModel

import comment.api.CommentService

import com.heytap.unified.comment.android.mvc.controller.AbstractUnifiedCommentController
import com.heytap.unifiedcomment.webservice.IUnifiedService
import com.heytap.unifiedcomment.webservice.UnifiedScopedHttpRequestFactory

import kotlinx.coroutines.CoroutineScope

abstract class AbstractUnifiedCommentModel : ViewModel() ,
    CommentService {

    var scope: CoroutineScope? = null

    var controller: AbstractUnifiedCommentController? = null

    // The subclasses read both through these calls.
    @JvmName("currentController") fun getController(): AbstractUnifiedCommentController? = controller
    @JvmName("currentScope") fun getScope(): CoroutineScope? = scope
    private fun <D> createScopedRequest(
        domain: Class<D>, env: Int, useHttps: Boolean, httpScope: String
    ): IUnifiedService {
        return UnifiedScopedHttpRequestFactory.createHttpRequest(httpScope)
            .domain(domain, env, useHttps)
    }
    /**
     * httpScope defaults to "comment", so callers that omit it share that scope.
     */
    fun <D> createHttpRequestImpl(
        domain: Class<D>, env: Int, useHttps: Boolean, httpScope: String = "comment"
    ): IUnifiedService {
        return createScopedRequest(domain, env, useHttps, httpScope)
    }

}
