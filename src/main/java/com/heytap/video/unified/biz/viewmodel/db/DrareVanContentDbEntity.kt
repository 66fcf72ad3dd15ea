package com.heytap.video.unified.biz.viewmodel.db

import java.io.Serializable

/**
 * 统一定义资讯/视频页信息流的数据库实体。
 */
open class DrareVanContentDbEntity: Serializable {

    /**
     * 用于存储Protocol Buffer数据。
     */
    open var pbDataBytes: ByteArray = byteArrayOf()
}
