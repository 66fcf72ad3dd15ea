/*
 * Task center gift item whose fields default to empty values, adapted as a DataItem so list code
 * can render it.
 */
package com.heytap.taskForBenefits.domain.entities.networkEntities

import androidx.annotation.Keep
import com.heytap.mid_kit.common.constants.TaskFilmContentType
import app.ad2.DataItem
import java.util.HashMap

@Keep
data class TaskCenterTaskItemEntity(
    val horizontalIcon: String = "",
    @get:JvmName("titleValue") val title: String = "",
    val expired: Boolean = false,
    val episodeDes: String = "",
    val benefitDes: String = "",
    val deepLink: String = "",
    val sourceAlbumId: String = "",
    val sourceVideoId: String = "",
    val episode: Int = -1, // 第几集
    val eid: String = "",
    // 内容类型标识
    val contentType: String = "",
    val statisticsMap: HashMap<String, String>? = null
) : DataItem {
    override fun getTitle(): String = title

    /**
     * Every item reports the long-video view type, whatever its contentType.
     */
    override fun getViewType(): Int {
        return TaskFilmContentType.LONG_VIDEO_TYPE.type
    }

    /**
     * Every item reports an empty id.
     */
    override fun getItemID(): String = ""
}
