package com.heytap.httpdns.domainUnit

import com.heytap.baselib.database.annotation.DbEntity
import com.heytap.baselib.database.annotation.DbFiled

/**
 * A host's domain unit set as the DNS server gave it, for the app's aug sign (stored in the
 * column aug, which HttpDnsDao deletes by) and adg, with its expiry (ms, 0 = none).
 */
@DbEntity(tableName = "domain_unit", addedVersion = 1, indices = [])
data class DomainUnitEntity(
    var dnUnitSet: String = "",
    var host: String = "",
    @field:DbFiled(name = "aug")
    var sign: String = "",
    var expire: Long = 0L,
    var adg: String = ""
) {
    /** The aug sign the set was asked with (the [sign] field). */
    val aug: String get() = sign
}
