package com.heytap.webview.extension.cache

import java.io.File

/** Where the web cache keeps the files of its url configs (one file configId_versionId each). */
internal object MelvoMexCacheManager {

    private const val CACHE_DIR = "melvomex_web_cache"

    /** The cache folder, under the app's files (made when missing). */
    fun getCacheFilePath(): String {
        val dir = File(CloudConnectClient.mcontext.filesDir, CACHE_DIR)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir.absolutePath
    }

    /** Deletes every local version of the config's file. */
    fun cleanOldCache(config: WebUrlConfigEntity) {
        File(getCacheFilePath()).listFiles { file -> file.name.startsWith(config.configId + "_") }
            ?.forEach { it.deleteRecursively() }
    }
}
