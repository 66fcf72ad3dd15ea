/*
 * Pairs a request id with the SDK ad started for it, so the ad can be found and destroyed per
 * request.
 */
package com.heytap.common.ad.mobad.raw

import com.heytap.msp.mobad.api.ad.NativeTempletAd

class NativeAdInfo(val requestId:Long, val nativeAd: NativeTempletAd)
