/*
 * Room entity recording one recycled video as a row of sys_recycle_files; Serializable so
 * instances can be passed whole.
 */
package com.heytap.yoli.commoninterface.calnetro

import androidx.room.Entity
import androidx.room.PrimaryKey

import java.io.Serializable

/**
 * recyclePath is the primary key; displayName, originPath and recyclePath have no defaults and
 * must be given.
 */
@Entity(tableName = "sys_recycle_files")
data class RecycleVideoInfo(

    var videoId: Int = 0,

    var size: Long = 0,

    var dateAdded: Long = 0,

    var dateModified: Long = 0,

    var dateExpires: Long = 0,

    var mimeType: String? = null,

    var displayName: String,

    var duration: Int = 0,

    var attrAppName: String? = null,

    var attrAppPkgName: String? = null,

    var originPath: String,

    @PrimaryKey
    var recyclePath: String,

    var recycleDate: Long = 0,

    ) : Serializable
