package com.heytap.yoli.component.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Base of the items a list shows: the item's id and the source it came from, which the
 * list's exposure and click reports carry. Serializable, as the ranks that hold these items
 * travel in bundles.
 */
@Keep
open class ListItemInfo : Serializable {
    var id: String? = null
    var source: String? = null
}
