/*
 * Contract for a history screen: switch edit mode on or off, and apply a select-all state where
 * the checkbox, mode and entry may each be null.
 */
package com.heytap.yoli.plugin.mine.ui.history

import com.garberex.appcompat.checkbox.COUICheckBox
import com.heytap.longvideo.database.history.entity.HistoryDataEntity
import com.heytap.yoli.commoninterface.minetab.viewmodel.bean.HistoryMode

interface IHistoryControl {
    fun setEditUI(isEdit: Boolean)

    fun setEditAllSelect(isSelected: Boolean, checkBox: COUICheckBox?, mLastMode: HistoryMode?, entity: HistoryDataEntity?)
}
