/*
 * Keeps a stack of scenes that want download feedback and, while scenes are registered, listens to
 * the download service for them. addScene pushes a scene with a usable tag and links its removal
 * to its lifecycle owner's destroy event. removeScene drops it and, once the stack is empty,
 * cancels any pending query and unregisters both listeners. Download events go to the most
 * recently added scene: finished or removed downloads detach its callback, and a failed task
 * starts a fresh task-list query whose counts are shown as a hint on that scene's host view.
 */
package com.heytap.longvideo.detail.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.heytap.longvideo.database.download.entity.FilmDownloadEntity
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskInfo
import com.heytap.longvideo.detail.offline.widget.dialog.openDownloadPage
import com.heytap.longvideo.protocols.download.IVideoDownloadService
import com.heytap.yoli.component.extendskt.printDebugStackTrace
import app.common3.BuildFlags
import app.download2.FilmDownloadTaskListener
import app.film.FilmDownloadedListener
import app.log4.YoliLog
import app.service.ServiceRouter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.LinkedList

object DownloadDialogManager {

    private const val TAG = "DownloadDialogManager"

    /**
     * Kept in registration order, and the last entry is the scene that receives events; contains()
     * decides duplicates, so a scene equal to one already held is not pushed twice.
     */
    private val scenes = LinkedList<CallbackEntry>()

    /**
     * Both callbacks use their payload only for debug logging and then detach the top scene's
     * callback; with no scene registered they do nothing.
     */
    private val downloadListener = object : FilmDownloadedListener() {
        override fun onTaskFinished(entity: FilmDownloadTaskInfo) {
            if (BuildFlags.debug) {
                YoliLog.debug("$TAG", "Download $entity")
            }
            getTopScene()?.callback?.detach()
        }

        override fun onEntitiesRemoved(entityList: List<FilmDownloadEntity>) {
            entityList.forEach {
                if (BuildFlags.debug) {
                    YoliLog.debug("$TAG", "Remove $it")
                }
            }
            getTopScene()?.callback?.detach()
        }
    }

    private val downloadStatusListener = object : FilmDownloadTaskListener {
        override fun onTaskFailed(filmDownloadTaskInfo: FilmDownloadTaskInfo, errorType: String?) {
            // Disposing first cancels a query still running from an earlier failure, so only the
            // newest result updates the hint.
            disposable?.dispose()
            // The task list is read on the IO scheduler and delivered on the main thread for the
            // view work; buildDownloadStatusCount turns it into the downloading, paused and error
            // counts read inside the run block.
            disposable = getDownloadService()
                .getCombinationTaskList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ downloadList ->
                    buildDownloadStatusCount(downloadList)
                        .run {
                            // The top scene is read when the result arrives, not when the failure
                            // fired, so a scene added or destroyed in between changes which page
                            // gets the hint.
                            getTopScene().let { scene ->
                                if (scene == null) {
                                    YoliLog.error(TAG, "focus scene invalid, $scenes")
                                } else {
                                    val hostView = scene.callback.getHostView()
                                    // A null or empty tag falls back to "-1", so a tag of "" gives
                                    // pageId "-1".
                                    val pageId = if (scene.tag.isNullOrEmpty()) "-1" else scene.tag
                                    // The click action opens the download page with the
                                    // "download_fail" source, and only when a host view exists to
                                    // supply a context.
                                    showDownloadResultHint(downloading, paused, error, hostView, pageId = pageId) {
                                        hostView?.let {
                                            openDownloadPage(it.context, "download_fail", pageId)
                                        }
                                    }
                                }
                            }
                        }
                }, {
                    printDebugStackTrace(it)
                })
        }
    }

    /**
     * Holds the latest failure query so it can be cancelled on the next failure or when the last
     * scene goes away.
     */
    private var disposable: Disposable? = null

    private fun addListeners() {
        getDownloadService().addListener(downloadListener)
        getDownloadService().addListener(downloadStatusListener)
    }

    private fun removeListeners() {
        getDownloadService().removeListener(downloadListener)
        getDownloadService().removeListener(downloadStatusListener)
    }

    /**
     * Reached from the lifecycle observer's onDestroy; an empty list is where listening stops, the
     * counterpart of the size check in addScene.
     */
    private fun removeScene(scene: CallbackEntry) {
        scenes.also {
            it.remove(scene)
            if (it.isEmpty()) {
                if (BuildFlags.debug) {
                    YoliLog.debug(TAG, "sceneList is empty, remove listeners.")
                }
                disposable?.dispose()
                removeListeners()
            }
        }
    }

    fun addScene(scene: CallbackEntry) {
        // Tags that are null, empty or "-1" are rejected and only logged, so a scene tagged "-1"
        // never enters the stack.
        scene.tag.takeIf { !it.isNullOrEmpty() && it != "-1" }?.let {
            scenes.also {
                if (!it.contains(scene)) {
                    if (BuildFlags.debug) {
                        YoliLog.debug(TAG, "$scene is added, $it")
                    }
                    it.addLast(scene)
                    // The observer on the scene's lifecycle owner lets the scene remove itself on
                    // destroy without the caller calling removeScene.
                    val lifecycleOwner = scene.callback.getLifecycleOwner()
                    if (BuildFlags.debug) {
                        YoliLog.debug(TAG, "lifecycleOwner:$lifecycleOwner")
                    }
                    lifecycleOwner.lifecycle.let {
                        it.addObserver(object : DefaultLifecycleObserver {

                            override fun onResume(owner: LifecycleOwner) {
                                super.onResume(owner)
                                if (BuildFlags.debug) {
                                    YoliLog.debug(TAG, "$scene onResume")
                                }
                            }

                            override fun onPause(owner: LifecycleOwner) {
                                super.onPause(owner)
                                if (BuildFlags.debug) {
                                    YoliLog.debug(TAG, "$scene onPause")
                                }
                            }

                            override fun onDestroy(owner: LifecycleOwner) {
                                super.onDestroy(owner)
                                // The observer unregisters itself so the lifecycle stops holding
                                // it.
                                it.removeObserver(this)
                                if (BuildFlags.debug) {
                                    YoliLog.debug(TAG, "$scene onDestroy, remove it.")
                                }
                                removeScene(scene)
                            }
                        })
                    }
                }
                // The first valid scene registers the download listeners
                if (it.size == 1) {
                    addListeners()
                }
            }
        } ?: run {
            if (BuildFlags.debug) {
                YoliLog.debug(TAG, "page id is invalid ${scene.tag}")
            }
        }
    }

    /**
     * The service is fetched from the router on each call instead of being cached.
     */
    private fun getDownloadService(): IVideoDownloadService =
        ServiceRouter.of(IVideoDownloadService::class.java)

    /**
     * Returns null when no scene is registered, and each caller checks for that before use.
     */
    private fun getTopScene() = scenes.lastOrNull()
}
