/*
 * Downloads the configured advocacy video into Glide's disk cache and reports an already cached
 * copy. preLoadMovie first runs canPreLoad, then starts a background download on the IO
 * dispatcher. On success it records the URL and local file path through AdvocacyPreDownloadUtil.
 * getCachedMovie later reads those same util checks to build a SelectedFilmAdvocacyEntity.
 * setEnabled is called with true before the download and with false in its finally block, and
 * canPreLoad refuses to start while isEnabled() returns true.
 */
package com.heytap.yoli.data.repo

import app.AppContextHolder
import app.common3.BuildFlags
import app.log4.YoliLog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.Target
import com.heytap.config.business.AdvocacyVideoConfigManager
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.data.entity.SelectedFilmAdvocacyEntity
import com.heytap.yoli.utils.AdvocacyPreDownloadUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 线上公益视频预下载
 */
class AdvocacyDownloadRepo {
    /**
     * Holds the running download coroutine; it is set to null again when that coroutine finishes.
     */
    private var preLoadJob: Job? = null

    /**
     * Checks the conditions in order and returns true only when every one passes; each refusal is
     * logged with its reason.
     */
    private fun canPreLoad(): Boolean {
        if (!NetworkUtils.isWifiConnected()) {
            YoliLog.info(TAG, "return by no wifiConnected ")
            return false
        }
        // Skips while isEnabled() returns true, the case the log labels as still loading.
        if (isEnabled()) {
            YoliLog.info(
                TAG,
                "return by is loading"
            )
            return false
        }
        if (!BuildFlags.isPresetInner) {
            YoliLog.info(
                TAG,
                "return by PRESET_INNER"
            )
            return false
        }
        // The log text for this case says "hasRisk", but the check is whether the advocacy video
        // config is open.
        if (!AdvocacyVideoConfigManager.isOpen()) {
            YoliLog.info(
                TAG,
                "return by hasRisk"
            )
            return false
        }

        // A true result here skips the download; getCachedMovie needs the same result to be true
        // before it returns a cached movie.
        if (AdvocacyPreDownloadUtil.validateVideoByConfigAndSp()) {
            YoliLog.info(
                TAG,
                "return by validateVideoByConfigAndSp"
            )
            return false
        }
        // Any non-null path skips the download, even a blank one that getCachedMovie would reject.
        if (AdvocacyPreDownloadUtil.getLocalCachePath() != null) {
            YoliLog.info(
                TAG,
                "return by hasLocalCachePath"
            )
            return false
        }
        return true
    }

    /**
     * Returns an entity only if validation passes and a non-blank path exists. For example,
     * validation true with path "" maps the path to null, so the result is null.
     */
    fun getCachedMovie(): SelectedFilmAdvocacyEntity? {
        YoliLog.info(TAG, "getMovieData")
        val videoLegal = AdvocacyPreDownloadUtil.validateVideoByConfigAndSp()
        val filePath = AdvocacyPreDownloadUtil.getLocalCachePath()?.let {
            if (!it.hasText()) {
                null
            } else {
                it
            }
        }
        return if (videoLegal && filePath != null) {
            SelectedFilmAdvocacyEntity(filePath)
        } else {
            null
        }
    }

    fun preLoadMovie() {
        if (!canPreLoad()) {
            return
        }
        val videoUrl = AdvocacyVideoConfigManager.getDownloadUrl()
        // A null or empty URL ends the call before any coroutine is launched.
        if (videoUrl == null || videoUrl.isEmpty()) {
            YoliLog.info(
                TAG, "return by download url is empty"
            )
            return
        }
        YoliLog.info(TAG, "preLoadMovie：start download, url=$videoUrl")
        // Uses a new scope on the IO dispatcher, so the download is not tied to any caller's
        // lifecycle.
        preLoadJob = CoroutineScope(Dispatchers.IO).launch {
            // Set before the blocking fetch and cleared once the attempt ends, whether the
            // fetch succeeds or throws.
            setEnabled(true)
            try {
                // downloadOnly at original size with get() blocks until Glide has written the file
                // to its disk cache, then returns that File.
                val cacheVideoPath = withContext(Dispatchers.IO) {
                    Glide.with(AppContextHolder.getInstance().context).load(videoUrl)
                        .diskCacheStrategy(
                            DiskCacheStrategy.RESOURCE
                        )
                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get()
                }
                val localPath = cacheVideoPath.path
                // Saves the URL and path pair that the util's later validation and cache path
                // lookups read.
                AdvocacyPreDownloadUtil.cacheVideoUrl(videoUrl, localPath)
                YoliLog.info(
                    TAG,
                    "AdvocacyDownloadRepo: url=$videoUrl, localPath=$localPath"
                )
            } catch (e: Exception) {
                // Every Exception, including a failed get(), is only logged; nothing is recorded,
                // so a later call may try again.
                YoliLog.info(TAG, "preLoadMovie: download failed, url=$videoUrl, e=$e")
            } finally {
                setEnabled(false)
            }
            // Clears the stored job reference once the attempt is over.
            preLoadJob?.cancel()
            preLoadJob = null
        }
    }

    companion object {
        private const val TAG = "AdvocacyDownloadRepo"
    }
}
