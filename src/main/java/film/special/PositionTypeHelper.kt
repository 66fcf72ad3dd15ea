package film.special

import com.heytap.yoli.commoninterface.longvideo.bean.PageGroupEntity
import com.heytap.yoli.component.stat.ContentStatBuilder

/**
 * Maps a page operator's type code to a position-type label for statistics, building the label
 * into a local map.
 */
object PositionTypeHelper {

    @JvmStatic
    fun reportPositionType(
        statisticsContent: ContentStatBuilder,
        entity: PageGroupEntity.PageEntity,
        pageOperatorInfo: PageGroupEntity.PageEntity.PageOperatorInfo,
        position: Int
    ) {
        val map = HashMap<String, String>()
        // "109", "110" and "120" each get their own label; any other code, including unknown ones,
        // falls to "button_option".
        when (pageOperatorInfo.type) {
            "109" -> {
                map["positionType"] = "filter_entrance"
            }
            "110" -> {
                map["positionType"] = "filter_entrance_withwords"
            }
            "120" -> {
                map["positionType"] = "history_icon"
            }
            else -> {
                map["positionType"] = "button_option"
            }
        }
    }
}
