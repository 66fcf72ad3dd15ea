/*
 * Cloud-config interface whose observeEntities stream emits the current GSLB entity list.
 */
package com.heytap.okhttp.extension.gslbconfig

import com.oplus.nearx.cloudconfig.observable.Observable

interface GslbConfigApi {
    fun observeEntities(): Observable<List<GslbEntity>>
}
