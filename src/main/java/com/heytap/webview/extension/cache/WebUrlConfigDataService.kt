package com.heytap.webview.extension.cache

import com.oplus.nearx.cloudconfig.observable.Observable

/** The web cache's cloud config service: the url config rows, on each update. */
interface WebUrlConfigDataService {
    fun urlconfigList(): Observable<List<WebUrlConfigEntity>>
}
