/*
 * Builds a Glide disk LRU cache factory whose folder is chosen when Glide asks for the cache
 * directory. A folder named diskCacheName that already exists under the app's internal files dir
 * wins. Otherwise the same name under the external files dir is used if that root is writable,
 * else the internal path. The secondary constructors fill in Glide's default cache folder name and
 * size.
 */
package com.heytap.common.image.cache

import android.content.Context
import app.log4.YoliLog
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory

import java.io.File

class YoliDiskCacheFactory(context: Context, diskCacheName: String, size: Long) :
    DiskLruCacheFactory(object : DiskLruCacheFactory.CacheDirectoryGetter {

        override fun getCacheDirectory(): File {
            val internalCacheDirectory = getInternalCacheDirectory()
            // Checks existence first, so a cache already living internally keeps being used even
            // when external storage is writable.
            if (internalCacheDirectory != null && internalCacheDirectory.exists()) {
                YoliLog.warn(TAG, "already has internal cache dir, use internal cache dir")
                return internalCacheDirectory
            }
            val externalCacheDirectory = context.getExternalFilesDir(null)
            // canWrite is tested on the external root, not on the diskCacheName subfolder that is
            // returned.
            return if (externalCacheDirectory != null && externalCacheDirectory.canWrite()) {
                File(externalCacheDirectory, diskCacheName)
            } else {
                YoliLog.warn(TAG, "external cache dir can't access, use internal cache dir")
                internalCacheDirectory!!
            }
        }

        /**
         * Yields null only when filesDir is null; otherwise it builds the path without creating
         * the folder.
         */
        private fun getInternalCacheDirectory(): File? {
            return context.filesDir?.run {
                File(this, diskCacheName)
            }
        }
    }, size) {

    companion object {
        private const val TAG = "YoliGlideDiskCache"
    }

    // Uses Glide's default folder name and default size, widened from Int to Long for the primary
    // constructor.
    constructor(context: Context) : this(
        context,
        DiskCache.Factory.DEFAULT_DISK_CACHE_DIR,
        DiskCache.Factory.DEFAULT_DISK_CACHE_SIZE.toLong()
    )

    constructor(context: Context, size: Long) : this(context, DiskCache.Factory.DEFAULT_DISK_CACHE_DIR, size)
}
