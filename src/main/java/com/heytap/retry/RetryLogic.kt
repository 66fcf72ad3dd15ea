/*
 * Holds retry counts per host, pushed by cloud config. subscribeCloudConfig starts a one-time
 * subscription that replaces the entity list on each update, and getRetryCountByUrl scans that
 * list. Until the first update arrives, every host gets 0.
 */
package com.heytap.retry

import com.heytap.nearx.cloudconfig.CloudConfigCtrl

@Deprecated(message = "move to okhttp3_extension module", replaceWith = ReplaceWith("com.heytap.okhttp.extension.retry.RetryLogic"))
class RetryLogic {
    @Volatile
    private var retryEntities: List<RetryEntity>? = null

    @Volatile
    private var initialized: Boolean = false

    fun getRetryCountByUrl(host: String): Int {
        retryEntities?.let {
            // Matching is exact against retryUrl, and the first match wins. Worked values: "5"
            // gives 2, "-1" gives 0, and "abc" gives 1.
            for (retryEntity in it) {
                if (retryEntity.retryUrl == host) {
                    // Clamped to 0..2; an unparsable count means one retry
                    return try {
                        retryEntity.retryCount.toInt().let { retryCount ->
                            if (retryCount < 0) {
                                0
                            } else {
                                retryCount.takeIf { it <= 2 }?:2
                            }
                        }
                    }catch (exception: Exception) {
                        1
                    }
                }
            }
        }

        return 0
    }

    fun subscribeCloudConfig(cloudConfigCtrl: CloudConfigCtrl){
        // The lock only guards the flag, so the first caller sets it and later callers return
        // without subscribing again. The subscribe call runs outside the lock.
        if (!initialized) {
            synchronized(this) {

                if (initialized) {
                    return
                }

                initialized = true
            }

            cloudConfigCtrl.create(RetryUpdate::class.java).observeRetryEntities().subscribe {
                // Each update swaps the whole list, and the volatile field lets readers on other
                // threads see the new one.
                retryEntities = it
            }

        }
    }

}
