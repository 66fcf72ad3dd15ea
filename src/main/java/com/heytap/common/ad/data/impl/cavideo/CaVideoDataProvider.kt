package com.heytap.common.ad.data.impl.cavideo

/**
 * Shared log tag for this package.
 */
const val TAG = "YoliCaDataProvider"
