/*
 * Holds the texts and colors for a delete confirmation dialog, with each field mutable and
 * defaulting to resource strings and one red color.
 */
package com.heytap.yoli.component.utils.deleteInfo

import com.heytap.yoli.R
import com.heytap.yoli.component.utils.ResourceUtils

data class DeleteDialogContentBean(
    var title: String = "",
    var message: String = "",
    var neutralText: String = ResourceUtils.getString4(R.string.st_delete),
    var neutralColor: Int = ResourceUtils.getColor(R.color.st_color_red_eb4d5a_65),
    var negativeText: String = ResourceUtils.getString4(R.string.cancel),
    var negativeColor: Int = ResourceUtils.getColor(R.color.st_color_red_eb4d5a_65)
) {
    /**
     * Fills everything after the first three arguments with the same resource defaults as the
     * primary constructor, so both buttons get the same red.
     */
    constructor(
        title: String,
        message: String,
        neutralText: String
    ) : this(
        title,
        message,
        neutralText,
        neutralColor = ResourceUtils.getColor(R.color.st_color_red_eb4d5a_65),
        negativeText = ResourceUtils.getString4(R.string.cancel),
        negativeColor = ResourceUtils.getColor(R.color.st_color_red_eb4d5a_65)
    )
}
