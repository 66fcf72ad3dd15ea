/*
 * Reads the first bytes of a cached video and returns them as text, or a fixed message when none
 * is found. getFileHeader opens a SimpleCache on the app's files directory and picks a cache key.
 * It passes the file of that key's first cached span to getFirst50Byte and releases the cache on
 * every exit. A key with a videoId is matched against stored keys by the videoId and source values
 * that getVideoId and getSource extract, while other keys are looked up exactly as given.
 */
package com.heytap.yoli.utils

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import app.AppContextHolder
import app.log4.YoliLog
import com.oplus.tbl.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.oplus.tbl.exoplayer2.upstream.cache.SimpleCache
import java.io.File
import java.io.FileInputStream

object FileHeaderUtil {
    /**
     * Prefers the external files directory while external storage is mounted, and falls back to a
     * private app directory otherwise.
     */
    private fun getCachePath(): String? {
        var file: File? =
            if ("mounted" == Environment.getExternalStorageState()) {
                AppContextHolder.getInstance().appContext.getExternalFilesDir("")
            } else {
                null
            }
        if (file == null) {
            file = AppContextHolder.getInstance().appContext.getDir("", Context.MODE_PRIVATE)
        }
        return file?.path
    }

    /**
     * Returns "" for an empty key or cache path, otherwise the header text or "this is not a video
     * file".
     */
    @JvmStatic
    fun getFileHeader(key: String?): String {
        val cachePath = getCachePath()
        if (key.isNullOrEmpty() || cachePath.isNullOrEmpty()) {
            return ""
        }
        // The cache is opened only to read its index and is released once the keys and spans
        // below have been read.
        val mCache =
            SimpleCache(File(cachePath), NoOpCacheEvictor())
        try {
        val videoID = getVideoId(key)
        val realSource = getSource(key)
        if (!TextUtils.isEmpty(videoID)) {
            var newKey: String? = null
            val keys: MutableSet<String> = mCache.keys
            for (tempKey in keys) {
                val tempVideoId = getVideoId(tempKey)
                val empty = getSource(tempKey)
                //利用key中的包含参数videId和source参数来寻找缓存文件
                if (videoID == tempVideoId && realSource.equals(empty, true)) {
                    newKey = tempKey
                    break
                }
            }
            // If no cached key matched, newKey is still null and no file is read.
            val cachedSpans = mCache.getCachedSpans(newKey ?: return "this is not a video file")
            if (cachedSpans.size > 0) {
                val span = cachedSpans.pollFirst()
                if (span != null && span.file != null) {
                    return getFirst50Byte(span.file)
                }
            }
            return "this is not a video file"
        }
        val cachedSpans = mCache.getCachedSpans(key)
        val size = cachedSpans.size
        if (size > 0) {
            val span = cachedSpans.pollFirst()
            if (span != null && span.file != null) {
                return getFirst50Byte(span.file)
            }
        }
        return "this is not a video file"
        } finally {
            mCache.release()
        }
    }

    /**
     * Reads at most 50 bytes in one call and decodes them with the default charset. The finally
     * block deletes the file on every path, even after the early return inside use.
     */
    @JvmStatic
    private fun getFirst50Byte(file: File): String {
        var string = ""
        try {
            FileInputStream(file).use { input ->
                //真正读取byte数组的代码在这里
                val buffer = ByteArray(50)
                val read = input.read(buffer)
                if (read > 0) {
                    string = String(buffer, 0, read)
                    return string
                }
            }
        } catch (e: Exception) {
            YoliLog.error("FileHeaderUtil", " read from $e")
            e.printStackTrace()
        } finally {
            file.delete()
        }
        return "thi file size is zero"
    }

    /**
     *  首先截取video对应的source参数值
     */
    @JvmStatic
    private fun getSource(key: String): String {
        // Returns the value of the single pair between the first "?" and the first "&", so source
        // must be the first query parameter.
        val paramStartIndex = key.indexOf("?")
        val paramEndIndex = key.indexOf("&")
        if (paramStartIndex != -1 && paramEndIndex != -1) {
            val param = key.substring(paramStartIndex + 1, paramEndIndex)
            val realSource = param.split("=".toRegex()).toTypedArray()
            //后续查找缓存文件需要，所以保存一下source的值
            if (realSource.size >= 2) {
                return realSource[1]
            }
        }
        return ""
    }

    /**
     *  首先截取参数videoId的值
     */
    @JvmStatic
    private fun getVideoId(key: String): String {
        // Returns the value of the first "&"-separated piece that contains "videoId", e.g. "42"
        // from "a?s=1&videoId=42".
        val params = key.split("&".toRegex()).toTypedArray()
        for (param in params) {
            //判断是否包含videoId这个参数
            if (param.contains("videoId")) {
                val videoIdArray = param.split("=".toRegex()).toTypedArray()
                //后续查找缓存文件需要，所以保存一下videoId的值
                if (videoIdArray.size >= 2) {
                    return videoIdArray[1]
                }
            }
        }
        return ""
    }
}
