/*
 * Returns a movie entity for a bundled advocacy video. Before that, the video is copied once from
 * the app assets into the external cache directory. getMovieData runs on the IO dispatcher and
 * reuses an existing file. Otherwise it calls copyAssetToFile, and it returns null only when that
 * copy fails.
 */
package com.heytap.yoli.data.repo

import app.AppContextHolder
import app.log4.YoliLog
import com.heytap.yoli.data.entity.SelectedFilmAdvocacyEntity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdvocacyLocalRepo {

    suspend fun getMovieData(): SelectedFilmAdvocacyEntity? {
        return withContext(Dispatchers.IO) {
            val cacheDir =
                AppContextHolder.getInstance().context.externalCacheDir
            val cacheFile = File(cacheDir, CACHE_FILE_NAME)
            // An existing file is taken as a complete copy; its size and content are not checked.
            val hasCopied = if(cacheFile.exists()) {
                YoliLog.info(TAG, "has cacheFile")
                true
            } else {
                copyAssetToFile(CACHE_FILE_NAME, cacheFile)
            }
            // The returned path is made from the same directory and file name that cacheFile uses.
            if (hasCopied) SelectedFilmAdvocacyEntity("$cacheDir/$CACHE_FILE_NAME") else null
        }
    }

    /**
     * Streams the asset into the file and returns true on success. On an IOException it deletes
     * the partial file, so the next getMovieData call copies again instead of reusing a truncated
     * file.
     */
    private fun copyAssetToFile(assetName: String, file: File): Boolean {
        YoliLog.info(TAG, "copyAssetToFile start")
        val assetManager = AppContextHolder.getInstance().context.assets
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            inputStream = assetManager.open(assetName)
            outputStream = FileOutputStream(file)
            inputStream.copyTo(outputStream)
            YoliLog.info(TAG, "copyAssetToFile end")
            return true
        } catch (e: IOException) {
            YoliLog.info(TAG, "copyAssetToFile failed")
            file.delete()
            return false
        } finally {
            // Both streams are closed whether the copy succeeds or fails; either may still be null
            // if open failed.
            inputStream?.close()
            outputStream?.close()
        }
    }

    companion object {
        private const val TAG = "AdvocacyLocalRepo"
        private const val CACHE_FILE_NAME = "advocacy_movie.mp4"
    }
}
