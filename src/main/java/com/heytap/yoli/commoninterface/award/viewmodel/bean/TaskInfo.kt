/*
 * Describes one award task as a Room entity row in the taskList table. It is Serializable, so
 * instances can also be written through Java serialization.
 */
package com.heytap.yoli.commoninterface.award.viewmodel.bean

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey

import java.io.Serializable

/**
 * Rows are unique by the primary key id. When taskGroupType is not given, it falls back to DAILY's
 * code, 1.
 */
@Entity(tableName = "taskList")
data class TaskInfo (

    @PrimaryKey @NonNull val id: Int,

    val title: String,

    val description: String,

    val icon: String,
    /**
     * 积分
     */
    val credits: Int,

    val type: Int,
    /**
     * 任务的积分条件
     */
    val condition: Int,
    /**
     * 任务优先级
     */
    val priority: Int,
    /**
     * 任务状态
     */
    val status: Int,
    /**
     * 任务生效时间(时间戳)
     */
    val effectAt: Long,
    /**
     * 任务失效时间(时间戳)
     */
    val expireAt: Long,
    /**
     * 任务的版本
     */
    val version: Int,
    /**
     * 任务url
     */
    val url: String,
    /**
     * 任务 RouterPath
     */
    val deepLink: String,

    val instantLink: String,
    /**
     * 任务分组
     */
    val taskGroupType: Int = TaskGroupType.DAILY.type
): Serializable
