/*
 * Lets Room store Date fields as epoch milliseconds and read them back, passing null through both
 * ways.
 */
package com.heytap.yoli.commoninterface.redhot

import androidx.room.TypeConverter
import java.util.Date

object DateConverter {

    @TypeConverter
    @JvmStatic
    fun toDate(value: Long?): Date? {
        return value?.let { Date(it) }
    }

    @TypeConverter
    @JvmStatic
    fun fromDate(date: Date?): Long? {
        return date?.time
    }
}
