package com.heytap.nearx.cloudconfig.retry

import android.content.Context
import com.heytap.nearx.cloudconfig.CloudConfigCtrl

/** What a controller does after a failed update. */
interface IRetryPolicy {

    fun attach(cloudConfigCtrl: CloudConfigCtrl, context: Context, map: Map<String, String>)

    /** Time between retries, in milliseconds. */
    fun getRetryTime(): Long

    fun onRetrySuccess()

    fun onNetChanged()

    fun onCheckUpdateFailed(tag: String)
}
