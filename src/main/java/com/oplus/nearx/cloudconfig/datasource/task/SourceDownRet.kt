/*
 * Result of a config download: a validity flag, the downloaded file path and the config item.
 */
package com.oplus.nearx.cloudconfig.datasource.task

import com.oplus.nearx.cloudconfig.bean.ConfigItem

internal data class SourceDownRet(

        val isDataValid: Boolean = false,

        val tempConfigFile: String? = "",

        val updateConfig: ConfigItem? = null
)
