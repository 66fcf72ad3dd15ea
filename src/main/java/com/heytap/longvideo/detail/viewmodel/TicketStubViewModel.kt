/*
 * Tracks one ticket stub for an episode. requestTicketStub fetches the detail, stores it and
 * builds a TicketStubWatcher from its sid and watchedTime. dealTicketStubStatus and bindAndReport
 * then use the detail and the watcher to decide whether to prompt, bind or show watch progress.
 * Results reach the UI as TicketStubEffect values on the effects flow, and WatchEffect values are
 * only emitted when the screen was opened with onSelected true. Until a fetch succeeds,
 * ticketDetail and watchRecord stay null and the other public methods do nothing.
 */
package com.heytap.longvideo.detail.viewmodel

import com.heytap.longvideo.detail.R

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.film.report.FilmStubReportManager
import app.log4.YoliLog
import app.service.ServiceRouter
import app.ticket.watch.TicketStubWatcher
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.commoninterface.selected.tickectstub.ITicketStubService
import com.heytap.yoli.commoninterface.selected.tickectstub.bean.TicketStubDetailEntity
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.ResourceUtils
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class TicketStubViewModel : ViewModel() {
    companion object {
        const val TAG: String = "TicketStubViewModel"
    }

    private var openFromSelected: Boolean = false
    var episodeBean: EpisodeBean? = null
    private var watchRecord: TicketStubWatcher? = null
    private var ticketDetail: TicketStubDetailEntity? = null

    /**
     * In a rendezvous channel each send suspends in its own launched coroutine until a collector
     * takes it, and receiveAsFlow hands each effect to one collector only.
     */
    private val effectChannel: Channel<TicketStubEffect> = Channel(Channel.RENDEZVOUS)
    private val effectFlow: Flow<TicketStubEffect> = effectChannel.receiveAsFlow()

    val effects: Flow<TicketStubEffect>
        get() = effectFlow

    private val service by lazy { ServiceRouter.getService(ITicketStubService::class.java) }

    /**
     * On success, the local creation time of the previous detail is copied onto the fetched one,
     * so the stamp set in checkLoginAndBind survives the replacement. The new detail is stored
     * (emitting DataChangeEffect) before the success effect is sent, and a null result is only
     * logged.
     */
    private fun bindTicketStub(sid: String) {
        YoliLog.info(TAG, "bindTicketStub, SID=$sid")
        viewModelScope.launch {
            val success = service.loadTicketStubDetail(sid)
            YoliLog.debug(
                TAG,
                "bindTicketStub, SID=$sid  success = $success"
            )
            if (success != null) {
                ticketDetail?.localCreateTime?.let { success.localCreateTime = it }
                setTicketDetail(success)
                sendEffect(
                    TicketStubEffect.WatchBindSuccessEffect(
                        ResourceUtils.getString4(R.string.longvideo_watch_complete_get_ticketstub),
                        success
                    )
                )
            } else {
                YoliLog.debug(
                    TAG,
                    "bindTicketStub, SID=$sid bind failed"
                )
            }
        }
    }

    private fun checkLoginAndBind(sid: String) {
        // The time is stamped before the login check, so it is recorded even when only the sign-in
        // prompt is sent.
        ticketDetail?.localCreateTime = System.currentTimeMillis()
        if (ServiceRouter.getService(IUniformLoginService::class.java).isRegistered()) {
            bindTicketStub(sid)
        } else {
            sendEffect(
                TicketStubEffect.WatchLoginEffect(
                    ResourceUtils.getString4(R.string.longvideo_need_sign_in_for_collection)
                )
            )
        }
    }

    private fun sendEffect(effect: TicketStubEffect.WatchEffect) {
        // Only effects of WatchEffect type are gated here, while DataChangeEffect and
        // ShowControllerEffect go through setEffect directly.
        if (openFromSelected) setEffect { effect }
    }

    private fun setEffect(build: () -> TicketStubEffect) {
        val effectValue = build()
        viewModelScope.launch {
            effectChannel.send(effectValue)
        }
    }

    private fun setTicketDetail(entity: TicketStubDetailEntity?) {
        this.ticketDetail = entity
        if (entity != null) {
            setEffect { TicketStubEffect.DataChangeEffect(entity) }
        }
    }

    private fun reportTicketStub(sid: String) {
        // With no watcher the watched total falls back to 0.
        val watchedTotal = watchRecord?.getWatchedTotal() ?: 0L
        val localCreateTime = ticketDetail?.localCreateTime
        val service = ServiceRouter.getService(ITicketStubService::class.java)
        service.reportTicketStubStay(sid, watchedTotal, localCreateTime)
    }

    /**
     * The checks run in a fixed order: no watch record, then already bound, then local stub or
     * limit reached, then progress. A detail that matches none of the first three and whose
     * watcher has not reached its limit only gets the watched-minutes message.
     */
    fun dealTicketStubStatus() {
        YoliLog.debug(TAG, "dealTicketStubStatus")
        val entity = ticketDetail ?: return
        YoliLog.debug(TAG, "dealTicketStubStatus: ticketDetail")
        if (entity.isMovieOperation() || openFromSelected) {
            YoliLog.debug(TAG, "dealTicketStubStatus：isMovieOperation entity=$entity")
            if (entity.noWatchedRecord()) {
                sendEffect(
                    TicketStubEffect.WatchFirstEffect(
                        ResourceUtils.getString4(R.string.longvideo_watch_tips_to_get_ticketstub)
                    )
                )
                // The watched time is only updated on this no-record branch.
                entity.watchedTime = watchRecord?.getWatchedTotal() ?: 0L
            } else if (entity.hasBindTicketStub()) {
                sendEffect(TicketStubEffect.WatchHasGotEffect(null))
            } else if (ticketDetail?.hasLocalTicketStub() != false || watchRecord?.isWatchLimitReached() != false) {
                YoliLog.debug(TAG, "dealTicketStubStatus: dealTicketStubMatched")
                checkLoginAndBind(entity.sid)
            } else {
                // If the watcher returns no minute count, no effect is sent.
                watchRecord?.getWatchedMoreMinutes()?.let {
                    ResourceUtils.getFormattedString(
                        R.string.longvideo_watch_tips_has_watched_minutes,
                        it
                    )
                }?.let {
                    YoliLog.debug(TAG, "dealTicketStubStatus: watchedDuring,str=$it")
                    sendEffect(
                        TicketStubEffect.WatchingEffect(
                            it
                        )
                    )
                }
            }
        }
    }

    /**
     * Unlike dealTicketStubStatus, this binds only when the limit is explicitly reached and
     * hasLocalTicketStub is explicitly false, so null values do nothing. The stub detail report
     * uses the first episode title, or "-1" when there is none.
     */
    fun bindAndReport() {
        if (ticketDetail?.hasBindTicketStub() == true) {
            // 已经绑定了
            return
        }
        if (watchRecord?.isWatchLimitReached() == true) {
            if (ticketDetail?.hasLocalTicketStub() == false) {
                ticketDetail?.sid?.let { sid ->
                    checkLoginAndBind(sid)
                    val epsName = episodeBean?.episodes?.firstOrNull()?.title ?: "-1"
                    FilmStubReportManager.reportStubDetail(sid, epsName)
                }
            }
        }
    }

    fun requestTicketStub(sid: String, bean: EpisodeBean, onSelected: Boolean) {
        episodeBean = bean
        // These fields are set before the fetch starts, so the gating applies even if the fetch
        // returns null. A null fetch leaves the earlier detail and watcher in place.
        openFromSelected = onSelected
        viewModelScope.launch {
            val stubDetail =
                service.fetchTicketStubDetail(sid)
            stubDetail?.let {
                setTicketDetail(it)
                // Each successful fetch replaces the watcher, which starts from the server's
                // watchedTime.
                watchRecord = TicketStubWatcher(it.sid, it.watchedTime)
                if (onSelected) {
                    setEffect { TicketStubEffect.ShowControllerEffect(it.sid) }
                }
            }
        }
    }

    fun reportWatch() {
        ticketDetail?.let { reportTicketStub(it.sid) }
    }

    fun stopWatch() {
        // Pausing and resuming only reach the watcher, so both are no-ops before a fetch succeeds.
        watchRecord?.pauseTracking()
    }

    fun resumeWatch() {
        watchRecord?.resumeTracking()
    }
}
