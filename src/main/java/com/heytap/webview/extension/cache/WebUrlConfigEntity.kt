package com.heytap.webview.extension.cache

import com.heytap.nearx.cloudconfig.anotation.FieldIndex

/**
 * One row of the web cache's cloud config: a page address whose resources are cached, the config
 * (a file config of the same cloud config) that holds them, and its version. The local copy is the
 * file configId_versionId under MelvoMexCacheManager's cache folder.
 */
data class WebUrlConfigEntity(
    @FieldIndex(index = 1)
    var uri: String = "",
    @FieldIndex(index = 2)
    var configId: String = "",
    @FieldIndex(index = 3)
    var versionId: String = ""
)
