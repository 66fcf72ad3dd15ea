package com.heytap.video.unified.biz.viewmodel.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 统一定义短视频的数据库实体。
 */
@Entity(tableName = "unified_short_video_page_list")
class UnifiedShortVideoPageListDbEntity : DrareVanContentDbEntity() {

    /**
     * 实体唯一ID，自动生成。
     * 使用 PrimaryKey + autoGenerate = true 进行标注。
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    /**
     * 来源ID，默认为"unknown"。
     */
    var fromId: String = "unknown"

    /**
     * 请求ID。
     */
    var requestId = ""

    /**
     * Redeclares the inherited payload so that this class has its own field for it. It starts as
     * the base class's empty array.
     */
    override var pbDataBytes: ByteArray = super.pbDataBytes
}
