/*
 * Cloud-config interface whose observable emits the full list of retry entities on each update.
 */
package com.heytap.retry

import com.oplus.nearx.cloudconfig.observable.Observable

@Deprecated(message = "move to okhttp3_extension module", replaceWith = ReplaceWith("com.heytap.okhttp.extension.retry.RetryUpdate"))
interface RetryUpdate {

    fun observeRetryEntities(): Observable<List<RetryEntity>>
}
