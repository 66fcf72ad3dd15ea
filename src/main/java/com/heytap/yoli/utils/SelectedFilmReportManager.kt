/*
 * Builds and sends statistics events for selected-film cards, their detail page, ticket stubs and
 * popup dialogs. Card and ticket-stub events go through private builders. These fill a HashMap of
 * parameters and return a ContentStatBuilder, and the public report methods then send it as a
 * click or an exposure. The detail builder is public and returns its builder without sending
 * anything. Dialog events store a fresh PopupButtonStat in the shared statisticsDialog field on
 * every call, so no settings carry over between calls.
 */
package com.heytap.yoli.utils

import com.heytap.yoli.commoninterface.selected.tickectstub.bean.TicketStubDetailEntity
import com.heytap.yoli.component.stat.ContentStatBuilder
import com.heytap.yoli.component.stat.PopupButtonStat
import com.heytap.yoli.component.stat.StatReporter2
import com.heytap.yoli.data.entity.SelectedFilmCardEntity
import com.heytap.yoli.data.entity.SelectedFilmDetailEntity

/**
 * 精选卡片的埋点事件上报帮助类。
 *
 */
object SelectedFilmReportManager {
    /**
     * Holds only the most recent dialog stat object. Each dialog report method replaces it before
     * use.
     */
    private var statisticsDialog: PopupButtonStat? = null
    private const val TITLE = "本期推荐"
    /**
     * Maps the card status to a tag and fills fixed page, module and class values. The title is
     * the zero-padded issue, with TITLE added when isShowRecommendInWeek accepts the status.
     */
    private fun createSelectedFilmCardContentReport(
        contentEntity: SelectedFilmCardEntity,
        fromPlayButton: Boolean,
        switchTimes: Int
    ): ContentStatBuilder {

        val params = HashMap<String, String>()
        when (contentEntity.status) {
            0 -> {
                params["tag"] = "passed"
            }
            1 -> {
                params["tag"] = "limitFree"
            }
            2 -> {
                params["tag"] = "suggest"
            }
            3 -> {
                params["tag"] = "preview"
            }
            else -> {
                params["tag"] = "preview"
            }
        }

        params["positionType"] =
            if (fromPlayButton) "play_button" else "video_card"
        params["pageID"] = "cinema_list"
        params["moduleType"] = "cinema_list"
        params["position"] = contentEntity.position.toString()
        params["sidName"] = contentEntity.title
        params["sid"] = contentEntity.sid
        params["classID"] = "movie"
        params["clipFrom"] = "10"
        params["contentProvider"] = contentEntity.source
        // Example: issue 5 with status 2 gives "05本期推荐", while the same issue with status 0 gives
        // "05".
        params["title"] =
            if (SelectedFilmHelper.isShowRecommendInWeek(contentEntity.status)) SelectedFilmHelper.formatAheadZero(
                contentEntity.issue
            ) + TITLE
            else SelectedFilmHelper.formatAheadZero(contentEntity.issue)
        params["switchTimes"] = switchTimes.toString()

        return ContentStatBuilder().withDefaults().withParams(params) as ContentStatBuilder
    }

    /**
     * A null entity leaves out sid and sidName and sends only position and positionType. The
     * save_to_album_state flag is added only when hasExprosure is true, which only the click path
     * passes.
     */
    private fun createTicketStubContentReport(ticketStubDetailEntity: TicketStubDetailEntity?,
                                              position:String,
                                              positionType:String,
                                              hasExprosure:Boolean,
                                              isSaved:Boolean = false
    ): ContentStatBuilder {

        val params = HashMap<String, String>()
        ticketStubDetailEntity?.let {
            params["sid"] = it.sid
            params["sidName"] = it.title
            if(hasExprosure)
                params["save_to_album_state"] = if (isSaved) "1" else "0"
        }
        params["position"] = position
        params["positionType"] = positionType

        return ContentStatBuilder().withDefaults().withParams(params) as ContentStatBuilder
    }

    /**
     * Statuses 0 and 2 both map to "goto", and any value above 3 maps to "unknown".
     */
    fun createSelectedFilmDetailContentReport(
        entity: SelectedFilmDetailEntity,
        pageId: String, pageValue: String
    ): ContentStatBuilder {
        val params = HashMap<String, String>()
        when (entity.status) {
            0 -> {
                params["positionType"] = "goto"
            }
            1 -> {
                params["positionType"] = "limitFree"
            }
            2 -> {
                params["positionType"] = "goto"
            }
            3 -> {
                params["positionType"] = "wait"
            }
            else -> {
                params["positionType"] = "unknown"
            }
        }
        params["moduleType"] = "cinema_details"
        params["pageID"] = pageId
        params["pageValue"] = pageValue
        params["sidName"] = entity.title
        params["sid"] = entity.sid
        params["classID"] = "movie"
        params["clipFrom"] = "10"
        params["contentProvider"] = entity.source

        return ContentStatBuilder().withDefaults().withParams(params) as ContentStatBuilder
    }

    /**
     * Sends a click with only pageValue and positionType added to the defaults.
     */
    fun reportAdvocacyClick(pageValue: String, positionType: String) {
        (ContentStatBuilder().withDefaults()
            .withParams(
                mapOf("pageValue" to pageValue, "positionType" to positionType)
            ) as ContentStatBuilder)
            .reportContentClick()
    }

    /**
     * Sends an exposure that carries only pageValue beyond the defaults.
     */
    fun reportAdvocacyContent(pageValue: String) {

        (ContentStatBuilder().withDefaults()
            .withParams(
                mapOf("pageValue" to pageValue)
            ) as ContentStatBuilder)
            .reportNormalContentExposure()
    }

    fun reportContentClick(
        fromPlayButton: Boolean,
        entity: SelectedFilmCardEntity,
        switchTimes: Int
    ) {
        // Card clicks pass true to reportNormalContentClick, while ticket-stub clicks below pass
        // false.
        createSelectedFilmCardContentReport(entity, fromPlayButton, switchTimes)
            .reportNormalContentClick(true)
    }

    fun reportContentExposure(entity: SelectedFilmCardEntity, switchTimes: Int) {
        // Exposures always report positionType as "video_card", because fromPlayButton is fixed to
        // false here.
        createSelectedFilmCardContentReport(entity, false, switchTimes)
            .reportNormalContentExposure()
    }

    fun reportDialogClick(moduleType: String) {
        // A new object on each call means a close type set by reportDialogClose does not leak into
        // this event.
        statisticsDialog = PopupButtonStat()
        statisticsDialog!!.setModuleType(moduleType)
        statisticsDialog?.reportPopupAction23011104()
    }

    fun reportDialogClose(closeType: String?, moduleType: String?) {
        statisticsDialog = PopupButtonStat()
        statisticsDialog!!.setCloseType(closeType)
        statisticsDialog?.setModuleType(moduleType)
        statisticsDialog?.reportPopupAction23011105()
    }

    fun reportNewUserDialogExposure(moduleType: String?) {
        statisticsDialog = PopupButtonStat()
        statisticsDialog!!.setModuleType(moduleType)
        statisticsDialog?.reportPopupAction23011103()
    }

    fun reportTicketStubBind(contentEntity: TicketStubDetailEntity?) {
        // Nothing is sent for a null entity. The index is sent as the "number" parameter.
        contentEntity?.let {
            StatReporter2().withDefaults()
                .withParams(
                    mapOf(
                        "sid" to contentEntity.sid,
                        "sidName" to contentEntity.title,
                        "number" to contentEntity.index.toString()
                    )
                )
                .reportEvent("10011", "24121102")
        }

    }

    /**
     * Overloads the card click by its first parameter type. positionType has no default, so
     * callers that skip the earlier defaulted arguments must pass it by name.
     */
    fun reportContentClick(contentEntity: TicketStubDetailEntity? = null, position:String = "-1", isSaved:Boolean = false, positionType:String) {
        createTicketStubContentReport(contentEntity, position, positionType, true, isSaved)
            .reportNormalContentClick(false)
    }

    fun reportContentExposure(contentEntity: TicketStubDetailEntity? = null,position:String = "-1", positionType:String) {
        // Passes hasExprosure as false, so an exposure never carries save_to_album_state.
        createTicketStubContentReport(contentEntity, position, positionType, false).reportNormalContentExposure()
    }

}
