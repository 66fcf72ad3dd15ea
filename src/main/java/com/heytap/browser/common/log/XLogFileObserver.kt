/*
 * Watches log directories and prunes old .xlog files, keeping one FileObserver per directory path.
 * addWatching normalizes the limits, then either creates and starts a channel for a new path or
 * adds a prefix config to the existing channel. On each CREATE event in a watched directory, a
 * coroutine on the IO dispatcher snapshots the channel's prefix configs. For each prefix, it keeps
 * totalMaxSize / cacheMaxSize matching files and deletes the oldest by modification time.
 * observerMap and each channel's configMap are guarded by their own locks.
 */
package com.heytap.browser.common.log

import android.os.FileObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File

object XLogFileObserver {

    const val TAG = "XLogFileObserver"
    const val UNIT = 1

    private val observerMap = HashMap<String, FileObserverChannel>()

    @JvmStatic
    fun addWatching(path: String, namePrefix: String, totalMaxSize: Int, cacheMaxSize: Int) {
        // Clamping cacheMaxSize to at least 1 keeps the later division from dividing by zero.
        val verifyCacheMaxSize = cacheMaxSize.coerceAtLeast(1)
        // Raising the total to at least the cache size makes the kept count at least 1; for
        // example, total 0 and cache 0 become 1 and 1, so one file is kept.
        val verifyTotalMaxSize = totalMaxSize.coerceAtLeast(verifyCacheMaxSize)
        synchronized(observerMap) {
            val map = observerMap[path]
            // Only the first registration of a path starts watching; later calls add a config, and
            // a repeated prefix overwrites the earlier one.
            if (map == null) {
                val fileObserverChannel = FileObserverChannel(path)
                fileObserverChannel.addConfig(
                    XLogSizeConfig(namePrefix, verifyTotalMaxSize, verifyCacheMaxSize)
                )
                observerMap[path] = fileObserverChannel
                fileObserverChannel.fileObserver.startWatching()
            } else {
                map.addConfig(XLogSizeConfig(namePrefix, verifyTotalMaxSize, verifyCacheMaxSize))
            }
        }
    }

    class FileObserverChannel(val path : String) {
        private val configMap = HashMap<String, XLogSizeConfig>()
        val fileObserver = object : FileObserver(path) {
            override fun onEvent(event: Int, fileNameInPath: String?) {
                when (event) {
                    CREATE -> {
                        "detected path = $path  CREATE".log()
                        // For each prefix, keep at most totalMaxSize / cacheMaxSize .xlog files, deleting the oldest
                        GlobalScope.launch (Dispatchers.IO) {
                            val file = File(path)
                            if (!file.exists()) {
                                return@launch
                            }
                            val files = file.listFiles() ?: return@launch
                            // Iterating a copy taken under the lock keeps a concurrent addConfig
                            // from changing the map during the loop.
                            for (entry in synchronized(configMap) { HashMap(configMap) }.entries) {
                                val value = entry.value
                                "detected namePrefix = ${value.namePrefix}  ".log()
                                val list = ArrayList<File>()
                                files.forEach {
                                    // The underscore after the prefix means prefix "app" matches
                                    // "app_1.xlog" but not "application_1.xlog".
                                    if (it.name.endsWith(".xlog") &&
                                        it.name.startsWith(value.namePrefix + "_")) {
                                        list.add(it)
                                    }
                                }
                                val size = list.size
                                val count = value.totalMaxSize
                                val unit = value.cacheMaxSize
                                // Integer division sets the number of files kept: 200 / 5 keeps
                                // 40, and 7 / 5 keeps 1.
                                val exceed = count / unit
                                if (size > exceed) {
                                    val sub = size - exceed
                                    // Sorting by ascending lastModified puts the oldest files
                                    // first, so the first sub entries are the ones deleted.
                                    list.sortWith(Comparator { p0, p1 -> p0.lastModified().compareTo(p1.lastModified()) })
                                    for (i in 0 until sub) {
                                        "delete = ${list[i].name}  ".log()
                                        val file = list[i]
                                        if (file.exists()) {
                                            file.delete()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        fun addConfig(config: XLogSizeConfig) {
            synchronized(configMap) { configMap[config.namePrefix] = config }
        }
    }

    data class XLogSizeConfig(val namePrefix: String, val totalMaxSize: Int, val cacheMaxSize: Int)

    private fun String.log() {
        Log.i(TAG, this)
    }

}
