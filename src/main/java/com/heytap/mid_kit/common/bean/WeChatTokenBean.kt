/*
 * Immutable holder for a token response: access and refresh tokens, expiry, openid, scope and
 * unionid.
 */
package com.heytap.mid_kit.common.bean

 data class WeChatTokenBean(
     val accessToken: String,
     val expiresIn: Long,
     val refreshToken: String,
     val openid: String,
     val scope: String,
     val unionid: String
)
