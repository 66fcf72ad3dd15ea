/*
 * Mutable state for one definition option: its cached, checked and pay flags, size and view type.
 */
package com.heytap.longvideo.detail.viewmodel.bean

data class DefinitionBean(
    var definition: Int? = null,
    var isCached: Boolean = false,
    var isChecked: Boolean = false,
    var isNeedPay: Boolean = false,
    var size: Long = 0,
    var viewType: Int = 0
)
