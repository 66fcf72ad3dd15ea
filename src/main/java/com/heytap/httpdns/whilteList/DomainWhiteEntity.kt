package com.heytap.httpdns.whilteList

import com.heytap.baselib.database.annotation.DbEntity

/** A host in the http dns white list. */
@DbEntity(tableName = "domain_white", addedVersion = 1, indices = [])
data class DomainWhiteEntity(var host: String = "")
