/*
 * Reports ticket stub detail, exposure and click statistics through the StatReporter2 and
 * StatisticsContent builders, not the statistics service. reportStubDetail sends sid and sidName
 * directly under a fixed id and code. The show and position reports share buildStatistics and
 * differ only in the click flag and in whether the builder reports an exposure or a click.
 */
package app.film.report

import com.heytap.yoli.commoninterface.selected.tickectstub.bean.TicketStubDetailEntity
import com.heytap.yoli.component.stat.StatReporter2
import com.heytap.yoli.component.stat.StatisticsContent

object FilmStubReportManager {

    fun reportStubDetail(sid : String, sidName : String) {
        StatReporter2().prepare()
            .addParams(
                mapOf(
                    "sid" to sid,
                    "sidName" to sidName
                )
            )
            .report(
                "10011",
                "24121101"
            )
    }

    fun reportStubShow(fileId: TicketStubDetailEntity? = null,
                       position : String = "-1",
                       positionType : String) {
        buildStatistics(
            fileId,
            position,
            positionType,
            false
        ).reportExpose()
    }

    fun reportStubPosition(fileId: TicketStubDetailEntity? = null,
                           position : String = "-1",
                           haveSaved : Boolean = false,
                           positionType : String) {
        buildStatistics(
            fileId,
            position,
            positionType,
            true,
            haveSaved
        ).reportClick(false)
    }

    private fun buildStatistics(
        fileId: TicketStubDetailEntity?,
        position : String,
        positionType : String,
        isClick : Boolean,
        haveSaved : Boolean = false
    ) : StatisticsContent {
        // Stub keys are added only when a stub entity is given, and the save state is added only
        // for clicks. For example, a click with haveSaved true adds "1". position and positionType
        // are always written, and position defaults to "-1".
        val extendMap = hashMapOf<String, String?>().apply {
            fileId?.let {
                put("sid", it.sid )
                put("sidName", it.title)
                if (isClick) {
                    put("save_to_album_state", if (haveSaved) "1" else "0")
                }
            }
            put("position", position)
            put("positionType", positionType)
        }
        // The cast back to StatisticsContent throws if addParams returns another type.
        return StatisticsContent().prepare().addParams(extendMap) as StatisticsContent
    }
}
