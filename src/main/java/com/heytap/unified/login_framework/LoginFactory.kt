package com.heytap.unified.login_framework

/**
 * The name the comment SDK's hosts use for the login factory that [UnifiedLoginProxy] calls.
 */
typealias LoginFactory = IUnifiedLoginFactory
