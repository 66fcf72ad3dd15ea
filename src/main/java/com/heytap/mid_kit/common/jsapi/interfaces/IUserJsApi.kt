package com.heytap.mid_kit.common.jsapi.interfaces

import com.heytap.unified.jsapi_framework.core.UnifiedJsApi
import com.heytap.unified.jsapi_permission.permission_strategy.DefaultLevel2PermissionStrategy

/**
 *
 * <p>用户信息JsApi </p>
 */
interface IUserJsApi {

    /**
     * 业务线内部Session
     */
    @UnifiedJsApi(name = "getSession", category = "User", permissionStrategy = DefaultLevel2PermissionStrategy::class)
    fun getSession(): String

    /**
     * 立即获取用户信息
     */
    @UnifiedJsApi(name = "getUserInfoImmediately", category = "User", permissionStrategy = DefaultLevel2PermissionStrategy::class)
    fun getUserInfoImmediately(): String

    /**
     * 获取用户信息
     */
    @UnifiedJsApi(name = "getUserInfo", category = "User", permissionStrategy = DefaultLevel2PermissionStrategy::class)
    fun getUserInfo(): String

    /**
     * 获取 Feeds Session
     */
    @UnifiedJsApi(name = "getFeedsSession", category = "User", permissionStrategy = DefaultLevel2PermissionStrategy::class)
    fun getFeedsSession(): String

}
