/*
 * Preloads Obrilor items. Each preloadable with a playable becomes one SDK request, built with the
 * current user id, the video id and an album id. The whole batch goes to
 * ObrilorPlayerManager.preloadList only after FilmPlayerService reports that the SDK initialised
 * successfully. The outcome of each preload is only logged through PreloadPlayerCallback. List
 * preloads are capped at three items by the base preloadList, while preloadItem sends a single
 * item straight through.
 */
package com.heytap.longvideo.framework.player.listplay.preload

import android.annotation.SuppressLint
import app.common3.BuildFlags
import app.log4.FormattedLog
import app.service.ServiceRouter
import com.`milavia`.xm.Definition
import com.`milavia`.xm.ExtraInfo
import com.`milavia`.xm.FSPreloadCallback
import com.`milavia`.xm.FSVideoReqData
import com.obrilor.playsdk.constant.FSError
import com.heytap.longvideo.framework.player.sources.obrilor.ObrilorPlayerManager
import com.heytap.yoli.commoninterface.longvideo.bean.IFilmPlayable
import com.heytap.yoli.commoninterface.longvideo.bean.IFilmPreloadable
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import film.FilmPlayerService

/**
 * Preloads Obrilor items by building one request per playable and handing them to the SDK once it
 * has been initialised.
 */
class FilmChannelObrilorPreloadStrategy<T : IFilmPreloadable> : BasePreloadStrategy<T>() {

    /**
     * The album id is passed only for video type 0. For example, type 0 with album "A1" gives
     * "A1", and any other type gives an empty string.
     */
    private fun resolveAlbumId(playable: IFilmPlayable): String {
        return if (playable.getFilmSourceVideoType() == 0) {
            playable.getFilmSourceAlbumId()
        } else {
            ""
        }
    }

    /**
     * Falls back to "unknown" when the login service has no uid or an empty one. It is looked up
     * again for every item in a batch.
     */
    private fun getUserId(): String {
        return ServiceRouter.getService(IUniformLoginService::class.java).uid?.takeIf { it.isNotEmpty() }
            ?: "unknown"
    }

    @SuppressLint("CheckResult")
    private fun prepareList(list: List<T>) {
        // Items whose getIFilmPlayable returns null are skipped, so the batch can be shorter than
        // the input list.
        val preloadItems = ArrayList<FSVideoReqData>()
        if (list.isNotEmpty()) {
            list.forEach { i: T ->
                i.getIFilmPlayable()?.also { item: IFilmPlayable ->
                    preloadItems.add(
                        ObrilorPlayerManager.instance.buildReqData(
                            getUserId(),
                            item.getFilmSourceVideoId(),
                            resolveAlbumId(item),
                            2
                        )
                    )
                }
            }
        }
        // An empty input, or one with no playables, stops here, before SDK initialisation is
        // requested.
        if (preloadItems.isEmpty()) {
            FormattedLog.e("film_preload", TAG, "obrilor prepareList preloadItems is empty")
            return
        }

        // The SDK has to be initialised before the preload requests are handed over
        FilmPlayerService().initObrilorDefault()
            .subscribe(
                { isSuccess ->
                    FormattedLog.e(
                        "film_preload",
                        TAG,
                        "obrilor.initSDK, init sdk result: $isSuccess"
                    )
                    // A false init result drops the batch silently. The error branch below also
                    // ignores failures, and the subscription handle is not kept, which is why
                    // CheckResult is suppressed.
                    if (isSuccess) {
                        ObrilorPlayerManager.instance.preloadList(
                            preloadItems,
                            createPlayerCallback()
                        )
                    }
                },
                { _ ->
                }
            )
    }

    override fun doPreloadList(preloadItem: List<T>) {
        if (BuildFlags.isDebug) {
            FormattedLog.d("film_preload", TAG, "Obrilor doPreloadList")
        }
        prepareList(preloadItem)
    }

    /**
     * Bypasses getPreloadLimit, because it does not go through the base preloadList.
     */
    override fun preloadItem(preloadItem: T) {
        prepareList(mutableListOf(preloadItem))
    }

    override fun isPreloadEnabled(): Boolean {
        return true
    }

    /**
     * With this limit, preloadList hands at most three items to doPreloadList.
     */
    override fun getPreloadLimit(): Int {
        return 3
    }

    /**
     * Logs the failure code and message or the received URL. Definition updates are ignored.
     */
    class PreloadPlayerCallback : ObrilorPlayerManager.PlayCallback {

        override fun onFailed(fsError: FSError) {
            FormattedLog.e("film_preload", TAG, "preload onFailed load res fail code:${fsError.errorCode} msg: ${fsError.errorMessage}")
        }

        override fun onReceiveUrl(url: String, extraInfo: ExtraInfo) {
            FormattedLog.e("film_preload", TAG, "preload onReceiveUrl load res success:$url")
        }

        override fun onDefinition(list: List<Definition>, definition: Definition) {
        }
    }

    companion object {
        private const val TAG = "FilmChannelObrilorPreloadStrategy"
    }

    class PreloadFsCallback : FSPreloadCallback {

        override fun onFailed(fsError: FSError?) {
            FormattedLog.e("film_preload", TAG, "FSPreloadCallback preload onFailed code:${fsError?.errorCode} msg: ${fsError?.errorMessage}")
        }

        override fun onSuccess() {
            FormattedLog.e("film_preload", TAG, "FSPreloadCallback preload success")
        }
    }

    private fun createPlayerCallback(): ObrilorPlayerManager.PlayCallback {
        return PreloadPlayerCallback()
    }

    private fun createFsPreloadCallback(): FSPreloadCallback {
        return PreloadFsCallback()
    }

}
