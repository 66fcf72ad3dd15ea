/*
 * Immutable button-link, picture-URL and text fields for a dialog config.
 */
package com.heytap.yoli.commoninterface.dialogconfig.bean

import androidx.annotation.Keep

@Keep
data class TaskForEpisodeDialog(
    val buttonPicUrl: String,
    val buttonLinkType: Int,
    val buttonLinkValue: String,
    val recommendInfo: String,
    val title: String
) : BaseDialogConfig()
