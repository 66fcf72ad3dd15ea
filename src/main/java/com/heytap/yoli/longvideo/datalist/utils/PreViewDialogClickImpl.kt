/*
 * Connects the preview dialog's buttons to the cast service and the LiveDataBus, and sends their
 * asynchronous results back to the dialog. Construction registers four observers against the item
 * context's lifecycle owner. Each click handler stores its callback in a weak reference, and the
 * collect handler also stores its event, before firing a request. The matching observer later
 * reads those references to answer. Because the references are weak, a result that arrives after
 * the caller has dropped its callback is discarded. onDismiss detaches all four observers.
 */
package com.heytap.yoli.longvideo.datalist.utils

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.longvideo.protocols.cast.telvenex.ITelveNexService
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.longvideo.datalist.widget.PreWindowDialogView
import app.event.TelveNexEvent
import app.event.CollectVideoEvent
import app.event.EventItemDelete
import app.common3.BuildFlags
import app.log4.YoliLog
import app.service.ServiceRouter
import adapteritem.ItemContext
import java.lang.ref.WeakReference

/**
 * 预览页dialog各操作回调实现
 *
 */
class PreViewDialogClickImpl(private val itemContext: ItemContext) :
    PreWindowDialogView.PreViewDialogListener {
    /**
     * Used by both registration and onDismiss, so both act on the same result streams.
     */
    val telveNexService: ITelveNexService = ServiceRouter.getService(ITelveNexService::class.java)
    /**
     * Set by onCollectClick and read by the look-click and cancel-collect observers; while it is
     * null, those observers skip their collect-related work.
     */
    private var collectVideoRef: WeakReference<CollectVideoEvent>? = null
    private var catchCallbackRef: WeakReference<ResultCallback>? = null
    private var collectCallbackRef: WeakReference<ResultCallback>? = null

    /**
     * Lazy, so the same instance reaches both observe and removeObserver.
     */
    private val catchObserver: Observer<Boolean> by lazy {
        Observer {
            catchCallbackRef?.get()?.onResult(it)
        }
    }

    private val collectResultObserver: Observer<Boolean> by lazy {
        Observer {
            collectCallbackRef?.get()?.onResult(it)
        }
    }

    /**
     * Handles the look-click result. A non-empty string is opened as a deeplink, and the report's
     * success flag is true exactly when the string was non-empty.
     */
    private val clickCollectObserver: Observer<String> by lazy {
        Observer {
            if (TextUtils.isEmpty(it)) {
                YoliLog.info(TAG, "handleLookBtn(), deeplink is nullOrEmpty")
            } else {
                YoliLog.info(TAG, "handleLookBtn(), deeplink = $it")
                JumpHelper.openDeeplink(it, itemContext.context)
            }
            collectVideoRef?.get()?.let { vc ->
                if (BuildFlags.isDebug) {
                    YoliLog.debug(TAG, "handleLookBtn(), reportCollectResult deeplink = $it")
                }
                PreviewReporter.reportSearchIconClick(itemContext, vc, !TextUtils.isEmpty(it))
            }
        }
    }

    /**
     * Reports false to the collect callback when the bus message contains the stored event's sid;
     * with no stored event or a null sid, it does nothing.
     */
    private val cancelCollectObserver: Observer<String> by lazy {
        Observer {
            collectVideoRef?.get()?.let { vc ->
                vc.sidRef?.let { sid ->
                    if (it.contains(sid)) {
                        YoliLog.info(TAG, "remove collect， id = $sid")
                        collectCallbackRef?.get()?.onResult(false)
                    }
                }
            }

        }
    }

    /**
     * Observers attach at construction, so itemContext.lifecycleOwner must already be usable here.
     */
    init {
        registerObservers()
    }

    override fun onWatchClick(data: EventItemDelete) {
        LiveDataBus.get().with("listdata.EVENT_ITEM_FEED_BACK", EventItemDelete::class.java)
            .setValue(data)
    }

    override fun onCollectClick(
        snackParent: View,
        data: CollectVideoEvent,
        callback: ResultCallback
    ) {
        collectVideoRef = WeakReference(data)
        collectCallbackRef = WeakReference(callback)
        // Toggle: an item already collected is sent with isCollect false, and the outcome returns
        // through collectResultObserver.
        val isCollect = !data.isCollectedRef
        ServiceRouter.getService(ITelveNexService::class.java).collectVideo(
            data.titleRef,
            "", data.sidRef,
            isCollect, snackParent, itemContext.lifecycleOwner
        )
    }

    override fun onChaseClick(data: TelveNexEvent, callback: ResultCallback) {
        // The outcome comes back through getTelveNexResult to catchObserver and this callback.
        catchCallbackRef = WeakReference(callback)
        LiveDataBus.get().with("listdata.EVENT_CATCH_VIDEO", TelveNexEvent::class.java)
            .setValue(data)
    }

    override fun onDismiss() {
        YoliLog.info(TAG, "onRelease")
        // Each result is detached by instance, so observers registered elsewhere stay attached.
        telveNexService.getTelveNexResult().removeObserver(catchObserver)
        telveNexService.getCollectEpisodeResult().removeObserver(collectResultObserver)
        telveNexService.getLookClickResult().removeObserver(clickCollectObserver)
        // Detaches only this handler from the shared bus channel; other subscribers keep it.
        LiveDataBus.get().with("listdata.EVENT_VIDEO_COLLECT", String::class.java)
            .removeObserver(cancelCollectObserver)
    }

    private fun registerObservers() {
        telveNexService.getTelveNexResult().observe(itemContext.lifecycleOwner, catchObserver)
        telveNexService.getCollectEpisodeResult()
            .observe(itemContext.lifecycleOwner, collectResultObserver)
        telveNexService.getLookClickResult()
            .observe(itemContext.lifecycleOwner, clickCollectObserver)
        LiveDataBus.get().with("listdata.EVENT_VIDEO_COLLECT", String::class.java)
            .observe(itemContext.lifecycleOwner, cancelCollectObserver)
    }

    /**
     * 结果回调
     */
    interface ResultCallback {
        fun onResult(result: Boolean)
    }

    companion object {
        private const val TAG = "PreViewDialogClickImpl"
    }
}
