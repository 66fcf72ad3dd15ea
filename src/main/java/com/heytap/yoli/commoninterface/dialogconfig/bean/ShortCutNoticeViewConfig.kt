package com.heytap.yoli.commoninterface.dialogconfig.bean

import androidx.annotation.Keep

/**
 * 桌面快捷方式配置
 */
@Keep
data class ShortCutNoticeViewConfig(

    val icon: String,
    val showIcon: Int,
    val title: String,
    val copyWriting: String

) : BaseDialogConfig()
