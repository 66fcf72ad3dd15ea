package com.heytap.common.interceptor

/** A lookup step that resolves or marks host names (white list, HTTP DNS). */
interface IDnsInterceptor : ICommonInterceptor
