/*
 * Room type converters that store an AppInfoBean as JSON text; empty, null or unparsable text
 * reads back as null, and a null bean or failed serialization is stored as "".
 */
package app.video.convert

import androidx.room.TypeConverter
import com.heytap.common.json.JsonUnified
import com.heytap.video.pb.pojo.common.AppInfoBean

/**
 * AppInfoBean 和 String 互转
 */
object AppInfoConverter {
    @JvmStatic
    @TypeConverter
    fun toAppInfoBean(value: String?): AppInfoBean? = if (value.isNullOrEmpty()) null else {
        try {
            JsonUnified.fromJson(value, AppInfoBean::class.java)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    @TypeConverter
    fun fromAppInfoBean(value: AppInfoBean?): String = if (value == null) "" else {
        try {
            JsonUnified.toJson(value) ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
