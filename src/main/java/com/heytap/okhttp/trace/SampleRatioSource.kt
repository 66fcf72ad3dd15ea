/*
 * Exposes sampling configuration as an observable stream plus a nullable current snapshot.
 */
package com.heytap.okhttp.trace

import com.oplus.nearx.cloudconfig.observable.Observable

interface SampleRatioSource {
    fun observe(): Observable<SampleRatioEntity>

    fun current(): SampleRatioEntity?
}
