package com.calnotec

/** What an error trace records of the auth a refresh failed on: digests of its tokens, its package signature and device. */
data class AuthSnapshot(
  val accessTokenDigest: String,
  val refreshTokenDigest: String,
  val pkgSign: String?,
  val deviceId: String?
)
