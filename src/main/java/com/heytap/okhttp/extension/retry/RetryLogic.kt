/*
 * Maps a host to a retry count using entities pushed from a cloud config subscription.
 * subscribeCloudConfig subscribes at most once per instance, and each emission replaces the whole
 * list. getRetryCountForHost reads whatever list is current and returns 0 before any list arrives.
 */
package com.heytap.okhttp.extension.retry

import com.heytap.nearx.cloudconfig.CloudConfigCtrl

class RetryLogic {

    @Volatile
    private var entities: List<RetryEntity>? = null

    @Volatile
    private var initialized = false


    fun getRetryCountForHost(host: String): Int {

        entities?.let { list ->
            list.forEach {
                // Matching is exact string equality, and the first matching entity wins.
                if (it.retryUrl == host) {
                    return try {
                        // A count of "5" is clamped to 2 and "-3" to 0; text that is not an
                        // integer gives 1.
                        val reTryCountInt = it.retryCount.toInt()
                        if (reTryCountInt < 0) {
                            0
                        } else if (reTryCountInt > 2) {
                            2
                        } else {
                            reTryCountInt
                        }
                    } catch (exception: Exception) {
                        //config error
                        //using default count
                        1
                    }
                }
            }
        }
        //no config, using default count
        return 0
    }

    fun subscribeCloudConfig(cloudConfigCtrl: CloudConfigCtrl) {
        // Double-checked flag so concurrent callers subscribe only once; the flag is set before
        // create runs, so a failing create still blocks later attempts.
        if (!initialized) {
            synchronized(this) {
                if (initialized) {
                    return
                }
                initialized = true
            }
        } else {
            return
        }

        val subscriber = cloudConfigCtrl.create(RetryConfigSource::class.java)
        subscriber.observeRetryEntities().subscribe {
            entities = it
        }
    }
}
