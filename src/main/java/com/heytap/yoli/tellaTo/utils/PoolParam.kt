/*
 * Holds a drama id together with its source string; @Keep retains the class.
 */
package com.heytap.yoli.tellaTo.utils

import androidx.annotation.Keep

@Keep
data class PoolParam(
    var dramaId: String,
    var source: String
)
