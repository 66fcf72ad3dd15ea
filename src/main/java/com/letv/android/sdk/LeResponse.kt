/*
 * Single-method callback that hands a VideoResult to its implementer.
 */
package com.letv.android.sdk

import com.letv.android.sdk.bean.VideoResult

interface LeResponse {

    fun onResult(result: VideoResult)

}
