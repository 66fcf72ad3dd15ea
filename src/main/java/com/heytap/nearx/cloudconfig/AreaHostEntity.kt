/*
 * Describes one area host entry. FieldIndex assigns indexes 1 to 4 to host, countryCode, area and
 * tag, and state carries no index. The secondary constructor omits tag, which then defaults to an
 * empty string.
 */
package com.heytap.nearx.cloudconfig

import com.heytap.nearx.cloudconfig.anotation.FieldIndex

data class AreaHostEntity(

        @FieldIndex(index = 2)
        val countryCode: String? = "",


        @FieldIndex(index = 1)
        val host: String = "",


        @FieldIndex(index = 3)
        val area: String = "",


        @FieldIndex(index = 4)
        val tag: String = "",

        var state: Int = 0
) {
        constructor(countryCode: String? = "", host: String = "", area: String = "", state: Int = 0) : this(
                countryCode, host, area, "", state
        )
}
