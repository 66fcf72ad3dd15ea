/*
 * Declares the host query that cloud config turns into an observable service.
 */
package com.heytap.ipswitcher.config

import com.oplus.nearx.cloudconfig.observable.Observable

interface HostApi {

    fun queryHosts(): Observable<List<HostEntity>>
}
