/*
 * Single-method callback interface for signalling that an advertisement has completed.
 */
package com.heytap.mid_kit.common.share

interface AdvertiseCompleteListener {
    fun onAdvertiseComplete()
}
