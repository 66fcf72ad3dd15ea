/*
 * Receives a load's ads or its failure; request is null when the failure happens before any
 * request was built.
 */
package com.heytap.common.ad.cavideo.api

import com.ixtavio.feed.api.ad.UniqueAd
import com.ixtavio.feed.api.params.AdRequest

interface ICaAdLoadListener {
   fun onAdLoadSuccess(request: AdRequest?, ads: List<UniqueAd>)
   fun onAdLoadFailure(request: AdRequest?, code: Int, message: String?)
}
