package app.video2

import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.component.constants.StyleServerType

/**
 * The category a comment report names for a video: "shortVideo" for a (horizontal) video card,
 * "smallVideo" for the others, "" when there is no video.
 */
object CategoryResolver {
    fun getCategory(entity: DrareVanContentEntity?): String {
        return when {
            entity == null -> ""
            entity.styleType == StyleServerType.VIDEO.type -> "shortVideo"
            else -> "smallVideo"
        }
    }
}
