/*
 * Data class of nullable identifiers and a title; only the source page info can be reassigned
 * after construction.
 */
package app.task4

import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity

data class TaskStatEntity(
    val sid: String?,
    val sidName: String?,
    val docId: String?,
    val title: String?,
    var sourcePageInfoEntity: SourcePageInfoEntity?
)
