package com.calnotec

/** RefreshTokenApi's helper; it holds one but calls nothing on it. */
class TokenRefreshHelper
