/*
 * Maps four report scenes to fixed integer codes, one through four.
 */
package com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean

enum class ReportScene(val value: Int) {
    TRANSPARENT(1),
    LIST(2),
    DOUBLE_CARD(3),
    BIG_CARD(4)
}
