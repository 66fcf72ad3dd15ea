package com.heytap.longvideo.database.home.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.heytap.video.unified.biz.viewmodel.db.DrareVanContentDbEntity

@Entity(tableName = "unified_long_video_page_list")
class UnifiedLongVideoPageListDbEntity : DrareVanContentDbEntity() {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var channelCode = "unknown"
    var linkType: Int = 0
    var linkValue = "unknown"
    var currentPage: Int = 0
    override var pbDataBytes: ByteArray = super.pbDataBytes
}
