/*
 * Adds button and text fields; data-class equality compares only these five values, not inherited
 * fields.
 */
package com.heytap.yoli.commoninterface.dialogconfig.bean

import androidx.annotation.Keep

@Keep
data class EpisodeDialogConfig(

    val buttonPicUrl: String? = null,
    val buttonLinkValue: String? = null,
    val buttonLinkType: Int = 0,
    val title: String? = null,
    val content: String? = null
) : BaseDialogConfig()
