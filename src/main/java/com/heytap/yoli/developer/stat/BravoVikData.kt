package com.heytap.yoli.developer.stat

import androidx.annotation.Keep

/** A recorded stat event. */
@Keep
data class BravoVikData(var id: Long, var eventGroup: String?, var eventID: String?, var data: MutableMap<String, String>?)
