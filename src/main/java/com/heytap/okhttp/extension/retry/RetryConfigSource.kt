/*
 * Exposes an observable stream of retry entity lists for subscribers.
 */
package com.heytap.okhttp.extension.retry

import com.oplus.nearx.cloudconfig.observable.Observable

public interface RetryConfigSource {

    public fun observeRetryEntities(): Observable<List<RetryEntity>>
}
