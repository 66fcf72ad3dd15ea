/*
 * Room row for the abt_info table, built from an OkHttp cookie's name, value and expiry;
 * fromCookie leaves maxAge null.
 */
package com.heytap.yoli.commoninterface.app.viewmodel.bean

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable
import java.util.Objects
import okhttp3.Cookie

@Entity(tableName = "abt_info")
class ABTInfo : Serializable {
    @PrimaryKey(autoGenerate = true)
    var id = 0
    var key: String? = null
    var value: String? = null
    var expires: Long? = null
    var maxAge: String? = null
    /**
     * Compares only key, value, expires and maxAge, never the generated id, so a stored row equals
     * a fresh copy of the same cookie; hashCode hashes the same four fields.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is ABTInfo) return false
        return key == o.key && maxAge == o.maxAge && value == o.value && expires == o.expires
    }

    override fun hashCode(): Int {
        return Objects.hash(key, value, expires, maxAge)
    }

    companion object {
        fun fromCookie(cookie: Cookie): ABTInfo {
            val info = ABTInfo()
            info.key = cookie.name()
            info.value = cookie.value()
            info.expires = cookie.expiresAt()
            return info
        }
    }
}
