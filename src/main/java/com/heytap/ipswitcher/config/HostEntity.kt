/*
 * Row shape for host strategy config; FieldIndex gives each property its field position in the
 * cloud config data.
 */
package com.heytap.ipswitcher.config

import com.heytap.annotation.Keep
import com.heytap.nearx.cloudconfig.anotation.FieldIndex

@Keep
data class HostEntity(
    @field:FieldIndex(index = 1) val host: String = "",
    @field:FieldIndex(index = 2) val strategy: String = "",
    @field:FieldIndex(index = 3) val isDefault: Int = 0
)
